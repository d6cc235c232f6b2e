/*
 * Adds no behaviour to HomeListView; both constructors only forward their arguments, so layouts
 * can use either name.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetec.smartfamily.ui.view.HomeListView;

/** Second name for {@link HomeListView}. */
public class DisableScrollListView extends HomeListView {
    public DisableScrollListView(Context context) {
        super(context);
    }

    public DisableScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
