/*
 * Connects YunVedioActivity to its layout. Each bind call looks up views by id in the source and
 * stores five of them in the activity's fields. It routes clicks on the bind button and the four
 * unlock rows to the single onViewClicked handler through DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears the five fields, while the click listeners stay on their
 * views.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class YunVedioActivity$$ViewBinder<T extends YunVedioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_device_address, "field 'tvDeviceAddress'");
    target.tvDeviceAddress = finder.castView(view, R.id.tv_device_address, "field 'tvDeviceAddress'");
    view = finder.findRequiredView(source, R.id.tv_device_nodata, "field 'tvDeviceNodata'");
    target.tvDeviceNodata = finder.castView(view, R.id.tv_device_nodata, "field 'tvDeviceNodata'");
    // This view is both stored and clickable, so one lookup serves both uses. The description
    // names both uses for the error ButterKnife raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ibtn_bind_device, "field 'ibtnBindDevice' and method 'onViewClicked'");
    target.ibtnBindDevice = finder.castView(view, R.id.ibtn_bind_device, "field 'ibtnBindDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_showData, "field 'llShowData'");
    target.llShowData = finder.castView(view, R.id.ll_showData, "field 'llShowData'");
    // The four unlock rows are looked up only to attach listeners and are never stored, so unbind
    // has nothing to clear for them. onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_unlock_sbks, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unlock_smks, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unlock_ksmm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unlock_rlsb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields that bind assigned, and no others.
   */
  @Override public void unbind(T target) {
    target.tvDeviceName = null;
    target.tvDeviceAddress = null;
    target.tvDeviceNodata = null;
    target.ibtnBindDevice = null;
    target.llShowData = null;
  }
}
