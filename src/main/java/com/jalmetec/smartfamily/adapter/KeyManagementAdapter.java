/*
 * Shows key holders in a RecyclerView, each row with a name, an avatar chosen by privilege, and
 * img_rise and img_drop arrow icons. addlist supplies the list and refreshes every row; before
 * that the adapter reports zero items. Clicking either arrow first scans the whole list for an
 * entry whose appuserid equals the logged-in username from LoginUserManager and whose privilege is
 * 1. If such an entry exists, the click and the row's layout position go to the AdapterLintenr;
 * otherwise a no-permission toast is shown. Which arrows are visible depends on the row's place in
 * the list.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;

import java.util.ArrayList;

public class KeyManagementAdapter extends RecyclerView.Adapter<KeyManagementAdapter.KeyManagementViewHolder> {

    private ArrayList<KeyBean> list;
    private AdapterLintenr adapterLintenr;
    /**
     * Overwritten on every bind with that row's bean, so getKeyBean returns whichever row was
     * bound most recently, not a chosen one.
     */
    private KeyBean keyBean;
    /**
     * Shared by the arrow handlers of all rows. Each click recomputes it before reading it.
     */
    private boolean isauthority = false;

    @Override
    public KeyManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.keymanagement_item, null);
        KeyManagementViewHolder keyManagementViewHolder = new KeyManagementViewHolder(view);
        return keyManagementViewHolder;
    }

    public KeyBean getKeyBean() {
        return keyBean;
    }

    public void setKeyBean(KeyBean keyBean) {
        this.keyBean = keyBean;
    }

    @Override
    public void onBindViewHolder(final KeyManagementViewHolder holder, int position) {
        // The list is null until addlist is called; getItemCount then reports 0, and this guard
        // covers the null case.
        if (list != null) {
            final KeyBean keyBean = list.get(position);
            // With 3 items, row 0 hides img_drop, row 2 hides img_rise, and row 1 shows both. With
            // a single item neither of the first two conditions holds, so both arrows show.
            // INVISIBLE keeps the hidden icon's space, so row layouts stay aligned.
            if (list.size() > 1 && position == 0) {
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.INVISIBLE);
                holder.img_rise.setVisibility(View.VISIBLE);
            } else if (list.size() > 1 && position == getItemCount() - 1) {
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.VISIBLE);
                holder.img_rise.setVisibility(View.INVISIBLE);
            } else {
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.VISIBLE);
                holder.img_rise.setVisibility(View.VISIBLE);
            }
            String name = keyBean.getName();
            final int privilege = keyBean.getPrivilege();
            holder.tv_name.setText(name);
            // Privilege 1 and 2 pick the two avatar images. Any other value sets no image in this
            // bind.
            if (privilege == 1) {
                holder.img_user.setImageResource(R.mipmap.ic_touxiang);
            } else if (privilege == 2) {
                holder.img_user.setImageResource(R.mipmap.ic_touxiang02);
            }
            // Read once per bind. Both arrow handlers compare against this captured name rather
            // than reading it again at click time.
            final String username = LoginUserManager.getInstance().getUsername();
            holder.img_rise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The loop stops at the first entry that matches the username and has
                    // privilege 1. Every non-matching entry sets the flag to false, so it ends
                    // true only through that break. For example, with [other user with privilege
                    // 1, this user with privilege 2] it ends false, and with [other user, this
                    // user with privilege 1] it breaks true at i=1.
                    for (int i = 0; i < list.size(); i++) {
                        String appuserid = list.get(i).getAppuserid();
                        if (appuserid.equals(username)) {
                            int privilege = list.get(i).getPrivilege();

                            if (privilege == 1) {
                                isauthority = true;
                                break;
                            } else {
                                isauthority = false;
                            }
                        } else {
                            isauthority = false;
                        }
                    }
                    if (isauthority) {
                        if (adapterLintenr != null) {
                            // The layout position is taken at click time, so the listener gets the
                            // row's current place even if items moved after the bind.
                            int layoutPosition = holder.getLayoutPosition();
                            adapterLintenr.OnItemClick(v, layoutPosition);
                        }
                    } else {
                        ToastUtils.show(MyApp.getMycontext(), "暂无权限");
                    }
                }
            });
            // Uses the same permission scan as img_rise; only the clicked view passed to the
            // listener differs.
            holder.img_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (int i = 0; i < list.size(); i++) {
                        String appuserid = list.get(i).getAppuserid();
                        if (appuserid.equals(username)) {
                            int privilege = list.get(i).getPrivilege();
                            if (privilege == 1) {
                                isauthority = true;
                                break;
                            } else {
                                isauthority = false;
                            }
                        } else {
                            isauthority = false;
                        }
                    }

                    if (isauthority) {
                        if (adapterLintenr != null) {
                            int layoutPosition = holder.getLayoutPosition();
                            adapterLintenr.OnItemClick(v, layoutPosition);
                        }
                    } else {
                        ToastUtils.show(MyApp.getMycontext(), "暂无权限");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class KeyManagementViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;
        private TextView tv_name;
        private ImageView img_user;
        private ImageView img_drop;
        private ImageView img_rise;

        public KeyManagementViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            img_drop = (ImageView) itemView.findViewById(R.id.img_drop);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relayout);
            img_rise = (ImageView) itemView.findViewById(R.id.img_rise);
        }
    }

    /**
     * Replaces the stored list with the one passed, not appending to it, then rebinds every row.
     * Passing null makes the adapter show no rows.
     */
    public void addlist(ArrayList<KeyBean> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

}
