/*
 * Serves a fixed list of TiannengTicketFragment pages to a ViewPager and takes each tab title from
 * the titles entry with the same index.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment;

import java.util.List;

/** Coupon tabs (usable / used / expired). */
public class TiannengTicketAdapter extends FragmentPagerAdapter {
    private final List<TiannengTicketFragment> fragments;
    private final List<String> titles;

    public TiannengTicketAdapter(FragmentManager fm, List<TiannengTicketFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // getCount follows fragments only, so titles must hold at least as many entries; both
        // lists are kept by reference, not copied.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
