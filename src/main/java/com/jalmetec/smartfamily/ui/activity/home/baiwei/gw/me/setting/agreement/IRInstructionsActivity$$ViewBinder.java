/*
 * Binds the views of an IRInstructionsActivity to its fields and its click handler, in the form
 * ButterKnife's ViewBinder interface expects. bind looks up each id in source through the Finder
 * and casts the view into the matching field. For the switch image and each button, it also
 * attaches a listener that forwards to target.onViewClicked. unbind nulls the same twenty-two
 * fields. bind has to run before the activity reads any of these fields or calls performClick on a
 * button, because until then the fields are null and no button has a listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class IRInstructionsActivity$$ViewBinder<T extends IRInstructionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if source has no view with the id, and the quoted description names
   * the field in the error. castView casts to the field's declared type and reports the same
   * description if the type does not match. When the activity calls ButterKnife.bind(this), source
   * is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener acts on whatever view the
    // most recent find stored in it. A find and its listener must therefore stay next to each
    // other, or the listener lands on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_off, "field 'tvOff'");
    target.tvOff = finder.castView(view, R.id.tv_off, "field 'tvOff'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.img_off, "field 'imgOff' and method 'onViewClicked'");
    target.imgOff = finder.castView(view, R.id.img_off, "field 'imgOff'");
    // target is declared final so that the anonymous listener can capture it and call back into
    // the same activity instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fl, "field 'tvFl'");
    target.tvFl = finder.castView(view, R.id.tv_fl, "field 'tvFl'");
    view = finder.findRequiredView(source, R.id.tv_moshi, "field 'tvMoshi'");
    target.tvMoshi = finder.castView(view, R.id.tv_moshi, "field 'tvMoshi'");
    view = finder.findRequiredView(source, R.id.tv_fx, "field 'tvFx'");
    target.tvFx = finder.castView(view, R.id.tv_fx, "field 'tvFx'");
    view = finder.findRequiredView(source, R.id.bt_zidong, "field 'btZidong' and method 'onViewClicked'");
    target.btZidong = finder.castView(view, R.id.bt_zidong, "field 'btZidong'");
    // The switch and all fifteen buttons route to the single onViewClicked, which switches on the
    // view id.
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any other click, including a performClick, is dropped until the posted reset runs on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_di, "field 'btDi' and method 'onViewClicked'");
    target.btDi = finder.castView(view, R.id.bt_di, "field 'btDi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zhong, "field 'btZhong' and method 'onViewClicked'");
    target.btZhong = finder.castView(view, R.id.bt_zhong, "field 'btZhong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_hengwen, "field 'btHengwen' and method 'onViewClicked'");
    target.btHengwen = finder.castView(view, R.id.bt_hengwen, "field 'btHengwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zd, "field 'btZd' and method 'onViewClicked'");
    target.btZd = finder.castView(view, R.id.bt_zd, "field 'btZd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zl, "field 'btZl' and method 'onViewClicked'");
    target.btZl = finder.castView(view, R.id.bt_zl, "field 'btZl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zr, "field 'btZr' and method 'onViewClicked'");
    target.btZr = finder.castView(view, R.id.bt_zr, "field 'btZr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cs, "field 'btCs' and method 'onViewClicked'");
    target.btCs = finder.castView(view, R.id.bt_cs, "field 'btCs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sf, "field 'btSf' and method 'onViewClicked'");
    target.btSf = finder.castView(view, R.id.bt_sf, "field 'btSf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fengxiangzidong, "field 'btFengxiangzidong' and method 'onViewClicked'");
    target.btFengxiangzidong = finder.castView(view, R.id.bt_fengxiangzidong, "field 'btFengxiangzidong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onViewClicked'");
    target.btOne = finder.castView(view, R.id.bt_one, "field 'btOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
    target.btTwo = finder.castView(view, R.id.bt_two, "field 'btTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_three, "field 'btThree' and method 'onViewClicked'");
    target.btThree = finder.castView(view, R.id.bt_three, "field 'btThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Four, "field 'btFour' and method 'onViewClicked'");
    target.btFour = finder.castView(view, R.id.bt_Four, "field 'btFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Five, "field 'btFive' and method 'onViewClicked'");
    target.btFive = finder.castView(view, R.id.bt_Five, "field 'btFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // seekbar and dushu are only stored here; the activity attaches its own progress listener to
    // seekbar in onCreate.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.dushu, "field 'dushu'");
    target.dushu = finder.castView(view, R.id.dushu, "field 'dushu'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvOff = null;
    target.imgOff = null;
    target.tvFl = null;
    target.tvMoshi = null;
    target.tvFx = null;
    target.btZidong = null;
    target.btDi = null;
    target.btZhong = null;
    target.btHengwen = null;
    target.btZd = null;
    target.btZl = null;
    target.btZr = null;
    target.btCs = null;
    target.btSf = null;
    target.btFengxiangzidong = null;
    target.btOne = null;
    target.btTwo = null;
    target.btThree = null;
    target.btFour = null;
    target.btFive = null;
    target.seekbar = null;
    target.dushu = null;
  }
}
