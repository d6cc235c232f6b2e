/*
 * Connects the repair-history screen to its layout. bind looks up four views by id in the source
 * and casts each into the matching field of the target. The two tab buttons also get a click
 * listener that passes the clicked view to the target's onClick, where its id picks the tab.
 * unbind nulls the same four fields so the target stops holding the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class RecordeRepairsAvtivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RecordeRepairsAvtivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_nocomment, "field 'btnNocomment' and method 'onClick'");
    target.btnNocomment = finder.castView(view, R.id.btn_nocomment, "field 'btnNocomment'");
    // A debouncing listener ignores clicks that come in quick succession, so a burst of taps on a
    // tab triggers one reload rather than several.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yes_comment, "field 'btnYesComment' and method 'onClick'");
    target.btnYesComment = finder.castView(view, R.id.btn_yes_comment, "field 'btnYesComment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_count, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_count, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.rl_featuretour_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_featuretour_refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.btnNocomment = null;
    target.btnYesComment = null;
    target.mListview = null;
    target.mRefreshLayout = null;
  }
}
