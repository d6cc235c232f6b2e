/*
 * Renders four fixed intercom entries, each an icon paired with a text label, and forwards icon
 * taps to an optional listener. The two arrays are parallel: index i of imgviews belongs with
 * index i of names. The item count comes from names.length.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class CloudLntercomAdapter extends RecyclerView.Adapter<CloudLntercomAdapter.CloudLntercomViewHodler> {

    /**
     * Must have the same length as names, because onBindViewHolder indexes both arrays with the
     * same position.
     */
    private int[] imgviews={R.mipmap.ic_ydj_gly,R.mipmap.ic_ydj_mw,R.mipmap.ic_ydj_sx,R.mipmap.ic_ydj_crgl};
    private String[] names={"管理员","门卫","视像","出入管理"};

    @Override
    public CloudLntercomViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's layout params are not resolved against the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloudlntercom_item,null);
        final CloudLntercomViewHodler cloudLntercomViewHodler = new CloudLntercomViewHodler(view);

        return cloudLntercomViewHodler;
    }

    @Override
    public void onBindViewHolder( final CloudLntercomViewHodler holder, int position) {

        holder.imgview.setImageResource(imgviews[position]);
        holder.tvname.setText(names[position]);
        // Only the icon is clickable; the label is not. The listener is checked when the click
        // happens, so it may be set after binding.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClikItemListener!=null){
                    // The position is taken at click time, so it reflects where the row is
                    // currently shown.
                    int layoutPosition = holder.getLayoutPosition();
                    onClikItemListener.onItemClik(v,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Four entries, matching the four icons and labels.
        return names.length;
    }

    public  interface  OnClikItemListener{
        void onItemClik(View view, int position);

    };

    public void setOnClikItemListener(OnClikItemListener onClikItemListener){
        this.onClikItemListener=onClikItemListener;
    }

    private OnClikItemListener onClikItemListener;
    static class CloudLntercomViewHodler extends RecyclerView.ViewHolder {
        private ImageView imgview;
        private TextView tvname;
        public CloudLntercomViewHodler(View itemView) {
            super(itemView);
            imgview = (ImageView) itemView.findViewById(R.id.img);
            tvname = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
