/*
 * Horizontal swipe-to-reveal row. onMeasure stretches the first child of the single wrapper view
 * to this view's width, so the content fills the row and the second child, the menu, starts just
 * off screen to the right. When a touch ends, the scroll offset decides the outcome: past half the
 * menu width the row scrolls fully open, otherwise it scrolls back to 0. The open flag changes
 * only through setOpen, which notifies the listener only when the state actually changes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Swipe-to-reveal row: the single child holds the content (as wide as this view) followed by the
 * menu; swiping left past half of the menu opens it, otherwise it springs back.
 */
public class SlidingMenu extends HorizontalScrollView {
    private boolean open;
    private OnOpenCloseListener listener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() > 0) {
                // Set on the layout params before super.onMeasure, so the content is measured at
                // full width in this same pass.
                wrapper.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int menuWidth() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return 0;
        ViewGroup wrapper = (ViewGroup) getChildAt(0);
        // The menu's laid-out width, which is 0 before the first layout or when there is no second
        // child.
        return wrapper.getChildCount() > 1 ? wrapper.getChildAt(1).getWidth() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // For example, with a 300 px menu, releasing at scrollX 160 opens it, while releasing
            // at 150 closes it because 150 is not greater than 150.
            if (getScrollX() > menuWidth() / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            // UP and CANCEL are consumed here rather than passed to HorizontalScrollView, so no
            // fling starts and the snap decides the final position.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        setOpen(true);
    }

    public void openMenuNoAnim() {
        scrollTo(menuWidth(), 0);
        setOpen(true);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        setOpen(false);
    }

    public void closeMenuNoAnim() {
        scrollTo(0, 0);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        // Repeated open or close calls stop here, so the listener sees one callback per change of
        // state.
        if (this.open == open) return;
        this.open = open;
        if (listener != null) {
            if (open) listener.onOpen();
            else listener.onClose();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        this.listener = listener;
    }

    public interface OnOpenCloseListener {
        void onOpen();

        void onClose();
    }
}
