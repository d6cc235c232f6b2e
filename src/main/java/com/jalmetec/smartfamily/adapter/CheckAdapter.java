/*
 * Shows each string of a list in a RecyclerView row built from the item_parament layout and
 * forwards taps on the row's layout to an OnItemClick listener. The listener and the holder's
 * layout position are both read when the tap happens. The listener can therefore be set or
 * replaced after binding, and the index reflects the row's place at that moment.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHoder> {
    private ArrayList<String> list;
    /**
     * Null until setOnItemClick is called; while it is null, taps do nothing.
     */
    private OnItemClick onItemClick;

    public CheckAdapter(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public CheckViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parament, null);
        CheckViewHoder checkViewHoder = new CheckViewHoder(view);
        return checkViewHoder;
    }

    @Override
    public void onBindViewHolder(final CheckViewHoder holder, int position) {
        String name = list.get(position);
        holder.textView.setText(name);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the text view and the clickable layout once per inflated row for later binds.
     */
    static class CheckViewHoder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout linearLayout;

        public CheckViewHoder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_num);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.layot);
        }


    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the tapped view and its layout position.
     */
    public interface OnItemClick {
        void onitemClick(View v, int position);
    }
}
