/*
 * Shows gateways found by a local search in a ListView, one card per GatewayInfo showing its
 * alias, serial number and IP address. Tapping a card passes the row position and that gateway's
 * serial number to the listener set through setOnItemClickListener.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class LocalsearchLVAdapter extends BaseAdapter {
    /**
     * Held by reference and read by getCount, so it must not be null.
     */
    private List<GatewayInfo> dataList;
    private onItemClickListener listener;

    public LocalsearchLVAdapter(List<GatewayInfo> dataList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GatewayInfo gatewayInfo = dataList.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_localsearch_item);
        CardView cardView = viewHolder.getView(R.id.cv_local_gateway);
        TextView tv_item_gatewayname = viewHolder.getView(R.id.tv_item_gatewayname);
        TextView tv_item_snnum = viewHolder.getView(R.id.tv_item_snnum);
        TextView tv_item_gatewayip = viewHolder.getView(R.id.tv_item_gatewayip);
        tv_item_gatewayname.setText(gatewayInfo.getAlias());
        // The serial number and the IP address are shown with fixed labels in front. For example,
        // serial ABC123 is displayed as "sn号: ABC123".
        String sn="sn号: "+gatewayInfo.getSn();
        tv_item_snnum.setText(sn);
        String ip=  "IP地址:"+gatewayInfo.getIp();
        tv_item_gatewayip.setText(ip);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The serial number, not the alias, is what reaches the listener as gatewayid.
                    listener.onClick(position,gatewayInfo.getSn());
                }
            }
        });
        return viewHolder.getConvertView();
    }
    public interface onItemClickListener{
        void onClick(int position,String gatewayid);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops card taps from being
     * reported.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
