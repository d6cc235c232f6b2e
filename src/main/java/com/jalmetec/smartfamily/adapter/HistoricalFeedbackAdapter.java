/*
 * Binds a list of FeedbackBean entries to historical_feedback_item rows in a RecyclerView, showing
 * each entry's title, its time and the first of its images. Images load through Glide from a fixed
 * server base joined with the stored path, with a placeholder on error. Row taps go to an
 * OnitemLintenr. It must be set before rows are bound, because onBindViewHolder attaches the click
 * handler only when a listener is already present.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class HistoricalFeedbackAdapter extends RecyclerView.Adapter<HistoricalFeedbackAdapter.HistoricalFeedbackViewHolder> {


    private ArrayList<FeedbackBean> listinfo;
    private Context context;

    public HistoricalFeedbackAdapter(Context context,ArrayList<FeedbackBean> listinfo){

        this.context=context;
        this.listinfo=listinfo;
    }

    @Override
    public HistoricalFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.historical_feedback_item, parent,false);
        final HistoricalFeedbackAdapter.HistoricalFeedbackViewHolder holder = new HistoricalFeedbackAdapter.HistoricalFeedbackViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoricalFeedbackViewHolder holder, int position) {
        FeedbackBean feedbackBean = listinfo.get(position);

        String feedbackTitle = feedbackBean.getFeedbackTitle();
        String feedbackTime = feedbackBean.getFeedbackTime();
        List<String> imageList = feedbackBean.getImageList();
        // Only the first image is shown. The list itself must be non-null, and an empty list takes
        // the else branch.
        if(imageList.size()!=0) {
            String imagePath = imageList.get(0);
            Glide.with(context).load("https://203.0.113.1:8888/" + imagePath)
                    .error(R.mipmap.im_zhanwei01).into(holder.mImage);
        } else {
            // Loading a null model clears whatever a recycled holder still showed for an earlier
            // entry.
            Glide.with(context).load((String) null).into(holder.mImage);
        }
        holder.mTitle.setText (feedbackTitle);
        // The content view shows the feedback time, not a body text.
        holder.mContent.setText (feedbackTime);
        if(OnitemLintenr!=null){
            holder.my_rlyaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after items above it
                    // are inserted or removed.
                    int layoutPosition = holder.getLayoutPosition();
                    OnitemLintenr .OnItemClick(holder.my_rlyaout,layoutPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    private OnitemLintenr OnitemLintenr;
    public interface OnitemLintenr{
        void OnItemClick(View view,int postion);
    }
    public   void  setOnitemLintenr(HistoricalFeedbackAdapter.OnitemLintenr onitemLintenr){
        this.OnitemLintenr=onitemLintenr;
    }

    static class HistoricalFeedbackViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public TextView mTitle;
        public TextView mContent;
        public RelativeLayout  my_rlyaout;

        public HistoricalFeedbackViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImage = $(R.id.iv_item_icon);
            mTitle = $(R.id.tv_item_title);
            mContent= $(R.id.tv_item_time);
            my_rlyaout = $(R.id.my_rlyaout);
        }

        /**
         * Generic lookup that casts the found view to whatever type the assignment expects; a
         * mismatched type fails with ClassCastException at that assignment.
         */
        public <T extends View> T $(@IdRes int id) {
            return (T) itemView.findViewById(id);
        }

        /**
         * Shadows the inherited itemView; the constructor sets it before any lookup through $.
         */
        private View itemView;

    }
}
