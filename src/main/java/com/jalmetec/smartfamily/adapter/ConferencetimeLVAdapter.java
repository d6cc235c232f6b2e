/*
 * Fills a list of single-line rows from one of two sources, a string array or a list of
 * reservation resources. Each constructor sets only one of these sources, so the other stays null.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ConferencetimeLVAdapter extends BaseAdapter{
	private String[] times;
	private List<ReservationResouceBean> resouceBeans;

	public ConferencetimeLVAdapter(String[] times) {
		this.times = times;
	}

	public ConferencetimeLVAdapter(List<ReservationResouceBean> resouceBeans) {
		this.resouceBeans = resouceBeans;
	}

	@Override
	public int getCount() {
		// The array wins if it is present. If the chosen source is null, the count is 0 and no
		// rows are drawn.
		return times!=null ? times.length : resouceBeans!=null ? resouceBeans.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// The item is simply its position. No row data is returned.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, i, R.layout.lv_conferencetime_item);
		TextView tv_item_musicname = viewHolder.getView(R.id.tv_item_time);
		// Only one of these branches can run, because each constructor leaves the other source
		// null.
		if (times != null){
			tv_item_musicname.setText(times[i]);
		}
		if (resouceBeans != null){
			tv_item_musicname.setText(resouceBeans.get(i).getResourceName());
		}
		return viewHolder.getConvertView();
	}
}
