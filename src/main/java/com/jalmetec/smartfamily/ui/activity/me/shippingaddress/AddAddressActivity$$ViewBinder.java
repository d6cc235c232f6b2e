/*
 * Connects the add-address screen's views to its activity. bind looks up four input views by ID,
 * casts each into the matching field, and attaches a debounced click handler to the submit button
 * that calls target.onClick(). unbind clears the four fields again.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AddAddressActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this ID, so layout
    // IDs and field names must stay in step.
    view = finder.findRequiredView(source, R.id.et_addshipping_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_addshipping_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_addshipping_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_addshipping_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_addshipping_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_addshipping_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.et_addshipping_specificaddress, "field 'et_specificaddress'");
    target.et_specificaddress = finder.castView(view, R.id.et_addshipping_specificaddress, "field 'et_specificaddress'");
    view = finder.findRequiredView(source, R.id.btn_addshipping_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays on the button.
    target.et_name = null;
    target.et_phone = null;
    target.tv_address = null;
    target.et_specificaddress = null;
  }
}
