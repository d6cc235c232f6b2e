/*
 * Builds a grid of infrared remote buttons from a list of names. The last position is a special
 * "+" cell that asks the listener to show an add dialog. All other cells show their name, restore
 * the default look, and report clicks and long clicks. Holders are recycled between the "+" cell
 * and named cells, so each branch resets the background, text colour and listeners that the other
 * branch may have changed.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class ConditionerAdapter extends RecyclerView.Adapter<ConditionerAdapter.InfraRedButtonViewHolder> {

    /**
     * The last entry is never shown as text. Its slot becomes the "+" cell, so a list of n names
     * shows n−1 named buttons plus the add button.
     */
    private ArrayList<String> list = new ArrayList<>();
    private Context context;
    private OnitemLintenr onitemLintenr;


    public ConditionerAdapter(Context context,ArrayList<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public InfraRedButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item,null,false);
        InfraRedButtonViewHolder infraRedButtonViewHolder = new InfraRedButtonViewHolder(view);
        return infraRedButtonViewHolder;
    }

    @Override
    public void onBindViewHolder(final InfraRedButtonViewHolder holder, final int position) {
        // For example, with 5 entries, positions 0–3 are named buttons and position 4 is the "+"
        // cell. With an empty list there are no positions to bind.
        if (position == list.size()-1){
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            // Removes any long-click handler left over from a named button that this holder showed
            // earlier.
            holder.info.setOnLongClickListener(null);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onitemLintenr!=null){
                        onitemLintenr.OnItemShowDialog();
                    }
                }
            });

        }else {
           if(position<list.size()){
               String name = list.get(position);
               holder.info.setText(name);
               // Restores the background and text colours captured when the holder was created,
               // undoing the "+" styling if this holder was used for it.
               holder.info.setBackgroundDrawable(holder.defaultBackground);
               holder.info.setTextColor(holder.defaultTextColors);
               holder.info.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if(onitemLintenr!=null) {
                           // Passes the position captured at bind time. The long-click handler
                           // below reads the layout position at click time instead.
                           onitemLintenr.OnItemClick(holder.info,position);
                       }
                   }
               });

               holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                   @Override
                   public boolean onLongClick(View v) {
                       if(onitemLintenr!=null) {
                           int layoutPosition = holder.getLayoutPosition();
                           onitemLintenr.OnItemLong(holder.info,layoutPosition);
                       }
                       // Returning true consumes the long press, so no click is delivered after
                       // it.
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


    static class InfraRedButtonViewHolder extends RecyclerView.ViewHolder {

        public TextView info;
        /**
         * Captured in the constructor before any binding changes the view, so it holds the
         * layout's original look.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public InfraRedButtonViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }

    /**
     * OnItemShowDialog is fired only from the "+" cell. The other two callbacks are fired only
     * from named cells.
     */
    public  interface  OnitemLintenr{
        void OnItemClick(View view,int position);
        void OnItemLong(View view,int position);
        void OnItemShowDialog();
    }

    public void setOnitemLintenr(OnitemLintenr onIntemLintenr){
        this.onitemLintenr=onIntemLintenr;
    }
}
