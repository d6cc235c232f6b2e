/*
 * Lists room names, each row with three tap targets: the row body, a second image and a trash
 * image. Each target reports the holder's current layout position to its own listener interface,
 * and each passes the row body view rather than the tapped image. The listeners are read when a
 * tap happens, so they can be set or replaced after rows are bound. A target whose listener is
 * null ignores taps.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class RoomManageAdapter extends RecyclerView.Adapter<RoomManageAdapter.RoomManageViewHodler> {
    public Context context;
    public ArrayList<String> list;

    public RoomManageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RoomManageViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout parameters of the XML root are not applied
        // from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_roommanage, null);
        RoomManageViewHodler roomManageViewHodler = new RoomManageViewHodler(view);
        return roomManageViewHodler;
    }

    @Override
    public void onBindViewHolder(final RoomManageViewHodler holder, final int position) {
        // The list is held by reference, so callers that change it must notify the adapter
        // themselves.
        String attr=list.get(position);
      holder.attr.setText(attr);

      holder.linearLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if(onitemLintenr!=null)
              {
                // Position is read at tap time, so a row that has moved since binding reports
                // where it is now.
                int  l=  holder.getLayoutPosition();
                  onitemLintenr.OnItemClick(holder.linearLayout,l);
              }
          }
      });

        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onimgLintenr!=null)
                {
                    int  l=  holder.getLayoutPosition();
                    onimgLintenr.OnItemClick(holder.linearLayout,l);
                }
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTrashImgLintenr!=null)
                {
                    // Uses the same position lookup as the other targets; the callback gets the
                    // row body view, so a trash tap is told apart only by which listener fired.
                    int  l=  holder.getLayoutPosition();
                    onTrashImgLintenr.OnItemClick(holder.linearLayout,l);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RoomManageViewHodler extends RecyclerView.ViewHolder {
        public TextView attr;
        public ImageView img,img2;
        public RelativeLayout linearLayout;

        public RoomManageViewHodler(View itemView) {
            super(itemView);
            attr = (TextView) itemView.findViewById(R.id.tv_attr);
            linearLayout=itemView.findViewById(R.id.content);
            img=itemView.findViewById(R.id.img1);
            img2=itemView.findViewById(R.id.img2);

        }
    }
    public interface OnitemLintenr{
        void OnItemClick(View view,int poss);
    }
    public interface OnimgLintenr{
        void OnItemClick(View view,int poss);
    }

    public interface OnTrashImgLintenr{
        void OnItemClick(View view,int poss);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public void setOnimgLintenr(OnimgLintenr onimgLintenr) {
        this.onimgLintenr = onimgLintenr;
    }

    public void setOnTrashImgLintenr(OnTrashImgLintenr onTrashImgLintenr) {
        this.onTrashImgLintenr = onTrashImgLintenr;
    }

    /**
     * These public fields are assigned by the setters above; null means taps on that target do
     * nothing.
     */
    public OnitemLintenr onitemLintenr;
    public OnimgLintenr onimgLintenr;
    public OnTrashImgLintenr onTrashImgLintenr;
}
