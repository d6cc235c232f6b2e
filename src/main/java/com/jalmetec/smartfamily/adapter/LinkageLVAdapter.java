/*
 * Renders each linkage as a ListView row showing its name, an on/off switch image, the first
 * linked action's target and state, and the device that triggers it. For each row, getView scans
 * the LinkageInfolLink and LinkageInfoOrigin lists for entries whose linkage id equals the
 * linkage's id. It then turns device and scene ids into names through greenDAO queries on the
 * shared session. Any text that ends up blank is replaced by the placeholder "--:--". Taps on the
 * switch go, with the row position, to the listener set through setOnImageItemClickListener.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkageLVAdapter extends BaseAdapter {
    /**
     * Rows are driven by linkageInfos alone. The other two lists are only searched by linkage id,
     * and either may be null, in which case its columns show "--:--".
     */
    private List<LinkageInfo> linkageInfos;
    private List<LinkageInfolLink> linkageInfolLinks;
    private List<LinkageInfoOrigin> linkageInfoOrigins;
    private LinkageInfolLinkDao linkageInfolLinkDao;
    private LinkageInfoOriginDao linkageInfoOriginDao;
    /**
     * Used by getView to turn a device id into its display name, both for the link target and for
     * the origin device.
     */
    private DeviceInfoDao deviceInfoDao;
    private SceneInfoDao sceneInfoDao;
    private OnImageItemClickListener listener;

    /**
     * Keeps the caller's list references as given and fetches each DAO from the GreenDaoManager
     * session, so that session must be ready before the adapter is built.
     */
    public LinkageLVAdapter(List<LinkageInfo> linkageInfos,
                            List<LinkageInfolLink> linkageInfolLinks, List<LinkageInfoOrigin> linkageInfoOrigins) {
        this.linkageInfos = linkageInfos;
        this.linkageInfolLinks = linkageInfolLinks;
        this.linkageInfoOrigins = linkageInfoOrigins;
        linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
    }

    @Override
    public int getCount() {
        // The row count follows linkageInfos only, so that list must not be null.
        return linkageInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LinkageInfo linkageInfo = linkageInfos.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_linkage_item);
        TextView tv_item_name = viewHolder.getView(R.id.tv_item_name);
        TextView tv_item_originname = viewHolder.getView(R.id.tv_item_originname);
        TextView tv_item_linkname = viewHolder.getView(R.id.tv_item_linkname);
        TextView tv_item_linkstate = viewHolder.getView(R.id.tv_item_linkstate);
        ImageButton ibtn_item_switch = viewHolder.getView(R.id.ibtn_item_switch);

        final String state = linkageInfo.getState();

        // Only the exact string "on" shows the on image. A null state or any other value shows the
        // off image.
        if (TextUtils.equals("on", state)) {
            ibtn_item_switch.setBackgroundResource(R.mipmap.switch_on);
        } else {
            ibtn_item_switch.setBackgroundResource(R.mipmap.switch_off);
        }
        // The listener is set again on every getView call, so a recycled row reports the position
        // it currently shows.
        ibtn_item_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position);
                }
            }
        });
        tv_item_name.setText(linkageInfo.getName());
        int id = linkageInfo.getId();
        // Both link texts are cleared first because the row view may be recycled from another
        // linkage. Without this, old text would remain when no link matches this id.
        tv_item_linkname.setText("");
        tv_item_linkstate.setText("");
        if (linkageInfolLinks != null) {
            // Only the first link with this linkage id is shown, because every branch breaks out
            // of the loop after filling the texts.
            for (int i = 0; i < linkageInfolLinks.size(); i++) {
                LinkageInfolLink linkageInfolLink = linkageInfolLinks.get(i);
                if (linkageInfolLink.getLinkage_id() == id) {
                    int type = linkageInfolLink.getType();
                    String device_status = linkageInfolLink.getDevice_status();
                    // Type 0 targets a device and type 1 a scene. Any other type shows the
                    // placeholder in both fields.
                    if (type == 0) {
                        int device_id = linkageInfolLink.getDevice_id();
                        DeviceInfo unique = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().unique();
                        if (unique != null) {
                            tv_item_linkname.setText(unique.getDevice_name());
                        } else {
                            tv_item_linkname.setText("--:--");
                        }
                        // The status is parsed as a JSON object. For example, {"state":"on"} shows
                        // 开 (on), {"state":"off"} shows 关 (off), and {"state":"toggle"} or {} show
                        // 执行 (execute). Text that is not valid JSON shows "--:--", as does an
                        // empty or null status.
                        if (!TextUtils.isEmpty(device_status)) {
                            try {
                                JSONObject jsonObject = new JSONObject(device_status);
                                if (!jsonObject.isNull("state")) {
                                    String states = jsonObject.getString("state");
                                    if (TextUtils.equals("on", states)) {
                                        tv_item_linkstate.setText("开");
                                    } else if (TextUtils.equals("off", states)) {
                                        tv_item_linkstate.setText("关");
                                    }else{
                                        tv_item_linkstate.setText("执行");
                                    }
                                } else {
                                    tv_item_linkstate.setText("执行");
                                }
                            } catch (JSONException e) {
                                tv_item_linkstate.setText("--:--");
                                e.printStackTrace();
                            }
                        } else {
                            tv_item_linkstate.setText("--:--");
                        }
                        break;
                    } else if (type == 1) {
                        int scene_id = linkageInfolLink.getScene_id();
                        SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(scene_id)).build().unique();
                        if (unique != null) {
                            tv_item_linkname.setText(unique.getName());
                        } else {
                            tv_item_linkname.setText("--:--");
                        }
                        // A scene has no on/off state, so the state column for a scene link always
                        // reads 执行.
                        tv_item_linkstate.setText("执行");
                        break;
                    } else {
                        tv_item_linkname.setText("--:--");
                        tv_item_linkstate.setText("--:--");
                        break;
                    }

                }
            }

        } else {
            tv_item_linkname.setText("--:--");
            tv_item_linkstate.setText("--:--");
        }
        // Catches the case where no link matched this linkage id, which leaves both texts blank
        // after the loop. It also catches a device whose stored name is blank or only spaces.
        if (TextUtils.isEmpty(tv_item_linkname.getText().toString().trim())) {
            tv_item_linkname.setText("--:--");
        }
        if (TextUtils.isEmpty(tv_item_linkstate.getText().toString().trim())) {
            tv_item_linkstate.setText("--:--");
        }
        // Cleared for the same reuse reason. The origin is the first LinkageInfoOrigin with this
        // linkage id, and its device name is looked up the same way as the target device's.
        tv_item_originname.setText("");
        if (linkageInfoOrigins != null) {
            for (int i = 0; i < linkageInfoOrigins.size(); i++) {
                LinkageInfoOrigin linkageInfoOrigin = linkageInfoOrigins.get(i);
                if (linkageInfoOrigin.getLinkage_id() == id) {
                    int device_id = linkageInfoOrigin.getDevice_id();
                    DeviceInfo unique = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().unique();
                    if (unique != null) {
                        String device_name = unique.getDevice_name();
                        tv_item_originname.setText(device_name);
                    } else {
                        tv_item_originname.setText("--:--");
                    }
                    break;
                }
            }

        } else {
            tv_item_originname.setText("--:--");
        }
        if (TextUtils.isEmpty(tv_item_originname.getText().toString().trim())) {
            tv_item_originname.setText("--:--");
        }


        // Returns the convert view held by the ViewHolder so the ListView can hand it back for
        // reuse.
        return viewHolder.getConvertView();
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops switch taps from being
     * reported.
     */
    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageItemClickListener {
        void onClick(View view, int position);
    }
}
