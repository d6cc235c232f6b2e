/*
 * Shows a fixed menu of four cleaning-type rows and reports taps to a listener. No data is bound:
 * each row keeps its layout's icon and text, and only the background changes, white for the first
 * row and light grey for the rest. The listener must be set before rows are bound, because the
 * click handler is attached only if a listener exists at bind time.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

public class CleaningTypeAdapter extends RecyclerView.Adapter<CleaningTypeAdapter.CleaningTypeViewHodler> {

    private OnitemLintenr onitemtemClick;

    @Override
    public CleaningTypeViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the application context returned by MyApp, not the parent's context.
        View view = LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.cleaningtype_item,null);
        CleaningTypeViewHodler cleaningTypeViewHodler = new CleaningTypeViewHodler(view);
        return cleaningTypeViewHodler;
    }

    @Override
    public void onBindViewHolder(final CleaningTypeViewHodler holder, int position) {
        // Position 0 is highlighted. The else branch has to set the grey background explicitly,
        // because a recycled holder keeps whatever background it had before.
        if(position==0){
            holder.rlview.setBackgroundResource(R.color.white);
        }else{
            holder.rlview.setBackgroundResource(R.color.color_f4f5f6);
        }

        if(onitemtemClick!=null){
            holder.rlview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position at click time, so the reported
                    // index matches where the row is now displayed.
                    int layoutPosition = holder.getLayoutPosition();
                    onitemtemClick.OnItemClick(holder.rlview,layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count is hard-coded and does not depend on any data.
        return 4;
    }

    static class CleaningTypeViewHodler extends RecyclerView.ViewHolder {

        public  RelativeLayout rlview;
        public  ImageView gx;
        public  TextView tv_typename;
        public RelativeLayout relaview;

        public CleaningTypeViewHodler(View itemView) {
            super(itemView);
            relaview = itemView.findViewById(R.id.relaview);
            // rlview and relaview refer to the same view. Clicks and backgrounds go through
            // rlview.
            rlview = relaview;
            gx = (ImageView) itemView.findViewById(R.id.img_gx);
            tv_typename = (TextView) itemView.findViewById(R.id.tv_typename);

        }
    }

    public void setOnitemtemClick(OnitemLintenr onitemtemClick){
        this.onitemtemClick=onitemtemClick;
    }

    /**
     * Receives the tapped row's view and its layout position.
     */
    public  interface  OnitemLintenr{
        void OnItemClick(View view, int position);

    };

}
