/*
 * Binds the recommend detail screen for ButterKnife: bind finds the MyWebView by id and casts it
 * into the target's myWebView field, and unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class MoreRecommendContentActivity$$ViewBinder<T extends MoreRecommendContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mwb_webview, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.mwb_webview, "field 'myWebView'");
  }

  @Override
  public void unbind(T target) {
    target.myWebView = null;
  }
}
