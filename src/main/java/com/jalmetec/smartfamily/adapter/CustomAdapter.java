/*
 * Binds each string of list to a check-box row and records the checked positions in one map.
 * Callers read that map through getHashMap, which returns the live map rather than a copy. Rows
 * are recycled, so each bind restores the box from the map before listening again.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;

import com.jalmetec.smartfamily.R;

/**
 * Check boxes for the entries of a list (the week days of the custom repeat). getHashMap holds
 * position -> true for every checked entry; unchecking removes the position.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {
    private final Context context;
    private final List<String> list;
    private final HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public CustomAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_checkbox, parent, false));
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        // The old listener is removed before setChecked. Otherwise, restoring a recycled box would
        // fire it and write the new state under the row's previous position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(list.get(position));
        holder.checkBox.setChecked(hashMap.containsKey(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at tap time instead of being captured at bind time, so it
                // matches the row the holder shows now.
                int pos = holder.getAdapterPosition();
                if (isChecked) {
                    // Only true is ever stored, and being in the map alone marks a box as checked.
                    // Checking rows 0 and 3 gives {0=true, 3=true}; unchecking 0 leaves {3=true}.
                    hashMap.put(pos, true);
                } else {
                    hashMap.remove(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public HashMap<Integer, Boolean> getHashMap() {
        return hashMap;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        CustomViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_custom_item);
        }
    }
}
