/*
 * Feeds a GridView of custom buttons from one of two sources, chosen by the constructor used. The
 * IR form reads an integer-keyed map of states and another of names, and shows buttons in
 * ascending key order. The data form takes a list of names and two name-keyed maps of
 * DataTramsportBean, and shows buttons in list order. getView styles each button by its stored
 * value: an empty control string or a state of 0 gets the grey style, and anything else gets the
 * green one. Taps go to an optional OnItemClickListener, and setItemData writes a bean into both
 * name-keyed maps.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.BtnStudyDataSerializableBean;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WholeCustomBtnGVAdapter extends BaseAdapter {
    private HashMap<String, DataTramsportBean> back_beanHashMap;
    private HashMap<String, DataTramsportBean> name_beanHashMap;
    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;
    private List<String> nameList;
    private OnItemClickListener listener;
    private boolean isTV;
    /**
     * Sorted keys of hashMap, which set the grid order in the IR form; it stays empty in the data
     * form. getList returns this same list, so callers can map a position back to its key.
     */
    private List<Integer> list = new ArrayList<>();

    public List<Integer> getList() {
        return list;
    }

    public WholeCustomBtnGVAdapter(BtnStudyIRSerializableBean btnStudySerializableBean) {
        hashMap = btnStudySerializableBean.getHashMap();
        hashMapName = btnStudySerializableBean.getHashMapName();
        Iterator<Map.Entry<Integer, Integer>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> next = iterator.next();
            Integer key = next.getKey();
            list.add(key);
            // Sorting after every add leaves the list in ascending order once the loop ends. For
            // example, keys {5,1,3} give [1,3,5], so position 0 shows key 1.
            Collections.sort(list);
        }
    }

    /**
     * In this form hashMap and hashMapName stay null and list stays empty, so getView takes its
     * first branch.
     */
    public WholeCustomBtnGVAdapter(List<String> nameList, BtnStudyDataSerializableBean btnStudyDataSerializableBean) {
        back_beanHashMap = btnStudyDataSerializableBean.getBack_beanHashMap();
        name_beanHashMap = btnStudyDataSerializableBean.getName_beanHashMap();
        this.nameList = nameList;
    }

    @Override
    public int getCount() {
        // A non-null nameList means the data form and its size is used; otherwise the count is the
        // size of the sorted key list.
        return nameList == null ? list.size() : nameList.size();
    }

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

        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_custombtn_item);
        TextView tv_item_custombtn = (TextView) holder.getView(R.id.tv_item_custombtn);
        // Data form: every name in nameList needs an entry in name_beanHashMap, because the bean
        // is dereferenced right away.
        if (nameList != null && back_beanHashMap != null && name_beanHashMap != null) {
            String name = nameList.get(position);
            tv_item_custombtn.setText(name);
            DataTramsportBean dataTramsportBean = name_beanHashMap.get(name);
            // TextUtils.isEmpty treats null and "" alike, and both give the grey ellipse and grey
            // text.
            if (TextUtils.isEmpty(dataTramsportBean.getControl())) {
                tv_item_custombtn.setBackgroundResource(R.mipmap.ellipse2);
                tv_item_custombtn.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
            } else {
                tv_item_custombtn.setBackgroundResource(R.mipmap.ellipse0);
                tv_item_custombtn.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
            }

        } else if (hashMap != null && hashMapName != null) {
            // The key comes from the sorted list, so positions follow ascending key order.
            Integer key = list.get(position);
            String name = hashMapName.get(key);
            tv_item_custombtn.setText(name);
            // Unboxed to int. The list was built from hashMap's own keys at construction, so each
            // key it holds had an entry then.
            int val = hashMap.get(key);
            // State 0 uses the grey/green selector pair and any other value the white/green pair.
            // These are state lists, so the look also changes with the view's pressed or selected
            // state.
            if (val == 0) {
                tv_item_custombtn.setBackgroundResource(R.drawable.ellipse_gray_green_selector);
                tv_item_custombtn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.gray_white_selector));
            } else {
                tv_item_custombtn.setBackgroundResource(R.drawable.ellipse_white_green_selector);
                tv_item_custombtn.setTextColor(parent.getContext().getResources().getColorStateList(R.color.green_white_selector));
            }
        }
        // The listener gets the position captured when this view was last bound. The listener
        // itself is checked at tap time.
        tv_item_custombtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, v);
                }
            }
        });
        return holder.getConvertView();
    }

    /**
     * Usable only in the data form, where nameList and both maps are set. It stores the bean under
     * the name at that position in both maps, and the caller must refresh the grid for the
     * button's style to change.
     */
    public void setItemData(int position, DataTramsportBean bean) {
        String name = nameList.get(position);
        name_beanHashMap.put(name, bean);
        back_beanHashMap.put(name, bean);
    }

    public interface OnItemClickListener {
        void onClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
