package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup that slides in at the bottom of the screen. Subclasses build its content in
 * generateCustomView, which runs inside this constructor (context is already set then).
 */
public abstract class BottomPushPopupWindow extends PopupWindow {
    protected Context context;

    public BottomPushPopupWindow(Context context, Object obj) {
        super(context);
        this.context = context;
        setContentView(generateCustomView(obj));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    protected abstract View generateCustomView(Object obj);

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
