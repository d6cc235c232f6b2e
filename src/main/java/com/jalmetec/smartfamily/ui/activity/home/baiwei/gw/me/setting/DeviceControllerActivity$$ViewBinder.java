/*
 * Wires the views of a DeviceControllerActivity into its fields and routes their clicks to its
 * onClick method. bind looks up each view by id in source, casts it to the field's type and stores
 * it on target. Five of the views, the attribute label, room label, scene label, delete button and
 * save button, also get a debouncing click listener that forwards to target.onClick. unbind clears
 * the same eleven fields that bind set.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DeviceControllerActivity$$ViewBinder<T extends DeviceControllerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes binding fail at that
   * id. The quoted text names the field or method for that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.attribute, "field 'attribute'");
    target.attribute = finder.castView(view, R.id.attribute, "field 'attribute'");
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute' and method 'onClick'");
    target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    // A DebouncingOnClickListener ignores a click that follows too closely on one just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fj, "field 'tvFj'");
    target.tvFj = finder.castView(view, R.id.tv_fj, "field 'tvFj'");
    view = finder.findRequiredView(source, R.id.tv_Room, "field 'tvRoom' and method 'onClick'");
    target.tvRoom = finder.castView(view, R.id.tv_Room, "field 'tvRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bb, "field 'tvBb'");
    target.tvBb = finder.castView(view, R.id.tv_bb, "field 'tvBb'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onClick'");
    target.btPreservation = finder.castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sceneset, "field 'tv_sceneset'");
    target.tv_sceneset = finder.castView(view, R.id.tv_sceneset, "field 'tv_sceneset'");
    // The scene label is looked up even in layouts where it stays hidden, so every layout used
    // with this activity must contain it.
    view = finder.findRequiredView(source, R.id.tv_scene, "field 'tv_scene' and method 'onClick'");
    target.tv_scene = finder.castView(view, R.id.tv_scene, "field 'tv_scene'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBz = null;
    target.tvName = null;
    target.attribute = null;
    target.tvAttribute = null;
    target.tvFj = null;
    target.tvRoom = null;
    target.tvBb = null;
    target.btDelete = null;
    target.btPreservation = null;
    target.tv_sceneset = null;
    target.tv_scene = null;
  }
}
