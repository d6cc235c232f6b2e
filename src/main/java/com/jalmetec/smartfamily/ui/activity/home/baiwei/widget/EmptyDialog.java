package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 清空指令: asks before all the instructions of a device are cleared. */
public class EmptyDialog extends DeleteDialog {
    public EmptyDialog(Context context) {
        super(context, "是否清空指令");
    }
}
