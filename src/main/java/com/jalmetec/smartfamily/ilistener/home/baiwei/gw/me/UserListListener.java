/*
 * Combines a user list fetch that returns UserManageBean entries with primary user attorn
 * callbacks. These carry the same names and signatures as those in PrimaryUserAttornListener.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

import com.jalmetec.smartfamily.bean.UserManageBean;

import java.util.ArrayList;

public interface UserListListener {
    void onUserListSuccess(ArrayList<UserManageBean> userListBen);
    void onUserListError(String error);
    void onPrimaryUserAttornSuccess();

    void onPrimaryUserAttornError(String error);
}
