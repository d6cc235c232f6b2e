/*
 * Fixed two-row RecyclerView menu for the data query screen: row 0 is labeled 呼叫记录 and row 1 is
 * labeled 开门记录. A tap on a row's RelativeLayout is passed to the AdapterLintenr, if one is set,
 * along with the row's current adapter position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * description :数据查询界面的rv适配器
 */

public class DataQueryAdapter extends RecyclerView.Adapter<DataQueryAdapter.DataQueryViewHolder> {

    private AdapterLintenr adapterLintenr;

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    @Override
    public DataQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout's root layout params are not applied
        // by inflate.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dataquery_item, null);
        DataQueryViewHolder dataQueryViewHolder = new DataQueryViewHolder(inflate);
        return dataQueryViewHolder;
    }

    @Override
    public void onBindViewHolder(final DataQueryViewHolder holder, int position) {
        // Only positions 0 and 1 can occur, because getItemCount is fixed at 2.
        if (position == 0) {
            holder.tvname.setText("呼叫记录");
        } else if (position == 1) {
            holder.tvname.setText("开门记录");
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterLintenr != null) {
                    // The position is read from the holder at click time, so it reflects the row's
                    // current place rather than the value captured at bind time.
                    int position = holder.getAdapterPosition();
                    adapterLintenr.OnItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    static class DataQueryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayout;
        public TextView tvname;

        public DataQueryViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relayout);
            tvname = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
