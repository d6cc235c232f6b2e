/*
 * Connects OpenRecordActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field of the target, and gives each of the five filter radio buttons a click
 * listener that forwards to onViewClicked. unbind clears those same fields. The recycler view and
 * the refresh layout are only assigned, with no listener. bind has to run after the activity's
 * content view is set, because findRequiredView fails for ids missing from the source.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class OpenRecordActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_all, "field 'buttonAll' and method 'onViewClicked'");
    target.buttonAll = finder.castView(view, R.id.button_all, "field 'buttonAll'");
    // All five buttons forward to the same target method, and onViewClicked tells them apart by
    // view id, so these listeners hold no state of their own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_app, "field 'buttonApp' and method 'onViewClicked'");
    target.buttonApp = finder.castView(view, R.id.button_app, "field 'buttonApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_psw, "field 'buttonPsw' and method 'onViewClicked'");
    target.buttonPsw = finder.castView(view, R.id.button_psw, "field 'buttonPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_access_control, "field 'buttonAccessControl' and method 'onViewClicked'");
    target.buttonAccessControl = finder.castView(view, R.id.button_access_control, "field 'buttonAccessControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only stored here; their layout manager, adapter and refresh behavior are
    // set up later in the activity's initview.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlFeemgrRefresh'");
    target.rlFeemgrRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlFeemgrRefresh'");
    view = finder.findRequiredView(source, R.id.button_face, "field 'buttonFace' and method 'onViewClicked'");
    target.buttonFace = finder.castView(view, R.id.button_face, "field 'buttonFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.buttonAll = null;
    target.buttonApp = null;
    target.buttonPsw = null;
    target.buttonAccessControl = null;
    target.mRecyclerview = null;
    target.rlFeemgrRefresh = null;
    target.buttonFace = null;
  }
}
