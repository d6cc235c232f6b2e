/*
 * Lists gateways on the intercom page, one row per CloudMagerBean showing its gateway name. Data
 * arrives through setMagData, and a tap on a row's layout goes to the ItemClick callback with the
 * row's layout position at the time of the tap.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

//对讲页面的适配器
public class LntercomAdapter extends RecyclerView.Adapter<LntercomAdapter.LntercomViewHolder> {
    private ItemClick itemClick;
    private int type;
    /**
     * Null until setMagData is called. getItemCount then returns 0, so no row is bound.
     */
    private List<CloudMagerBean> magerBeans;


    @Override
    public LntercomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lntercom_item, parent, false);
        LntercomViewHolder lntercomViewHolder = new LntercomViewHolder(view);

        return lntercomViewHolder;
    }

    @Override
    public void onBindViewHolder(final LntercomViewHolder holder, int position) {
        // Only the name is filled from the bean; the row's image is left as the layout defines it.
        if (magerBeans!=null){
            CloudMagerBean cloudMagerBean = magerBeans.get(position);
            holder.textname.setText(cloudMagerBean.getGatewayName());
        }
        holder.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Read at click time, so the position stays right even if rows moved after
                    // this holder was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    itemClick.ClickItem(holder.relayout, layoutPosition);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return magerBeans!=null?magerBeans.size():0;
    }

    static class LntercomViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relayout;
        public ImageView img_type;
        public TextView textname;

        public LntercomViewHolder(View itemView) {
            super(itemView);

            relayout = (RelativeLayout) itemView.findViewById(R.id.relayout);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);
            textname = (TextView) itemView.findViewById(R.id.tv_name);


        }
    }

    /**
     * Only stores the reference and does not notify observers, so the list updates when the caller
     * triggers a refresh.
     */
    public void setMagData(List<CloudMagerBean> magerBeans) {
        this.magerBeans = magerBeans;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        /**
         * The second argument receives the row's layout position.
         */
        void ClickItem(View texvi, int type);
    }
}
