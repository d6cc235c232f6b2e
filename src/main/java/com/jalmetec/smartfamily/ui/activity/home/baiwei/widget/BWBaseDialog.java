/*
 * Base dialog that can show a separate BWLoadingDialog on top of itself while a request runs.
 * showLoading creates and shows a new loading box whose key handling is chosen by the caller.
 * closeLoading dismisses that box and drops the reference, and isLoading reports whether one is
 * showing. cancelLoading only sets a flag, which the next showLoading resets.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.KeyEvent;

/**
 * desc   : dialog基类，带加载进度框
 */

public class BWBaseDialog extends Dialog {

    private boolean isCancelLoading = false;
    protected BWLoadingDialog loadingDialog;

    public BWBaseDialog(@NonNull Context context) {
        super(context);
    }

    public BWBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    /**
     * 显示对应的加载进度条
     *
     * @param isBackCancel 是否点击返回键取消
     */
    public void showLoading(boolean isBackCancel) {
        //重置取消标记
        isCancelLoading = false;
        // 创建加载中的 loading 弹框
        loadingDialog = new BWLoadingDialog(getContext());
        // When back may cancel, the key listener marks the load as cancelled the first time a key
        // arrives. It returns false, so the key still reaches the loading box's default handling.
        if (isBackCancel) {
            //主动按返回键将取消该loading弹框
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (!isCancelLoading) {
                        cancelLoading();
                    }
                    return false;
                }
            });
        } else {
            //不能主动取消按返回键
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A repeat count of 0 matches a single back press, in both its down and up
                    // events. Consuming the press keeps the loading box open.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                        return true;
                    }
                    return false;
                }
            });
        }
        loadingDialog.show();
    }

    /**
     * 关闭对应的加载进度条
     */
    public void closeLoading() {
        // A second call, or a call made before any showLoading, finds null and does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 取消现有的加载进度条
     */
    public void cancelLoading() {
        //标记结束加载进度条，不在进行显示操作
        isCancelLoading = true;
    }

    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

}
