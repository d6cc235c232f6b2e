/*
 * Connects the six view fields of the feedback details screen to views in its layout. bind looks
 * up each id in the source and treats every one as required. It casts each view to the field's
 * declared type and stores it on the target, and unbind sets the same six fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class FeedbackDetailsActivity$$ViewBinder<T extends FeedbackDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind fail rather than
    // leave a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.my_recyclerview, "field 'my_recyclerview'");
    target.my_recyclerview = finder.castView(view, R.id.my_recyclerview, "field 'my_recyclerview'");
    view = finder.findRequiredView(source, R.id.estatereply, "field 'tvestatereply'");
    target.tvestatereply = finder.castView(view, R.id.estatereply, "field 'tvestatereply'");
    view = finder.findRequiredView(source, R.id.mylayout, "field 'mylayout'");
    target.mylayout = finder.castView(view, R.id.mylayout, "field 'mylayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.my_recyclerview = null;
    target.tvestatereply = null;
    target.mylayout = null;
  }
}
