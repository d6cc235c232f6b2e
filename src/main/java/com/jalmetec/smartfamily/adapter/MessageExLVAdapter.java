/*
 * Feeds an ExpandableListView of message records grouped under date strings, where the index given
 * at construction picks one of three record maps: 0 for alarm records, 1 for door records and any
 * other value for event records. Each group string is used as a key into the chosen map, so every
 * entry of group must have a list there, and the two maps not chosen are never read. Counts, child
 * lookup and child views all branch on index the same way. getChildView fills in the message, the
 * time and an icon that MessageIconModel picks from a field specific to the record kind.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.AlarmRecord;
import com.bw.smartlife.sdk.bean.DoorRecord;
import com.bw.smartlife.sdk.bean.EventRecord;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message.MessageIconModel;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明：消息门锁展开适配器
 */

public class MessageExLVAdapter extends BaseExpandableListAdapter {

    private List<String> group = null;
    private HashMap<String, List<DoorRecord>> doorChild = null;
    private HashMap<String, List<AlarmRecord>> alarmChild = null;
    private HashMap<String, List<EventRecord>> eventChild = null;
    private int index;

    public MessageExLVAdapter(List<String> group, HashMap<String, List<DoorRecord>> doorChild, HashMap<String, List<AlarmRecord>> alarmChild, HashMap<String, List<EventRecord>> eventChild, int index) {
        this.group = group;
        this.doorChild = doorChild;
        this.alarmChild = alarmChild;
        this.eventChild = eventChild;
        this.index = index;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same three-way choice as the rest of the adapter: index 0 counts alarm records,
        // 1 counts door records, and any other value counts event records, each taken from the
        // list keyed by this group's date string.
        return (index == 0 ? alarmChild.get(group.get(groupPosition)).size() :
                index == 1 ? doorChild.get(group.get(groupPosition)).size() : eventChild.get(group.get(groupPosition)).size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (index == 0 ? alarmChild.get(group.get(groupPosition)).get(childPosition) :
                index == 1 ? doorChild.get(group.get(groupPosition)).get(childPosition) : eventChild.get(group.get(groupPosition)).get(childPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions within their level, so the first child of every group reports id
        // 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),convertView,parent,groupPosition,R.layout.exlv_doorlockgroup_item);
        //日期
        TextView tv_item_date = (TextView) viewHolder.getView(R.id.tv_item_date);
        tv_item_date.setText(group.get(groupPosition));
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),convertView,parent,childPosition,R.layout.exlv_doorlockchild_item);
        ImageView iv_item_icon = (ImageView) viewHolder.getView(R.id.iv_item_icon);
        TextView tv_item_msg = (TextView) viewHolder.getView(R.id.tv_item_msg);
        TextView tv_item_time = (TextView) viewHolder.getView(R.id.tv_item_time);

        // The icon comes from a different field for each record kind: deviceAttr for alarms, event
        // for door records and eventType for events.
        if (index == 0) {
            AlarmRecord alarmRecord = alarmChild.get(group.get(groupPosition)).get(childPosition);
            tv_item_msg.setText(alarmRecord.getMsg());
            tv_item_time.setText(alarmRecord.getTime());
            MessageIconModel.setAlarmIcon(iv_item_icon,alarmRecord.getDeviceAttr());
        } else if (index == 1) {
            DoorRecord doorRecord = doorChild.get(group.get(groupPosition)).get(childPosition);
            tv_item_msg.setText(doorRecord.getMsg());
            tv_item_time.setText(doorRecord.getTime());
            MessageIconModel.setDoorIcon(iv_item_icon,doorRecord.getEvent());
        } else {
            EventRecord eventRecord = eventChild.get(group.get(groupPosition)).get(childPosition);
            tv_item_msg.setText(eventRecord.getMsg());
            tv_item_time.setText(eventRecord.getTime());
            MessageIconModel.setEventIcon(iv_item_icon,eventRecord.getEventType());
        }

        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the list's child click handling can fire
        // for any record row.
        return true;
    }
}
