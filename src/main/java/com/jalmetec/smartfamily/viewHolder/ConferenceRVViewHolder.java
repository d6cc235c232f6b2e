/*
 * Caches the time label and the three line views of a timeline cell so each bind only sets them;
 * this holder attaches no click handling.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/** One half-hour cell of the booking timeline. */
public class ConferenceRVViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_time_piece;
    public View v_time_line1;
    public View v_time_line2;
    public View v_time_line3;

    public ConferenceRVViewHolder(View itemView) {
        super(itemView);
        tv_time_piece = (TextView) itemView.findViewById(R.id.tv_time_piece);
        v_time_line1 = itemView.findViewById(R.id.v_time_line1);
        v_time_line2 = itemView.findViewById(R.id.v_time_line2);
        v_time_line3 = itemView.findViewById(R.id.v_time_line3);
    }
}
