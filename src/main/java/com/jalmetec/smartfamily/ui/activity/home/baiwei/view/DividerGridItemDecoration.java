/*
 * Draws grid lines between RecyclerView cells with the theme's android:listDivider drawable.
 * getItemOffsets reserves the drawable's intrinsic width to the right of each item and its
 * intrinsic height below it, and onDraw paints into exactly those gaps, so both must use the same
 * sizes. If the theme has no divider, nothing is drawn and no space is reserved.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Grid divider: the theme's list divider drawn under and to the right of every cell. */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only the children currently laid out are visited, so items that are off screen are not
        // drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int h = divider.getIntrinsicHeight(), w = divider.getIntrinsicWidth();
            // The horizontal line extends w past the cell's right edge, so it also covers the
            // corner where it meets the vertical line of the same cell.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + w, child.getBottom() + h);
            divider.draw(c);
            // The vertical line fills the gap on the right, from the cell's top to its bottom.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
