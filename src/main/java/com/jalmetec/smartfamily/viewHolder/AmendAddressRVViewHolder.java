/*
 * Looks up the address text and indicator image of a residence row once, and passes row taps, with
 * the current layout position, to the listener given at construction.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;

/** Row of my residences (layout amendaddress_item); a tap reports the row to the listener. */
public class AmendAddressRVViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_address;
    public ImageView iv_isshow;

    public AmendAddressRVViewHolder(View itemView, final onAmendAddressItemListener listener) {
        super(itemView);
        tv_address = (TextView) itemView.findViewById(R.id.tv_amendaddress_address);
        iv_isshow = (ImageView) itemView.findViewById(R.id.iv_amendaddress_isshow);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the row stays tappable but does nothing; the position is
                // read at tap time, not fixed when the holder is created.
                if (listener != null) {
                    listener.onItemClick(v, getLayoutPosition());
                }
            }
        });
    }
}
