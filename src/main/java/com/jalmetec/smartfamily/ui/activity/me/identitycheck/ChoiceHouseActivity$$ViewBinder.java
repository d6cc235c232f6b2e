/*
 * Attaches the six views of ChoiceHouseActivity's list-and-title layout to the activity's fields:
 * list, refresh layout, back button, title input, search button and title bar. unbind nulls all
 * six. No click handling is wired here, because the activity sets listeners on the back and search
 * buttons itself after binding. bind must follow setContentView, since each required lookup fails
 * with the quoted field name when its id is absent.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

/**
 * 功    能: 重写ViewBinder
 */

public class ChoiceHouseActivity$$ViewBinder<T extends ChoiceHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_public_list, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_public_list, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.rl_public_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_public_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ibtn_public_back, "field 'ibtn_back'");
    target.ibtn_back = finder.castView(view, R.id.ibtn_public_back, "field 'ibtn_back'");
    view = finder.findRequiredView(source, R.id.et_public_titleText, "field 'et_titleText'");
    target.et_titleText = finder.castView(view, R.id.et_public_titleText, "field 'et_titleText'");
    view = finder.findRequiredView(source, R.id.ib_public_search, "field 'ib_search'");
    target.ib_search = finder.castView(view, R.id.ib_public_search, "field 'ib_search'");
    view = finder.findRequiredView(source, R.id.rl_titlebar, "field 'rl_titlebar'");
    target.rl_titlebar = finder.castView(view, R.id.rl_titlebar, "field 'rl_titlebar'");
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the field references. Listeners the activity attached to these views are
    // not removed here.
    target.mListview = null;
    target.mRefreshLayout = null;
    target.ibtn_back = null;
    target.et_titleText = null;
    target.ib_search = null;
    target.rl_titlebar = null;
  }
}
