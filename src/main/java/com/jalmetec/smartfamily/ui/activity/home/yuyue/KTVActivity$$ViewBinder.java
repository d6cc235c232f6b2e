/*
 * Attaches KTVActivity's view fields to views in its layout and sends clicks on three of them to
 * the activity's onViewClicked method. bind looks up each id through the supplied Finder, casts
 * the view to the field's type and stores it on the target. unbind clears the same thirteen
 * fields. bind has to run after the layout is set and before any field is read.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.view.MyListview;

public class KTVActivity$$ViewBinder<T extends KTVActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_ktv_my, "field 'lv_My'");
    target.lv_My = (MyListview) finder.castView(view, R.id.lv_ktv_my, "field 'lv_My'");
    view = finder.findRequiredView(source, R.id.ktv_scroll_view, "field 'ktvScrollView'");
    target.ktvScrollView = (ScrollView) finder.castView(view, R.id.ktv_scroll_view, "field 'ktvScrollView'");
    view = finder.findRequiredView(source, R.id.tv_ktv_watchname, "field 'tv_Watchname'");
    target.tv_Watchname = (TextView) finder.castView(view, R.id.tv_ktv_watchname, "field 'tv_Watchname'");
    view = finder.findRequiredView(source, R.id.tv_ktv_watchphone, "field 'tv_Watchphone'");
    target.tv_Watchphone = (TextView) finder.castView(view, R.id.tv_ktv_watchphone, "field 'tv_Watchphone'");
    // The found view stays in `view` so that the click listener is attached to the same view that
    // was just cast and stored in tv_Selectres.
    view = finder.findRequiredView(source, R.id.tv_ktv_selectres, "field 'tv_Selectres' and method 'onViewClicked'");
    target.tv_Selectres = (TextView) finder.castView(view, R.id.tv_ktv_selectres, "field 'tv_Selectres'");
    // target is final so the anonymous listener can reach it; DebouncingOnClickListener lets one
    // click through and drops further clicks posted before that one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day text uses the same forwarding pattern, so onViewClicked has to tell the views apart
    // by their id.
    view = finder.findRequiredView(source, R.id.tv_ktv_day, "field 'tv_Day' and method 'onViewClicked'");
    target.tv_Day = (TextView) finder.castView(view, R.id.tv_ktv_day, "field 'tv_Day'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is the third view whose clicks go to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_ktv_confirm, "field 'btn_Confirm' and method 'onViewClicked'");
    target.btn_Confirm = (Button) finder.castView(view, R.id.btn_ktv_confirm, "field 'btn_Confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ktv_name, "field 'tv_Name'");
    target.tv_Name = (TextView) finder.castView(view, R.id.tv_ktv_name, "field 'tv_Name'");
    view = finder.findRequiredView(source, R.id.tv_ktv_intro, "field 'tv_Intro'");
    target.tv_Intro = (TextView) finder.castView(view, R.id.tv_ktv_intro, "field 'tv_Intro'");
    view = finder.findRequiredView(source, R.id.tv_ktv_maxnum, "field 'tv_Maxnum'");
    target.tv_Maxnum = (TextView) finder.castView(view, R.id.tv_ktv_maxnum, "field 'tv_Maxnum'");
    view = finder.findRequiredView(source, R.id.tv_ktv_opentime, "field 'tv_Opentime'");
    target.tv_Opentime = (TextView) finder.castView(view, R.id.tv_ktv_opentime, "field 'tv_Opentime'");
    view = finder.findRequiredView(source, R.id.tv_ktv_chargestandard, "field 'tv_Chargestandard'");
    target.tv_Chargestandard = (TextView) finder.castView(view, R.id.tv_ktv_chargestandard, "field 'tv_Chargestandard'");
    view = finder.findRequiredView(source, R.id.lv_ktv_photo, "field 'lv_Photo'");
    target.lv_Photo = (HomeListView) finder.castView(view, R.id.lv_ktv_photo, "field 'lv_Photo'");
  }

  @Override
  public void unbind(T target) {
    target.lv_My = null;
    target.ktvScrollView = null;
    target.tv_Watchname = null;
    target.tv_Watchphone = null;
    target.tv_Selectres = null;
    target.tv_Day = null;
    target.btn_Confirm = null;
    target.tv_Name = null;
    target.tv_Intro = null;
    target.tv_Maxnum = null;
    target.tv_Opentime = null;
    target.tv_Chargestandard = null;
    target.lv_Photo = null;
  }
}
