/*
 * Connects the edit-address screen's views to its activity. bind looks up four views by ID, casts
 * them into fields, and gives the submit button a debounced handler that calls target.onClick();
 * unbind clears the fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AmendShippingAddressActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AmendShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when this ID is not in the layout.
    view = finder.findRequiredView(source, R.id.et_amendshipping_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_amendshipping_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_amendshipping_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_amendshipping_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_amendshipping_address, "field 'et_address'");
    // The field named et_address is bound to a text view ID; castView casts to the field's
    // declared type, which is TextView.
    target.et_address = finder.castView(view, R.id.tv_amendshipping_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_amendshipping_specificaddress, "field 'et_specificaddress'");
    target.et_specificaddress = finder.castView(view, R.id.et_amendshipping_specificaddress, "field 'et_specificaddress'");
    view = finder.findRequiredView(source, R.id.btn_amendshipping_submit, "method 'onClick'");
    // The debounced listener ignores repeat clicks until the main thread has run again, so a
    // double tap submits once.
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
    // Only the fields are cleared; the button keeps its click listener.
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_specificaddress = null;
  }
}
