/*
 * Shows service type names in a RecyclerView, one TextView per row. The constructor picks a single
 * source: the given string list when it is non-null, otherwise the classification names copied out
 * of the bean list into stirings. getItemCount and onBindViewHolder both test typeArrayList for
 * null, so the row count and the bound text always come from the same source.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder> {
    /**
     * When non-null, this list takes precedence over stirings for both the count and the row text.
     */
    private ArrayList<String> typeArrayList;
    /**
     * Filled only in the constructor, and only when typeArrayList is null; otherwise it stays
     * empty.
     */
    private ArrayList<String> stirings = new ArrayList<>();
    private Context context;
    private List<DryOrderdeListBean.DryCleanseClassifyVoBean> dryCleanseClassifyVo;

    public ServiceTypeAdapter(Context context, ArrayList<String> typeArrayList, List<DryOrderdeListBean.DryCleanseClassifyVoBean> dryCleanseClassifyVo) {
        this.context = context;
        // The list is kept by reference, so later edits to it show after a notify;
        // dryCleanseClassifyVo is then left null.
        if (typeArrayList != null) {
            this.typeArrayList = typeArrayList;
        } else {
            this.dryCleanseClassifyVo = dryCleanseClassifyVo;
            // Names are copied in list order, so row i shows bean i's name; later changes to the
            // bean list do not reach the rows.
            for (int i = 0; i < dryCleanseClassifyVo.size(); i++) {
                stirings.add(dryCleanseClassifyVo.get(i).getClassifyName());
            }

        }

    }

    @Override
    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.servicetype_item, null);

        ServiceTypeViewHolder serviceTypeViewHolder = new ServiceTypeViewHolder(view);

        return serviceTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder holder, int position) {
        if (typeArrayList != null) {
            String s = typeArrayList.get(position);

            holder.type.setText(s);
        } else {
            String s = stirings.get(position);

            holder.type.setText(s);

        }
    }

    @Override
    public int getItemCount() {

        // For example, with typeArrayList null and three beans, the adapter shows 3 rows.
        return typeArrayList != null ? typeArrayList.size() : stirings.size();
    }

    static class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView type;

        public ServiceTypeViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.tv_type);

        }
    }
}
