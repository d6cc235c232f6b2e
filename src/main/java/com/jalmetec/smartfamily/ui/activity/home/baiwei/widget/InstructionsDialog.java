package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 上传指令: asks before an instruction file is uploaded to the gateway. */
public class InstructionsDialog extends DeleteDialog {
    public InstructionsDialog(Context context) {
        super(context, "是否上传该指令");
    }
}
