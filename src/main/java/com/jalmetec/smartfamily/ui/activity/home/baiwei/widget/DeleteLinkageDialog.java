package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 删除联动: asks before a linkage is deleted from the gateway. */
public class DeleteLinkageDialog extends DeleteDialog {
    public DeleteLinkageDialog(Context context) {
        super(context, "是否删除该联动");
    }
}
