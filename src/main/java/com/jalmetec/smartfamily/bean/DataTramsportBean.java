/*
 * Carries five values (back, control, delay, query, name) that Android can pass between components
 * as a Parcelable. writeToParcel writes them in a fixed order, and the Parcel constructor, invoked
 * through CREATOR, reads them back in that same order.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataTramsportBean implements Parcelable {

    private String back;
    private String control;
    private int delay;
    private String query;
    private String name;

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<DataTramsportBean> CREATOR = new Creator<DataTramsportBean>() {
        @Override
        public DataTramsportBean createFromParcel(Parcel source) {
            return new DataTramsportBean(source);
        }

        @Override
        public DataTramsportBean[] newArray(int size) {
            return new DataTramsportBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.back);
        dest.writeString(this.control);
        dest.writeInt(this.delay);
        dest.writeString(this.query);
        dest.writeString(this.name);
    }

    public DataTramsportBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: moving readInt ahead of control, for example, would
     * read string data as the delay and shift every later field.
     */
    protected DataTramsportBean(Parcel in) {
        this.back = in.readString();
        this.control = in.readString();
        this.delay = in.readInt();
        this.query = in.readString();
        this.name = in.readString();
    }
}
