/*
 * Makes a three-level dry-cleaning catalogue Parcelable. The top bean holds ids, a name, an image
 * and two typed lists; the nested DryCleanseClassifyBean holds a further ServiceInfo list; and
 * ServiceInfo holds three strings. Each class writes its fields in writeToParcel and reads them
 * back in the same order in its Parcel constructor, and its CREATOR is what Android calls to
 * rebuild instances. Lists are written with writeTypedList and rebuilt with createTypedArrayList
 * using the element class's CREATOR, so nested lists round-trip through the same mechanism.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A top dry-cleaning category with its sub-categories and services; handed to the pages as Parcelable. */
public class DryHomeBean implements Parcelable {
    private String classifyId;
    private String classifyName;
    private String image;
    private String communityId;
    /**
     * Inside this class the simple name DryCleanseClassifyBean means the nested class below, which
     * shadows the top-level bean of the same name in this package.
     */
    private List<DryCleanseClassifyBean> dryCleanseClassify;
    private List<ServiceInfo> serviceInfo;

    /**
     * Reads must follow writeToParcel's order exactly: the strings first, then the classify list,
     * then the service list; any mismatch shifts every later value.
     */
    protected DryHomeBean(Parcel in) {
        classifyId = in.readString();
        classifyName = in.readString();
        image = in.readString();
        communityId = in.readString();
        // A list written as null comes back as null, not as an empty list.
        dryCleanseClassify = in.createTypedArrayList(DryCleanseClassifyBean.CREATOR);
        serviceInfo = in.createTypedArrayList(ServiceInfo.CREATOR);
    }

    /**
     * A new field has to be added at the matching position both here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classifyId);
        dest.writeString(classifyName);
        dest.writeString(image);
        dest.writeString(communityId);
        dest.writeTypedList(dryCleanseClassify);
        dest.writeTypedList(serviceInfo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the content carries no file descriptors.
        return 0;
    }

    /**
     * The platform uses this to rebuild beans from a Parcel; newArray lets it allocate typed
     * arrays of any size.
     */
    public static final Creator<DryHomeBean> CREATOR = new Creator<DryHomeBean>() {
        public DryHomeBean createFromParcel(Parcel in) {
            return new DryHomeBean(in);
        }

        public DryHomeBean[] newArray(int size) {
            return new DryHomeBean[size];
        }
    };

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getImage() {
        return image;
    }

    public String getCommunityId() {
        return communityId;
    }

    public List<DryCleanseClassifyBean> getDryCleanseClassify() {
        return dryCleanseClassify;
    }

    public List<ServiceInfo> getServiceInfo() {
        return serviceInfo;
    }

    public static class DryCleanseClassifyBean implements Parcelable {
        private String classifyId;
        private String classifyName;
        private List<ServiceInfo> serviceInfo;

        /**
         * Same order as this class's writeToParcel: two strings, then the service list.
         */
        protected DryCleanseClassifyBean(Parcel in) {
            classifyId = in.readString();
            classifyName = in.readString();
            serviceInfo = in.createTypedArrayList(ServiceInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classifyId);
            dest.writeString(classifyName);
            dest.writeTypedList(serviceInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DryCleanseClassifyBean> CREATOR = new Creator<DryCleanseClassifyBean>() {
            public DryCleanseClassifyBean createFromParcel(Parcel in) {
                return new DryCleanseClassifyBean(in);
            }

            public DryCleanseClassifyBean[] newArray(int size) {
                return new DryCleanseClassifyBean[size];
            }
        };

        public String getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<ServiceInfo> getServiceInfo() {
            return serviceInfo;
        }
    }

    public static class ServiceInfo implements Parcelable {
        private String goodsName;
        private String imageUrl;
        /**
         * The price is kept as a string, so it is shown as given and must be parsed before any
         * arithmetic.
         */
        private String marketPrice;

        /**
         * Reads three strings in the order writeToParcel writes them; ServiceInfo holds no lists.
         */
        protected ServiceInfo(Parcel in) {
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

        public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
            public ServiceInfo createFromParcel(Parcel in) {
                return new ServiceInfo(in);
            }

            public ServiceInfo[] newArray(int size) {
                return new ServiceInfo[size];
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
