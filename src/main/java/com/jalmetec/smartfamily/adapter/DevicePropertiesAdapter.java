/*
 * Shows a list of strings as RecyclerView rows, one text label per row, and reports row clicks to
 * an optional listener. onBindViewHolder attaches a click handler only when a listener is already
 * set. setOnitemLintenr should therefore be called before rows are bound, and rows bound earlier
 * get no handler until they are bound again. The handler reads the row position when the click
 * happens.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class DevicePropertiesAdapter extends RecyclerView.Adapter<DevicePropertiesAdapter.DevicePropertiesViewHolder> {


    private Context context;
    private ArrayList<String> list;
    public OnitemLintenr onitemLintenr;


    public DevicePropertiesAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public DevicePropertiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, layout_ attributes on the root of the item layout are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_properties, null);
        DevicePropertiesViewHolder devicePropertiesViewHolder = new DevicePropertiesViewHolder(view);
        return devicePropertiesViewHolder;


    }

    @Override
    public void onBindViewHolder(final DevicePropertiesViewHolder holder, final int position) {

        String attr = list.get(position);
        holder.attr.setText(attr);


        if (onitemLintenr != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it correct if rows have moved since
                    // binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.linearLayout, layoutPosition);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();


    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {

        this.onitemLintenr = onitemLintenr;

    }

    public interface OnitemLintenr {

        public void OnItemClick(View view, int position);

    }


    /**
     * Looks up the label and the clickable container once for each inflated row view.
     */
    static class DevicePropertiesViewHolder extends RecyclerView.ViewHolder {

        public TextView attr;
        public RelativeLayout linearLayout;


        public DevicePropertiesViewHolder(View itemView) {
            super(itemView);

            attr = (TextView) itemView.findViewById(R.id.tv_attr);
            linearLayout = (RelativeLayout) itemView.findViewById(R.id.layout);

        }
    }


}
