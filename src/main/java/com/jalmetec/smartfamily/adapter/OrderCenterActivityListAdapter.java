/*
 * Renders dry-cleaning orders as rows that show the order number, a status label, the pickup mode
 * and time, and a horizontal list of service types. onBindViewHolder maps each order's status code
 * to a label, a label color and which of the delete, cancel and payment buttons are visible. It
 * then wires click handlers only to the views it has just made visible. Every click goes to one
 * OnitemLintenr callback that receives the clicked view and the row position, so the caller tells
 * the actions apart by which view arrives. The callback is checked during binding, so it must be
 * registered before rows are bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivityListAdapter extends RecyclerView.Adapter<OrderCenterActivityListAdapter.OrderCenterActivityListViewHodler> {

    private String TAG = "--ht";

    private ArrayList<DryOrderdeListBean> dryOrderdeListBeen;
    private Context context;

    /**
     * The order list is kept by reference, and getItemCount reads its size directly, so the list
     * must not be null.
     */
    public OrderCenterActivityListAdapter(Context context, ArrayList<DryOrderdeListBean> dryOrderdeListBeen) {
        this.context = context;
        this.dryOrderdeListBeen = dryOrderdeListBeen;
        titles = new ArrayList<>();
    }

    private OnitemLintenr onitemtemClick;
    private ArrayList<String> titles;


    @NonNull
    @Override
    public OrderCenterActivityListViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ordercenteractivitylist_item, parent, false);
        OrderCenterActivityListViewHodler orderCenterActivityListViewHodler = new OrderCenterActivityListViewHodler(view);
        return orderCenterActivityListViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderCenterActivityListViewHodler holder, int position) {
        DryOrderdeListBean dryOrderdeListBean = dryOrderdeListBeen.get(position);
        List<DryOrderdeListBean.DryCleanseClassifyVoBean> dryCleanseClassifyVo = dryOrderdeListBean.getDryCleanseClassifyVo();

        // Each bind gives the nested list a new horizontal layout manager and a new
        // ServiceTypeAdapter built from this order's classify entries, which replaces whatever the
        // holder showed before.
        holder.tv_tyep.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        holder.tv_tyep.setAdapter(new ServiceTypeAdapter(context,null,dryCleanseClassifyVo));
        String orderNo = dryOrderdeListBean.getOrderNo();
        String pickUpTime = dryOrderdeListBean.getPickUpTime();
        int takeStatus = dryOrderdeListBean.getTakeStatus();

        //订单状态 0 接单中  1 已接单 2 未支付 3已完结 4已取消
        int status = dryOrderdeListBean.getStatus();
        // Finished (3) and cancelled (4) orders hide the action buttons and show the delete
        // button.
        if ( status== 3|| status==4){
            holder.delete.setVisibility(View.VISIBLE);
            if (status ==4){
                holder.isInvoice.setText("已取消");
                holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
                holder.myllbutton.setVisibility(View.GONE);
            }   else {
                holder.isInvoice.setText("已完成");
                    holder.isInvoice.setTextColor(context.getResources().getColor(R.color.home_one));
                    holder.myllbutton.setVisibility(View.GONE);
            }
        }   else {
            holder.delete.setVisibility(View.GONE);
            holder.myllbutton.setVisibility(View.VISIBLE);
            // For open orders the cancel button is shown for statuses 0, 1 and 2, and the payment
            // button only for 2; a status outside 0 to 4 keeps the label and these two buttons as
            // an earlier bind left them.
            if (status==0){
                holder.isInvoice.setText("接单中");
                holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.GONE);
            }   else if (status==1){
                holder.isInvoice.setText("已接单");
                // Restores the text colors captured from the layout when the holder was created,
                // since a reused holder can still carry the red or completion color from an
                // earlier status.
                holder.isInvoice.setTextColor(holder.defaultInvoiceColors);
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.GONE);
            }   else if (status==2){
                holder.isInvoice.setText("未支付");
                holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.VISIBLE);
            }

        }

        holder.mynumber.setText(orderNo);
        //送件到店
        if (takeStatus==0){
            // Both pickup modes show the same pickup time; a takeStatus other than 0 or 1 keeps
            // the label and time text from an earlier bind.
            holder.tv_pickup.setText("送件到店");
            holder.tv_time.setText(pickUpTime);

        }  else if (takeStatus==1){
            //上门取件
            holder.tv_pickup.setText("上门取件");
            holder.tv_time.setText(pickUpTime);
        }
        if (onitemtemClick != null) {
            // Handlers are chosen from the visibility set above. A finished or cancelled order
            // (status 3 or 4) wires only the delete button, and an open order wires the whole row
            // plus whichever of payment and cancel is visible. For example, status 2 wires the
            // row, payment and cancel, while status 0 wires the row and cancel.
            int visibility = holder.delete.getVisibility();
            if (visibility == View.VISIBLE) {
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, so it matches the row's
                        // current place in the layout even if items moved after binding.
                        int position = holder.getLayoutPosition();
                        onitemtemClick.OnItemClick(holder.delete, position);
                    }
                });
            } else {
                holder.mylayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getLayoutPosition();
                        onitemtemClick.OnItemClick(holder.mylayout, position);
                    }
                });
                int bt_visibility = holder.bt_payment.getVisibility();
                if (bt_visibility==View.VISIBLE){
                    holder.bt_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = holder.getLayoutPosition();
                            onitemtemClick.OnItemClick(holder.bt_payment, position);
                        }
                    });
                }
                int isvisibility = holder.bt_cancel.getVisibility();
                if (isvisibility==View.VISIBLE){
                    holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = holder.getLayoutPosition();
                            onitemtemClick.OnItemClick(holder.bt_cancel, position);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dryOrderdeListBeen.size();
    }

    public void setOnitemtemClick(OnitemLintenr onitemtemClick) {
        this.onitemtemClick = onitemtemClick;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    /**
     * Finds each row view once; defaultInvoiceColors is read right after the status label is
     * found, so it holds the layout's own color before any bind changes it.
     */
    static class OrderCenterActivityListViewHodler extends RecyclerView.ViewHolder {
        public TextView isInvoice;
        public TextView mynumber;
        public RecyclerView tv_tyep;
        public TextView tv_time;
        public Button delete;
        public TextView tv_pickup;
        public LinearLayout mylayout, myllbutton;
        public Button bt_cancel, bt_payment;
        private ColorStateList defaultInvoiceColors;

        public OrderCenterActivityListViewHodler(@NonNull View itemView) {
            super(itemView);
            mynumber = itemView.findViewById(R.id.tv_mynumber);
            isInvoice = itemView.findViewById(R.id.tv_orderdetail_isInvoice);
            defaultInvoiceColors = isInvoice.getTextColors();
            tv_tyep = itemView.findViewById(R.id.tv_tyep);
            tv_time = itemView.findViewById(R.id.tv_time);
            delete = itemView.findViewById(R.id.bt_delete);
            myllbutton = itemView.findViewById(R.id.ll);
            bt_cancel = itemView.findViewById(R.id.bt_cancel);
            bt_payment = itemView.findViewById(R.id.bt_payment);
            tv_pickup = itemView.findViewById(R.id.tv_pickup);
            mylayout = itemView.findViewById(R.id.mylayout);
        }
    }

}
