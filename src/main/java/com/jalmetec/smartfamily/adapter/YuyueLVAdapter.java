/*
 * Shows a fixed array of names as single-line rows using the platform layout simple_list_item_1.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The bookable kinds of the booking centre, one row each. */
public class YuyueLVAdapter extends BaseAdapter {
    private final String[] names;

    public YuyueLVAdapter(String[] names) {
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row is cast to
            // TextView below and reused as it is when recycled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(names[position]);
        return convertView;
    }
}
