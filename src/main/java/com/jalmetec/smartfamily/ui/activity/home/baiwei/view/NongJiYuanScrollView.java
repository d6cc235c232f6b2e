/*
 * A ScrollView that scrolls its own content in an endless loop. It is driven by a java.util.Timer
 * that every constructor starts through init and that is cancelled when the view leaves its
 * window.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class NongJiYuanScrollView extends ScrollView {

    private Timer timer;
    /**
     * A single task instance, scheduled once per view by init.
     */
    private TimerTask timeTask = new TimerTask() {

        @Override
        public void run() {
            post(new Runnable() {
                @Override
                public void run() {
                    // The loop point is half the scroll range plus the view height: range 2000 and
                    // height 400 give 1400. Once the visible bottom is within 3 px (scrollY at
                    // least 997), the view jumps back to the top before the next 2 px step.
                    int offset = computeVerticalScrollRange() / 2 + getMeasuredHeight();
                    int bottom = getScrollY() + getHeight();
                    //计算滚动条距离底部还剩余多少距离
                    if (offset - bottom <= 3) {//滚动到底部
                        scrollTo(0, 0);//滚动到顶部
                    }
                    smoothScrollBy(0, 2);//自动滚动
                }
            });
        }
    };

    public NongJiYuanScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NongJiYuanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NongJiYuanScrollView(Context context) {
        super(context);
        init();
    }


    private void init() {
        timer = new Timer();
        // First tick after 1 s, then 2 px every 100 ms; the Timer's thread hands each tick to the UI thread.
        timer.schedule(timeTask, 1000, 100);//设置定时器
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling ends the Timer; since only the constructors start it, a view that is attached
        // again does not resume scrolling.
        timer.cancel();
    }
}
