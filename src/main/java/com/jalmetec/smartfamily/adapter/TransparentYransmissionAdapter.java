/*
 * Shows a fixed list of four choices, each an icon from imgs and a hard-coded label picked by
 * position in onBindViewHolder. The item count comes from the length of imgs, so the array and the
 * position branches must stay in step. Taps on an icon go to the listener registered through
 * setOnitemLintenr, if one is set.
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

public class TransparentYransmissionAdapter extends RecyclerView.Adapter<TransparentYransmissionAdapter.TransparentYransmissionViewHoler>{
   /**
    * Holds one icon per position, and entries 0 and 1 use the same resource. The length of this
    * array sets the row count returned by getItemCount.
    */
   private int[] imgs=new int[]{R.mipmap.ktiao,R.mipmap.ktiao,R.mipmap.bjyinyue,R.mipmap.zdinyi};
    private OnitemLintenr onitemLintenr;

    @Override
    public TransparentYransmissionViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, null, false);
        TransparentYransmissionViewHoler holer = new TransparentYransmissionViewHoler(inflate);
        return holer;
    }

    @Override
    public void onBindViewHolder(final TransparentYransmissionViewHoler holder, int position) {
        if(position==0){
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        }else if(position==1){
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        }else if(position==2){
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("背景音乐");
        }else if(position==3){
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("自定义");
        }
        // A new listener is attached on every bind. The position is read when the icon is tapped
        // rather than captured here, so it reflects any moves since binding.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(onitemLintenr!=null){
                    int pos = holder.getLayoutPosition();
                    // The view passed to the callback is the row's RelativeLayout, not the tapped
                    // icon.
                    onitemLintenr.OnItemClick(holder.relativeLayout,pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    static  class TransparentYransmissionViewHoler extends RecyclerView.ViewHolder{
       public ImageView imgview;
        private TextView textView;
        private RelativeLayout relativeLayout;
        public TransparentYransmissionViewHoler(View itemView) {
            super(itemView);
            imgview = (ImageView) itemView.findViewById(R.id.img);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mrlyout);
        }
    }
    /**
     * Receives the row's RelativeLayout and its layout position at the time of the tap.
     */
    public interface OnitemLintenr{
        void OnItemClick(View view ,int pos);
    }
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }
}
