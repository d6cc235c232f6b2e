/*
 * Shows a list of coupons, each with a background image loaded by Glide from a fixed server prefix
 * plus the coupon's picture path, a type icon, a type label and an amount or discount figure. Data
 * arrives through adddata, which swaps in the list reference without notifying the RecyclerView,
 * so the caller must refresh afterwards. Until then getItemCount reports zero. onBindViewHolder
 * sets the labels and the visibility of the discount and money views by coupon type 0 to 3. Row
 * taps go to an optional ReceiveListener, with the position read at tap time.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.VoucherBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 优惠券列表适配器
 */
public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    /**
     * Null until adddata is called; getItemCount treats that as an empty list, so nothing is bound
     * before then.
     */
    private ArrayList<VoucherBean> voucherBeans;
    private Context context;
    /**
     * The context is used only for Glide loads; rows are inflated from the parent's context.
     */
    public VoucherAdapter(Context context){
        this.context = context;
    }
    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, null, false);
        VoucherViewHolder voucherViewHolder = new VoucherViewHolder(inflate);
        return voucherViewHolder;
    }

    @Override
    public void onBindViewHolder(final VoucherViewHolder holder, int position) {
        VoucherBean voucherBean = voucherBeans.get(position);
        //优惠券.
        VoucherBean.CouponVoBean couponVo = voucherBean.getCouponVo();
        String backgroundPic = couponVo.getBackgroundPic();
        int couponType = couponVo.getCouponType();
        Glide.with(context).load("https://203.0.113.10:8888/"+backgroundPic).into(holder.myimgview1);
        holder.tv_ticketitem_message.setText(couponVo.getCouponInformation());
        // Type 0 shows the balance with the money view and hides the discount view.
        if(couponType==0){
            holder.tv_ticketitem_moneynum.setText(couponVo.getCouponBlances()+"");
            holder.tv_ticketitem_tianneng.setText("满减优惠券");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.VISIBLE);
            holder.myimgview2.setImageResource(R.drawable.im_q_mjyhq);
        }else if(couponType==1){
            holder.tv_ticketitem_tianneng.setText("购物兑换卷");
            holder.tv_ticketitem_moneynum.setText("");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.GONE);
            holder.myimgview2.setImageResource(R.drawable.im_q_gwdhq);
        }else if(couponType==2){
            holder.tv_ticketitem_tianneng.setText("折扣优惠券");
            holder.myimgview2.setImageResource(R.drawable.im_q_zkyhq);
            // When the discount is null, this bind changes neither the figure nor the discount
            // view's visibility.
            if(couponVo.getDiscount()!=null){
                String discount1 = couponVo.getDiscount();
                int i;
                // A value containing a dot is scaled by 10; a whole result drops its ".0" and any
                // other keeps its decimals. For example, "0.8" becomes 8.0f, then "8.0", then "8",
                // and "0.85" shows 8.5. A value without
                // a dot is parsed as an int and multiplied by 10, so "9" shows 90. Non-numeric
                // text throws NumberFormatException.
                if(discount1.indexOf(".")!=-1){
                // The float product is used only to check for a whole result. Values that are not
                // whole are recomputed with BigDecimal from the original text, so the digits shown
                // follow the input rather than float rounding.
                float discount = Float.parseFloat(discount1)*10f;
                String s = discount+ "";
                if(s.endsWith(".0")){
                  String substring = s.substring(0,s.length()-2);
                    holder.tv_ticketitem_moneynum.setText("" + substring);}else {
                    // Shifts the decimal point one place and drops trailing zeros; for example
                    // "0.750" becomes 7.50 and then "7.5".
                    holder.tv_ticketitem_moneynum.setText("" + new BigDecimal(discount1).movePointRight(1).stripTrailingZeros().toPlainString());
                }}else{
                    i = Integer.parseInt(discount1);
                    holder.tv_ticketitem_moneynum.setText("" + i*10);
                }
                holder.discount.setVisibility(View.VISIBLE);
            }
            holder.tv_ticketitem_money.setVisibility(View.INVISIBLE);
        }else if(couponType==3){

            // Type 3 matches type 0 apart from its icon and label.
            holder.myimgview2.setImageResource(R.drawable.im_q_deyhq);
            holder.tv_ticketitem_tianneng.setText("定额优惠券");
            holder.tv_ticketitem_moneynum.setText(couponVo.getCouponBlances()+"");
            holder.discount.setVisibility(View.GONE);
            holder.tv_ticketitem_money.setVisibility(View.VISIBLE);
        }
        // The handler is replaced on each bind. It reads the position at tap time and does nothing
        // if no listener is set.
        holder.rl_ticketitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(receiveListener!=null){
                    int pos = holder.getLayoutPosition();
                    receiveListener.Receive(v,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return voucherBeans == null ? 0 : voucherBeans.size();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear on the next bind.
     * The RecyclerView is not notified here.
     */
    public void adddata(ArrayList<VoucherBean> voucherBeans) {
        this.voucherBeans = voucherBeans;
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder{

        public ImageView myimgview1;
        public ImageView myimgview2;
        public TextView tv_Receive;
        public TextView discount;
        public TextView tv_ticketitem_moneynum;
        public TextView tv_ticketitem_money;
        public TextView tv_ticketitem_tianneng;
        public TextView tv_ticketitem_message;
        public RelativeLayout rl_ticketitem;
        public VoucherViewHolder(View itemView) {
            super(itemView);
            rl_ticketitem = (RelativeLayout) itemView.findViewById(R.id.rl_ticketitem);
            myimgview1 = (ImageView) itemView.findViewById(R.id.myimgview1);//背景
            myimgview2 = (ImageView) itemView.findViewById(R.id.myimgview2);//优惠券图片
            discount = (TextView) itemView.findViewById(R.id.tv_discount);//折扣
            tv_ticketitem_moneynum = (TextView) itemView.findViewById(R.id.tv_tickets_moneynum);//几折卡
            tv_ticketitem_money = (TextView) itemView.findViewById(R.id.tv_ticketitem_money);//金额
            tv_ticketitem_tianneng = (TextView) itemView.findViewById(R.id.tv_ticketitem_tianneng);/// 填充的名称
            tv_ticketitem_message = (TextView) itemView.findViewById(R.id.tv_ticketitem_message);
            tv_Receive = (TextView) itemView.findViewById(R.id.tv_Receive);
        }
    }
    /**
     * Checked at tap time, so it can be set after rows are bound and still take effect.
     */
    private ReceiveListener receiveListener;
    public void setReceiveListener (ReceiveListener receiveListener){
        this.receiveListener = receiveListener ;
    }
    public interface ReceiveListener{
        void Receive(View view, int position);
    }
}
