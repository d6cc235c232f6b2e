/*
 * Binds the device-selection screen's four views: the room list, the select-all check box, the
 * device list and the no-data text. bind finds each required view by id in the source and casts it
 * into the target's matching field. The quoted field name is the description ButterKnife uses when
 * a required view is missing.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class TimingSelectDevActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingSelectDevActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_selectdev_roomlist, "field 'lv_Roomlist'");
    target.lv_Roomlist = finder.castView(view, R.id.lv_selectdev_roomlist, "field 'lv_Roomlist'");
    view = finder.findRequiredView(source, R.id.cb_selectdev_selectall, "field 'cb_Selectall'");
    target.cb_Selectall = finder.castView(view, R.id.cb_selectdev_selectall, "field 'cb_Selectall'");
    view = finder.findRequiredView(source, R.id.lv_selectdev_devlist, "field 'lv_Devlist'");
    target.lv_Devlist = finder.castView(view, R.id.lv_selectdev_devlist, "field 'lv_Devlist'");
    view = finder.findRequiredView(source, R.id.tv_selectdev_nodata, "field 'tv_Nodata'");
    target.tv_Nodata = finder.castView(view, R.id.tv_selectdev_nodata, "field 'tv_Nodata'");
  }

  /**
   * Clears the same four fields bound above so the activity no longer keeps references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.lv_Roomlist = null;
    target.cb_Selectall = null;
    target.lv_Devlist = null;
    target.tv_Nodata = null;
  }
}
