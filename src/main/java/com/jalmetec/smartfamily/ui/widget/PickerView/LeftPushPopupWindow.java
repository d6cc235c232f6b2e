package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-height panel that slides in from the side. Like BottomPushPopupWindow, the constructor builds the
 * content through generateCustomView(t), so subclasses may use what that bound right after super(...).
 */
public abstract class LeftPushPopupWindow<T> extends PopupWindow {
    protected Context context;

    public LeftPushPopupWindow(Context context, T t) {
        super(context);
        this.context = context;
        setContentView(generateCustomView(t));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setAnimationStyle(android.R.style.Animation_Translucent);
    }

    protected abstract View generateCustomView(T t);

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END | Gravity.TOP, 0, 0);
    }
}
