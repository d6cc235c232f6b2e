/*
 * Lists the user's residential addresses in swipeable rows. A tap on the row goes to one listener,
 * and a tap on the unbind button revealed by a left swipe goes to another. Each address string is
 * split on "▶": the first piece is shown as the community, and the remaining pieces are joined
 * into the unit line.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.ui.widget.SwipeMenuLayout;

import java.util.ArrayList;

public class CommunitySwitchingAdapter extends RecyclerView.Adapter<CommunitySwitchingAdapter.CommunitySwitchingViewHolder> {
    /**
     * The constructor replaces this, so the adapter reads the caller's list directly.
     */
    private ArrayList<ResidentialBean> list= new ArrayList<>();
    public AdapterLintenr adapterLintenr;
    /**
     * Scratch text used while joining address pieces in onBindViewHolder. It is reset to empty
     * after each bind.
     */
    private String content="";

    public CommunitySwitchingAdapter(ArrayList<ResidentialBean> list) {
        this.list = list;
    }

    @Override
    public CommunitySwitchingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_switching_item, parent, false);

        CommunitySwitchingViewHolder holder = new CommunitySwitchingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommunitySwitchingViewHolder holder, int position) {

        ((SwipeMenuLayout) holder.itemView).setIos(true).setLeftSwipe(true);
        // The cast to SwipeMenuLayout requires the item layout's root element to be that widget.
        ResidentialBean residentialBean = list.get(position);
        // For example, "A▶B▶C" gives community "A" and unit "BC". An address with no "▶" yields
        // one piece, so the unit line is empty.
        String[] split = residentialBean.getAddress().split("▶");

        holder.tv_community.setText(split[0]);
       for(int i=1;i<split.length;i++){
           content+=split[i];
       }

        holder.tv_unit.setText(content);
        // Clearing the text here keeps the next bind from starting with this row's unit text.
        content="";

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(adapterLintenr!=null){
                 // Uses the layout position at click time, so the index stays current after rows
                 // are added or removed.
                 int layoutPosition = holder.getLayoutPosition();
                 adapterLintenr.OnItemClick(v,layoutPosition);
             }
            }
        });
        holder.btn_Unbundling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Only the position is reported; the adapter's list is not changed here.
                    mOnSwipeListener.onUnbundling(layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr){
        this.adapterLintenr=adapterLintenr;
    }

    static class CommunitySwitchingViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_community;
        public TextView tv_unit;
        public RelativeLayout relativeLayout;
        public Button btn_Unbundling;



        public CommunitySwitchingViewHolder(View itemView) {
            super(itemView);
            tv_community = (TextView) itemView.findViewById(R.id.tv_community);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            relativeLayout = itemView.findViewById(R.id.mRelativelayout);
            btn_Unbundling = itemView.findViewById(R.id.bt_Unbundling);
        }
    }

    /**
     * Handles the unbind button, separately from adapterLintenr, which handles row taps.
     */
    private onSwipeListener mOnSwipeListener;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onUnbundling(int pos);
    }
}
