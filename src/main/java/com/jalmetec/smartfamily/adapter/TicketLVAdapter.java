/*
 * Fills a ListView of coupons from TiannengTicketLVItemBean entries, using the ticket_list_item
 * layout. getView loads the background picture with Glide and formats the validity period. It then
 * picks the label, amount text, icon and visibility from the coupon type. Last, it colours the row
 * and sets its status text from the fragmenttag given at construction. A row passed back as the
 * convert view can keep settings from its earlier item wherever a branch does not set them.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TiannengTicketLVItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class TicketLVAdapter extends BaseAdapter {
    List<TiannengTicketLVItemBean> dataList;
    /**
     * Chooses the row colouring and status text in getView. Tags 0, 1 and 2 each have a style; any
     * other value leaves colours and status text as they already were.
     */
    private int fragmenttag=-1;

    public TicketLVAdapter(List<TiannengTicketLVItemBean> dataList, int fragmenttag) {
        this.dataList = dataList;
        this.fragmenttag = fragmenttag;
    }

    @Override
    public int getCount() {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        TiannengTicketLVItemBean tiannengTicketLVItemBean = dataList.get(i);
        // The convert view, parent and position go to the ViewHolder helper, and each child view
        // below is looked up by id through the holder it returns.
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup,i,R.layout.ticket_list_item);
        RelativeLayout v = (RelativeLayout) viewHolder.getView(R.id.rl_ticketitem);
        String backgroundPic = tiannengTicketLVItemBean.getBackgroundPic();
        ImageView myimgview1 = (ImageView) viewHolder.getView(R.id.myimgview1);
        ImageView myimgview2 = (ImageView) viewHolder.getView(R.id.myimgview2);
        // The stored picture path is appended to a fixed server prefix to form the image URL,
        // which Glide loads into the first image view.
        Glide.with(viewGroup.getContext()).load("https://203.0.113.10:8888/"+backgroundPic).into(myimgview1);
        TextView discount = (TextView) viewHolder.getView(R.id.tv_discount);
        TextView tv_ticketitem_moneynum = (TextView) viewHolder.getView(R.id.tv_tickets_moneynum);
        TextView tv_ticketitem_money = (TextView) viewHolder.getView(R.id.tv_ticketitem_money);
        TextView tv_ticketitem_tianneng = (TextView) viewHolder.getView(R.id.tv_ticketitem_tianneng);
        TextView tv_ticketitem_time = (TextView) viewHolder.getView(R.id.tv_ticketitem_time);
        TextView tv_ticketitem_message = (TextView) viewHolder.getView(R.id.tv_ticketitem_message);
        TextView tv_ticketitem_type = (TextView) viewHolder.getView(R.id.tv_ticketitem_type);

        // Both times must have at least ten characters, or substring throws. The first ten
        // characters, in a dashed year-month-day form, have their dashes turned into dots and are
        // joined with a dash, giving yyyy.MM.dd-yyyy.MM.dd.
        String beginTime = tiannengTicketLVItemBean.getCouponBeginTime().substring(0, 10);
        String endtime = tiannengTicketLVItemBean.getCouponEndTime().substring(0, 10);
        tv_ticketitem_time.setText(beginTime.replace("-",".")+"-"+endtime.replace("-","."));

        int couponType = tiannengTicketLVItemBean.getCouponType();
        tv_ticketitem_message.setText(tiannengTicketLVItemBean.getCouponInformation());

        // Types 0 and 3 both show the coupon balance as the amount, with the currency view visible
        // and the discount view gone; they differ only in label and icon. A type outside 0 to 3
        // runs no branch at all.
        if(couponType==0){
            tv_ticketitem_moneynum.setText(tiannengTicketLVItemBean.getCouponBlances());
            tv_ticketitem_tianneng.setText("满减优惠券");
            discount.setVisibility(View.GONE);
            tv_ticketitem_money.setVisibility(View.VISIBLE);
            myimgview2.setImageResource(R.drawable.im_q_mjyhq);

        }else if(couponType==1){
            // Type 1 has no amount, so the amount text is cleared and both the discount view and
            // the currency view are hidden.
            tv_ticketitem_tianneng.setText("购物兑换卷");
            tv_ticketitem_moneynum.setText("");
            discount.setVisibility(View.GONE);
            tv_ticketitem_money.setVisibility(View.GONE);
            myimgview2.setImageResource(R.drawable.im_q_gwdhq);
        }else if(couponType==2){
            // For type 2, the discount view is shown only when a discount value exists; with a
            // null discount, neither the amount text nor the discount visibility is set here.
            tv_ticketitem_tianneng.setText("折扣优惠券");
            myimgview2.setImageResource(R.drawable.im_q_zkyhq);
               if (tiannengTicketLVItemBean.getDiscount()!=null){
                   String discount1 = tiannengTicketLVItemBean.getDiscount();
                   if (discount1.indexOf(".") != -1){
                       // A value with a dot is scaled by ten and a whole result drops its
                       // ".0". "0.8" gives 8.0f, which prints "8.0" and shows "8"; "0.85" shows 8.5.
                       float discountRatio = Float.parseFloat(discount1);
                       float scaledDiscount = discountRatio * 10;
                       String scaledText = scaledDiscount+"";
                       if(scaledText.endsWith(".0")){
                           String substring = scaledText.substring(0, scaledText.length() - 2);
                           tv_ticketitem_moneynum.setText(substring+"");
                       }
                        else{
                           tv_ticketitem_moneynum.setText(scaledDiscount+"");
                       }

                   }else {
                       // A value without a dot must be a whole number, or parseInt throws. It is
                       // also scaled by ten, so "8" shows 80.
                       int discountValue = Integer.parseInt(discount1);
                       tv_ticketitem_moneynum.setText((discountValue*10)+"");
                   }
                   discount.setVisibility(View.VISIBLE);
               }

            // INVISIBLE hides the currency view but keeps its space, unlike the GONE used by the
            // other types.
            tv_ticketitem_money.setVisibility(View.INVISIBLE);


        }else if(couponType==3){
            myimgview2.setImageResource(R.drawable.im_q_deyhq);
            tv_ticketitem_tianneng.setText("定额优惠券");
            tv_ticketitem_moneynum.setText(tiannengTicketLVItemBean.getCouponBlances());
            discount.setVisibility(View.GONE);
            tv_ticketitem_money.setVisibility(View.VISIBLE);
        }

        // Tag 0 uses white text with a Myblue status; tags 1 and 2 share the same grey colours and
        // differ only in their status text.
        switch (fragmenttag){
            case 0:
                tv_ticketitem_moneynum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_tianneng.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_message .setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_type.setTextColor(viewGroup.getContext().getResources().getColor(R.color.Myblue));
                tv_ticketitem_money.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                tv_ticketitem_type.setText("可使用");
                break;
            case 1:
                tv_ticketitem_moneynum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_tianneng.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_message .setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_type.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_money.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_type.setText("已使用");
                break;
            case 2:
                tv_ticketitem_moneynum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_tianneng.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_message .setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_type.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
                tv_ticketitem_money.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_ccFFFFFF));
                tv_ticketitem_type.setText("已过期");
                break;
        }

        // The holder's convert view is the row handed back to the ListView.
        return viewHolder.getConvertView();
    }
}
