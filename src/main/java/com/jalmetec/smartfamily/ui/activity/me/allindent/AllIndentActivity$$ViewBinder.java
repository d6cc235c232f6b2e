/*
 * Fills the order screen's tab strip and pager fields on the activity by looking each view up by
 * resource id in the source and casting it. unbind nulls both fields so the activity keeps no view
 * references.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class AllIndentActivity$$ViewBinder<T extends AllIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tab_allindent_title, "field 'tab_title'");
    target.tab_title = finder.castView(view, R.id.tab_allindent_title, "field 'tab_title'");
    view = finder.findRequiredView(source, R.id.vp_allindent_pager, "field 'vp_pager'");
    target.vp_pager = finder.castView(view, R.id.vp_allindent_pager, "field 'vp_pager'");
  }

  @Override public void unbind(T target) {
    target.tab_title = null;
    target.vp_pager = null;
  }
}
