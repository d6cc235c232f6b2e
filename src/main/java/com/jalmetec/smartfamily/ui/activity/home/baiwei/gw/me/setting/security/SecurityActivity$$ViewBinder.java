/*
 * Wires the views of SecurityActivity's layout into its fields and sends clicks on the delete and
 * save buttons to its onViewClicked handler. bind looks up each view by id in the given source,
 * casts it to the field's type and assigns it. unbind clears the same fields afterwards.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.security;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class SecurityActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.security.SecurityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source. castView fails likewise when the view is not of the field's type. So every id below
    // must exist in the inflated layout with a matching widget type.
    view = (View) finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = (TextView) finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.attribute, "field 'attribute'");
    target.attribute = (TextView) finder.castView(view, R.id.attribute, "field 'attribute'");
    view = (View) finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'");
    target.tvAttribute = (TextView) finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    view = (View) finder.findRequiredView(source, R.id.tv_gdbb, "field 'tvGdbb'");
    target.tvGdbb = (TextView) finder.castView(view, R.id.tv_gdbb, "field 'tvGdbb'");
    view = (View) finder.findRequiredView(source, R.id.tv_bb, "field 'tvBb'");
    target.tvBb = (TextView) finder.castView(view, R.id.tv_bb, "field 'tvBb'");
    view = (View) finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = (Button) finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      // Both buttons get this same handler shape, and onViewClicked tells them apart by view id.
      // The debouncing listener drops further clicks until the current one has been handled.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = (Button) finder.castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.tvBz = null;
    target.tvName = null;
    target.attribute = null;
    target.tvAttribute = null;
    target.tvGdbb = null;
    target.tvBb = null;
    target.btDelete = null;
    target.btPreservation = null;
  }
}
