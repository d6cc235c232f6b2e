/*
 * Binds TiannengContentActivity's web view field to the view with the given id in the source,
 * failing with the quoted description if it is absent; unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class TiannengContentActivity$$ViewBinder<T extends TiannengContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tianneng_myWebView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.tianneng_myWebView, "field 'myWebView'");
  }

  @Override
  public void unbind(T target) {
    target.myWebView = null;
  }
}
