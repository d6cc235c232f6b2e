/*
 * Connects the feedback history screen's two view fields to its layout. bind finds the required
 * list and refresh-layout views by id, casts them and stores them on the target, and unbind sets
 * both fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class HistoricalFeedbackActivity$$ViewBinder<T extends HistoricalFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recyclerview, "field 'my_recyclerview'");
    target.my_recyclerview = finder.castView(view, R.id.my_recyclerview, "field 'my_recyclerview'");
    view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    target.rlCommunityactivityRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.my_recyclerview = null;
    target.rlCommunityactivityRefresh = null;
  }
}
