/*
 * Shows infrared buttons named by InfraRedBean entries plus one extra trailing "+" tile, since the
 * item count is the list size plus one. The "+" tile calls OnItemShowDialog, every named button
 * calls OnItemClick on tap and OnItemLong on long press, all through OnitemLintenr. Each holder
 * keeps the view's original background and text colours so a recycled view that last showed the
 * "+" tile can be put back to the normal look.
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
import com.jalmetec.smartfamily.bean.InfraRedBean;

import java.util.ArrayList;

public class InfraredCustomAdapter extends RecyclerView.Adapter<InfraredCustomAdapter.InfraredCustomViewHolder> {
    private ArrayList<InfraRedBean> list = new ArrayList<>();
    private Context context;
    private InfraredCustomAdapter.OnitemLintenr onitemLintenr;

    public InfraredCustomAdapter(Context context, ArrayList<InfraRedBean> list) {
        this.context=context;
        this.list = list;
    }

    @Override
    public InfraredCustomAdapter.InfraredCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        InfraredCustomAdapter.InfraredCustomViewHolder infraredCustomViewHolder = new InfraredCustomAdapter.InfraredCustomViewHolder(view);
        return infraredCustomViewHolder;
    }

    @Override
    public void onBindViewHolder(final InfraredCustomAdapter.InfraredCustomViewHolder holder, final int position) {
        // The slot at index list.size() is the add tile: with three beans, positions 0 to 2 show
        // names and position 3 shows "+", and an empty list shows only the "+" tile.
        if (position == (list.size())) {
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            // Clears a long-press listener that a recycled view may still carry from a named
            // button.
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
            String name = list.get(position).getName();
            // Restoring the saved background and colours first undoes any "+" styling the recycled
            // view carries.
            holder.info.setBackgroundDrawable(holder.defaultBackground);
            holder.info.setTextColor(holder.defaultTextColors);
            holder.info.setText(name);
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemLintenr != null) {
                        onitemLintenr.OnItemClick(holder.info,position);
                    }

                }
            });

            // Unlike the plain button adapter, every named button gets a long press, with no
            // position threshold; the position is read with getLayoutPosition when pressed.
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
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing "+" tile, which has no bean behind it.
        return list.size()+1;
    }


    static class InfraredCustomViewHolder extends RecyclerView.ViewHolder {
        public TextView info;
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public InfraredCustomViewHolder(View itemView) {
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
