/*
 * Looks up the required view with id my_viewpager in the given source, casts it to ViewPager and
 * stores it in the activity's myViewpager field; unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class MedicalCareActivity$$ViewBinder<T extends MedicalCareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_viewpager, "field 'myViewpager'");
    target.myViewpager = finder.<ViewPager>castView(view, R.id.my_viewpager, "field 'myViewpager'");
  }

  @Override public void unbind(T target) {
    target.myViewpager = null;
  }
}
