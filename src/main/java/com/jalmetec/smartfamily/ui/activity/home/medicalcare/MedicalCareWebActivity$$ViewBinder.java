/*
 * Looks up the required view with id myWebView in the given source, casts it to MyWebView and
 * stores it in the activity's myWebView field; unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class MedicalCareWebActivity$$ViewBinder<T extends MedicalCareWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = finder.<MyWebView>castView(view, R.id.myWebView, "field 'myWebView'");
  }

  @Override public void unbind(T target) {
    target.myWebView = null;
  }
}
