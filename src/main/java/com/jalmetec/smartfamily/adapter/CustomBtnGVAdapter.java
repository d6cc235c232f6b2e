/*
 * Shows a grid of remote-control buttons taken from a BtnStudyIRSerializableBean, whose hashMap
 * maps a button key to a value and whose hashMapName maps the key to a label. The constructor uses
 * the page flags to keep only the keys in one numeric range and sorts them in ascending order. The
 * flags are checked in order: isTV, then isDVD123, isDVDMore, isPJMore, then a fallback. getView
 * styles each button by whether its value is 0 and reports taps by grid position.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomBtnGVAdapter extends BaseAdapter {
    /**
     * Sorted keys shown in the grid; a position from the listener indexes this list, reached
     * through getList().
     */
    private List<Integer> list = new ArrayList<>();
    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;
    private boolean isTV;

    public List<Integer> getList() {
        return list;
    }

    /**
     *
     * @param btnStudySerializableBean
     * @param isTV   是否是电视遥控器
     * @param isTV123
     * @param isDVD123
     * @param isDVDMore
     * @param isPJMore
     */
    public CustomBtnGVAdapter(BtnStudyIRSerializableBean btnStudySerializableBean, boolean isTV, boolean isTV123, boolean isDVD123, boolean isDVDMore, boolean isPJMore) {
        hashMap = btnStudySerializableBean.getHashMap();
        hashMapName = btnStudySerializableBean.getHashMapName();
        this.isTV = isTV;
        // Kept key ranges: with isTV and isTV123, 24..35; isTV alone, 17..23 or above 35;
        // isDVD123, 24..35; isDVDMore, 19..23 or above 35; isPJMore, 17 and up; no flag, above 49.
        // Example: key 40 with only isTV set passes 40>35 and is kept. isTV123 only matters when
        // isTV is true.
        Set<Map.Entry<Integer, Integer>> entrySet = hashMap.entrySet();
        for (Map.Entry<Integer, Integer> entry : entrySet) {
            Integer key = entry.getKey();
            if (isTV) {
                if (isTV123) {
                    if(key>=24 && key<=35){
                        list.add(key);
                    }
                } else {
                    if(key>16&&key<24 || key>35){
                        list.add(key);
                    }
                }
            } else if (isDVD123) {
                if(key>=24 && key<=35){
                    list.add(key);
                }
            } else if (isDVDMore) {
                if((key>=19 && key<=23) || key>35){
                    list.add(key);
                }
            }else if (isPJMore) {
                if(key>=17){
                    list.add(key);
                }
            } else {
                if(key>49){
                    list.add(key);
                }
            }
            // Sorting runs after every entry, but the final order is ascending either way.
            Collections.sort(list);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Items are found through getList() and position, so getItem and getItemId carry no data.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Integer integer = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_custombtn_item);
        TextView tv_item_custombtn = (TextView) viewHolder.getView(R.id.tv_item_custombtn);
        // The label comes from hashMapName by key and is null when that map has no entry for the
        // key.
        String text = hashMapName.get(integer);
        if (isTV) {
            // On the TV page the "单双位" button is shown with the label "--/-".
            if (TextUtils.equals("单双位", text)) {
                tv_item_custombtn.setText("--/-");
            } else {
                tv_item_custombtn.setText(text);
            }
        } else {
            tv_item_custombtn.setText(text);
        }

        // A value of 0 gets the gray selector background and text colors; any other value gets the
        // white/green ones.
        if (hashMap.get(integer) == 0) {
            tv_item_custombtn.setBackgroundResource(R.drawable.ellipse_gray_green_selector);

            tv_item_custombtn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.gray_white_selector));
        } else {
            tv_item_custombtn.setBackgroundResource(R.drawable.ellipse_white_green_selector);

            tv_item_custombtn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.green_white_selector));

        }

        // Reports the position captured at bind time together with the tapped view.
        tv_item_custombtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(position,v);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    private OnItemTVClickListener listener;

    public void setOnItemTVClickListener(OnItemTVClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemTVClickListener {
        void onClick(int position, View v);
    }
}
