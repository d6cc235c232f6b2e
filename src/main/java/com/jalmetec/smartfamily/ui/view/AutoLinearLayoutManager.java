package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A LinearLayoutManager that sizes its RecyclerView to the content (inside scrolling parents). */
public class AutoLinearLayoutManager extends LinearLayoutManager {
    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
