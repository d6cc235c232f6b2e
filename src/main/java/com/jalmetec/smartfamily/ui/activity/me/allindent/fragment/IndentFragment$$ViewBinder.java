/*
 * Binds IndentFragment's list RecyclerView and its BGARefreshLayout from the inflated fragment
 * view; unbind clears both fields when the fragment's view is destroyed.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class IndentFragment$$ViewBinder<T extends IndentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so bind fails if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.lv_indent_list, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.lv_indent_list, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_indent_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_indent_refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mrecyclerView = null;
    target.mRefreshLayout = null;
  }
}
