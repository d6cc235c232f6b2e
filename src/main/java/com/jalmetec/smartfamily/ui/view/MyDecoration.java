/*
 * Draws one divider after each visible child and reserves room for it: the divider's intrinsic
 * height below every item when vertical, or its intrinsic width to the right when horizontal.
 * getItemOffsets makes the gap and onDraw paints the divider into it, and both use the same
 * orientation test so they stay in step. Any orientation value other than
 * LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** RecyclerView divider from a drawable, inset by {@code margin} px at both ends. */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int margin;

    public MyDecoration(Context context, int orientation, int drawableId, int margin) {
        // The drawable is loaded once, and its intrinsic height or width sets the divider's
        // thickness in both methods.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.margin = margin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children attached at draw time are visited, so items that are scrolled off get no
        // divider until they are laid out again.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The divider starts at the child's bottom edge, inside the gap from
                // getItemOffsets. The margin shortens it without thinning it: parent width 400, no
                // padding and margin 16 give a divider from x 16 to x 384.
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item gets this gap too, so a divider is also drawn after it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
