/*
 * Shows a fixed menu of four device choices, each row an icon and a label, and reports taps on the
 * icon to an optional listener. The row count comes from the imgs array, while labels are written
 * per position in onBindViewHolder, so the two must stay in step. A position with no matching
 * branch leaves the holder's icon and label as they were.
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

public class ChoiceCodelibraryAdapter extends RecyclerView.Adapter<ChoiceCodelibraryAdapter.ChoiceCodelibraryViewHoler>{
    private OnitemLintenr onitemLintenr;
    /**
     * Entry i is the icon for row i; the first two rows share one image.
     */
    private int[]imgs={R.mipmap.ktiao,R.mipmap.ktiao,R.mipmap.dshi,R.mipmap.zdinyi};

    @Override
    public ChoiceCodelibraryViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice,null,false);
        ChoiceCodelibraryViewHoler choiceCodelibraryViewHoler = new ChoiceCodelibraryViewHoler(view);
        return choiceCodelibraryViewHoler;
    }

    @Override
    public void onBindViewHolder(final ChoiceCodelibraryViewHoler holder, int position) {

        if (position==0){
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        }else if (position==1){
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        }else if (position==2){
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("电视");
        }else if (position==3)
        {
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("红外学习");
        }

        // Only the icon takes taps. The listener is handed the row's RelativeLayout rather than
        // the tapped ImageView, plus the layout position read at tap time.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onitemLintenr !=null){

                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 4, the length of imgs, so positions run from 0 to 3.
        return imgs.length;
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    /**
     * textView and relativeLayout are private, yet the adapter can read them because this class is
     * nested in it.
     */
    static class ChoiceCodelibraryViewHoler extends RecyclerView.ViewHolder{
        public  ImageView imgview;
        private TextView textView;
        private RelativeLayout relativeLayout;
        public ChoiceCodelibraryViewHoler(View itemView) {
            super(itemView);
            imgview = (ImageView) itemView.findViewById(R.id.img);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mrlyout);
        }
    }
    public interface  OnitemLintenr{
        void OnItemClick(View v, int position);
    }
}
