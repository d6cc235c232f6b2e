/*
 * Shows a list of PickAddressBean entries in a RecyclerView, one item_since row per entry, with
 * the entry's pick address in tv_name. onCreateViewHolder builds the rows and onBindViewHolder
 * fills them. A tap on a row's layout goes to the Click callback set through setClick, with the
 * row's current layout position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.PickAddressBean;

import java.util.ArrayList;

public class SinceSomeAdapter extends RecyclerView.Adapter<SinceSomeAdapter.SinceSomeViewHoder> {
    /**
     * Kept by reference, so later changes to this list show only after the owner calls one of this
     * adapter's notify methods.
     */
    private ArrayList<PickAddressBean> Picklist;
    private Click click;

    public SinceSomeAdapter(ArrayList<PickAddressBean> Picklist) {
        this.Picklist=Picklist;
    }

    @Override
    public SinceSomeViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_since,parent,false);
        SinceSomeViewHoder sinceSomeViewHoder=new SinceSomeViewHoder(view);
        return sinceSomeViewHoder;
    }

    @Override
    public void onBindViewHolder(final SinceSomeViewHoder holder, int position) {
        PickAddressBean pickAddressBean = Picklist.get(position);
        holder.tvname.setText(pickAddressBean.getPickAddress());
        // A new listener is attached on every bind, so a reused row always reports its own
        // holder's position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setClick may come before or after rows
                // are bound; with none set, taps do nothing.
                if (click!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    click.ClickItem(v,layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return Picklist.size();
    }

    static class SinceSomeViewHoder extends  RecyclerView.ViewHolder {
        public TextView tvname;
        public  RelativeLayout layout;
        public SinceSomeViewHoder(View itemView) {
            super(itemView);
            tvname=itemView.findViewById(R.id.tv_name);
            layout=itemView.findViewById(R.id.layout);
        }

        }
    public void setClick(Click click) {
        this.click = click;
    }
    public interface Click {
        void ClickItem(View v ,int position);
    }
}
