package com.jalmetec.smartfamily.adapter;

import android.view.View;

/** Item tap callback of the RecyclerView adapters. */
public interface AdapterLintenr {
    void OnItemClick(View view, int position);
}
