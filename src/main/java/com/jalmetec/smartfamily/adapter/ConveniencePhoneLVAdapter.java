/*
 * Lists convenience-service contacts, each with an icon, a title, an address and a phone number.
 * The icon is loaded with Glide from a server path built from the bean's image URL. A call button
 * opens the dialer with that row's number.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ConveniencePhoneLVAdapter extends BaseAdapter {
	private List<ConveniencePhoneItemBean> dataList;

	public ConveniencePhoneLVAdapter(List<ConveniencePhoneItemBean> dataList) {
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, final ViewGroup viewGroup) {
		final ConveniencePhoneItemBean conveniencePhoneItemBean = dataList.get(i);
		ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, i, R.layout.conveniencephone_lv_item);
		ImageView iv_icon = viewHolder.getView(R.id.iv_conveniencephoneitem_icon);
		TextView tv_title = viewHolder.getView(R.id.tv_conveniencephoneitem_title);
		TextView tv_address = viewHolder.getView(R.id.tv_conveniencephoneitem_address);
		TextView tv_phone = viewHolder.getView(R.id.tv_conveniencephoneitem_phone);
		ImageView iv_call = viewHolder.getView(R.id.iv_conveniencephoneitem_call);

		// The bean supplies only a relative path, which is appended to a fixed server base. If the
		// load fails, a placeholder mipmap is shown.
		Glide.with(viewGroup.getContext()).load("https://203.0.113.22:8888/"+conveniencePhoneItemBean.getImgUrl()).error(R.mipmap.im_zhanwei02).into(iv_icon);
		tv_title.setText(conveniencePhoneItemBean.getTitle());
		tv_address.setText(conveniencePhoneItemBean.getAddress());
		// The number is captured as final so the click listener below dials the number of the row
		// bound in this call.
		final String phone = conveniencePhoneItemBean.getServicePhone();
		tv_phone.setText(phone);

		// A new listener is attached on every getView, so a reused row dials its current number
		// and not the number of the row it showed before.
		iv_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Null or empty numbers are ignored, so tapping does nothing.
				if (!TextUtils.isEmpty(phone)){
					// ACTION_DIAL only pre-fills the dialer, so the user still confirms the call.
					Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
					viewGroup.getContext().startActivity(intent);
				}
			}
		});

		return viewHolder.getConvertView();
	}
}
