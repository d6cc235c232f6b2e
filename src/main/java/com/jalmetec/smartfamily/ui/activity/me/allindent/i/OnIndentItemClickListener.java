/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.i;

import android.view.View;

public interface OnIndentItemClickListener {
    void onItemClick(View v, int position);
}
