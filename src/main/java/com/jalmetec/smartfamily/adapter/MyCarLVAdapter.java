/*
 * Lists the user's cars in a ListView, each row showing the contact phone and plate number of a
 * MyCarListItemBean. Tapping a row opens CarDetailActivity from the owning MyCarActivity for a
 * result and passes the whole bean along. The result therefore comes back to that activity's
 * onActivityResult with request code 3.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.mycar.CarDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/**
 *
 * 类说明：我的车辆页面适配器
 */

public class MyCarLVAdapter extends BaseAdapter {

    private List<MyCarListItemBean> dataList;
    private MyCarActivity context ;

    public MyCarLVAdapter(List<MyCarListItemBean> dataList, MyCarActivity context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Tags the detail screen's result so MyCarActivity can tell it apart from other results it
     * receives.
     */
    public static final int MYCAR_CARDETAIL_REQUSETCODE= 3;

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

        final MyCarListItemBean myCarListItemBean = dataList.get(position);

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.mycar_list_item);

        TextView tv_item_carphone = (TextView) viewHolder.getView(R.id.tv_item_carphone);
        TextView tv_item_carId = (TextView) viewHolder.getView(R.id.tv_item_carId);

        tv_item_carphone.setText(myCarListItemBean.getLinkManTel());
        // Plate letters are shown in upper case, so a stored "ab123" appears as "AB123".
        String carId = myCarListItemBean.getPlateNo().toUpperCase();

        tv_item_carId.setText(carId);

        View convertView1 = viewHolder.getConvertView();

        convertView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels through putExtra, so its type must be Serializable or
                // Parcelable. The listener is reattached on every bind, so a recycled row opens
                // its current car.
                context.startActivityForResult(new Intent(context,CarDetailActivity.class).putExtra("myCarListItemBean",myCarListItemBean), MYCAR_CARDETAIL_REQUSETCODE);
            }
        });
        return convertView1;
    }
}
