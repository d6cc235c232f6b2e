/*
 * Binds the twenty views of the projector remote screen to the fields of a ProjectorActivity and
 * wires every one of them, including the root layout, to that activity's single onViewClicked
 * handler. bind is called once with the activity and the object to search in, and walks the view
 * ids in a fixed order. For each id it looks the view up, stores it in the field, and attaches a
 * debouncing click listener that forwards to onViewClicked. unbind reverses only the field
 * assignments, so bind must run before any field is read and unbind after the last use.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed on T so the same binder also serves subclasses of ProjectorActivity; both methods take the
 * target explicitly rather than holding it.
 */
public class ProjectorActivity$$ViewBinder<T extends ProjectorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block below repeats three steps for one id: find the required view, cast it into the
   * target field, and attach a listener that calls onViewClicked. Adding a button means adding a
   * block here, a field in the activity, and a case in its onViewClicked switch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener captures only the target, not this
    // variable, so reassigning it later does no harm.
    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent
    // from the source, so binding stops at the first missing view and later fields stay unset.
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, ImageView here, and fails
    // with the field description if the view in the layout is of another type.
    target.home = finder.castView(view, R.id.home, "field 'home'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap does not send two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself; the activity tells the buttons apart
        // only by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shang, "field 'shang' and method 'onViewClicked'");
    target.shang = finder.castView(view, R.id.shang, "field 'shang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuo, "field 'tvZuo' and method 'onViewClicked'");
    target.tvZuo = finder.castView(view, R.id.tv_zuo, "field 'tvZuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_you, "field 'tvYou' and method 'onViewClicked'");
    target.tvYou = finder.castView(view, R.id.tv_you, "field 'tvYou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tvXia' and method 'onViewClicked'");
    target.tvXia = finder.castView(view, R.id.tv_xia, "field 'tvXia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bofang, "field 'tvBofang' and method 'onViewClicked'");
    target.tvBofang = finder.castView(view, R.id.tv_bofang, "field 'tvBofang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljia, "field 'yljia' and method 'onViewClicked'");
    target.yljia = finder.castView(view, R.id.yljia, "field 'yljia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljian, "field 'yljian' and method 'onViewClicked'");
    target.yljian = finder.castView(view, R.id.yljian, "field 'yljian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = finder.castView(view, R.id.tv_stop, "field 'tvStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shangx, "field 'tvShangx' and method 'onViewClicked'");
    target.tvShangx = finder.castView(view, R.id.tv_shangx, "field 'tvShangx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiax, "field 'tvXiax' and method 'onViewClicked'");
    target.tvXiax = finder.castView(view, R.id.tv_xiax, "field 'tvXiax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qian, "field 'qian' and method 'onViewClicked'");
    target.qian = finder.castView(view, R.id.qian, "field 'qian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hou, "field 'hou' and method 'onViewClicked'");
    target.hou = finder.castView(view, R.id.hou, "field 'hou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chucan, "field 'chucan' and method 'onViewClicked'");
    target.chucan = finder.castView(view, R.id.chucan, "field 'chucan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dinadian, "field 'dinadian' and method 'onViewClicked'");
    target.dinadian = finder.castView(view, R.id.dinadian, "field 'dinadian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btXuexi and btEnd are cast to Button rather than ImageView, because the activity changes
    // their text and text colour.
    view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
    target.btXuexi = finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
    target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout also gets a forwarding listener, although the activity's switch has an empty
    // case for it, so taps on the background reach the handler and are ignored there.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called when the view hierarchy is released, so the activity no longer holds references to
   * views that are no longer shown.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views
    // themselves.
    target.home = null;
    target.shang = null;
    target.tvNo = null;
    target.tvOk = null;
    target.tvZuo = null;
    target.tvYou = null;
    target.tvXia = null;
    target.tvBofang = null;
    target.yljia = null;
    target.yljian = null;
    target.tvStop = null;
    target.tvShangx = null;
    target.tvXiax = null;
    target.qian = null;
    target.hou = null;
    target.chucan = null;
    target.dinadian = null;
    target.btXuexi = null;
    target.btEnd = null;
    target.layout = null;
  }
}
