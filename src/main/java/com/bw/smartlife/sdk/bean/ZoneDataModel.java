/*
 * Bundles one zone with its sensor entries so both travel together. sensorLists starts null, and
 * the setters store the references they are given, so a caller shares any list it passes in.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import java.util.List;

/** A zone with its sensors, as zone_edit sends it. */
public class ZoneDataModel implements Serializable {
    private ZoneModel zone;
    private List<ZoneModelSensorList> sensorLists;

    public ZoneModel getZone() {
        return zone;
    }

    public void setZone(ZoneModel zone) {
        this.zone = zone;
    }

    public List<ZoneModelSensorList> getSensorLists() {
        return sensorLists;
    }

    public void setSensorLists(List<ZoneModelSensorList> sensorLists) {
        this.sensorLists = sensorLists;
    }
}
