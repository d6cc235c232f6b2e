/*
 * Holds the image of one repair photo cell and passes taps on the whole cell to the given
 * listener, together with the cell's layout position.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.onRepairsPhotoItemListener;

/** One photo of a repair record; a tap is handed to the listener with its position. */
public class RepairsRVViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imags;
    private onRepairsPhotoItemListener listener;

    public RepairsRVViewHolder(View itemView, onRepairsPhotoItemListener listener) {
        super(itemView);
        this.listener = listener;
        imags = (ImageView) itemView.findViewById(R.id.imags);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read when the cell is tapped, so it matches the list as laid out then; a
        // null listener makes taps do nothing.
        if (listener != null) listener.itemOnclick(v, getLayoutPosition());
    }
}
