/*
 * A click callback for a photo item, given the clicked view and its position.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;

public interface onRepairsPhotoItemListener {
    void itemOnclick(View v, int position);
}
