/*
 * Backs an expandable list of stored devices sorted into up to eleven category groups. The
 * constructor loads every DeviceInfo row once, adds the eleven group titles, fills list1 to list11
 * in initData by product type and device attribute, and then drops each title whose list is still
 * empty. After that, a group position is an index into the remaining titles. getChildrenCount and
 * getChildView map a position to its title and the title to its list, while getGroupView counts
 * matching devices again from deviceInfos each time a header is drawn. Taps on a child row's image
 * go to the OnitemLintenr set through setOnitemLintenr.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Three things must keep the same title-to-list pairing: initData, getChildrenCount and
 * getChildView. Group positions shift when empty titles are pruned, so the methods match titles by
 * string, never by a fixed index.
 */
public class DeviceManageAdapter extends BaseExpandableListAdapter {

    /**
     * Each getListN returns the live list for one title, not a copy, in the order titles are added
     * in the constructor: list1 is "照明", list2 "智能门窗", and so on to list11 "情景". Adding to a
     * returned list grows that group's child count only if its title survived the constructor. A
     * list that was empty then has no group to appear under.
     */
    public ArrayList<DeviceInfo> getList1() {
        return list1;
    }

    public ArrayList<DeviceInfo> getList2() {
        return list2;
    }

    public ArrayList<DeviceInfo> getList3() {
        return list3;
    }

    public ArrayList<DeviceInfo> getList4() {
        return list4;
    }

    public ArrayList<DeviceInfo> getList5() {
        return list5;
    }

    public ArrayList<DeviceInfo> getList6() {
        return list6;
    }

    public ArrayList<DeviceInfo> getList7() {
        return list7;
    }


    public ArrayList<DeviceInfo> getList8() {
        return list8;
    }

    public ArrayList<DeviceInfo> getList9() {
        return list9;
    }

    public ArrayList<DeviceInfo> getList10() {
        return list10;
    }

    public ArrayList<DeviceInfo> getList11() {
        return list11;
    }

    /**
     * The devices the counts are made from; a device that joins while the screen is open is added
     * here as well as to its group's list.
     */
    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }


    /**
     * Called when a child row's image is tapped. onItem is the child position and onGroup the
     * group position, in that order. s is the group's title, which tells the caller which getListN
     * to index with onItem.
     */
    public interface OnitemLintenr {
        void OnItemClick(View view, int onItem, int onGroup, String s);

    }

    /**
     * Null until set. getChildView checks for null on each tap, so taps are ignored until a
     * listener is registered.
     */
    private OnitemLintenr onitemLintenr;

    /**
     * Replaces any earlier listener. Rows already bound read this field when tapped, not when
     * bound, so they also call the new one.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    private ArrayList<DeviceInfo> list;
    /**
     * Filled in initData in deviceInfos load order, and changed afterwards only through the
     * getters. A group's child rows are its list's elements by index.
     */
    private ArrayList<DeviceInfo> list1 = new ArrayList<>();
    private ArrayList<DeviceInfo> list2 = new ArrayList<>();
    private ArrayList<DeviceInfo> list3 = new ArrayList<>();
    private ArrayList<DeviceInfo> list4 = new ArrayList<>();
    private ArrayList<DeviceInfo> list5 = new ArrayList<>();
    private ArrayList<DeviceInfo> list6 = new ArrayList<>();
    private ArrayList<DeviceInfo> list7 = new ArrayList<>();
    private ArrayList<DeviceInfo> list8 = new ArrayList<>();
    private ArrayList<DeviceInfo> list9 = new ArrayList<>();
    private ArrayList<DeviceInfo> list10 = new ArrayList<>();
    private ArrayList<DeviceInfo> list11 = new ArrayList<>();
    /**
     * Overwritten by every getChildView call, so it only holds the image of the child row bound
     * last. Each row's click listener is attached inside its own call, before the next row
     * replaces this field.
     */
    private ImageView imgview;
    /**
     * Loaded once in the constructor. Later database changes are not seen until a new adapter is
     * built, except a joined device that DeviceManageActivity adds.
     */
    private final List<DeviceInfo> deviceInfos;
    /**
     * The visible group titles. After the constructor it holds only titles with a non-empty list,
     * and nothing else in the class adds or removes titles, so its index is the group position.
     */
    private ArrayList<String> strings = new ArrayList<>();

    public void setList(ArrayList<DeviceInfo> list) {
        this.list = list;

    }

    private String name;
    /**
     * Scratch counters shared by every getGroupView call. num ends as the drawn header's total,
     * and not counts the matches whose room id is -1.
     */
    private int num;
    private int not;

    /**
     * The order of steps matters. The titles go in first, initData fills the lists, and only then
     * can the empty groups be pruned, since pruning reads the list sizes.
     */
    public DeviceManageAdapter() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceInfos = deviceInfoDao.loadAll();
        strings.add("照明");
        strings.add("智能门窗");
        strings.add("遮阳");
        strings.add("电源");
        strings.add("家电");
        strings.add("暖通");
        strings.add("安防");
        strings.add("环境");
        strings.add("门禁");
        strings.add("接口");
        strings.add("情景");
        initData();
        // List.remove(Object) drops the title by equality, and each removal shifts later titles
        // down one place. Example: if only list1 and list8 have devices, strings ends as ["照明",
        // "环境"], group 1 is "环境", and getChildrenCount(1) returns list8.size().
        if (list1.size() == 0) {
            strings.remove("照明");
        }
        if (list2.size() == 0) {
            strings.remove("智能门窗");
        }
        if (list3.size() == 0) {
            strings.remove("遮阳");
        }
        if (list4.size() == 0) {
            strings.remove("电源");
        }
        if (list5.size() == 0) {
            strings.remove("家电");
        }
        if (list6.size() == 0) {
            strings.remove("暖通");
        }
        if (list7.size() == 0) {
            strings.remove("安防");
        }
        if (list8.size() == 0) {
            strings.remove("环境");
        }
        if (list9.size() == 0) {
            strings.remove("门禁");
        }
        if (list10.size() == 0) {
            strings.remove("接口");
        }
        if (list11.size() == 0) {
            strings.remove("情景");
        }
    }

    /**
     * 获取组的个数
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        // Counts only surviving titles, so it is 0 when initData placed no device in any list.
        return strings.size();
    }

    /**
     * 获取组中的孩子的个数
     *
     * @param groupPosition
     * @return
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the group's list, which getChildView indexes into.
        String s = strings.get(groupPosition);
        if (s.equals("照明")) {
            return list1.size();
        } else if (s.equals("智能门窗")) {
            return list2.size();
        } else if (s.equals("遮阳")) {
            return list3.size();
        } else if (s.equals("电源")) {
            return list4.size();
        } else if (s.equals("家电")) {
            return list5.size();
        } else if (s.equals("暖通")) {
            return list6.size();
        } else if (s.equals("安防")) {
            return list7.size();
        } else if (s.equals("环境")) {
            return list8.size();
        } else if (s.equals("门禁")) {
            return list9.size();
        } else if (s.equals("接口")) {
            return list10.size();
        } else if (s.equals("情景")) {
            return list11.size();
        }
        // Reached only for a title outside the eleven, which strings as built here never holds.
        return 0;
    }

    /**
     * 获取组的数据
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        // The title string is also the key that getChildrenCount and getChildView map to a list.
        return strings.get(groupPosition);
    }

    /**
     * 获取组中的孩子数据
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for every position. getChildView reads devices from the listN lists
        // directly, so getChild yields no device.
        return null;
    }

    /**
     * 获取组的位置
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取孩子的位置
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within the group, so children at the same index of different
        // groups get the same id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // ViewHolder.get is given the group position and the group row layout. It returns the row
        // whose child views are looked up below.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, groupPosition, R.layout.exlv_bwgroup_item);
        final String s = strings.get(groupPosition);
        final TextView tv_group_content = viewHolder.getView(R.id.tv_group_content);
        final ImageView img = viewHolder.getView(R.id.img);
        final TextView tv_num = viewHolder.getView(R.id.tv_num);
        final TextView tv_num1 = viewHolder.getView(R.id.tv_num1);
        // Both counters are fields, so they are reset here to keep the previous header's counts
        // from carrying over.
        num = 0;
        not = 0;
        // Each branch scans all of deviceInfos by product type without the empty-attribute test
        // initData uses, so a header total can be larger than the group's child count. Example:
        // two dimmable lights, one with a blank attribute, show "/2" over one child row. tv_num1
        // is set to "0" in every branch.
        if (s.equals("照明")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                if (product_type.equals("On/Off Light") || product_type.equals("Dimmable Light")) {
                    num++;
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("智能门窗")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                if (deviceInfos.get(i).getProduct_type().equals("Window Lock")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("遮阳")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                if (deviceInfos.get(i).getProduct_type().equals("Window Covering Device")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("电源")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                if (product_type.equals("Mains Power Outlet") || product_type.equals("On/Off Output")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("家电")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                String device_attr = deviceInfos.get(i).getDevice_attr();
                // Only devices with a non-null attribute are counted here, matching "IR" or either
                // product type. A blank attribute is still counted, although initData leaves that
                // device out of list5.
                if (device_attr != null) {
                    if (device_attr.equals("IR") || product_type.equals("Air Condition") || product_type.equals("Background Music")) {
                        num++;
                        if (deviceInfos.get(i).getRoom_id() == -1) {
                            not++;
                        }
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("暖通")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                if (deviceInfos.get(i).getProduct_type().equals("Thermostat")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("安防")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                if (product_type.equals("IAS Zone") || product_type.equals("Warning Device")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("环境")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                // Any of six sensor product types counts toward this group, the same six that
                // initData tests for list8.
                if (product_type.equals("Air Box") || product_type.equals("Simple Sensor") || product_type.equals("Air Quality Sensor") || product_type.equals("HCHO Sensor") || product_type.equals("Light Sensor") || product_type.equals("Temperature Sensor")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("门禁")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                if (deviceInfos.get(i).getProduct_type().equals("Door Lock")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("接口")) {
            num = 0;
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                String device_attr = deviceInfos.get(i).getDevice_attr();
                // As with the "家电" branch, a null attribute excludes the device from the count,
                // but a blank one does not.
                if (device_attr != null) {
                    if (product_type.equals("Zigbee IO_I") || product_type.equals("Zigbee IO_O") || device_attr.equals("Data Transport")) {
                        num++;
                        if (deviceInfos.get(i).getRoom_id() == -1) {
                            not++;
                        }
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        } else if (s.equals("情景")) {
            // num is not reset in this branch, but it was set to 0 at the top of the call.
            for (int i = 0; i < deviceInfos.size(); i++) {
                String product_type = deviceInfos.get(i).getProduct_type();
                if (product_type.equals("Scene Selector") || product_type.equals("Remote Controller")) {
                    num++;
                    if (deviceInfos.get(i).getRoom_id() == -1) {
                        not++;
                    }
                }
            }
            tv_num.setText("/" + num);
            tv_num1.setText("0");
        }


        // The header label is the title itself, read again from strings by position.
        tv_group_content.setText(strings.get(groupPosition));
        notifyDataSetChanged();
        if (isExpanded) {
            img.setBackgroundResource(R.mipmap.ic_xia);
        } else {
            img.setBackgroundResource(R.mipmap.you);
        }
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child position, not the group position, is passed to ViewHolder.get along with the
        // child row layout.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, childPosition, R.layout.exlv_bwchild_item);
        final TextView tv_context = viewHolder.getView(R.id.tv_context);
        imgview = viewHolder.getView(R.id.myimg);
        // The same title-to-list mapping as getChildrenCount. childPosition indexes the list whose
        // size getChildrenCount reported, so both chains must pair each title with the same list.
        final String name = strings.get(groupPosition);
        if (name.equals("照明")) {
            DeviceInfo deviceInfo = list1.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("智能门窗")) {
            DeviceInfo deviceInfo = list2.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("遮阳")) {
            DeviceInfo deviceInfo = list3.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("电源")) {
            DeviceInfo deviceInfo = list4.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("家电")) {
            DeviceInfo deviceInfo = list5.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("暖通")) {
            DeviceInfo deviceInfo = list6.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("安防")) {
            DeviceInfo deviceInfo = list7.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("环境")) {
            DeviceInfo deviceInfo = list8.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("门禁")) {
            DeviceInfo deviceInfo = list9.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("接口")) {
            DeviceInfo deviceInfo = list10.get(childPosition);
            setInfo(tv_context, deviceInfo);
        } else if (name.equals("情景")) {
            DeviceInfo deviceInfo = list11.get(childPosition);
            setInfo(tv_context, deviceInfo);
        }
        notifyDataSetChanged();
        // A new listener is attached on every bind and captures this call's positions and title. A
        // reused row view therefore reports the device it currently shows, not the one it first
        // showed.
        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    onitemLintenr.OnItemClick(v, childPosition, groupPosition, name);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only the device name is shown on a child row. Other DeviceInfo fields are not read here.
     */
    public void setInfo(TextView tv_context, DeviceInfo deviceInfo) {
        String device_name = deviceInfo.getDevice_name();
        tv_context.setText(device_name);

    }

    /**
     * Makes one pass over deviceInfos per list. Most passes add a device on a product-type match
     * and then remove it again if its attribute is null or empty, so those lists keep only devices
     * with a set attribute. Lists are not cleared first, so calling this again adds each matching
     * device a second time.
     */
    public void initData() {
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            if (product_type.equals("On/Off Light") || product_type.equals("Dimmable Light")) {
                list1.add(deviceInfos.get(i));
            }
            // remove(Object) takes out the first equal element and does nothing when the device
            // was never added, so for a non-matching device this step has no effect.
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list1.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getProduct_type().equals("Window Lock")) {
                list2.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list2.remove(deviceInfos.get(i));
            }
        }
        // This pass has no attribute check, so window-covering devices are listed even when their
        // attribute is null or blank.
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getProduct_type().equals("Window Covering Device")) {
                list3.add(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            if (product_type.equals("Mains Power Outlet") || product_type.equals("On/Off Output")) {
                list4.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list4.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            String device_attr = deviceInfos.get(i).getDevice_attr();
            // Inside this branch the attribute is non-null, so a device is dropped only when its
            // attribute is blank. Matching on "IR" accepts any product type, so for example an
            // "On/Off Light" with attribute "IR" lands in both list1 and list5.
            if (device_attr != null) {
                if (device_attr.equals("IR") || product_type.equals("Air Condition") || product_type.equals("Background Music")) {
                    list5.add(deviceInfos.get(i));
                }
                if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                    list5.remove(deviceInfos.get(i));
                }
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getProduct_type().equals("Thermostat")) {
                list6.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list6.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            if (product_type.equals("IAS Zone") || product_type.equals("Warning Device")) {
                list7.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list7.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            if (product_type.equals("Air Box") || product_type.equals("Simple Sensor") || product_type.equals("Air Quality Sensor") || product_type.equals("HCHO Sensor") || product_type.equals("Light Sensor") || product_type.equals("Temperature Sensor")) {
                list8.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list8.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getProduct_type().equals("Door Lock")) {
                list9.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list9.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();
            String device_attr = deviceInfos.get(i).getDevice_attr();

            // Putting the constant first lets a device with a null attribute be tested without
            // failing. Such a device is still removed by the next step, so list10 ends with set
            // attributes only.
            if (product_type.equals("Zigbee IO_I") || product_type.equals("Zigbee IO_O") || "Data Transport".equals(device_attr)) {
                list10.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list10.remove(deviceInfos.get(i));
            }
        }
        for (int i = 0; i < deviceInfos.size(); i++) {
            String product_type = deviceInfos.get(i).getProduct_type();

            // Scene selectors and remote controllers are added, then removed again if their
            // attribute is null or blank, as in the other passes.
            if (product_type.equals("Scene Selector") || product_type.equals("Remote Controller")
                    ) {
                list11.add(deviceInfos.get(i));
            }
            if (deviceInfos.get(i).getDevice_attr() == null || deviceInfos.get(i).getDevice_attr().equals("")) {
                list11.remove(deviceInfos.get(i));
            }
        }
    }

}
