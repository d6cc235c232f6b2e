/*
 * Binds goods entries into clean_item rows for a RecyclerView, showing each entry's name, its
 * market price after a "￥" sign, and a round image. The data comes from one of two list types. The
 * constructor keeps the first list when it is non-null and otherwise the second. Every later
 * method checks dryCommodityBeenlists to decide which list to read. Glide loads each image from a
 * fixed server prefix plus the entry's relative path, and shows a placeholder drawable if loading
 * fails.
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
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CleaningAdapter extends RecyclerView.Adapter<CleaningAdapter.CleaningViewHodler> {

    private List<DryHomeBean.ServiceInfo> dryCommodityBeenlists;
    private Context context;

    public CleaningAdapter(Context context, List<DryHomeBean.ServiceInfo> list ,ArrayList<SericeInfoBean> mydryCommodityBeenlists) {
        this.context=context;



        // Only one list is stored: when list is non-null, the second argument is ignored even if
        // it is also given.
        if(list!=null){
            this.dryCommodityBeenlists=list;
        }else if(mydryCommodityBeenlists!=null){
            this.mydryCommodityBeenlists=mydryCommodityBeenlists;
        }

    }
    private  ArrayList<SericeInfoBean> mydryCommodityBeenlists;

    @Override
    public CleaningViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout params on the item's root element are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.clean_item,null);
        CleaningViewHodler cleaningViewHodler = new CleaningViewHodler(view);
        return cleaningViewHodler;
    }

    @Override
    public void onBindViewHolder(CleaningViewHodler holder, int position) {

        // This makes the same branch choice as the constructor and getItemCount, so position
        // always indexes the list whose size was reported.
        if (dryCommodityBeenlists!=null){
            DryHomeBean.ServiceInfo dryCommodityBeen = dryCommodityBeenlists.get(position);
            String name = dryCommodityBeen.getGoodsName();
            String imageUrl = dryCommodityBeen.getImageUrl();

            // Appending "" turns whatever getMarketPrice returns into its string form before the
            // currency sign is added.
            String price =dryCommodityBeen.getMarketPrice()+"";
            holder.name.setText(name);

            holder.price.setText("￥"+price);

            // The relative image path is appended to a fixed base address. If the load fails, the
            // placeholder mipmap is shown in the round image view.
            Glide.with(context).load("https://203.0.113.1:8888/"+imageUrl)
                    .error(R.mipmap.im_zhanwei01)
                    .into(holder.circleImageView);
        }else {
            // This branch is reached only when the first list was null at construction, so it
            // reads the SericeInfoBean list.
            SericeInfoBean sericeInfoBean = mydryCommodityBeenlists.get(position);
            String name = sericeInfoBean.getGoodsName();
            String imageUrl = sericeInfoBean.getImageUrl();

            String price =sericeInfoBean.getMarketPrice()+"";
            holder.name.setText(name);

            holder.price.setText("￥"+price);

            Glide.with(context).load("https://203.0.113.1:8888/"+imageUrl)
                    .error(R.mipmap.im_zhanwei01)
                    .into(holder.circleImageView);
        }


    }

    @Override
    public int getItemCount() {
        return dryCommodityBeenlists!=null?dryCommodityBeenlists.size():mydryCommodityBeenlists.size();
    }

    /**
     * Looks up the round image and the two text views once per inflated row, so binding does not
     * search the view tree again.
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
