// Stand-in for AndroidPicker (cn.qqtheme.framework), written from the calls the app makes.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's WheelView: a scrolling column of items with offset blank rows
 * above and below; the middle row is selected; scrolling snaps to a row and reports its index.
 */
public class WheelView extends ScrollView {
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private float textSize = 16;
    private int textColor = 0xFF000000;
    private boolean cycleDisable = true;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        refresh();
        setSelectedIndex(index);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
        setSelectedIndex(selectedIndex);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        refresh();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refresh();
    }

    /**
     * The flag is stored but never read, so this wheel stops at its first and last items whatever
     * it is set to, while AndroidPicker's wheel loops round when cycling is enabled.
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    private void refresh() {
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
    }

    private void addRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setTextColor(textColor);
        tv.setText(text);
        container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A wheel laid out for the first time after it was hidden shows its selected row.
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            int index = Math.max(0, Math.min(items.size() - 1, Math.round(getScrollY() / (float) itemHeight)));
            smoothScrollTo(0, index * itemHeight);
            if (index != selectedIndex) {
                selectedIndex = index;
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(index);
                }
            }
        }
        return handled;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
