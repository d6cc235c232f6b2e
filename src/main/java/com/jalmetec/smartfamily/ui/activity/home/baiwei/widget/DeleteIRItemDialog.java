package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 删除设备: asks before a device (an IR appliance) is deleted from the gateway. */
public class DeleteIRItemDialog extends DeleteDialog {
    public DeleteIRItemDialog(Context context) {
        super(context, "是否删除该设备");
    }
}
