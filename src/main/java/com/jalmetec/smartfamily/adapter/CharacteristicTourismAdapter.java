package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/** The feature-tour pages of the 特色教育 screen: one tab showing the server's tour page. */
public class CharacteristicTourismAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"特色教育"};

    public CharacteristicTourismAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new TourFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public static class TourFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(ServerUrlUtils.URL_FEATURETOUR_CONTENT);
            return webView;
        }
    }
}
