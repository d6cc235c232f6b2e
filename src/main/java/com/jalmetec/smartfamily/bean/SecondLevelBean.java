/*
 * Carries one category, with its id, name and list of service entries, across Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor write and read the fields
 * in the same order, and the nested ServiceInfoBean does the same for its three strings. The outer
 * list is written with writeTypedList and rebuilt through ServiceInfoBean.CREATOR. The only
 * constructor takes a Parcel, and there are no setters.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A second-level dry-cleaning category with its services; handed to the pages as Parcelable. */
public class SecondLevelBean implements Parcelable {
    private String classifyId;
    private String classifyName;
    private List<ServiceInfoBean> serviceInfo;

    /**
     * Reads must follow the write order in writeToParcel exactly: id, name, then the typed list.
     * Reordering either side would swap or corrupt the values.
     */
    protected SecondLevelBean(Parcel in) {
        classifyId = in.readString();
        classifyName = in.readString();
        // createTypedArrayList returns null when the list was written as null, so a null list
        // round-trips as null.
        serviceInfo = in.createTypedArrayList(ServiceInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classifyId);
        dest.writeString(classifyName);
        dest.writeTypedList(serviceInfo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    public static final Creator<SecondLevelBean> CREATOR = new Creator<SecondLevelBean>() {
        public SecondLevelBean createFromParcel(Parcel in) {
            return new SecondLevelBean(in);
        }

        public SecondLevelBean[] newArray(int size) {
            return new SecondLevelBean[size];
        }
    };

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<ServiceInfoBean> getServiceInfo() {
        return serviceInfo;
    }

    public static class ServiceInfoBean implements Parcelable {
        private String goodsName;
        private String imageUrl;
        private String marketPrice;

        /**
         * Same order as writeToParcel below: goods name, image url, market price.
         */
        protected ServiceInfoBean(Parcel in) {
            goodsName = in.readString();
            imageUrl = in.readString();
            marketPrice = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsName);
            dest.writeString(imageUrl);
            dest.writeString(marketPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ServiceInfoBean> CREATOR = new Creator<ServiceInfoBean>() {
            public ServiceInfoBean createFromParcel(Parcel in) {
                return new ServiceInfoBean(in);
            }

            public ServiceInfoBean[] newArray(int size) {
                return new ServiceInfoBean[size];
            }
        };

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }
}
