package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;

import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

/** 删除情景: asks before a scene is deleted from the gateway. */
public class DeleteSceneDialog extends DeleteDialog {
    public DeleteSceneDialog(Context context) {
        super(context, "是否删除该情景");
    }
}
