/*
 * Copies eleven views from an inflated layout into the matching fields of a HomeFragment, and
 * unbind clears them again. bind looks up each view by id and casts it to the type of its field.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public class HomeFragment$$ViewBinder<T extends com.jalmetec.smartfamily.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup. Each pair of calls below first finds a view by
    // id, then casts it and stores it in the target.
    View view;
    // findRequiredView fails if the id is not in source, and the quoted field name only labels
    // that error. A layout that lacks any of these ids therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'weather_icon'");
    // castView fails when the found view is not of the field's declared type, for example if
    // iv_weather were not an ImageView.
    target.weather_icon = finder.castView(view, R.id.iv_weather, "field 'weather_icon'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_current_place, "field 'tvCurrentPlace'");
    target.tvCurrentPlace = finder.castView(view, R.id.tv_current_place, "field 'tvCurrentPlace'");
    view = finder.findRequiredView(source, R.id.tv_current_temper, "field 'weather_temperature'");
    target.weather_temperature = finder.castView(view, R.id.tv_current_temper, "field 'weather_temperature'");
    view = finder.findRequiredView(source, R.id.rv_me_rement, "field 'rvMeRement'");
    target.rvMeRement = finder.castView(view, R.id.rv_me_rement, "field 'rvMeRement'");
    view = finder.findRequiredView(source, R.id.rv_shop_remment, "field 'rvShopRemment'");
    target.rvShopRemment = finder.castView(view, R.id.rv_shop_remment, "field 'rvShopRemment'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.myimg, "field 'myimgview'");
    target.myimgview = finder.castView(view, R.id.myimg, "field 'myimgview'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.mViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout_point, "field 'layout_point'");
    target.layout_point = finder.castView(view, R.id.layout_point, "field 'layout_point'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'layout_frame'");
    target.layout_frame = finder.castView(view, R.id.layout_frame, "field 'layout_frame'");
  }

  @Override
  public void unbind(T target) {
    // HomeFragment reaches this through ButterKnife.unbind in onDestroyView. Any of these fields
    // read later by a network callback is then null, which is why the fragment checks several of
    // them before use.
    target.weather_icon = null;
    target.tvCurrentTime = null;
    target.tvCurrentPlace = null;
    target.weather_temperature = null;
    target.rvMeRement = null;
    target.rvShopRemment = null;
    target.banner = null;
    target.myimgview = null;
    target.viewPager = null;
    target.layout_point = null;
    target.layout_frame = null;
  }
}
