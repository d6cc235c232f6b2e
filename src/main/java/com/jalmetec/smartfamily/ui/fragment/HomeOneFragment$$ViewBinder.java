/*
 * Wires a HomeOneFragment's views and click handlers to its inflated layout. bind looks up each
 * required view by id in the given source and casts it into the matching target field. It also
 * attaches a debouncing click listener to four text views, and every one of those listeners
 * forwards to target.onClick. unbind nulls the nine view fields again but leaves the listeners on
 * the views, so it is meant to follow bind on the same target.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;
import com.youth.banner.Banner;

/**
 * Generic over T so that any subclass of HomeOneFragment gets the same binding; the fields it
 * writes are package-private on the fragment, which only works because this class sits in the same
 * package.
 */
public class HomeOneFragment$$ViewBinder<T extends HomeOneFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the bound
        // layout must contain all thirteen ids used here; castView then assigns the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_weather, "field 'weather_icon'");
        target.weather_icon = finder.castView(view, R.id.iv_weather, "field 'weather_icon'");
        view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
        target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
        view = finder.findRequiredView(source, R.id.tv_current_place, "field 'tvCurrentPlace'");
        target.tvCurrentPlace = finder.castView(view, R.id.tv_current_place, "field 'tvCurrentPlace'");
        view = finder.findRequiredView(source, R.id.tv_current_temper, "field 'weather_temperature'");
        target.weather_temperature = finder.castView(view, R.id.tv_current_temper, "field 'weather_temperature'");
        view = finder.findRequiredView(source, R.id.rv_me_rement, "field 'rvMeRement'");
        target.rvMeRement = finder.castView(view, R.id.rv_me_rement, "field 'rvMeRement'");
        view = finder.findRequiredView(source, R.id.lv_homeone_news, "field 'lv_news'");
        target.lv_news = finder.castView(view, R.id.lv_homeone_news, "field 'lv_news'");
        view = finder.findRequiredView(source, R.id.rl_homeone_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_homeone_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.homeone_banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.homeone_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.myimg, "field 'myimgview'");
        target.myimgview = finder.castView(view, R.id.myimg, "field 'myimgview'");
        // The four click targets get no field, only a listener, and the view variable is simply
        // reused; DebouncingOnClickListener swallows rapid repeat clicks before they reach the
        // fragment.
        view = finder.findRequiredView(source, R.id.tv_homeone_gonggao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_homeone_huodong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_homeone_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared, so the fragment stops holding the views; the click
     * listeners set in bind stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.weather_icon = null;
        target.tvCurrentTime = null;
        target.tvCurrentPlace = null;
        target.weather_temperature = null;
        target.rvMeRement = null;
        target.lv_news = null;
        target.mRefreshLayout = null;
        target.banner = null;
        target.myimgview = null;
    }
}
