/*
 * Shows a list of repair photos in a RecyclerView. Glide appends each string in the list, as a
 * path, to a fixed server base URL and loads the result into the row's image, showing a
 * placeholder drawable if loading fails. The click listener is handed to each view holder when the
 * holder is created, so setOnRepairsPhotoItemClickListener must be called before the list first
 * lays out its rows.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.onRepairsPhotoItemListener;
import com.jalmetec.smartfamily.viewHolder.RepairsRVViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情界面adapter
 */
public class RepairsDetailRVAdapter extends RecyclerView.Adapter<RepairsRVViewHolder>{

    private List<String> dataList;
    private Context context;
    public onRepairsPhotoItemListener myListener;

    public RepairsDetailRVAdapter(Context context, List<String> data){
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if(data == null){
            dataList = new ArrayList<>();
        } else {
            dataList = data;
        }
        this.context = context;
    }

    @Override
    public RepairsRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repairs_rv_item, parent, false);
        // The listener is captured here once per holder, so setting a new listener later does not
        // reach holders that already exist.
        RepairsRVViewHolder holder = new RepairsRVViewHolder(view, myListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RepairsRVViewHolder holder, int position) {
           Glide.with(context)
                   .load("https://203.0.113.1:8888/"+dataList.get(position))
                  .error(R.mipmap.im_zhanwei02)
                   .into(holder.imags);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnRepairsPhotoItemClickListener(onRepairsPhotoItemListener listener){
        myListener = listener;
    }
}
