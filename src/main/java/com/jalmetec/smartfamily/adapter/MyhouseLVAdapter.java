/*
 * Lists house bindings in a ListView, turning the string codes of each MyhouseListItemBean into an
 * audit-status image, a user name line and a relation-type label. getItem and getItemId return
 * fixed placeholders, so only getView depends on the data.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/**
 * 类说明：我的房子页面适配器
 */

public class MyhouseLVAdapter extends BaseAdapter {
    List<MyhouseListItemBean> dataList ;

    public MyhouseLVAdapter(List<MyhouseListItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        MyhouseListItemBean myhouseListItemBean = dataList.get(position);
        // Each branch below sets both the image and the type text, and the name is always set, so
        // a recycled row never keeps values from its previous item.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.myhouse_list_item);
        ImageView iv_myhouseitem_images = (ImageView) viewHolder.getView(R.id.iv_myhouseitem_images);
        TextView tv_myhouseitem_type = (TextView) viewHolder.getView(R.id.tv_myhouseitem_type);
        TextView tv_myhouseitem_name = (TextView) viewHolder.getView(R.id.tv_myhouseitem_name);

        String auditStatus = myhouseListItemBean.getAuditStatus();

        // TextUtils.equals compares without failing on null. "3" and "2" each select their own
        // image, and any other value, null included, gets ic_fwdsh.
        if (TextUtils.equals("3",auditStatus)) {
            iv_myhouseitem_images.setBackgroundResource(R.mipmap.ic_fwshtg);

        }else if (TextUtils.equals("2",auditStatus)) {
            iv_myhouseitem_images.setBackgroundResource(R.mipmap.ic_fwwtg);

        }else {
            iv_myhouseitem_images.setBackgroundResource(R.mipmap.ic_fwdsh);
        }

        String name = "姓名: "+myhouseListItemBean.getUserName();

        tv_myhouseitem_name.setText(name);

        String relationType = myhouseListItemBean.getRelationType();
        // Codes "1", "2" and "3" map to the three labels. Anything else, null included, shows the
        // placeholder type text.
        if (TextUtils.equals("1",relationType)) {
            tv_myhouseitem_type.setText("类型: 业主");

        }else if (TextUtils.equals("2",relationType)) {
            tv_myhouseitem_type.setText("类型: 租户");

        }else if (TextUtils.equals("3",relationType)){
            tv_myhouseitem_type.setText("类型: 住户");

        }else {
            tv_myhouseitem_type.setText("类型: --:--");
        }
        return viewHolder.getConvertView();
    }
}
