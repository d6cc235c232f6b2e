/*
 * Fills PowerActivity.gvPowerView from layout id gv_power_view when bind runs, and sets it back to
 * null in unbind. findRequiredView throws, naming the field, if the layout lacks that view.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class PowerActivity$$ViewBinder<T extends PowerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_power_view, "field 'gvPowerView'");
    target.gvPowerView = finder.castView(view, R.id.gv_power_view, "field 'gvPowerView'");
  }

  @Override public void unbind(T target) {
    target.gvPowerView = null;
  }
}
