/*
 * A loading dialog that shows a message and an endlessly spinning image. It inherits the centred
 * window setup of ProgressDialog but replaces that content with its own layout in onCreate. The
 * spin is attached there, restarted in onStart when none is attached, and cleared in dismiss so
 * that a later show starts it fresh.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class LoadingDialog extends ProgressDialog {
    private ImageView iv_loading;
    private RotateAnimation rotateAnimation;

    private String strMessage = "";
    private TextView tv_progress_content;

    public LoadingDialog(Context context, int theme, String strMessage) {
        super(context, theme, strMessage);
        this.strMessage = strMessage;
    }

    public LoadingDialog(Context context,String strMessage){
        super(context,R.style.loadingDialog,strMessage);
        this.strMessage = strMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        tv_progress_content = (TextView) findViewById(R.id.tv_progress_content);

        tv_progress_content.setText(strMessage);

        // Two full turns about the image centre every 1500 ms, at a constant speed and repeated
        // without end.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);

        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, the animation set in onCreate is already attached; after a dismiss
        // has cleared it, this starts it again.
        if (iv_loading != null && iv_loading.getAnimation() == null) {
            iv_loading.startAnimation(rotateAnimation);
        }
    }


    @Override
    public void dismiss() {
        if (iv_loading != null) {
            iv_loading.clearAnimation();
        }
        super.dismiss();
    }
}
