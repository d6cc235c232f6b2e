/*
 * Binds linkages to RecyclerView cards on the linkage settings screen. Each card shows the linkage
 * name, its first linked target with that target's state, and its first origin device. These are
 * resolved through greenDAO lookups keyed by linkage id. onCreateViewHolder inflates the card and
 * LinkageSettingViewHolder caches its child views; onBindViewHolder fills them and wires the edit
 * and delete images. Both images report to one OnItemClick callback, which tells them apart by the
 * view it receives and gets the position read at click time.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkageSettingAdapter extends RecyclerView.Adapter<LinkageSettingAdapter.LinkageSettingViewHolder> {
    /**
     * Rows come from linkageInfos. The link and origin lists are scanned linearly for every bound
     * row, and either may be null.
     */
    private List<LinkageInfo> linkageInfos;
    private List<LinkageInfolLink> linkageInfolLinks;
    private LinkageInfolLinkDao linkageInfolLinkDao;
    private List<LinkageInfoOrigin> linkageInfoOrigins;
    private LinkageInfoOriginDao linkageInfoOriginDao;
    /**
     * Used to resolve device ids into names, both for link targets and for origin devices.
     */
    private DeviceInfoDao deviceInfoDao;
    private SceneInfoDao sceneInfoDao;
    private OnItemClick onItemClick;

    /**
     * Keeps the three list references as given and fetches the DAOs from the GreenDaoManager
     * session, which must therefore be ready first.
     */
    public LinkageSettingAdapter(List<LinkageInfo> linkageInfos, List<LinkageInfolLink> linkageInfolLinks, List<LinkageInfoOrigin> linkageInfoOrigins) {
        this.linkageInfolLinks = linkageInfolLinks;
        this.linkageInfoOrigins = linkageInfoOrigins;
        this.linkageInfos = linkageInfos;
        linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();

    }

    @Override
    public LinkageSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent but attachToRoot false gives the card layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = layoutInflater.inflate(R.layout.item_adpter_linkage, parent, false);
        LinkageSettingViewHolder linkageSettingViewHolder = new LinkageSettingViewHolder(view);
        return linkageSettingViewHolder;
    }

    @Override
    public void onBindViewHolder(final LinkageSettingViewHolder holder, int position) {
        // position indexes linkageInfos directly, so changes to that list must be followed by a
        // matching notify call before the next bind.
        final LinkageInfo linkageInfo = linkageInfos.get(position);
        holder.tv_item_name.setText(linkageInfo.getName());
        int id = linkageInfo.getId();
        // Holders are reused across positions, so both texts are cleared before the search. This
        // keeps a previous linkage's target from showing when nothing matches.
        holder.tv_item_linkname.setText("");
        holder.tv_item_linkstate.setText("");
        if (linkageInfolLinks != null) {
            // Only the first matching link is used, because each type branch ends with break.
            for (int i = 0; i < linkageInfolLinks.size(); i++) {
                LinkageInfolLink linkageInfolLink = linkageInfolLinks.get(i);
                if (linkageInfolLink.getLinkage_id() == id) {
                    int type = linkageInfolLink.getType();
                    String device_status = linkageInfolLink.getDevice_status();
                    // Type 0 is a device target, type 1 a scene target, and any other type shows
                    // "--:--" in both fields.
                    if (type == 0) {
                        int device_id = linkageInfolLink.getDevice_id();
                        DeviceInfo unique = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().unique();
                        if (unique != null) {
                            holder.tv_item_linkname.setText(unique.getDevice_name());
                        } else {
                            holder.tv_item_linkname.setText("--:--");
                        }
                        // Parses the status as JSON. For example, {"state":"on"} gives 开 (on),
                        // {"state":"off"} gives 关 (off), and any other state or a missing "state"
                        // key gives 执行 (execute). Malformed JSON and an empty or null status give
                        // "--:--".
                        if (!TextUtils.isEmpty(device_status)) {
                            try {
                                JSONObject jsonObject = new JSONObject(device_status);
                                if (!jsonObject.isNull("state")) {
                                    String states = jsonObject.getString("state");
                                    if (TextUtils.equals("on", states)) {
                                        holder.tv_item_linkstate.setText("开");
                                    } else if (TextUtils.equals("off", states)) {
                                        holder.tv_item_linkstate.setText("关");
                                    } else {
                                        holder.tv_item_linkstate.setText("执行");
                                    }
                                } else {
                                    holder.tv_item_linkstate.setText("执行");
                                }
                            } catch (JSONException e) {
                                holder.tv_item_linkstate.setText("--:--");
                                e.printStackTrace();
                            }
                        } else {
                            holder.tv_item_linkstate.setText("--:--");
                        }
                        break;
                    } else if (type == 1) {
                        int scene_id = linkageInfolLink.getScene_id();
                        SceneInfo unique = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(scene_id)).build().unique();
                        if (unique != null) {
                            holder.tv_item_linkname.setText(unique.getName());
                        } else {
                            holder.tv_item_linkname.setText("--:--");
                        }
                        // Scenes carry no on/off state, so a scene link always shows 执行.
                        holder.tv_item_linkstate.setText("执行");
                        break;
                    } else {
                        holder.tv_item_linkname.setText("--:--");
                        holder.tv_item_linkstate.setText("--:--");
                        break;
                    }

                }
            }

        } else {
            holder.tv_item_linkname.setText("--:--");
            holder.tv_item_linkstate.setText("--:--");
        }
        // Fills the placeholder when no link matched the linkage id, which leaves the cleared
        // texts blank, or when the name found is blank.
        if (TextUtils.isEmpty(holder.tv_item_linkname.getText().toString().trim())) {
            holder.tv_item_linkname.setText("--:--");
        }
        if (TextUtils.isEmpty(holder.tv_item_linkstate.getText().toString().trim())) {
            holder.tv_item_linkstate.setText("--:--");
        }
        // Cleared for the same reuse reason. The first LinkageInfoOrigin with this linkage id
        // supplies the device whose name is shown.
        holder.tv_item_originname.setText("");
        if (linkageInfoOrigins != null) {
            for (int i = 0; i < linkageInfoOrigins.size(); i++) {
                LinkageInfoOrigin linkageInfoOrigin = linkageInfoOrigins.get(i);
                if (linkageInfoOrigin.getLinkage_id() == id) {
                    int device_id = linkageInfoOrigin.getDevice_id();
                    DeviceInfo unique = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().unique();
                    if (unique != null) {
                        String device_name = unique.getDevice_name();
                        holder.tv_item_originname.setText(device_name);
                    } else {
                        holder.tv_item_originname.setText("--:--");
                    }
                    break;
                }
            }

        } else {
            holder.tv_item_originname.setText("--:--");
        }
        if (TextUtils.isEmpty(holder.tv_item_originname.getText().toString().trim())) {
            holder.tv_item_originname.setText("--:--");
        }
        // The position is read with getLayoutPosition when the tap happens rather than taken from
        // the bound position, since items can move after binding without being bound again.
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v, layoutPosition);
                }
            }
        });
        // Delete is reported through the same onitemClick as edit, so the receiver must check
        // which view v is to know the action.
        holder.ibtn_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClick.onitemClick(v, layoutPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Follows linkageInfos only, so that list must not be null.
        return linkageInfos.size();
    }

    /**
     * Looks up every child view once when the holder is created, so that binding does not search
     * the view hierarchy again.
     */
    static class LinkageSettingViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_item_name;
        public TextView tv_item_originname;
        public TextView tv_item_linkname;
        public TextView tv_item_linkstate;
        public ImageView ibtn_item_delete;
        public CardView cv_message_safe;
        public ImageView img_edit;

        public LinkageSettingViewHolder(View itemView) {
            super(itemView);

            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            tv_item_originname = (TextView) itemView.findViewById(R.id.tv_item_originname);
            tv_item_linkname = (TextView) itemView.findViewById(R.id.tv_item_linkname);
            tv_item_linkstate = (TextView) itemView.findViewById(R.id.tv_item_linkstate);
            ibtn_item_delete = (ImageView) itemView.findViewById(R.id.ibtn_item_delete);
            cv_message_safe = (CardView) itemView.findViewById(R.id.cv_message_safe);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);

        }
    }

    /**
     * Only one callback is kept; a later call replaces it, and null stops both image taps from
     * being reported.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onitemClick(View view, int position);
    }
}
