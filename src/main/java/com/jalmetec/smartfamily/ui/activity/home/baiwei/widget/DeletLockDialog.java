package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 删除门锁ID: asks before a door lock's user id is deleted. */
public class DeletLockDialog extends DeleteDialog {
    public DeletLockDialog(Context context) {
        super(context, "是否删除该门锁ID");
    }
}
