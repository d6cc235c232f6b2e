/*
 * Shows a flat RecyclerView list of lock credentials in which rows whose LockBean is flagged as a
 * head act as gray section titles, and every other row shows its id with a band label and a name.
 * The adapter keeps the caller's list by reference, and addFingerMark and addIC append more
 * entries to that same list, so titles and entries must be supplied in display order.
 * onBindViewHolder styles each recycled row from its bean, and taps on non-head rows go to the
 * ItemClick callback registered through setItemClick.
 */
package com.jalmetec.smartfamily.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.LockBean;

import java.util.ArrayList;

public class LockListAdapter extends RecyclerView.Adapter<LockListAdapter.LockListViewHodler> {
    private ArrayList<LockBean> headlist;
    private ItemClick ItemClick;

    public enum ITEM_TYPE {
        ITEM_TYPE_LEFT,
        ITEM_TYPE_RIGHT
    }

    public LockListAdapter(ArrayList<LockBean> headlist) {
        this.headlist = headlist;
    }

    @Override
    public LockListAdapter.LockListViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_item, null, false);
        LockListAdapter.LockListViewHodler lockListViewHodler = new LockListAdapter.LockListViewHodler(view);
        return lockListViewHodler;
    }

    /**
     * Appends in order to the list held since construction. The RecyclerView only redraws after
     * the caller notifies the adapter of the change.
     */
    public void addFingerMark(ArrayList<LockBean> fingerprintlist) {
        for (int i = 0; i < fingerprintlist.size(); i++) {
            headlist.add(fingerprintlist.get(i));
        }
    }

    public void addIC(ArrayList<LockBean> IClist) {
        for (int i = 0; i < IClist.size(); i++) {
            headlist.add(IClist.get(i));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final LockListAdapter.LockListViewHodler holder, int position) {
        LockBean lockBean = headlist.get(position);
        String name = lockBean.getName();
        int dl_id = lockBean.getDL_id();
        boolean ishead = lockBean.isIshead();
        // Head rows take their title from negative sentinel ids: with type -1, dl_id -1, -2 and -3
        // each select one label, and any other combination leaves textid untouched.
        if (ishead) {
            holder.layout.setBackground(MyApp.getMycontext().getResources().getDrawable(R.color.color_ccd3d8));
            // Clearing the listener matters because holders are recycled: a head bound into a
            // holder that last showed an entry would otherwise keep that entry's click handler.
            holder.layout.setOnClickListener(null);
            holder.tv_name.setText("");
            int type = lockBean.getType();
            if (type==-1) {
                if (dl_id == -1) {
                    holder.textid.setText("密码ID");
                } else if (dl_id == -2) {
                    holder.textid.setText("指纹ID");
                } else if (dl_id == -3) {
                    holder.textid.setText("IC");
                }
            }
        } else {
            holder.layout.setBackground(MyApp.getMycontext().getResources().getDrawable(R.color.white));
            // The 16-bit range 0..0xFFFF is split into four bands of 0x4000 each. For example,
            // dl_id 20000 is 0x4E20, which falls in 0x4000..0x7FFF and gets the second label. Ids
            // outside 0..0xFFFF match no band and set no text.
            if (dl_id >= 0x0000 && dl_id <= 0x3FFF) {
                holder.textid.setText("ID:" + dl_id + "(普通)");
            } else if (dl_id >= 0x4000 && dl_id <= 0x7FFF) {
                holder.textid.setText("ID:" + dl_id + "(快捷)");
            } else if (dl_id >= 0x8000 && dl_id <= 0xBFFF) {
                holder.textid.setText("ID:" + dl_id + "(挟持)");
            } else if (dl_id >= 0xC000 && dl_id <= 0xFFFF) {
                holder.textid.setText("ID:" + dl_id + "(临时)");
            }
            if (name == null) {
                holder.tv_name.setText("未知");
            } else {
                holder.tv_name.setText(name);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ItemClick != null) {
                        // The position is read when the tap happens, not captured at bind, so it
                        // reflects the row's current place in the layout.
                        int layoutPosition = holder.getLayoutPosition();
                        ItemClick.clickItem(v, layoutPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return headlist.size();
    }


    static class LockListViewHodler extends RecyclerView.ViewHolder {
        public TextView textid, tv_name;
        public RelativeLayout layout;


        public LockListViewHodler(View itemView) {
            super(itemView);
            textid = itemView.findViewById(R.id.tv_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public interface ItemClick {
        void clickItem(View v, int position);
    }

    public void setItemClick(LockListAdapter.ItemClick ItemClick) {
        this.ItemClick = ItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports ordinal 0 and every other position reports ordinal 1, but
        // onCreateViewHolder ignores viewType and inflates lock_item for both.
        return position == 0 ? EditSceneAdapter.ITEM_TYPE.ITEM_TYPE_LEFT.ordinal() : EditSceneAdapter.ITEM_TYPE.ITEM_TYPE_RIGHT.ordinal();
    }
}
