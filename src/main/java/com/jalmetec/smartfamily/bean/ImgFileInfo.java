/*
 * Groups a folder name with a list of image paths and makes them Parcelable; writeToParcel writes
 * the name then the list, and the Parcel constructor reads them back in that order.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImgFileInfo implements Parcelable {
    public String folderName;

    public ArrayList<String> imgPaths = new ArrayList<>();

    public ImgFileInfo(){
    }

    protected ImgFileInfo(Parcel in) {
        folderName = in.readString();
        // Replaces the empty list set at declaration with the one read from the parcel.
        imgPaths = in.createStringArrayList();
    }

    public static final Creator<ImgFileInfo> CREATOR = new Creator<ImgFileInfo>() {
        @Override
        public ImgFileInfo createFromParcel(Parcel in) {
            return new ImgFileInfo(in);
        }

        @Override
        public ImgFileInfo[] newArray(int size) {
            return new ImgFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(folderName);
        parcel.writeStringList(imgPaths);
    }
}
