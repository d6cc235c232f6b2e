/*
 * Supplies the nine fixed tiles of a home grid, pairing each label in str with the icon at the
 * same index in image.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

public class BWHomeGVAdapter extends BaseAdapter
{
	/**
	 * Labels are read from resources through the app context when the adapter is built, so a later
	 * locale change shows only in a new adapter.
	 */
	private String[] str={
			MyApp.getMycontext().getString(R.string.control), MyApp.getMycontext().getString(R.string.scene),
			MyApp.getMycontext().getString(R.string.linkage),MyApp.getMycontext().getString(R.string.timing),
			MyApp.getMycontext().getString(R.string.security), MyApp.getMycontext().getString(R.string.door_lock),
			MyApp.getMycontext().getString(R.string.environment),MyApp.getMycontext().getString(R.string.videos),
			MyApp.getMycontext().getString(R.string.peephole)};


	private int[] image={
			R.mipmap.hand,R.mipmap.scene,R.mipmap.linkage1,R.mipmap.timer,R.mipmap.safe,
			R.mipmap.door,R.mipmap.environment,R.mipmap.video,R.mipmap.cat_eye
	};
	
	@Override
	public int getCount()
	{
		// Must match both array lengths, nine each; a larger count would index past them in
		// getView.
		return 9;
	}
	
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		ViewHolder viewHolder=ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.bwgv_home_item);
		ImageView iv_item_icon=viewHolder.getView(R.id.iv_item_icon);
		TextView tv_item_modulename=viewHolder.getView(R.id.tv_item_modulename);
		// Icons are set as the view background rather than as its image source.
		iv_item_icon.setBackgroundResource(image[position]);
		tv_item_modulename.setText(str[position]);
		return viewHolder.getConvertView();
	}
}
