/*
 * Lays its children out side by side in one row. The first child is stretched to the row's full
 * width, so later children sit to the right of the visible area, and the second is revealed by
 * scrolling the whole row horizontally. Touch handling records the down position and the scroll at
 * that moment, steals a horizontal drag of more than 20 px from the children, and clamps the
 * scroll between 0 and the delete child's width while moving. On release it snaps open or shut at
 * the halfway point through isShowDelete.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and second child the delete button, laid out to the right of the
 * content. Swiping left reveals the button; isShowDelete opens or closes it.
 */
public class SlideDelete extends ViewGroup {
    /**
     * X of the last ACTION_DOWN; with startScroll, the scroll at that moment, a drag continues
     * from a half-open or open row.
     */
    private float downX;
    private int startScroll;

    public SlideDelete(Context context) {
        super(context);
    }

    public SlideDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec size whatever its mode; the height is that of the tallest
        // child.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child gets exactly the row width; every other child is measured from its
            // own layout params.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is stretched to the row's measured height, even one that measured
            // shorter.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int deleteWidth() {
        // Returns 0 when there is no second child, which pins the scroll at 0 and keeps the row
        // closed.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is also taken here because onTouchEvent does not see the DOWN when a
        // child consumes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startScroll = getScrollX();
        }
        // Only horizontal distance is tested, so a mostly vertical move that drifts more than 20
        // px sideways is also taken.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll: start 0, down at 300 and now at 250 give
                // x = 50, which is then clamped to between 0 and deleteWidth.
                int x = startScroll + (int) (downX - ev.getX());
                scrollTo(Math.max(0, Math.min(deleteWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With deleteWidth 160, a scroll of 90 (over 80) opens to 160, and a scroll of
                // exactly 80 closes to 0.
                isShowDelete(getScrollX() > deleteWidth() / 2);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void isShowDelete(boolean show) {
        // Jumps straight to the end position without animating.
        scrollTo(show ? deleteWidth() : 0, 0);
    }
}
