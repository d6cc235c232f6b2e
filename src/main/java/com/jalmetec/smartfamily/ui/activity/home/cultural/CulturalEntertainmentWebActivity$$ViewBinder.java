/*
 * Binds the web view and progress bar fields from the layout in bind and sets both to null in
 * unbind, so they are valid only between those calls.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.tencent.smtt.sdk.WebView;

public class CulturalEntertainmentWebActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.cultural.CulturalEntertainmentWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
    // Each field is looked up and cast separately; the cast fails if the view with that id is not
    // of the field's declared type.
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.myWebView = null;
    target.mProgressBar = null;
  }
}
