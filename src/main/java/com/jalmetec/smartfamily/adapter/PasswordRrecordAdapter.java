/*
 * Lists one-time password records, one row per record, showing the password and its creation time.
 * Data arrives only through addData, which replaces the whole list and redraws every row; until
 * then the adapter reports zero rows.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.PswRecordBean;

import java.util.ArrayList;

public class PasswordRrecordAdapter extends RecyclerView.Adapter<PasswordRrecordAdapter.PasswordRrecordViewHolder> {
    private Context context;
    private ArrayList<PswRecordBean> datalist;


    /**
     * Only the context is stored here, and it is used to inflate rows; the record list stays null
     * until addData is called.
     */
    public PasswordRrecordAdapter(Context context){
        this.context=context;
    }
    @Override
    public PasswordRrecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.password_record_item,null,false);
        PasswordRrecordViewHolder pswHolder=new PasswordRrecordViewHolder(view);
        return pswHolder;
    }

    @Override
    public void onBindViewHolder(PasswordRrecordViewHolder holder, int position) {
            // The count is zero while datalist is null, so this guard only matters if binding is
            // triggered some other way.
            if (datalist!=null){
                PswRecordBean pswRecordBean=datalist.get(position);
                // Appending "" turns each value into text, so a null field is shown as "null".
                holder.tv_psw.setText(pswRecordBean.getOneTimePwd()+"");
                holder.tv__time.setText(pswRecordBean.getCreateTime()+"");
            }

    }

    @Override
    public int getItemCount() {
        return datalist==null?0:datalist.size();
    }

    static class PasswordRrecordViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_psw;
        private TextView tv__time;
        public PasswordRrecordViewHolder(View itemView) {
            super(itemView);
            tv_psw=(TextView)itemView.findViewById(R.id.tv__psw);
            tv__time=(TextView)itemView.findViewById(R.id.tv__time);
        }
    }

    /**
     * Swaps in the given list reference instead of appending to the old one; passing null empties
     * the view.
     */
    public void addData(ArrayList<PswRecordBean> datalis) {
        this.datalist=datalis;
        notifyDataSetChanged();
    }
}
