/*
 * Connects BespeakActivity's fields and click handling to its layout, in the style of a
 * ButterKnife view binder. bind looks up each view by id in source, casts it and stores it in the
 * matching field of target. Four of those views also get a click listener that forwards to
 * target.onClick. unbind sets the same eleven fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The type bound T must be a BespeakActivity so the binder can write its package-visible fields
 * and call its onClick.
 */
public class BespeakActivity$$ViewBinder<T extends BespeakActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here rather than
   * leaving a null field; the quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_type, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.my_type, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_pickup, "field 'tvPickup' and method 'onClick'");
    target.tvPickup = finder.castView(view, R.id.tv_pickup, "field 'tvPickup'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onClick twice;
    // p0 is the clicked view, which onClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_edittext, "field 'myEdittext'");
    target.myEdittext = finder.castView(view, R.id.my_edittext, "field 'myEdittext'");
    view = finder.findRequiredView(source, R.id.bt_immediately, "field 'btImmediately' and method 'onClick'");
    target.btImmediately = finder.castView(view, R.id.bt_immediately, "field 'btImmediately'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_relayout, "field 'myrelayout' and method 'onClick'");
    target.myrelayout = finder.castView(view, R.id.my_relayout, "field 'myrelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myphone, "field 'textView'");
    target.textView = finder.castView(view, R.id.myphone, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tvPickuptime, "field 'tvPickuptime'");
    target.tvPickuptime = finder.castView(view, R.id.tvPickuptime, "field 'tvPickuptime'");
  }

  /**
   * Only clears the field references; the click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.mHorizontalScrollView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPickup = null;
    target.tvTime = null;
    target.myEdittext = null;
    target.btImmediately = null;
    target.myrelayout = null;
    target.textView = null;
    target.tvPickuptime = null;
  }
}
