/*
 * Lists key names in a popup RecyclerView. A tap is forwarded to an AdapterLintenr only when the
 * logged-in user holds privilege 1 on some key in the list. The check runs on every click against
 * the whole key list, not just the tapped row, and a user without privilege sees a toast instead.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;

import java.util.ArrayList;

public class EntryPopuwindowAdaper extends RecyclerView.Adapter<EntryPopuwindowAdaper.EntryPopuwindowViewHolder> {
    private ArrayList<KeyBean> keylist;
    /**
     * Result of the latest permission check, rewritten on each click.
     */
    private boolean isauthority=false;
    public EntryPopuwindowAdaper(ArrayList<KeyBean> keylist) {
        this.keylist=keylist;
    }
    private AdapterLintenr adapterLintenr;
    public void setAdapterLintenr(AdapterLintenr adapterLintenr){
        this.adapterLintenr=adapterLintenr;
    }
    @Override
    public EntryPopuwindowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.entry_popuwindow,null,true);
        EntryPopuwindowViewHolder entryPopuwindowViewHolder = new EntryPopuwindowViewHolder(view);
        return entryPopuwindowViewHolder;
    }

    @Override
    public void onBindViewHolder(final EntryPopuwindowViewHolder holder, int position) {
        // The username is read at bind time, so a login change is only seen after the row is bound
        // again.
        final String username = LoginUserManager.getInstance().getUsername();

        KeyBean keyBean = keylist.get(position);
        String name = keyBean.getName();
        holder.tv_name.setText(name);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops at the first key whose appuserid equals the username and whose privilege
                // is 1, leaving the flag true. Every other key sets it false, so the result is
                // true only when the loop breaks. Example: the current user's keys (privilege 0,
                // then 1) give true.
                for (int i = 0; i < keylist.size();i++) {
                    String appuserid = keylist.get(i).getAppuserid();
                    if (appuserid.equals(username)){
                        int privilege = keylist.get(i).getPrivilege();
                        if (privilege==1){
                            isauthority=true;
                            break;
                        }else {
                            isauthority=false;
                        }
                    }else {
                        isauthority=false;
                    }
                }
                if (isauthority){
                    int layoutPosition = holder.getLayoutPosition();
                    if (adapterLintenr!=null){
                        adapterLintenr.OnItemClick(v,layoutPosition);
                    }
                }else {
                    ToastUtils.show(MyApp.getMycontext(),"暂无权限");
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        // A null key list shows no rows instead of failing.
        return keylist==null? 0 : keylist.size();
    }

    static class EntryPopuwindowViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public EntryPopuwindowViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
