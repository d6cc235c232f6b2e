/*
 * Carries an int flag isstudy, an int index and a name, and makes them Parcelable so Android can
 * move the object between components inside a Parcel. writeToParcel writes the three values in a
 * fixed order and the Parcel constructor reads them back in that same order. CREATOR builds new
 * instances through that constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InfraRedBean implements Parcelable {
    private int isstudy;
    private int index;
    private String name;

    public int getIsstudy() {
        return isstudy;
    }

    public void setIsstudy(int isstudy) {
        this.isstudy = isstudy;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Because isstudy and
        // index are both ints, swapping them on only one side would silently exchange their values
        // instead of failing.
        dest.writeInt(this.isstudy);
        dest.writeInt(this.index);
        dest.writeString(this.name);
    }

    public InfraRedBean() {
    }

    protected InfraRedBean(Parcel in) {
        this.isstudy = in.readInt();
        this.index = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<InfraRedBean> CREATOR = new Parcelable.Creator<InfraRedBean>() {
        @Override
        public InfraRedBean createFromParcel(Parcel source) {
            return new InfraRedBean(source);
        }

        @Override
        public InfraRedBean[] newArray(int size) {
            return new InfraRedBean[size];
        }
    };
}
