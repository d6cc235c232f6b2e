/*
 * Shows a RecyclerView list of names, one row per string in the caller's list, and forwards taps
 * on a row to the ClickItem callback. The callback can be set with setClickItem or by assigning
 * the public clickItem field. Taps are ignored while it is null.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicListViewHodler> {
    private Context context;
    private ArrayList<String> list;
    public ClickItem clickItem;

    public MusicListAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MusicListAdapter.MusicListViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_list_item, null);
        MusicListAdapter.MusicListViewHodler musicListViewHodler = new MusicListAdapter.MusicListViewHodler(view);
        return musicListViewHodler;
    }

    @Override
    public void onBindViewHolder(final MusicListAdapter.MusicListViewHodler holder, int position) {
        String name = list.get(position);
        holder.tvname.setText(name);
        // A new listener is attached on each bind, replacing the one left from the row's previous
        // item.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickItem!=null){
                    // The position is looked up when the tap happens, so it matches the row's
                    // current place even if items moved after binding.
                    int layoutPosition = holder.getLayoutPosition();
                    clickItem.itemOclik(v,layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MusicListViewHodler extends RecyclerView.ViewHolder {
        public TextView tvname;
        public RelativeLayout layout;
        public MusicListViewHodler(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tv_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }
    public interface ClickItem{
        void itemOclik(View v, int position);

    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
}
