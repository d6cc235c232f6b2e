/*
 * Lists infrared devices from a list of DeviceInfo in a RecyclerView, labelling each with its room
 * name when its room id matches a stored RoomInfo. The icon is picked from the device attribute.
 * Rooms are read once from the GreenDao session when the adapter is built, so rooms added or
 * renamed later show only in a new adapter. A tap on the row or on its edit icon goes to the same
 * OnitemLintenr callback with the DeviceInfo, and the view argument tells the two apart.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

public class IRDeviceListAdapter extends RecyclerView.Adapter<IRDeviceListAdapter.IRDeviceListViewHodler> {

    private ArrayList<DeviceInfo> list;
    private Context context;

    public IRDeviceListAdapter(Context context, ArrayList<DeviceInfo> list) {
        this.context = context;
        this.list = list;
        // Runs a full query on the thread that builds the adapter, and the result is kept for the
        // adapter's lifetime.
        roomInfos = GreenDaoManager.getInstance().getSession().getRoomInfoDao().loadAll();
    }

    private final List<RoomInfo> roomInfos;

    @Override
    public IRDeviceListViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ir_item, null);
        IRDeviceListViewHodler irDeviceListViewHodler = new IRDeviceListViewHodler(view);
        return irDeviceListViewHodler;
    }

    @Override
    public void onBindViewHolder(final IRDeviceListViewHodler holder, int position) {

        final DeviceInfo deviceInfo = list.get(position);
        int Room_id = deviceInfo.getRoom_id();
        // The bare device name is the fallback when no room matches.
        holder.tv_name.setText(deviceInfo.getDevice_name());
        // The loop does not stop at a match, so with duplicate room ids the last match wins; e.g.
        // room id 3 named Lounge and a device named TV shows "Lounge-TV".
        for (int i = 0; i < roomInfos.size(); i++) {
            if (roomInfos.get(i).getRoomId() == Room_id) {
                holder.tv_name.setText(roomInfos.get(i).getName() + "-" + deviceInfo.getDevice_name());
            }
        }
        // The attributes are matched exactly and case-sensitively. Every air-conditioning and
        // heating kind shares one icon, and an attribute not listed here gets the row's original
        // image back.
        if ("Television".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.tv);
        } else if ("Thermostat".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.kongtiao);
        } else if ("pj".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.touyingyi);
        } else if ("DVD".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.player);
        } else if ("TVBox".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.jidinghe);
        } else if ("UnitAC".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.kongtiao);
        } else if ("CentralAC".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.kongtiao);
        } else if ("BMusic".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.music);
        } else if ("CustomDev".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.zidingyi);
        } else if ("FloorHeating".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.kongtiao);
        } else if ("AirContidion".equals(deviceInfo.getDevice_attr())) {
            holder.imageView.setImageResource(R.mipmap.kongtiao);
        } else {
            holder.imageView.setImageDrawable(holder.defaultImage);
        }

        holder.mrelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    // Read at tap time, so the reported position follows later inserts and
                    // removals.
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.mrelayout, layoutPosition, deviceInfo);
                }
            }
        });

        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Same callback as the row tap; only the view argument, img_edit here,
                    // differs.
                    onitemLintenr.OnItemClick(holder.img_edit, layoutPosition, deviceInfo);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class IRDeviceListViewHodler extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tv_name;
        public RelativeLayout mrelayout;
        public ImageView img_edit;
        private Drawable defaultImage;

        public IRDeviceListViewHodler(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.myimg);
            // Captured before any bind changes the image, so it holds the layout's own drawable,
            // which the fallback branch in onBindViewHolder puts back on reused holders.
            defaultImage = imageView.getDrawable();
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mrelayout = (RelativeLayout) itemView.findViewById(R.id.mrelayout);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
        }
    }

    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        void OnItemClick(View view, int postion, DeviceInfo deviceInfo);
    }

    /**
     * Checked on each tap, so it can be set after rows are bound; while null, both taps do
     * nothing.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }
}
