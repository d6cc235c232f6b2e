/*
 * Turns each IdentityCheckListBean into a row of three texts: the address, the identity type
 * looked up through IdentityInfoUtils.getIdentityType, and a label for the audit state.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.IdentityInfoUtils;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/** My identity applications: community and address, identity type, audit state. */
public class IdentityCheckLVAdapter extends BaseAdapter {
    private final List<IdentityCheckListBean> list;

    public IdentityCheckLVAdapter(List<IdentityCheckListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.identitycheck_list_item);
        // The address joins community name and building address with a space by string
        // concatenation, so a null part appears as the word null.
        IdentityCheckListBean bean = list.get(position);
        ((TextView) viewHolder.getView(R.id.tv_identityitem_address)).setText(bean.getCommunityName() + " " + bean.getBuildingAddress());
        ((TextView) viewHolder.getView(R.id.tv_identityitem_type)).setText(IdentityInfoUtils.getIdentityType(bean.getRelationType()));
        // The status codes map as follows: "1" gives 待审核 (pending), "2" gives 审核未通过 (rejected),
        // and any other value, including null, gives 审核通过 (approved). Calling equals on the
        // literal means a null status does not throw.
        String status = "1".equals(bean.getAuditStatus()) ? "待审核" : "2".equals(bean.getAuditStatus()) ? "审核未通过" : "审核通过";
        ((TextView) viewHolder.getView(R.id.tv_identityitem_status)).setText(status);
        return viewHolder.getConvertView();
    }
}
