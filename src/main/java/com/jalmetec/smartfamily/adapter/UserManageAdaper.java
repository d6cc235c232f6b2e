/*
 * Binds user entries to rows that show the alias and phone number, with a suffix on the alias of
 * the user whose privilege is 0. The context and list are supplied at construction, and rows are
 * inflated from that context. onBindViewHolder attaches the row click handler only if a listener
 * is already present, so setOnitemLintenr must be called before rows are bound. The holder looks
 * up its views through the generic $ helper.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.UserManageBean;

import java.util.ArrayList;

public class UserManageAdaper extends RecyclerView.Adapter<UserManageAdaper.UserManageViewHolder> {
   private Context context;
    private  ArrayList<UserManageBean> list;
    private OnitemLintenr onitemLintenr;

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public UserManageAdaper(Context context, ArrayList<UserManageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public UserManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is created without the RecyclerView as its root.
        View inflate = LinearLayout.inflate(context, R.layout.item_usermanage, null);
        UserManageViewHolder holder = new UserManageViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder( final UserManageViewHolder holder, int position) {
        UserManageBean userManageBean = list.get(position);
        String user_alias = userManageBean.getUser_alias();
        String phone_num = userManageBean.getPhone_num();
        int privilege = userManageBean.getPrivilege();
        // Privilege 0 marks the main user, who gets the suffix; any other value shows the bare
        // alias.
        if(privilege==0){
            holder.tv_name.setText(user_alias+"(主用户)");
        }else{
            holder.tv_name.setText(user_alias);
        }

        holder.tv_phone.setText(phone_num);
        // Checked at bind time: rows bound before a listener is set get no click handler until
        // they are bound again.
        if(onitemLintenr!=null){
            holder.relayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, so it follows later inserts or
                    // removals.
                    int pos = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relayout,pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static  class UserManageViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public TextView tv_phone;
        public RelativeLayout relayout;
        private View parentView;
        public UserManageViewHolder(View itemView) {
            super(itemView);
            parentView=itemView;
            tv_name = $(R.id.tv_name);
            tv_phone=$(R.id.tv_phone);
            relayout = $(R.id.relayout);
        }
         View getParentView() { return parentView; }
        /**
         * Unchecked cast whose type is inferred from the assignment, so pairing an id with the
         * wrong field type fails with ClassCastException at the call site.
         */
        public <T extends View> T $(@IdRes int id) { return (T) parentView.findViewById(id); }
    }
    public interface OnitemLintenr{
        void OnItemClick(View view ,int pos);
    }
}
