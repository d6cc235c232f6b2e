/*
 * Connects a registration screen's view fields and tap handling to its layout. bind looks up each
 * required view by id in the source and casts it into the matching field of the target. For six of
 * those views it also attaches a listener that forwards taps to the target's single onClick, which
 * then branches on the view id. unbind nulls the same ten fields so the target keeps no view
 * references. bind must run before the target reads any of these fields.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class RegistetrActivity$$ViewBinder<T extends RegistetrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup's description names the field and, where one applies, the click method.
   * ButterKnife's finder reports that text if the id is missing from the layout or the view is of
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // on the code button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_code, "field 'setCode'");
    target.setCode = finder.castView(view, R.id.set_code, "field 'setCode'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_code_query, "field 'setCodeQuery'");
    target.setCodeQuery = finder.castView(view, R.id.set_code_query, "field 'setCodeQuery'");
    view = finder.findRequiredView(source, R.id.iv_eye_query, "field 'ivEyeQuery' and method 'onClick'");
    target.ivEyeQuery = finder.castView(view, R.id.iv_eye_query, "field 'ivEyeQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox keeps its own checked state. The tap only tells the target to re-read
    // isChecked.
    view = finder.findRequiredView(source, R.id.cb_register_agree, "field 'cbRegisterAgree' and method 'onClick'");
    target.cbRegisterAgree = finder.castView(view, R.id.cb_register_agree, "field 'cbRegisterAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onClick'");
    target.registerLayout = finder.castView(view, R.id.register_layout, "field 'registerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six listeners forward to the same onClick, so adding a clickable view means adding its
    // id to that method's switch as well.
    view = finder.findRequiredView(source, R.id.bu_click, "field 'buClick' and method 'onClick'");
    target.buClick = finder.castView(view, R.id.bu_click, "field 'buClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.verifyCode = null;
    target.tvGetCode = null;
    target.setCode = null;
    target.ivEye = null;
    target.setCodeQuery = null;
    target.ivEyeQuery = null;
    target.cbRegisterAgree = null;
    target.registerLayout = null;
    target.buClick = null;
  }
}
