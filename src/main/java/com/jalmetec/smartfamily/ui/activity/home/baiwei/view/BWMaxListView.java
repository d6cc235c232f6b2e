/*
 * ListView with an optional height cap. setListViewHeight stores a pixel limit and requests a new
 * layout, and onMeasure then replaces the parent's height spec with an AT_MOST spec of that size.
 * A list shorter than the cap keeps its own height, while a taller one is limited to the cap and
 * scrolls.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** ListView whose height is capped at the value given with setListViewHeight (px; 0 = no cap). */
public class BWMaxListView extends ListView {
    private int listViewHeight;

    public BWMaxListView(Context context) {
        super(context);
    }

    public BWMaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > 0) {
            // The parent's own height constraint is discarded, so the cap is used as given even if
            // it is larger than the space the parent offers.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
