/*
 * Lists payment records, one row per record, showing the payment time and amount as text. Rows
 * come only from addData, which swaps in a new list and redraws everything; until then the count
 * is zero.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MealInventoryBean;

import java.util.ArrayList;

public class RecordOfPaymentAdapter extends RecyclerView.Adapter<RecordOfPaymentAdapter.RecordOfPaymentVlewHolder> {

    private Context context;
    private  ArrayList<MealInventoryBean> listinfo;

    public RecordOfPaymentAdapter(Context context) {
        this.context=context;
    }


    @Override
    public RecordOfPaymentAdapter.RecordOfPaymentVlewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.record_of_payment_item,null,false);
        RecordOfPaymentVlewHolder recordOfPaymentVlewHolder=new RecordOfPaymentVlewHolder(view);
        return recordOfPaymentVlewHolder;
    }

    @Override
    public void onBindViewHolder( RecordOfPaymentAdapter.RecordOfPaymentVlewHolder recordOfPaymentVlewHolder, int i) {
        // No null check is needed because rows are bound only while getItemCount is positive,
        // which requires listinfo to be non-null.
        MealInventoryBean mealInventoryBean = listinfo.get(i);
        String paytime = mealInventoryBean.getPaytime();
        String paymoney = mealInventoryBean.getPaymoney();
        // Time and amount are shown as the raw strings from the bean, without formatting.
        recordOfPaymentVlewHolder.tv_time.setText(paytime);
        recordOfPaymentVlewHolder.tv_tpayment.setText(paymoney);

    }

    @Override
    public int getItemCount() {
        return listinfo==null?0:listinfo.size();
    }



    /**
     * Keeps the caller's list reference, so later changes to that list show only after another
     * notify; passing null empties the view.
     */
    public void addData(ArrayList<MealInventoryBean> listinfo) {
        this.listinfo=listinfo;
        notifyDataSetChanged();
    }

    static class RecordOfPaymentVlewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_tpayment;

        public RecordOfPaymentVlewHolder(View itemView) {
            super(itemView);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_tpayment=(TextView)itemView.findViewById(R.id.tv_tpayment);
        }


    }
}
