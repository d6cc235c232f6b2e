/*
 * Connects CodeLibraryTVActivity's layout to its code. bind looks up seventeen views in the
 * inflated layout and keeps only the counter label, in the activity's tvNum field. It routes a
 * click on any of them to the activity's single onViewClicked(View) handler, which tells the
 * buttons apart by view id. unbind clears the one stored field, so it must run only after bind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed on CodeLibraryTVActivity or a subclass, so the binder can write the package-visible tvNum
 * field and call onViewClicked on the target directly.
 */
public class CodeLibraryTVActivity$$ViewBinder<T extends CodeLibraryTVActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from ButterKnife.bind in the activity's onCreate after setContentView, so source is the
   * activity itself and every lookup below searches its inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. The description string is
    // only used to name the field and method in that error, so a layout without tv_num fails here
    // rather than later with a null tvNum.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, TextView. It throws with the
    // given description if the layout element is some other view type.
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread re-enables clicking. A fast double tap on a remote key therefore reaches
    // onViewClicked, and sends a controlKey request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for every lookup. These views are needed only to attach their
    // listeners, so none of them is kept on the target.
    view = finder.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_you, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xia, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljia, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chshang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chxia, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvav, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yingjin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The previous and next buttons go to the same handler as the remote keys. There they change
    // the code set page instead of sending a key.
    view = finder.findRequiredView(source, R.id.the_previous, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only tvNum because it is the only field bind assigned. The click listeners stay on the
   * views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.tvNum = null;
  }
}
