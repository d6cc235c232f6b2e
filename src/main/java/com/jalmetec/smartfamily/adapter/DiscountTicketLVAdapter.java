/*
 * Shows coupons in a ListView on a ticket-picking screen and hands the chosen coupon back through
 * the activity result. For each row, getView loads a background image from the server URL joined
 * with the coupon's background path. It then sets the type label, icon, amount and currency views
 * by couponType 0 to 3, fills the description and validity range, and wires the checkbox. Checking
 * a box calls setResult with ORDERDETAIL_TICKETS_RESULTCODE and the coupon's data, then finishes
 * the activity, so a selection ends the screen.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DiscountTicketLVITemBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class DiscountTicketLVAdapter extends BaseAdapter {

    private List<DiscountTicketLVITemBean> dataList;
    private DiscountTicketActivity discountTicketActivity;
    /**
     * Result code passed to setResult when a coupon is checked.
     */
    public static final int ORDERDETAIL_TICKETS_RESULTCODE = 5;

    public DiscountTicketLVAdapter(List<DiscountTicketLVITemBean> dataList, DiscountTicketActivity discountTicketActivity) {
        this.dataList = dataList;
        this.discountTicketActivity = discountTicketActivity;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so row data can't be fetched through these
     * methods; getView reads dataList by position instead.
     */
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
        final DiscountTicketLVITemBean discountTicketLVITemBean = dataList.get(position);
        final int couponType = discountTicketLVITemBean.getCouponType();
        // ViewHolder.get supplies the row view and the child-view lookup for this item layout.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.discountticket_lv_item);
        String backgroundPic = discountTicketLVITemBean.getBackgroundPic();
        String url = "https://203.0.113.10:8888/";

        final TextView tv_ticketitem_moneynum = (TextView) viewHolder.getView(R.id.tv_tickets_moneynum);
        TextView tv_ticketitem_time = (TextView) viewHolder.getView(R.id.tv_tickets_time);
        TextView tv_ticketitem_message = (TextView) viewHolder.getView(R.id.tv_tickets_message);
        TextView type = (TextView) viewHolder.getView(R.id.type);
        TextView tv_ticketitem_money = (TextView) viewHolder.getView(R.id.tv_ticketitem_money);
        TextView tv_discount = (TextView) viewHolder.getView(R.id.tv_discount);
        ImageView myimgview1 = (ImageView) viewHolder.getView(R.id.myimgview1);
        final ImageView myimgview2 = (ImageView) viewHolder.getView(R.id.myimgview2);
        // Only the couponType 0 branch fills this, so for every other type the "moneyNum" extra is
        // an empty string.
        String couponBlances = "";
        Glide.with(parent.getContext()).load(url + backgroundPic).into(myimgview1);
        // Each branch sets only the views it needs. For a couponType outside 0 to 3 no branch
        // runs, and the type label, icon, amount and currency views are not set by this call.
        if (couponType == 0) {
            type.setText("满减优惠券");
            tv_ticketitem_message.setText(discountTicketLVITemBean.getCouponInformation());
            couponBlances = discountTicketLVITemBean.getCouponBlances();
            tv_ticketitem_moneynum.setText(couponBlances);
            tv_discount.setVisibility(View.GONE);
            myimgview2.setImageResource(R.drawable.im_q_mjyhq);
            tv_ticketitem_money.setVisibility(View.VISIBLE);
            tv_ticketitem_money.setText("¥");
            tv_ticketitem_moneynum.setVisibility(View.VISIBLE);
        } else if (couponType == 1) {
            type.setText("购物兑换券");
            myimgview2.setImageResource(R.drawable.im_q_gwdhq);
            tv_ticketitem_money.setVisibility(View.INVISIBLE);
            tv_ticketitem_moneynum.setVisibility(View.INVISIBLE);
            tv_discount.setVisibility(View.GONE);
            tv_ticketitem_moneynum.setVisibility(View.INVISIBLE);
            tv_ticketitem_message.setText(discountTicketLVITemBean.getCouponInformation());

        } else if (couponType == 2) {
            type.setText("折扣优惠券");
            String discount = discountTicketLVITemBean.getDiscount();

            // A decimal discount is multiplied by 10 as a float. For example, "0.5" gives 5.0,
            // whose text "5.0" ends in ".0" and is trimmed to "5", while "0.25" gives 2.5 and
            // shows "2.5". Non-numeric text makes parseFloat throw.
            if (discount.indexOf(".") != -1) {
                float discounts = Float.parseFloat(discount);
                float discounts1 = discounts * 10;
                String s = discounts1 + "";
                tv_ticketitem_moneynum.setText(discounts1 * 10 + "");
                if (s.endsWith(".0")) {
                    s = s.substring(0, s.length() - 2);
                    tv_ticketitem_moneynum.setText(s + "");

                } else {
                    tv_ticketitem_moneynum.setText(discounts1 + "");
                }
            } else {
                // A whole-number discount is multiplied by 10 as an int, so "8" shows "80";
                // non-numeric text makes parseInt throw.
                int discounts = Integer.parseInt(discount);
                tv_ticketitem_moneynum.setText(discounts * 10 + "");
            }
            tv_ticketitem_moneynum.setVisibility(View.VISIBLE);
            tv_ticketitem_money.setText("");
            tv_discount.setVisibility(View.VISIBLE);
            tv_ticketitem_money.setText("");
            myimgview2.setImageResource(R.drawable.im_q_zkyhq);
        } else if (couponType == 3) {
            type.setText("定额优惠券");
            tv_ticketitem_moneynum.setVisibility(View.VISIBLE);
            myimgview2.setImageResource(R.drawable.im_q_deyhq);
            tv_ticketitem_money.setVisibility(View.VISIBLE);
            tv_ticketitem_money.setText("¥");
            tv_ticketitem_moneynum.setText(discountTicketLVITemBean.getCouponBlances());
            tv_discount.setVisibility(View.GONE);
        }
        // Sets the description for every type, including types 2 and 3, whose branches don't set
        // it.
        tv_ticketitem_message.setText(discountTicketLVITemBean.getCouponInformation());
        CheckBox cb_tickets = (CheckBox) viewHolder.getView(R.id.cb_tickets);
        String beginTime = discountTicketLVITemBean.getCouponBeginTime();
        // Keeps the first ten characters of each time, turns each "-" into ".", and joins the two
        // with "-". A time shorter than ten characters makes substring throw.
        String start = beginTime.substring(0, 10);
        String endtime = discountTicketLVITemBean.getCouponEndTime();
        String end = endtime.substring(0, 10);
        tv_ticketitem_time.setText(start.replace("-", ".") + "-" + end.replace("-", "."));
        final String id = discountTicketLVITemBean.getId();
        final String finalCouponBlances = couponBlances;
        // Only checking acts; unchecking does nothing. Once a box is checked, the result goes to
        // the activity and the activity finishes.
        cb_tickets.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.putExtra("moneyNum", finalCouponBlances);
                    intent.putExtra("id", id);
                    intent.putExtra("couponType", couponType + "");
                    String userRelationId = discountTicketLVITemBean.getUserRelationId();
                    intent.putExtra("userRelationId", userRelationId);
                    intent.putExtra("isChoose", true);
                    discountTicketActivity.setResult(ORDERDETAIL_TICKETS_RESULTCODE, intent);
                    discountTicketActivity.finish();
                }
            }
        });
        return viewHolder.getConvertView();
    }
}
