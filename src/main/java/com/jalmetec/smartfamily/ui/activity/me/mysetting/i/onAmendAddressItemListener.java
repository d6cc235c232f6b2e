/*
 * Callback for a tap on an address row, given the row view and its adapter position.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting.i;

import android.view.View;

public interface onAmendAddressItemListener {
    void onItemClick(View view, int position);
}
