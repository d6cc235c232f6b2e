/*
 * Binds the seven annotated view fields of ActivitiesContentActivity to the views with matching
 * layout IDs, and clears them again on unbind. bind looks up each ID in source, casts it to the
 * field's type and stores it on the target. The like and comment buttons also get a listener that
 * forwards each click to the target's onClick. The activity calls ButterKnife.bind after
 * setContentView, so every ID must already be present in the inflated layout.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class ActivitiesContentActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, and the method too when one is
   * bound, for the error raised if the ID is missing. A cast that fails is reported the same way,
   * so a renamed or removed layout view fails here rather than later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mwv_activities_webView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.mwv_activities_webView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.ibtn_activities_like, "field 'ibtn_Like' and method 'onClick'");
    target.ibtn_Like = finder.castView(view, R.id.ibtn_activities_like, "field 'ibtn_Like'");
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap reaches target.onClick once. Both buttons share the same target method, which
    // tells them apart by view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activities_likenum, "field 'tv_likenum'");
    target.tv_likenum = finder.castView(view, R.id.tv_activities_likenum, "field 'tv_likenum'");
    view = finder.findRequiredView(source, R.id.ibtn_activities_comment, "field 'ibtn_Comment' and method 'onClick'");
    target.ibtn_Comment = finder.castView(view, R.id.ibtn_activities_comment, "field 'ibtn_Comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activities_commentnum, "field 'tv_commentnum'");
    target.tv_commentnum = finder.castView(view, R.id.tv_activities_commentnum, "field 'tv_commentnum'");
    view = finder.findRequiredView(source, R.id.et_activities_edittext, "field 'et_edittext'");
    target.et_edittext = finder.castView(view, R.id.et_activities_edittext, "field 'et_edittext'");
    view = finder.findRequiredView(source, R.id.lv_activities_comment, "field 'lv_Comment'");
    target.lv_Comment = finder.castView(view, R.id.lv_activities_comment, "field 'lv_Comment'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.myWebView = null;
    target.ibtn_Like = null;
    target.tv_likenum = null;
    target.ibtn_Comment = null;
    target.tv_commentnum = null;
    target.et_edittext = null;
    target.lv_Comment = null;
  }
}
