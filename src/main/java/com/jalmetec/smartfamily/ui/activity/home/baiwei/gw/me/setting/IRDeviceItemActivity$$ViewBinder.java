/*
 * Binds the nine annotated views of IRDeviceItemActivity by id and attaches click listeners to
 * tv_Room, bt_delete and bt_ok. Each listener forwards to target.onClick, which tells the views
 * apart by id, so all three share one handler. unbind nulls every bound field but leaves the
 * listeners on the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class IRDeviceItemActivity$$ViewBinder<T extends IRDeviceItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_bz2, "field 'tvBz2'");
    target.tvBz2 = finder.castView(view, R.id.tv_bz2, "field 'tvBz2'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.tv_Room, "field 'tvRoom' and method 'onClick'");
    target.tvRoom = finder.castView(view, R.id.tv_Room, "field 'tvRoom'");
    // Forwards the click to the activity's onClick with the clicked view, which the activity
    // switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bz3, "field 'tvBz3'");
    target.tvBz3 = finder.castView(view, R.id.tv_bz3, "field 'tvBz3'");
    // The delete button uses the same pattern as tv_Room: the field is set first, then the shared
    // click forwarding is attached.
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClick'");
    target.bt_delete = finder.castView(view, R.id.bt_delete, "field 'bt_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Saving is the third and last view routed to onClick; the bindings after it set fields only.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tv_attribute'");
    target.tv_attribute = finder.castView(view, R.id.tv_attribute, "field 'tv_attribute'");
  }

  /**
   * Runs when the activity unbinds, so views are not reached after teardown; the target must not
   * read these fields afterwards.
   */
  @Override
  public void unbind(T target) {
    target.tvBz = null;
    target.tvName = null;
    target.tvBz2 = null;
    target.tvRoom = null;
    target.tvBz3 = null;
    target.bt_delete = null;
    target.btOk = null;
    target.rlBottom = null;
    target.tv_attribute = null;
  }
}
