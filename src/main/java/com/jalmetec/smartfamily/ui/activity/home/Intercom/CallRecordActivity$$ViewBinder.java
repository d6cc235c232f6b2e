/*
 * Connects CallRecordActivity to its inflated layout. bind finds each required view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. It also
 * wires the three radio buttons to one click handler. unbind clears the same five fields.
 * ButterKnife.bind in the activity's onCreate reaches bind, so it must run after the layout has
 * been set.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class CallRecordActivity$$ViewBinder<T extends CallRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = finder.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first,
    // so a double tap sends one request; all three buttons share onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = finder.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = finder.castView(view, R.id.button_data_query, "field 'buttonDataQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    target.rlCommunityactivityRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.mRecyclerview = null;
    target.rlCommunityactivityRefresh = null;
  }
}
