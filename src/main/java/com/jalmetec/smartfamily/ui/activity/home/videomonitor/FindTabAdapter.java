/*
 * Supplies one ShoppinAllFragment page per CategoryBean to a pager, titled with that category's
 * name. The constructor walks the list once to build parallel title and id lists; getItem then
 * creates each page from its position, the whole id list, the category count and the isIntegral
 * flag, and keeps the newest fragment for getFragment.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.ui.fragment.ShoppinAllFragment;

import java.util.ArrayList;

public class FindTabAdapter extends FragmentPagerAdapter {

	ShoppinAllFragment fragment;

	private String TAG = "--tg";
	private ArrayList<CategoryBean> list;
	private String isIntegral;
	private ArrayList<String> idlist = new ArrayList<String>();
	private ArrayList<String> title = new ArrayList<String>();

	public FindTabAdapter(FragmentManager fm, ArrayList<CategoryBean> list , String isIntegral) {
		super(fm);
		this.isIntegral = isIntegral;
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			title.add(list.get(i).getCategoryName());
			CategoryBean categoryBean = list.get(i);
			int id = categoryBean.getId();
			// Ids are kept as strings in list order, so category id 7 at index 2 becomes "7" at
			// index 2.
			idlist.add(id +"");
		}
	}

	@Override
	public Fragment getItem(int pos) {

		Log.i(TAG,"哈哈pos"+pos);

		fragment = null;
		fragment = ShoppinAllFragment.newInstance(pos,idlist,list.size() , isIntegral);

		return fragment;

	}
	/**
	 * Returns whichever fragment getItem built most recently, which need not be the visible page,
	 * and null before the first getItem call.
	 */
	public Fragment getFragment(){
		return fragment;
	}

	@Override
	public int getCount() {
		return list.size();
	}


	@Override
	public CharSequence getPageTitle(int position) {
		return title.get(position);
	}


}
