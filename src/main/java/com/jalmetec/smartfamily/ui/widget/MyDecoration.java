/*
 * Forwards every argument to the MyDecoration in the view package and adds nothing, so both class
 * names give the same divider.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

/** Second name for {@link com.jalmetec.smartfamily.ui.view.MyDecoration}. */
public class MyDecoration extends com.jalmetec.smartfamily.ui.view.MyDecoration {
    public MyDecoration(Context context, int orientation, int drawableId, int margin) {
        super(context, orientation, drawableId, margin);
    }
}
