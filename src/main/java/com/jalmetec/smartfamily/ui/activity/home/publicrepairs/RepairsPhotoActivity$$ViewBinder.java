/*
 * Binds the photo viewer's views for ButterKnife. bind finds the pager and the position label by
 * id and casts them into the target's fields. It also gives the close button a debouncing click
 * listener that calls the target's onClick. findRequiredView fails when an id is missing from the
 * layout, so all three views must exist there. unbind sets the two view fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class RepairsPhotoActivity$$ViewBinder<T extends RepairsPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_repairsphoto_photo, "field 'vp_photo'");
    target.vp_photo = finder.castView(view, R.id.vp_repairsphoto_photo, "field 'vp_photo'");
    view = finder.findRequiredView(source, R.id.tv_repairsphoto_currentposition, "field 'tv_currentposition'");
    target.tv_currentposition = finder.castView(view, R.id.tv_repairsphoto_currentposition, "field 'tv_currentposition'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on close reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vp_photo = null;
    target.tv_currentposition = null;
  }
}
