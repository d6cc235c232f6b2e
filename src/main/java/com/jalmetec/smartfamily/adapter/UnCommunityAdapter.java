/*
 * Lists residential addresses by splitting each address at the ▶ marker. The first piece goes into
 * the community text, and the remaining pieces are joined without separators into the unit text.
 * The list is kept by reference from the constructor and read on each bind. The holder also finds
 * a layout and an unbind button, but this adapter attaches no behaviour to them.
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

import java.util.ArrayList;

public class UnCommunityAdapter extends RecyclerView.Adapter<UnCommunityAdapter.UnCommunityViewHolder> {
    /**
     * Scratch buffer shared by every bind; it must be empty when each bind starts.
     */
    private  String content = "";
    private ArrayList<ResidentialBean> list;

    public UnCommunityAdapter(ArrayList<ResidentialBean> list){
        this.list=list;
    }

    @Override
    public UnCommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_switching_item, parent, false);
        UnCommunityViewHolder viewHolder = new UnCommunityViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UnCommunityViewHolder holder, int position) {
        ResidentialBean bean = list.get(position);
        String address = bean.getAddress();
        // For example, "A▶B▶C" gives "A" for the community and "BC" for the unit. An address with
        // no marker gives itself and an empty unit text.
        String[] split = address.split("▶");
        holder.tv_community.setText(split[0]);
        for (int i = 1; i <split.length ; i++) {
            content= content+split[i];
        }
        holder.tv_unit.setText(content);
        //必须清空，否则会重复显示
        content = "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UnCommunityViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_community;
        public TextView tv_unit;
        public RelativeLayout relativeLayout;
        public Button btn_Unbundling;

        public UnCommunityViewHolder(View itemView) {
            super(itemView);
            tv_community = (TextView) itemView.findViewById(R.id.tv_community);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mRelativelayout);
            btn_Unbundling = (Button) itemView.findViewById(R.id.bt_Unbundling);
        }
    }
}
