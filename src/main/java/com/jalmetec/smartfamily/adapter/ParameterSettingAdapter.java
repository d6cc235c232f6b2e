/*
 * Shows a list of integers in a RecyclerView, one text cell per number, and reports taps on a cell
 * to one registered callback along with the cell's current layout position. The constructor keeps
 * the list reference and reads it on every bind and count, so changes to that list appear only
 * once the adapter is notified. The callback can be set at any time, and taps made before it is
 * set are ignored.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class ParameterSettingAdapter extends RecyclerView.Adapter<ParameterSettingAdapter.ParameterSettingViewHolder> {

    /**
     * Null until setOnItemClick is called; the click handler checks it on every tap.
     */
    private  OnItemClick onItemClick ;
    private ArrayList<Integer> list;
    public ParameterSettingAdapter(ArrayList<Integer> list)
    {
        this.list=list;
    }
    @Override
    public ParameterSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so root layout params from item_parament are not
        // applied to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parament, null);
        ParameterSettingViewHolder parameterSettingViewHolder = new ParameterSettingViewHolder(view);
        return parameterSettingViewHolder;
    }

    @Override
    public void onBindViewHolder(final ParameterSettingViewHolder holder, int position) {
        Integer integer = list.get(position);
        // Concatenating with "" turns the Integer into its decimal text, e.g. 5 becomes "5"; a
        // null element is shown as "null".
        holder.textView.setText(integer+"");
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null)
                {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays correct after items move without a rebind.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick
    {
       /**
        * Receives the tapped row layout and its position at the time of the tap.
        */
       void onitemClick(View view,int position);
    }
    public void setOnItemClick(OnItemClick onItemClick)
    {   this.onItemClick=onItemClick;
    }
    static class ParameterSettingViewHolder extends RecyclerView.ViewHolder {
       public TextView textView;
       public LinearLayout linearLayout;
        public ParameterSettingViewHolder(View itemView) {
            super(itemView);

            textView =(TextView) itemView.findViewById(R.id.tv_num);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.layot);
        }
    }

}
