package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 删除指令: asks before a device's instruction is deleted. */
public class DeleteInstructionDialog extends DeleteDialog {
    public DeleteInstructionDialog(Context context) {
        super(context, "是否删除指令");
    }
}
