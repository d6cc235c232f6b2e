/*
 * Drives an expandable list where each group is an ApartmentInfo and its children are the
 * MonitorInfo entries stored in childHashMap under the group's index. Group rows show the
 * apartment name and an up or down arrow that follows the expanded state. Child rows show a
 * monitor name, and the last child of each group also carries an unbind button. Two optional
 * listeners receive taps: one gets the group index for unbind, the other gets group and child
 * indexes for a tap on a child's name.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class HouseListExLVAdapter extends BaseExpandableListAdapter {

    private List<ApartmentInfo> list;
    /**
     * Keyed by group position, not by an apartment id, so the map has to match the current order
     * of list.
     */
    private HashMap<Integer, List<MonitorInfo>> childHashMap;

    public HouseListExLVAdapter(List<ApartmentInfo> lists, HashMap<Integer, List<MonitorInfo>> childHashMap) {
        this.list = lists;
        this.childHashMap = childHashMap;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        List<MonitorInfo> monitorInfos = childHashMap.get(i);
        // A group with no map entry shows no children instead of failing.
        return monitorInfos == null ? 0 : monitorInfos.size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childHashMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, so they stay stable only while the lists keep their order.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, groupPosition, R.layout.exlv_houselistgroup_item);
        TextView tv_device_address = (TextView) viewHolder.getView(R.id.tv_device_address);
        ImageView iv_device_icon = (ImageView) viewHolder.getView(R.id.iv_device_icon);
        tv_device_address.setText(list.get(groupPosition).getName());
        // The arrow is set from isExpanded on every bind, so a reused group row never keeps
        // another group's arrow.
        iv_device_icon.setBackgroundResource(isExpanded ? R.mipmap.ic_jkda_up : R.mipmap.ic_jkda_down);

        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<MonitorInfo> monitorInfos = childHashMap.get(groupPosition);
        MonitorInfo monitorInfo = monitorInfos.get(childPosition);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, groupPosition, R.layout.exlv_houselistchild_item);
        TextView tv_housechild_content = (TextView) viewHolder.getView(R.id.tv_housechild_content);
        tv_housechild_content.setText(monitorInfo.getName());
        // A group whose only child has id -999 and device code "-999" is a placeholder entry. Its
        // text is hidden, but the row stays, so the unbind button can still show. The device code
        // must be non-null for this check.
        if (monitorInfos.size() == 1 && monitorInfos.get(0).getId() == -999 &&
                monitorInfos.get(0).getDevice_code().equals("-999"))
        {
            tv_housechild_content.setVisibility(View.GONE);
        } else {
            tv_housechild_content.setVisibility(View.VISIBLE);
        }

        Button btn_housechild_unbind = (Button) viewHolder.getView(R.id.btn_housechild_unbind);
        // Only the last child shows the button, e.g. with three monitors only childPosition 2
        // shows it, which gives each group one unbind action.
        if (childPosition == monitorInfos.size() - 1) {
            btn_housechild_unbind.setVisibility(View.VISIBLE);
        } else {
            btn_housechild_unbind.setVisibility(View.GONE);
        }
        btn_housechild_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unbindClickListener != null) {
                    // Unbind acts on the whole group, so only the group index is passed.
                    unbindClickListener.unbind(groupPosition);
                }
            }
        });

        tv_housechild_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childItemClickListener != null) {
                    // This listener's method is also named unbind, but it is called for a tap on a
                    // child's name with both indexes.
                    childItemClickListener.unbind(groupPosition, childPosition);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private OnUnbindClickListener unbindClickListener;
    private OnChildItemClickListener childItemClickListener;

    public interface OnUnbindClickListener {
        void unbind(int groupPosition);
    }

    public void setOnUnbindClickListener(OnUnbindClickListener listener) {
        unbindClickListener = listener;
    }

    public interface OnChildItemClickListener {
        void unbind(int groupPosition, int childPosition);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }
}
