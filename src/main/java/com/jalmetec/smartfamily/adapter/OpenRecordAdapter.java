/*
 * Shows door-opening log entries, with each row giving the gateway name, the content text and the
 * happen time of an OpenDoorLogBean. The list starts null, so the adapter reports no rows until
 * addData supplies one and triggers a full refresh. Row clicks look up the registered
 * AdapterLintenr only when the click happens and pass it the clicked view and the row's current
 * layout position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;

import java.util.ArrayList;

public class OpenRecordAdapter extends RecyclerView. Adapter<OpenRecordAdapter.OpenRecordViewHolder>{

    public OpenRecordAdapter() {
    }

    private ArrayList<OpenDoorLogBean> datalist;

    @NonNull
    @Override
    public OpenRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_record_item, null);
        OpenRecordViewHolder openRecordViewHolder = new OpenRecordViewHolder(view);
        return openRecordViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final OpenRecordViewHolder holder, int position) {

        OpenDoorLogBean openDoorLogBean = datalist.get(position);
        String name = openDoorLogBean.getGatewayName();
        String content = openDoorLogBean.getContent();
        String happenTime = openDoorLogBean.getHappenTime();

        holder.tv_name.setText(name);
        holder.tv_tikouji.setText(content);
        holder.tv__time.setText(happenTime);

        holder.my_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the listener is checked at click time, one that is set after the rows
                // were bound still receives clicks.
                if (adapterLintenr!=null){
                    int position = holder.getLayoutPosition();
                    adapterLintenr.OnItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been supplied, so onBindViewHolder never reads the null
        // list.
        return datalist ==null? 0:datalist.size();
    }

    public void addData( ArrayList<OpenDoorLogBean> list){
        // Keeps the caller's list itself and redraws every row; later edits to that list need
        // another notify to appear.
        datalist=list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four row views once per holder, so binding only sets text and the click
     * handler.
     */
    static class OpenRecordViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name,tv_tikouji,tv__time;
        public RelativeLayout my_relayout;
        public OpenRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_tikouji=itemView.findViewById(R.id.tv_tikouji);
            tv__time=itemView.findViewById(R.id.tv__time);
            my_relayout=itemView.findViewById(R.id.my_relayout);
        }
    }
    public AdapterLintenr adapterLintenr;

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }
}
