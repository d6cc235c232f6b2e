/*
 * Holds one authorized user entry: phone number, alias, an int privilege, and start, end and
 * creation times kept as Strings. Parcelable support writes the six fields in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserManageBean implements Parcelable {
    private String phone_num;//手机号
    private String user_alias;//授权用户别名
    private int privilege;//权限
    private String valid_time_start;//有效期开始时间
    private String valid_time;//有效期结束时间

    public String getValid_time_start() {
        return valid_time_start;
    }

    public void setValid_time_start(String valid_time_start) {
        this.valid_time_start = valid_time_start;
    }

    /**
     * Declared among the methods but an ordinary instance field, and part of the parcel layout as
     * its last entry.
     */
    private String create_time;//创建时间

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getUser_alias() {
        return user_alias;
    }

    public void setUser_alias(String user_alias) {
        this.user_alias = user_alias;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is phone_num, user_alias, privilege as an int, valid_time_start, valid_time,
     * create_time; the Parcel constructor depends on exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone_num);
        dest.writeString(user_alias);
        dest.writeInt(privilege);
        dest.writeString(valid_time_start);
        dest.writeString(valid_time);
        dest.writeString(create_time);
    }
    /**
     * Builds an empty instance: every String is null and privilege is 0 until set.
     */
    public UserManageBean(){

    }
    /**
     * Reads in the same order as writeToParcel; the readInt must stay between the second and third
     * readString, or every value after it is misread.
     */
    protected UserManageBean(Parcel in) {
        phone_num = in.readString();
        user_alias = in.readString();
        privilege = in.readInt();
        valid_time_start = in.readString();
        valid_time = in.readString();
        create_time = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<UserManageBean> CREATOR = new Creator<UserManageBean>() {
        @Override
        public UserManageBean createFromParcel(Parcel source) {
            return new UserManageBean(source);
        }

        @Override
        public UserManageBean[] newArray(int size) {
            return new UserManageBean[size];
        }
    };
}
