/*
 * Lists the user's addresses as "community-building" rows. The row whose building id matches the
 * id stored in SharePreferenceUtils shows a visible icon. Item events are handled by
 * AmendAddressRVViewHolder, which receives the listener when it is created.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.AmendAddressItemBean;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;
import com.jalmetec.smartfamily.viewHolder.AmendAddressRVViewHolder;

import java.util.List;

public class AmendAddressRVAdapter extends RecyclerView.Adapter<AmendAddressRVViewHolder>{

    private static final String TAG = "sjc--------";
    public List<AmendAddressItemBean> dataList;
    public onAmendAddressItemListener listener;

    public AmendAddressRVAdapter(List<AmendAddressItemBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public AmendAddressRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amendaddress_item, parent,false);
        // The listener is handed over at creation, so setOnAmendAddressItemListener must run
        // before the first layout; holders made earlier keep the listener they got, possibly null.
        AmendAddressRVViewHolder amendAddressRVViewHolder = new AmendAddressRVViewHolder(view,listener);
        return amendAddressRVViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AmendAddressRVViewHolder holder, int position) {
        AmendAddressItemBean addressItemBean = dataList.get(position);
        holder.tv_address.setText(addressItemBean.getCommunityName()+"-"+addressItemBean.getBuildingAddress());
        // TextUtils.equals is null-safe, so if both ids are null the row counts as selected; only
        // matching rows show the icon, and the else branch hides it on recycled rows.
        if (TextUtils.equals(SharePreferenceUtils.getbuildingId(),addressItemBean.getBuildingId())){
            holder.iv_isshow.setVisibility(View.VISIBLE);
        }else {
            holder.iv_isshow.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnAmendAddressItemListener(onAmendAddressItemListener listener){
        this.listener=listener;
    }


}
