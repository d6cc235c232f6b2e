/*
 * Lays out key labels in which the last list element is never shown as text and instead becomes a
 * "+" tile that asks the listener to show a dialog. Every other position shows its string and
 * reports taps with its bound position; from position 7 on, rows also report long presses with
 * their layout position. One OnitemLintenr receives all three events, and each callback is skipped
 * while none is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class MoreKeyAdapter extends RecyclerView.Adapter<MoreKeyAdapter.MoreKeyViewHolder> {

    private Context context;
    private ArrayList<String> list = new ArrayList<>();

    public MoreKeyAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MoreKeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        MoreKeyViewHolder moreKeyViewHolder = new MoreKeyViewHolder(view);
        return moreKeyViewHolder;
    }

    @Override
    public void onBindViewHolder(final MoreKeyAdapter.MoreKeyViewHolder holder, final int position) {
        // The long-click listener is cleared first on every bind because holders are recycled;
        // only the branch for later keys sets it again.
        holder.info.setOnLongClickListener(null);
        // With ten strings, positions 0..8 are keys, 9 is the "+" tile, and only 7 and 8 accept
        // long presses.
        if (position == list.size() - 1) {
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( onitemLintenr!=null){
                        onitemLintenr.OnItemShowDialog();
                    }
                }
            });
        }else  if (position < list.size()) {
            String name = list.get(position);
            holder.info.setText(name);
            // Restores the look captured when the holder was created, undoing any "+" styling that
            // a recycled holder may still carry.
            holder.info.setBackgroundDrawable(holder.defaultBackground);
            holder.info.setTextColor(holder.defaultTextColors);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( onitemLintenr!=null){
                        // A tap uses the position captured at bind time, while the long press
                        // below reads getLayoutPosition when it fires.
                        onitemLintenr.OnItemClick(holder.info,position);
                    }
                }
            });
            // Only positions 7 and up take a long click; the first seven keys (0–6) do not.
            if (position>6){
                holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int layoutPosition = holder.getLayoutPosition();
                        if( onitemLintenr!=null){
                            onitemLintenr.OnItemLong(holder.info,layoutPosition);
                        }
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MoreKeyViewHolder extends RecyclerView.ViewHolder {

        public TextView info;
        /**
         * Captured once in the constructor from the freshly inflated view, before any bind
         * restyles it.
         */
        private android.graphics.drawable.Drawable defaultBackground;
        private android.content.res.ColorStateList defaultTextColors;

        public MoreKeyViewHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }

    private OnitemLintenr onitemLintenr;

    public void setOnitemLintenr(MoreKeyAdapter.OnitemLintenr onitemLintenr){
        this.onitemLintenr= onitemLintenr;
    }

    public interface OnitemLintenr{
        void OnItemClick(View v,int position);
        void OnItemLong(View v,int position);
        void OnItemShowDialog();
    }

}
