/*
 * Shows four condition types, each as an icon and a label taken from the same index of two
 * parallel arrays. Tapping a row's card calls clickItem with the card view and the holder's
 * current layout position, which is also the index into those arrays. Nothing happens while
 * clickItem is null.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SelectConditionTypeAdapter extends RecyclerView.Adapter<SelectConditionTypeAdapter.SelectConditionTypeViewHolder>
{
    /**
     * Entries here and in strings must stay in the same order, and strings needs at least as many
     * entries, because getItemCount uses only this array's length.
     */
    private  int[] imgs={
            R.mipmap.wendu0,R.mipmap.shidu0,R.mipmap.pm1,R.mipmap.jiaquan0
    };
    private  String[] strings={"温度","湿度","PM2.5","甲醛"};
/**
 * Public, and also set by setClickItem; it is read on each tap.
 */
public ClickItem clickItem;
    @Override
    public SelectConditionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_condition_type,null,false);
         SelectConditionTypeViewHolder selectConditionTypeViewHolder=new SelectConditionTypeViewHolder(view);
        return selectConditionTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectConditionTypeViewHolder holder, final int position) {
        holder.img_type.setImageResource(imgs[position]);
        holder.tv_type.setText(strings[position]);
        holder.cv_message_safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItem!=null)
                {
                    // For example, a tap on the PM2.5 row reports position 2.
                    int layoutPosition=holder.getLayoutPosition();
                    clickItem.itemCilck(v,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    static class SelectConditionTypeViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_type;
        public TextView  tv_type;
        public CardView cv_message_safe;

        public SelectConditionTypeViewHolder(View itemView) {
            super(itemView);
            img_type=itemView.findViewById(R.id.img_type);
            tv_type=itemView.findViewById(R.id.tv_type);
            cv_message_safe=itemView.findViewById(R.id.cv_message_safe);
        }
    }


    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem{

        void itemCilck(View view,int pos);
    }
}
