/*
 * Connects MovieActivity's annotated view fields to the views of its layout and routes clicks back
 * to the activity. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on the target. The three clickable views also get a debouncing
 * listener that calls onViewClicked with the clicked view. unbind sets the same thirteen fields to
 * null, so the activity no longer holds its views.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class MovieActivity$$ViewBinder<T extends MovieActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each found view is cast and stored before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field and
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_movie_selectsrc, "field 'tv_Selectsrc' and method 'onViewClicked'");
    target.tv_Selectsrc = finder.castView(view, R.id.tv_movie_selectsrc, "field 'tv_Selectsrc'");
    // All three listeners call the same onViewClicked, and the activity tells them apart by view
    // id. The debouncing base class passes a click to doClick and drops repeats that arrive right
    // after one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_movie_selectday, "field 'tv_Selectday' and method 'onViewClicked'");
    target.tv_Selectday = finder.castView(view, R.id.tv_movie_selectday, "field 'tv_Selectday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_movie_confirm, "field 'ibtn_Confirm' and method 'onViewClicked'");
    target.ibtn_Confirm = finder.castView(view, R.id.ibtn_movie_confirm, "field 'ibtn_Confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are only bound and get no click listener.
    view = finder.findRequiredView(source, R.id.lv_movie_my, "field 'lv_My'");
    target.lv_My = finder.castView(view, R.id.lv_movie_my, "field 'lv_My'");
    view = finder.findRequiredView(source, R.id.tv_movie_watchname, "field 'tv_Watchname'");
    target.tv_Watchname = finder.castView(view, R.id.tv_movie_watchname, "field 'tv_Watchname'");
    view = finder.findRequiredView(source, R.id.tv_movie_watchphone, "field 'tv_Watchphone'");
    target.tv_Watchphone = finder.castView(view, R.id.tv_movie_watchphone, "field 'tv_Watchphone'");
    view = finder.findRequiredView(source, R.id.tv_movie_name, "field 'tv_Name'");
    target.tv_Name = finder.castView(view, R.id.tv_movie_name, "field 'tv_Name'");
    view = finder.findRequiredView(source, R.id.tv_movie_intro, "field 'tv_Intro'");
    target.tv_Intro = finder.castView(view, R.id.tv_movie_intro, "field 'tv_Intro'");
    view = finder.findRequiredView(source, R.id.tv_movie_maxnum, "field 'tv_Maxnum'");
    target.tv_Maxnum = finder.castView(view, R.id.tv_movie_maxnum, "field 'tv_Maxnum'");
    view = finder.findRequiredView(source, R.id.tv_movie_opentime, "field 'tv_Opentime'");
    target.tv_Opentime = finder.castView(view, R.id.tv_movie_opentime, "field 'tv_Opentime'");
    view = finder.findRequiredView(source, R.id.tv_movie_chargestandard, "field 'tv_Chargestandard'");
    target.tv_Chargestandard = finder.castView(view, R.id.tv_movie_chargestandard, "field 'tv_Chargestandard'");
    view = finder.findRequiredView(source, R.id.lv_movie_photo, "field 'lv_Photo'");
    target.lv_Photo = finder.castView(view, R.id.lv_movie_photo, "field 'lv_Photo'");
    view = finder.findRequiredView(source, R.id.movie_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.movie_scroll_view, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same set of fields that bind assigns, so no field keeps a view after unbinding.
    target.tv_Selectsrc = null;
    target.tv_Selectday = null;
    target.ibtn_Confirm = null;
    target.lv_My = null;
    target.tv_Watchname = null;
    target.tv_Watchphone = null;
    target.tv_Name = null;
    target.tv_Intro = null;
    target.tv_Maxnum = null;
    target.tv_Opentime = null;
    target.tv_Chargestandard = null;
    target.lv_Photo = null;
    target.scrollView = null;
  }
}
