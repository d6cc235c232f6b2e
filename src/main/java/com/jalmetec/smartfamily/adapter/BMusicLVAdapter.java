/*
 * Keeps a list of song names and shows each one as a plain TextView row. addAll appends to the
 * list, clearData empties it, and getCount and getListSize both report its size.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：背景音乐歌曲列表适配器 (one song name per row)
 */
public class BMusicLVAdapter extends BaseAdapter {
    private final List<String> dataList = new ArrayList<>();

    /**
     * Neither addAll nor clearData notifies the list view, so rows change only after the caller
     * calls notifyDataSetChanged.
     */
    public void addAll(List<String> list) {
        dataList.addAll(list);
    }

    public void clearData() {
        dataList.clear();
    }

    public int getListSize() {
        return dataList.size();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused with only its text replaced; gravity and padding are set
        // again on every call.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(30, 20, 30, 20);
        tv.setText(dataList.get(position));
        return tv;
    }
}
