/*
 * Scroller that ignores the duration passed to startScroll and always uses its own field, 250 ms
 * unless setDuration changes it. initViewPagerScroll writes this instance into the ViewPager's
 * private mScroller field by reflection, so page turns driven by that scroller take this duration.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/** Scroller with a fixed page-turn duration, put into a ViewPager in place of its own. */
public class MyScroller extends Scroller {
    private int duration = 250;

    public MyScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        // The caller's duration in the fifth argument is dropped here.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        // If the lookup or the assignment throws, the trace is printed and the pager keeps its own
        // scroller.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
