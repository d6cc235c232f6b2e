/*
 * Shows projector remote button names as a RecyclerView of text cells. The last list entry is
 * never shown as a name; it is drawn as a "+" cell that asks the listener to open a dialog.
 * Ordinary cells report taps with their bound position, and cells past index 13 also report long
 * presses with their layout position. Because holders are reused, each bind sets the background,
 * text color and both listeners again, so a cell that was once the "+" cell or a long-press cell
 * does not keep that look or behavior.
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

public class ProjectorMoreAdapter extends RecyclerView.Adapter<ProjectorMoreAdapter.ProjectorMoreViewHolder> {

    /**
     * Null until setOnitemLintenr is called; every callback path checks it first.
     */
    private OnitemLintenr onitemLintenr;

    private Context context;
    /**
     * 按键名称数据集合
     */
    private  ArrayList<String> list = new ArrayList<>();


    public ProjectorMoreAdapter(Context context, ArrayList<String> list){

        this.context=context;
        this.list=list;
    }
    @Override
    public ProjectorMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infraredbutton_item, null, false);
        ProjectorMoreViewHolder projectorMoreViewHolder = new ProjectorMoreViewHolder(view);
        return projectorMoreViewHolder;

    }

    @Override
    public void onBindViewHolder(final ProjectorMoreViewHolder holder, final int position) {
            // The last position always becomes the add cell whatever its stored string, so the
            // list needs a trailing placeholder entry; with 16 entries, index 15 shows "+".
            if (position==list.size()-1){
                holder.info.setBackgroundResource(R.mipmap.basezimu);
                holder.info.setText("+");
                holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
                holder.info.setOnLongClickListener(null);
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemLintenr!=null){
                            onitemLintenr.OnItemShowDialog();
                        }
                    }
                });
            }else if (position<list.size()){
                String name = list.get(position);
                holder.info.setText(name);
                // Restores the background and text colors saved when the holder was created,
                // undoing the "+" styling if this holder last showed the add cell.
                holder.info.setBackgroundDrawable(holder.defaultBackground);
                holder.info.setTextColor(holder.defaultTextColors);
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemLintenr!=null){
                            // Passes the position captured at bind time, not the layout position
                            // at the moment of the tap.
                            onitemLintenr.OnItemClick(holder.info,position);
                        }
                    }
                });
                // Only entries from index 14 onward take long presses, e.g. index 13 has none
                // while index 14 does; the press reports the layout position read at that moment
                // and always consumes the event.
                if (position>13){
                    holder.info.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int layoutPosition = holder.getLayoutPosition();
                            if (onitemLintenr!=null){
                                onitemLintenr.OnItemLong(holder.info,layoutPosition);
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

    public void setOnitemLintenr(OnitemLintenr onitemLintenr)
    {
        this.onitemLintenr=onitemLintenr;
    }


    static class ProjectorMoreViewHolder extends RecyclerView.ViewHolder  {
        public TextView info ;
        /**
         * Both values are captured once from the freshly inflated view, before any bind changes
         * them, so they keep the layout's original style.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;

        public ProjectorMoreViewHolder(View itemView) {
            super(itemView);
            info=(TextView)itemView.findViewById(R.id.info);
            defaultBackground = info.getBackground();
            defaultTextColors = info.getTextColors();
        }
    }

    public interface OnitemLintenr {
        /**
         * item点击监听
         * @param holder item中的view
         * @param position 对应索引
         */
        void OnItemClick(View holder, int position);
        /**
         * Fired on a long press of a cell at index 14 or later.
         */
        void OnItemLong(View holder, int position);
        /**
         * Fired when the trailing "+" cell is tapped.
         */
        void OnItemShowDialog();

    }
}
