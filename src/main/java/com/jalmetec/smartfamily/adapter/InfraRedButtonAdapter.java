/*
 * Shows infrared remote buttons from a list of names, drawing the last position as a green "+"
 * tile in place of that entry and every other position with its name. Clicks go to OnitemLintenr:
 * the "+" tile calls OnItemShowDialog, named buttons call OnItemClick, and named buttons after the
 * first five also report long presses through OnItemLong. Each holder keeps the view's original
 * background and text colours so a recycled view that last showed the "+" tile can be put back to
 * the normal look.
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

public class InfraRedButtonAdapter extends RecyclerView.Adapter<InfraRedButtonAdapter.InfraRedButtonViewHolder> {
    private ArrayList<String> list = new ArrayList<>();
    private Context context;
    private OnitemLintenr onitemLintenr;

    public InfraRedButtonAdapter(Context context,ArrayList<String> list) {
        this.context=context;
        this.list = list;
    }

    @Override
    public InfraRedButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        InfraRedButtonViewHolder infraRedButtonViewHolder = new InfraRedButtonViewHolder(view);
        return infraRedButtonViewHolder;
    }

    @Override
    public void onBindViewHolder(final InfraRedButtonViewHolder holder, final int position) {
        // The last slot is always the "+" tile, so the string stored last in list is never shown;
        // with five names, positions 0 to 3 show names and position 4 shows "+". Long press is
        // cleared here because a recycled view may still hold one.
        if (position == (list.size() - 1)) {
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            holder.info.setOnLongClickListener(null);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemLintenr != null) {
                        onitemLintenr.OnItemShowDialog();
                    }
                }
            });
        } else if (position < list.size()) {
            String name = list.get(position);
            // Restoring the saved background and colours first undoes any "+" styling the recycled
            // view carries.
            holder.info.setBackgroundDrawable(holder.defaultBackground);
            holder.info.setTextColor(holder.defaultTextColors);
            holder.info.setText(name);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemLintenr != null) {
                        // OnItemClick receives the position captured at bind time, while the
                        // long-press handler reads getLayoutPosition at the moment of the press.
                        onitemLintenr.OnItemClick(holder.info,position);
                    }

                }
            });

            // Positions 0 to 4 get no long press, and setting null clears a listener left by an
            // earlier bind of this recycled view.
            if (position > 4) {
                holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int layoutPosition = holder.getLayoutPosition();
                        if (onitemLintenr != null) {
                            onitemLintenr.OnItemLong(holder.info, layoutPosition);
                        }
                        return true;
                    }
                });
            } else {
                holder.info.setOnLongClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class InfraRedButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView info;
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public InfraRedButtonViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            // Captured in the constructor, before any bind changes the view, so these are the
            // layout's own defaults.
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }
    public interface OnitemLintenr {
        void OnItemClick(View v, int pos);

        void OnItemShowDialog();

        void OnItemLong(View v, int pos);

    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }
}
