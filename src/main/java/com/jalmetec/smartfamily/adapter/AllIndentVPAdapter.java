/*
 * Serves a fixed list of IndentFragment pages to a ViewPager and takes each tab title from the
 * parallel titles list at the same index.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;

import java.util.List;

/** Order tabs (all / to pay / to review). */
public class AllIndentVPAdapter extends FragmentPagerAdapter {
    private final List<IndentFragment> fragments;
    private final List<String> titles;

    public AllIndentVPAdapter(FragmentManager fm, List<IndentFragment> fragments, List<String> titles) {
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
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws for the last pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
