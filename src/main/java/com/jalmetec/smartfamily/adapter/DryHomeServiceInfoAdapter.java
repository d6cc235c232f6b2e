/*
 * Binds a list of MyServiceInfoBean records to RecyclerView rows, each showing a round image, a
 * goods name, a count and a price. onCreateViewHolder inflates one row layout, and the holder
 * looks up its four child views once. onBindViewHolder then reads the bean at the requested
 * position and fills those cached views. The constructor stores the list itself rather than a
 * copy, so the item count and the bound data follow whatever that list holds when the RecyclerView
 * asks.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyServiceInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DryHomeServiceInfoAdapter extends RecyclerView.Adapter<DryHomeServiceInfoAdapter.DryHomeServiceInfoViewHodler> {

    private Context context;
    private ArrayList<MyServiceInfoBean> serviceInfos;

    public DryHomeServiceInfoAdapter(Context context, ArrayList<MyServiceInfoBean> serviceInfos) {
        this.context = context;
        this.serviceInfos = serviceInfos;
    }


    @Override
    public DryHomeServiceInfoViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row XML's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.dryhomeserviceinfo_item, parent, false);
        DryHomeServiceInfoViewHodler dryHomeServiceInfoViewHodler = new DryHomeServiceInfoViewHodler(view);
        return dryHomeServiceInfoViewHodler;
    }

    @Override
    public void onBindViewHolder(DryHomeServiceInfoViewHodler holder, int position) {
        MyServiceInfoBean myServiceInfoBean = serviceInfos.get(position);
        String goodsName=myServiceInfoBean.getGoodsName();
        String url=myServiceInfoBean.getUrl();
        String price= myServiceInfoBean.getPrice();
        int goodsCount=myServiceInfoBean.getGoodsCount();
        // The bean's image path is appended to a fixed server prefix. If the load fails, Glide
        // shows the placeholder drawable instead, and a null path becomes the text "null" through
        // string concatenation.
        Glide.with(context).load("https://203.0.113.1:8888/"+url)
                .error(R.mipmap.im_zhanwei02)
                .into(holder.iv_me_head);
        holder.tv_clothes.setText(goodsName);
        // A count of 3 is shown as "X3". A price of "12.5" is shown after a yuan sign as "￥12.5".
        holder.tv_num.setText("X"+goodsCount);
        holder.tv_price.setText("￥"+price);
    }

    @Override
    public int getItemCount() {
        return serviceInfos.size();
    }


    /**
     * Caches the four child views so that each rebind reuses them instead of calling findViewById
     * again.
     */
    static class DryHomeServiceInfoViewHodler extends RecyclerView.ViewHolder {

        public CircleImageView iv_me_head;
        public TextView tv_clothes;
        public TextView tv_num;
        public TextView tv_price;

        public DryHomeServiceInfoViewHodler(View itemView) {
            super(itemView);
            iv_me_head = (CircleImageView) itemView.findViewById(R.id.iv_me_head);
            tv_clothes = (TextView) itemView.findViewById(R.id.tv_clothes);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
