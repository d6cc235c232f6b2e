/*
 * Fills a list of gateway rows from a list of GatewayInfo, one row per entry, reusing rows through
 * ViewHolder.get with the lv_gateway_item layout. Each row shows the alias, the serial number and
 * an online state. It also holds a sliding menu whose action label depends on the privilege value
 * stored for that gateway. Taps on the card and on that action go to one listener set through
 * setOnitemClickListener.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.SlidingMenu;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class GatewayLVAdapter extends BaseAdapter {

    /**
     * Read when a tap happens, not when the row is bound, so setting it after the list is shown
     * still takes effect; while null, taps do nothing.
     */
    private onCardviewClickListener listener;

    public GatewayLVAdapter(List<GatewayInfo> gatewayInfos) {
        this.dataList = gatewayInfos;
    }

    private List<GatewayInfo> dataList;



    @Override
    public int getCount() {
        // The list is kept by reference, so later changes to it show once the adapter is notified;
        // a null list fails here.
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final GatewayInfo gatewayInfo = dataList.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView, parent, position, R.layout.lv_gateway_item);
        final SlidingMenu sl_layout = (SlidingMenu) viewHolder.getView(R.id.sl_layout);
        CardView cardView = (CardView) viewHolder.getView(R.id.cv_gateway);
        TextView tv_item_gatewayname = (TextView) viewHolder.getView(R.id.tv_item_gatewayname);
        TextView tv_gateway_delete = (TextView) viewHolder.getView(R.id.tv_gateway_delete);
        TextView tv_item_snnum = (TextView) viewHolder.getView(R.id.tv_item_snnum);
        TextView tv_item_gatewaystatus = (TextView) viewHolder.getView(R.id.tv_item_gatewaystatus);

        tv_item_gatewayname.setText(gatewayInfo.getAlias());
        String sn = "sn号: " + gatewayInfo.getSn();
        tv_item_snnum.setText(sn);
        String status;
        // 1 gives the online text and 0 the offline text; any other value shows a placeholder,
        // e.g. -1 shows "--:--".
        int online = gatewayInfo.getOnline();
        if(online == 1) {
            status = "设备状态:在线";
        } else if(online == 0){
            status = "设备状态:离线";
        } else {
            status = "--:--";
        }
        tv_item_gatewaystatus.setText(status);
        // 0 marks the owner and labels the action as unbinding, and 1 marks a member and labels it
        // as leaving; any other value leaves whatever text the layout or a reused row already had.
        final int privilege = gatewayInfo.getPrivilege();
        if(privilege == 0) { // 主人
            tv_gateway_delete.setText("解绑网关");
        }else if(privilege == 1) { // 成员
            tv_gateway_delete.setText("退出网关");
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onCardViewClick(gatewayInfo.getSn(),position);
                }
            }
        });
        tv_gateway_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the callback, so the row slides back whether or not a
                // listener is set.
                sl_layout.closeMenu();
                if (listener != null) {
                    // The privilege is passed along so the listener can tell an owner's unbind
                    // from a member's exit.
                    listener.onDeleteClick(gatewayInfo.getSn(),privilege);
                }
            }
        });

        return viewHolder.getConvertView();
    }

    public interface onCardviewClickListener {
        void onCardViewClick(String sn,int position);

        void onDeleteClick(String sn,int privilege);
    }

    public void setOnitemClickListener(onCardviewClickListener listener) {
        this.listener = listener;
    }

}
