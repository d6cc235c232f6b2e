/*
 * Shows a fixed list of eight appliance types, each an icon and a label, with no data passed in.
 * The item count is the length of imgs, and onBindViewHolder picks the label by position. Icons
 * and labels are therefore paired only by index order. Taps on the icon go to an optional
 * OnitemLintenr with the position tapped.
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

public class HomeApplianceTypeAdapter extends RecyclerView.Adapter<HomeApplianceTypeAdapter.HomeApplianceTypeViewHoler> {

    /**
     * Index order matters: position n shows imgs[n] with the nth label in onBindViewHolder, so
     * entries 0 and 1 share one icon, as do entries 2 and 7.
     */
    private int[] imgs = {R.mipmap.ktiao
            , R.mipmap.ktiao
            , R.mipmap.zdinyi
            , R.mipmap.bofangqi_lv
            , R.mipmap.touyingyi_yuan
            ,R.mipmap.dshi
            ,R.mipmap.jidinhe
            ,R.mipmap.zdinyi
            };

    @Override
    public HomeApplianceTypeViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, null, false);
        HomeApplianceTypeViewHoler homeApplianceTypeViewHoler = new HomeApplianceTypeViewHoler(view);
        return homeApplianceTypeViewHoler;
    }

    @Override
    public void onBindViewHolder(final HomeApplianceTypeViewHoler holder, int position) {

        // Each branch covers one index of imgs. A ninth entry added to imgs would produce a row
        // that gets neither icon nor label here.
        if (position == 0) {
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        } else if (position == 1) {
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        } else if (position == 2) {
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("温控器");
        } else if (position == 3) {
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("DVD/VCD/CD");
        } else if (position == 4) {
            holder.imgview.setImageResource(imgs[4]);
            holder.textView.setText("投影仪");
        }else if (position == 5) {
            holder.imgview.setImageResource(imgs[5]);
            holder.textView.setText("电视");
        }else if (position == 6) {
            holder.imgview.setImageResource(imgs[6]);
            holder.textView.setText("机顶盒");
        }else if (position == 7) {
            holder.imgview.setImageResource(imgs[7]);
            holder.textView.setText("自定义");
        }

        // Only the icon takes taps. The listener gets the row's RelativeLayout as its view and the
        // position at tap time, e.g. a tap on the fourth icon reports 3.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout, layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    static class HomeApplianceTypeViewHoler extends RecyclerView.ViewHolder {

        private TextView textView;
        private RelativeLayout relativeLayout;
        public ImageView imgview;

        public HomeApplianceTypeViewHoler(View itemView) {
            super(itemView);

            imgview = (ImageView) itemView.findViewById(R.id.img);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mrlyout);
        }
    }

    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        void OnItemClick(View view, int postion);
    }

    /**
     * The click handler checks the field on each tap, so the listener can be set after rows are
     * bound.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }
}
