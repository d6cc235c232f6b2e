/*
 * Binds the WebView and progress bar of ShanDongWebViewActivity's layout into its fields, throwing
 * if either id is absent, and clears both fields on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class ShanDongWebViewActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    // castView casts to each field's declared type; here that is the WebView class from the
    // com.tencent.smtt SDK, not android.webkit.
    target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.myWebView = null;
    target.mProgressBar = null;
  }
}
