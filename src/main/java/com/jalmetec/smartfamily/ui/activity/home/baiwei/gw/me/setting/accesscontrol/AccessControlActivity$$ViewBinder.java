/*
 * Connects the fourteen views of AccessControlActivity's layout to its fields and its single click
 * handler. bind runs once per target: for each id it looks the view up as required, casts it into
 * the matching field, and attaches a listener that forwards the click to target.onViewClicked,
 * which tells the views apart by id. unbind clears the same fields afterwards, so they hold views
 * only between the two calls and read as null after unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.accesscontrol;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AccessControlActivity$$ViewBinder<T extends AccessControlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text argument of each lookup only names the field and method for the error raised when the
   * id is absent from source, so a missing view fails the whole bind rather than leaving a null
   * field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz' and method 'onViewClicked'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    // A DebouncingOnClickListener drops a click that follows another too closely, so a quick
    // double tap does not run the shared handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This forwarding listener is replaced by the one the activity sets in onCreate, so clicks on
    // the name field never reach onViewClicked once the screen is created.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // attribute and tvAttribute are separate views that both forward clicks, although
    // onViewClicked has no case for either of them.
    view = finder.findRequiredView(source, R.id.attribute, "field 'attribute' and method 'onViewClicked'");
    target.attribute = finder.castView(view, R.id.attribute, "field 'attribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute' and method 'onViewClicked'");
    target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fj, "field 'tvFj' and method 'onViewClicked'");
    target.tvFj = finder.castView(view, R.id.tv_fj, "field 'tvFj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Room, "field 'tvRoom' and method 'onViewClicked'");
    target.tvRoom = finder.castView(view, R.id.tv_Room, "field 'tvRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sceneset, "field 'tvSceneset' and method 'onViewClicked'");
    target.tvSceneset = finder.castView(view, R.id.tv_sceneset, "field 'tvSceneset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scene, "field 'tvScene' and method 'onViewClicked'");
    target.tvScene = finder.castView(view, R.id.tv_scene, "field 'tvScene'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = finder.castView(view, R.id.tv_binding, "field 'tvBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maoyan, "field 'tvMaoyan' and method 'onViewClicked'");
    target.tvMaoyan = finder.castView(view, R.id.tv_maoyan, "field 'tvMaoyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gdbb, "field 'tvGdbb' and method 'onViewClicked'");
    target.tvGdbb = finder.castView(view, R.id.tv_gdbb, "field 'tvGdbb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bb, "field 'tvBb' and method 'onViewClicked'");
    target.tvBb = finder.castView(view, R.id.tv_bb, "field 'tvBb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two buttons are bound the same way, and together with tv_Room and tv_scene they are the
    // only ids that onViewClicked acts on.
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = finder.castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the fourteen fields to null. The click listeners attached in bind stay on the
   * views, and because those listeners capture target, the views still refer to the activity.
   */
  @Override public void unbind(T target) {
    target.tvBz = null;
    target.tvName = null;
    target.attribute = null;
    target.tvAttribute = null;
    target.tvFj = null;
    target.tvRoom = null;
    target.tvSceneset = null;
    target.tvScene = null;
    target.tvBinding = null;
    target.tvMaoyan = null;
    target.tvGdbb = null;
    target.tvBb = null;
    target.btDelete = null;
    target.btPreservation = null;
  }
}
