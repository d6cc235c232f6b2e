/*
 * Lists communities in a ListView under first-letter headers: each row shows the community name,
 * and shows its letter header only when that letter differs from the row above. The grouping
 * assumes the list is sorted by first letter; an unsorted list shows a letter as several headers.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ChoiceCommunityLVAdapter extends BaseAdapter{
    private List<ChooseCommunityListBean> communityListBeans;
    public ChoiceCommunityLVAdapter(List<ChooseCommunityListBean> communityListBeans) {
        this.communityListBeans = communityListBeans;
    }
    @Override
    public int getCount() {
        return communityListBeans.size();
    }
    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position, so callers index
        // communityListBeans themselves.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseCommunityListBean chooseCommunityListBean = communityListBeans.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.choicecommunity_lv_item);
        TextView tv_item_firstletter = viewHolder.getView(R.id.tv_item_firstletter);
        TextView tv_item_communityName = viewHolder.getView(R.id.tv_item_communityName);
        // Letters A, A, B give headers on rows 0 and 2 only. Setting GONE on the other rows clears
        // a header a reused row showed before, and TextUtils.equals lets two null letters count as
        // equal.
        if (position == 0 || !TextUtils.equals(communityListBeans.get(position - 1).getFirstLetter(), chooseCommunityListBean.getFirstLetter())) {
            tv_item_firstletter.setVisibility(View.VISIBLE);
            tv_item_firstletter.setText(chooseCommunityListBean.getFirstLetter());
        } else {
            tv_item_firstletter.setVisibility(View.GONE);
        }
        tv_item_communityName.setText(chooseCommunityListBean.getCommunityName());
        return viewHolder.getConvertView();
    }
}
