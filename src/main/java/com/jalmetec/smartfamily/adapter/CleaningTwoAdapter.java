/*
 * Does the same row binding as CleaningAdapter, but for a single list of second-level service
 * entries. Each row shows the goods name, the market price after a "￥" sign, and a round image
 * loaded by Glide. The list reference from the constructor is read directly on every count and
 * bind.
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
import com.jalmetec.smartfamily.bean.SecondLevelBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CleaningTwoAdapter extends RecyclerView.Adapter<CleaningTwoAdapter.CleaningViewHodler> {

    private List<SecondLevelBean.ServiceInfoBean> dryCommodityBeenlists;
    private Context context;

    /**
     * list must be non-null: getItemCount and onBindViewHolder use it without a check.
     */
    public CleaningTwoAdapter(Context context, List<SecondLevelBean.ServiceInfoBean> list) {
        this.context=context;
        this.dryCommodityBeenlists=list;
    }

    @Override
    public CleaningViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's layout params are not applied against the
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.clean_item,null);
        CleaningViewHodler cleaningViewHodler = new CleaningViewHodler(view);
        return cleaningViewHodler;
    }

    @Override
    public void onBindViewHolder(CleaningViewHodler holder, int position) {


        SecondLevelBean.ServiceInfoBean dryCommodityBeen = dryCommodityBeenlists.get(position);
        String name = dryCommodityBeen.getGoodsName();
        String imageUrl = dryCommodityBeen.getImageUrl();

        // String concatenation converts the price to text before the currency sign is prepended.
        String price =dryCommodityBeen.getMarketPrice()+"";

        holder.name.setText(name);
        holder.price.setText("￥"+price);
        // The relative image path is joined onto a fixed server prefix. When loading fails, the
        // placeholder drawable is displayed.
        Glide.with(context).load("https://203.0.113.1:8888/"+imageUrl)
                .error(R.mipmap.im_zhanwei01)
                .into(holder.circleImageView);
    }

    @Override
    public int getItemCount() {
        return dryCommodityBeenlists.size();
    }

    /**
     * Caches the image view and the name and price text views from clean_item when the row is
     * created.
     */
    static class CleaningViewHodler extends RecyclerView.ViewHolder {

        public  CircleImageView circleImageView;
        public  TextView name;
        public  TextView price;


        public CleaningViewHodler(View itemView) {
            super(itemView);

            circleImageView = (CircleImageView) itemView.findViewById(R.id.iv_me_head);
            name = (TextView) itemView.findViewById(R.id.commodity_name);
            price = (TextView) itemView.findViewById(R.id.commodity_price);

        }
    }
}
