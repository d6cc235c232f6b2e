/*
 * Serializable record of one sensor-list row: a nullable Long key, an int id, a state string and a
 * model id string, with plain getters and setters that do no checks.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Row of table ZONE_INFO_SENSOR_LIST (greenDAO entity, see greendao/ZoneInfoSensorListDao). */
public class ZoneInfoSensorList implements Serializable {
    /**
     * Null until set, while id is a primitive that defaults to 0.
     */
    private Long ID = null;
    private int id;
    private String state;
    private String modelID;

    public ZoneInfoSensorList() {
    }

    /**
     * Arguments follow field order: key, id, state, model id.
     */
    public ZoneInfoSensorList(Long ID, int id, String state, String modelID) {
        this.ID = ID;
        this.id = id;
        this.state = state;
        this.modelID = modelID;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }
}
