/*
 * Holds one record tying a room, a device and that device's attribute to an ordering string, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the three ints and
 * then the two strings. The Parcel constructor reads them back in that same order, and CREATOR
 * uses it to rebuild instances. A new field must be written and read at the same position in both
 * places.
 */
package com.bw.smartlife.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDeviceSort implements Parcelable {

    private int id ;
    private int roomId ;
    private int deviceId ;
    private String deviceAttr ;
    private String deviceSort ; // 当前排序规律字符串

    public RoomDeviceSort(){
        super();
    }

    /**
     * Sets only id. roomId and deviceId stay 0, and both strings stay null.
     */
    public RoomDeviceSort(int id) {
        this.id = id;
    }

    public RoomDeviceSort(int id, int roomId, int deviceId, String deviceAttr, String deviceSort) {
        this.id = id;
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.deviceAttr = deviceAttr;
        this.deviceSort = deviceSort;
    }

    // 反序列化
    protected RoomDeviceSort(Parcel in) {
        // Reads in exactly the order writeToParcel writes: id, roomId, deviceId, deviceAttr,
        // deviceSort. Swapping two reads of the same type would mix the values silently rather
        // than fail.
        id = in.readInt();
        roomId = in.readInt();
        deviceId = in.readInt();
        deviceAttr = in.readString();
        deviceSort = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceAttr() {
        return deviceAttr;
    }

    public void setDeviceAttr(String deviceAttr) {
        this.deviceAttr = deviceAttr;
    }

    public String getDeviceSort() {
        return deviceSort;
    }

    public void setDeviceSort(String deviceSort) {
        this.deviceSort = deviceSort;
    }

    // 序列化
    @Override
    public int describeContents() {
        // Returns 0 because the object holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.roomId);
        dest.writeInt(this.deviceId);
        // writeString accepts null and readString gives null back, so an unset deviceAttr or
        // deviceSort survives the round trip.
        dest.writeString(this.deviceAttr);
        dest.writeString(this.deviceSort);
    }

    /**
     * Android finds this field by name when it unparcels the class, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<RoomDeviceSort> CREATOR = new Creator<RoomDeviceSort>(){

        @Override
        public RoomDeviceSort createFromParcel(Parcel source) {
            return new RoomDeviceSort(source);
        }

        @Override
        public RoomDeviceSort[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel uses when it reads
            // typed arrays.
            return new RoomDeviceSort[size];
        }
    };
}
