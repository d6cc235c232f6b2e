/*
 * Mutable, Serializable room record: a nullable Long ID, an int room id, a name and a creation
 * time string, each stored and returned as given.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table ROOM_INFO (greenDAO entity, see greendao/RoomInfoDao). */
public class RoomInfo implements Serializable {
    /**
     * Null on a fresh object; the int roomId is a different value and defaults to 0.
     */
    private Long ID = null;
    private int roomId;
    private String name;
    private String create_time;

    public RoomInfo() {
    }

    /**
     * Arguments run ID, roomId, name, create_time, in that order.
     */
    public RoomInfo(Long ID, int roomId, String name, String create_time) {
        this.ID = ID;
        this.roomId = roomId;
        this.name = name;
        this.create_time = create_time;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
