/*
 * Vertical wheel picker built on ScrollView. setItems fills an inner LinearLayout with offset
 * blank rows, then the items, then offset more blank rows, each itemHeight tall, and onMeasure
 * fixes the view to 2·offset+1 rows. Item i is therefore in the middle row at scroll position
 * i·itemHeight. When a touch ends, settle rounds the scroll to the nearest row, animates there and
 * notifies the listener if the index changed. setSeletion sets the index directly and does not
 * notify.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical list of items with offset blank rows above and below; the row in the
 * middle is the selected one. Scrolling snaps to a row and reports it.
 */
public class MyWheelView extends ScrollView {
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * Must be set before setItems: the blank padding rows are added there, while onMeasure reads
     * offset on every pass.
     */
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40 dp per row converted to pixels, for example 80 px at density 2.0.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        for (String s : items) {
            addRow(s);
        }
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        setMinimumHeight(itemHeight * (offset * 2 + 1));
    }

    private void addRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced exactly, whatever the layout params say: with offset 1 and 80 px
        // rows it is 240 px, one row above the selection and one below.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    public void setSeletion(final int position) {
        // Clamped to a valid item index; an empty list gives 0.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        // Posted so the scroll runs after layout; ScrollView clamps scrollTo to the content
        // height, which is not known before then.
        post(new Runnable() {
            @Override
            public void run() {
                // The offset blank rows above the first item mean that index·itemHeight brings
                // that item into the middle row.
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Called after super, so the scroll position when the finger lifts or the gesture is
            // cancelled decides the row.
            settle();
        }
        return handled;
    }

    /** Snaps to the nearest row and reports it when it changed. */
    private void settle() {
        // For example, scrollY 130 with 80 px rows gives 1.625, which rounds to 2 and snaps to
        // 160. The clamp means an overscroll past either end still selects a real item.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(getScrollY() / (float) itemHeight)));
        smoothScrollTo(0, index * itemHeight);
        // The listener fires only on a change, so landing again on the row set by setSeletion
        // produces no callback.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(index, items.get(index));
            }
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
