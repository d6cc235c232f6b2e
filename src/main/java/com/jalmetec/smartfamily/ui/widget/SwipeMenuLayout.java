/*
 * Measures the first child at full width and places the other visible children side by side
 * outside the row's bounds, adding their widths into menuWidth. Swiping moves the whole row with
 * scrollTo, so the scroll offset is how much of the menu shows. The intercept pass takes over a
 * gesture once it moves past the touch slop. The touch pass follows the finger, keeps the offset
 * within the menu width, and on release snaps the row fully open or shut.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons hidden
 * beside it; a horizontal swipe reveals them. In iOS mode an open row closes when it is touched
 * again; leftSwipe puts the menu on the right (revealed by swiping left).
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * Sum of the menu children's measured widths and the scroll limit; it is recomputed on every
     * measure.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * Set once horizontal travel passes touchSlop; decides whether a release snaps the row open or
     * shut.
     */
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content child takes the full width and the height it asks for; the row's height
            // comes from this child alone.
            if (i == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                // Menu children take their natural width and exactly the content's height, or 1 px
                // while that height is zero; this works only because the content, child 0, is
                // measured first.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(Math.max(height, 1), MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // With leftSwipe the menus start at the right edge and run rightward; otherwise they stack
        // leftward from x 0 into negative coordinates.
        int x = leftSwipe ? width : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.layout(0, 0, width, child.getMeasuredHeight());
            } else if (leftSwipe) {
                child.layout(x, 0, x + child.getMeasuredWidth(), getMeasuredHeight());
                x += child.getMeasuredWidth();
            } else {
                x -= child.getMeasuredWidth();
                child.layout(x, 0, x + child.getMeasuredWidth(), getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // In iOS mode, a press on the part of an open row that still shows content closes
                // the row and consumes the gesture. For example, with width 400 and scrollX 120
                // under leftSwipe, the row closes for x below 280, while presses on the menu pass
                // through.
                if (ios && getScrollX() != 0 && (leftSwipe ? ev.getX() < getWidth() - Math.abs(getScrollX()) : ev.getX() > Math.abs(getScrollX()))) {
                    quickClose();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps a scrolling parent, such as a list, from taking over the horizontal
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                // A finger moving left gives a positive dx, which raises scrollX and reveals a
                // menu on the right.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                int target = (int) (getScrollX() + dx);
                // Clamp: under leftSwipe scrollX stays within 0..menuWidth, otherwise within
                // -menuWidth..0. For example, with menuWidth 200 a target of 260 stays at 200.
                target = leftSwipe ? Math.max(0, Math.min(menuWidth, target)) : Math.min(0, Math.max(-menuWidth, target));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Past half the menu the row snaps open: with menuWidth 200, scrollX 120 opens
                    // and 80 closes.
                    boolean open = Math.abs(getScrollX()) > menuWidth / 2;
                    scrollTo(open ? (leftSwipe ? menuWidth : -menuWidth) : 0, 0);
                    dragging = false;
                    return true;
                }
                // A tap with no drag falls through to View's default handling, which treats it as
                // a click on the clickable row.
                break;
        }
        return super.onTouchEvent(ev);
    }
}
