/*
 * Mutable, Serializable scene record with an int id, room id, delay and type, plus name and
 * creation time strings, each stored unchanged. It lacks the Long ID, device id and model id that
 * SceneInfo carries, so those values have to come from elsewhere when building a SceneInfo from
 * it.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Scene as answered by scene_add/scene_edit. */
public class SceneInfoBean implements Serializable {
    private int id;
    private String name;
    private int room_id;
    private int delay;
    private int type;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
