/*
 * assistActivity attaches a global layout listener to the first child of the content frame. On
 * each layout, the visible window height is compared with the previous one, and the child's height
 * is reset when it changes.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Shrinks the content view above the soft keyboard (for full-screen/immersive windows). */
public class SoftHideKeyBoardUtil {
    private final View childView;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childView = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) childView.getLayoutParams();
        childView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        childView.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first layout always applies. Later layouts are
        // skipped when the visible height has not changed.
        if (usableHeight != usableHeightPrevious) {
            int fullHeight = childView.getRootView().getHeight();
            int keyboard = fullHeight - usableHeight;
            // A gap larger than a quarter of the root height counts as a keyboard. With a 1920
            // root and 1000 visible, 920 > 480, so the height becomes 1000; a 70-pixel status-bar
            // gap restores MATCH_PARENT.
            params.height = keyboard > fullHeight / 4 ? fullHeight - keyboard : FrameLayout.LayoutParams.MATCH_PARENT;
            childView.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
