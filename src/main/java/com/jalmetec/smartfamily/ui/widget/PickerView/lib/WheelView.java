/*
 * Draws up to five item strings from a WheelAdapter around currentItem and turns the wheel by
 * dragging. onTouchEvent adds finger movement to offset, and each time offset passes half an item
 * height it moves currentItem by one and takes a full item height back off offset. normalize keeps
 * every index in range, wrapping when cyclic and clamping otherwise, and setCurrentItem,
 * getContentText and the drag all pass through it. Release sets offset back to 0, so the wheel
 * snaps onto the current item without animation.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.WheelAdapter;

/** Wheel picker: five visible rows, the middle one is the current item; drag to turn. */
public class WheelView extends View {
    /**
     * Rows drawn: the current one plus two above and two below.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /**
     * 40 dp per row; it also fixes the view's height at five rows.
     */
    private float itemHeight;
    private float lastY;
    /**
     * Pixel shift of the drawn rows during a drag, kept within about half a row by onTouchEvent.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Resets the selection, so any setCurrentItem call must come after the adapter is set.
        currentItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Clamped or wrapped against the current adapter; with no adapter or no items the index
        // becomes 0.
        currentItem = normalize(item);
        invalidate();
    }

    public String getContentText(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return "";
        }
        // Normalizing lets rows beyond either end wrap in cyclic mode: with 12 items, index -1
        // shows item 11.
        Object item = adapter.getItem(normalize(index));
        return item == null ? "" : item.toString();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // The second modulo brings negatives into range: with count 12, -1 gives (-1 + 12) %
            // 12 = 11, and 13 gives 1.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always five rows, whatever the height spec says.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight * VISIBLE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE / 2; i <= VISIBLE / 2; i++) {
            int index = currentItem + i;
            // Non-cyclic wheels leave rows before the first item or after the last one blank.
            if (count == 0 || (!cyclic && (index < 0 || index >= count))) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent centres the text vertically on the row's
            // line.
            float y = centerY + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(getContentText(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive offset; passing half a row then selects the
                // previous item.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With itemHeight 80, an offset of 45 becomes -35 and the previous item is
                // selected; the loops also cover a fast move that spans several rows in one event.
                while (offset > itemHeight / 2) {
                    offset -= itemHeight;
                    // At index 0 of a non-cyclic wheel normalize keeps 0, so further downward
                    // drags only cycle offset.
                    currentItem = normalize(currentItem - 1);
                }
                while (offset < -itemHeight / 2) {
                    offset += itemHeight;
                    currentItem = normalize(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Leftover offset is dropped with no fling or animation.
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
