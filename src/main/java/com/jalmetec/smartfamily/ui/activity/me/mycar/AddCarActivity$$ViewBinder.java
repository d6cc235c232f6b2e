/*
 * Binds the add-car screen's four text fields and its license photo grid to the activity's fields
 * by resource id, and sends submit button taps to the activity's onClick. unbind clears those
 * field references again.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails at bind time,
   * with the quoted field or method name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_addcar_carId, "field 'et_carId'");
    // castView turns the found view into the field's declared type, EditText or HomeGridView.
    target.et_carId = finder.castView(view, R.id.et_addcar_carId, "field 'et_carId'");
    view = finder.findRequiredView(source, R.id.et_addcar_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_addcar_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_addcar_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_addcar_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_addcar_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_addcar_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.gv_addcar_licensephoto, "field 'gv_licensephoto'");
    target.gv_licensephoto = finder.castView(view, R.id.gv_addcar_licensephoto, "field 'gv_licensephoto'");
    view = finder.findRequiredView(source, R.id.btn_addcar_submit, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on submit
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the bound fields are nulled here; the submit listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.et_carId = null;
    target.et_phone = null;
    target.et_name = null;
    target.et_address = null;
    target.gv_licensephoto = null;
  }
}
