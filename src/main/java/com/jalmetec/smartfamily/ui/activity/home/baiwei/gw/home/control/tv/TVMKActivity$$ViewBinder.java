/*
 * Connects TVMKActivity's fourteen remote-control views to its fields and sends every click to the
 * activity's one onViewClicked method. bind repeats the same three steps for each id: look the
 * view up in source through the Finder, cast it into the matching field, then attach a
 * DebouncingOnClickListener that forwards the clicked view. unbind nulls the same fields, so the
 * two methods must cover the same set of views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Generic over T so the binder also serves subclasses of TVMKActivity. The fields it writes have
 * no access modifier in the activity, which is why this class sits in the same package.
 */
public class TVMKActivity$$ViewBinder<T extends TVMKActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind(this) after setContentView, because every lookup needs the
   * layout already inflated; source is the object whose view hierarchy is searched. The local view
   * is reused for each id, and the listeners read their p0 argument instead, so reassigning view
   * does not change what they report.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description string when the id is
    // absent from the layout. A missing view therefore stops binding here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_tvmk_back, "field 'ivTvmkBack' and method 'onViewClicked'");
    target.ivTvmkBack = finder.castView(view, R.id.iv_tvmk_back, "field 'ivTvmkBack'");
    // The debouncing listener drops a click that arrives before its re-enable step, posted after
    // the previous click, has run, so a quick double tap sends one command. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_top, "field 'ivTvmkTop' and method 'onViewClicked'");
    target.ivTvmkTop = finder.castView(view, R.id.iv_tvmk_top, "field 'ivTvmkTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_siwtch, "field 'ivTvmkSiwtch' and method 'onViewClicked'");
    target.ivTvmkSiwtch = finder.castView(view, R.id.iv_tvmk_siwtch, "field 'ivTvmkSiwtch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_ok, "field 'ivTvmkOk' and method 'onViewClicked'");
    target.ivTvmkOk = finder.castView(view, R.id.iv_tvmk_ok, "field 'ivTvmkOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_left, "field 'ivTvmkLeft' and method 'onViewClicked'");
    target.ivTvmkLeft = finder.castView(view, R.id.iv_tvmk_left, "field 'ivTvmkLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_right, "field 'ivTvmkRight' and method 'onViewClicked'");
    target.ivTvmkRight = finder.castView(view, R.id.iv_tvmk_right, "field 'ivTvmkRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_bottom, "field 'ivTvmkBottom' and method 'onViewClicked'");
    target.ivTvmkBottom = finder.castView(view, R.id.iv_tvmk_bottom, "field 'ivTvmkBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_volumeadd, "field 'ivTvmkVolumeadd' and method 'onViewClicked'");
    target.ivTvmkVolumeadd = finder.castView(view, R.id.iv_tvmk_volumeadd, "field 'ivTvmkVolumeadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_volumesubtract, "field 'ivTvmkVolumesubtract' and method 'onViewClicked'");
    target.ivTvmkVolumesubtract = finder.castView(view, R.id.iv_tvmk_volumesubtract, "field 'ivTvmkVolumesubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_chadd, "field 'ivTvmkChadd' and method 'onViewClicked'");
    target.ivTvmkChadd = finder.castView(view, R.id.iv_tvmk_chadd, "field 'ivTvmkChadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvmk_chsubtract, "field 'ivTvmkChsubtract' and method 'onViewClicked'");
    target.ivTvmkChsubtract = finder.castView(view, R.id.iv_tvmk_chsubtract, "field 'ivTvmkChsubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the three bound views are TextViews rather than ImageViews. castView casts to the
    // field's type, so the layout must declare matching widget types for these ids.
    view = finder.findRequiredView(source, R.id.tv_tvmk_123, "field 'tvTvmk123' and method 'onViewClicked'");
    target.tvTvmk123 = finder.castView(view, R.id.tv_tvmk_123, "field 'tvTvmk123'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvmk_tvav, "field 'tvTvmkTvav' and method 'onViewClicked'");
    target.tvTvmkTvav = finder.castView(view, R.id.tv_tvmk_tvav, "field 'tvTvmkTvav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvmk_mute, "field 'tvTvmkMute' and method 'onViewClicked'");
    target.tvTvmkMute = finder.castView(view, R.id.tv_tvmk_mute, "field 'tvTvmkMute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops referencing its
   * views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivTvmkBack = null;
    target.ivTvmkTop = null;
    target.ivTvmkSiwtch = null;
    target.ivTvmkOk = null;
    target.ivTvmkLeft = null;
    target.ivTvmkRight = null;
    target.ivTvmkBottom = null;
    target.ivTvmkVolumeadd = null;
    target.ivTvmkVolumesubtract = null;
    target.ivTvmkChadd = null;
    target.ivTvmkChsubtract = null;
    target.tvTvmk123 = null;
    target.tvTvmkTvav = null;
    target.tvTvmkMute = null;
  }
}
