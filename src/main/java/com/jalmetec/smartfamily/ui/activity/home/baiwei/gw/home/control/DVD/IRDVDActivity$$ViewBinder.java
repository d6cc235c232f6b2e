/*
 * Wires the DVD remote layout's button images to IRDVDActivity. bind finds each button by id and
 * stores eighteen of them in the activity's fields. It attaches a debounced click listener to all
 * twenty buttons, and each listener passes the tapped view to onViewClicked, which tells the
 * buttons apart by id. The btn123 and more views get a listener but no field. unbind clears only
 * the eighteen fields; the listeners stay on the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DVD;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * T is bounded to IRDVDActivity so that bind can write the activity's package-private ImageView
 * fields and call onViewClicked directly.
 */
public class IRDVDActivity$$ViewBinder<T extends IRDVDActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, here the activity passed to ButterKnife.bind,
   * so its content view must already be set. findRequiredView throws, using the given description,
   * when an id is not in the layout. Renaming or removing a layout id therefore fails at bind time
   * instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reassigned for each lookup. Each listener captures target and not view, so reusing
    // the variable does not change earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.iv_irdvd_home, "field 'iv_Home' and method 'onViewClicked'");
    // castView throws, using the description, when the found view is not an ImageView, so this
    // layout element must stay an ImageView or a subclass of it.
    target.iv_Home = (ImageView) finder.castView(view, R.id.iv_irdvd_home, "field 'iv_Home'");
    // Every listener passes the clicked view on unchanged. The activity switches on view.getId()
    // to pick the command, which is why one listener shape serves all twenty ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_top, "field 'iv_Top' and method 'onViewClicked'");
    target.iv_Top = (ImageView) finder.castView(view, R.id.iv_irdvd_top, "field 'iv_Top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_power, "field 'iv_Power' and method 'onViewClicked'");
    target.iv_Power = (ImageView) finder.castView(view, R.id.iv_irdvd_power, "field 'iv_Power'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_ok, "field 'iv_Ok' and method 'onViewClicked'");
    target.iv_Ok = (ImageView) finder.castView(view, R.id.iv_irdvd_ok, "field 'iv_Ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = (ImageView) finder.castView(view, R.id.iv_irdvd_left, "field 'iv_Left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_right, "field 'iv_Right' and method 'onViewClicked'");
    target.iv_Right = (ImageView) finder.castView(view, R.id.iv_irdvd_right, "field 'iv_Right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_bottom, "field 'iv_Bottom' and method 'onViewClicked'");
    target.iv_Bottom = (ImageView) finder.castView(view, R.id.iv_irdvd_bottom, "field 'iv_Bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_stop, "field 'iv_Stop' and method 'onViewClicked'");
    target.iv_Stop = (ImageView) finder.castView(view, R.id.iv_irdvd_stop, "field 'iv_Stop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_volumeadd, "field 'iv_Volumeadd' and method 'onViewClicked'");
    target.iv_Volumeadd = (ImageView) finder.castView(view, R.id.iv_irdvd_volumeadd, "field 'iv_Volumeadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_volumesubtract, "field 'iv_Volumesubtract' and method 'onViewClicked'");
    target.iv_Volumesubtract = (ImageView) finder.castView(view, R.id.iv_irdvd_volumesubtract, "field 'iv_Volumesubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_play, "field 'iv_Play' and method 'onViewClicked'");
    target.iv_Play = (ImageView) finder.castView(view, R.id.iv_irdvd_play, "field 'iv_Play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_last, "field 'iv_Last' and method 'onViewClicked'");
    target.iv_Last = (ImageView) finder.castView(view, R.id.iv_irdvd_last, "field 'iv_Last'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_next, "field 'iv_Next' and method 'onViewClicked'");
    target.iv_Next = (ImageView) finder.castView(view, R.id.iv_irdvd_next, "field 'iv_Next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_irdvd_hou view fills iv_Hou and the iv_irdvd_qian view fills iv_Qian, matching the
    // @Bind annotations on those fields.
    view = finder.findRequiredView(source, R.id.iv_irdvd_hou, "field 'iv_Hou' and method 'onViewClicked'");
    target.iv_Hou = (ImageView) finder.castView(view, R.id.iv_irdvd_hou, "field 'iv_Hou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field set here is the one setBtnBG updates for index 11. onViewClicked maps a tap on
    // this id to index 11.
    view = finder.findRequiredView(source, R.id.iv_irdvd_qian, "field 'iv_Qian' and method 'onViewClicked'");
    target.iv_Qian = (ImageView) finder.castView(view, R.id.iv_irdvd_qian, "field 'iv_Qian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_out, "field 'iv_Out' and method 'onViewClicked'");
    target.iv_Out = (ImageView) finder.castView(view, R.id.iv_irdvd_out, "field 'iv_Out'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_zimu, "field 'iv_Zimu' and method 'onViewClicked'");
    target.iv_Zimu = (ImageView) finder.castView(view, R.id.iv_irdvd_zimu, "field 'iv_Zimu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_irdvd_language, "field 'iv_Language' and method 'onViewClicked'");
    target.iv_Language = (ImageView) finder.castView(view, R.id.iv_irdvd_language, "field 'iv_Language'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn123 has no field because it is only needed for its click. The activity turns that click
    // into opening another screen rather than sending a command.
    view = finder.findRequiredView(source, R.id.iv_irdvd_btn123, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more view is likewise bound only for its click, which opens the same other screen with a
    // different flag.
    view = finder.findRequiredView(source, R.id.iv_irdvd_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops holding the views.
   * Views bound only for clicks need nothing here. Any field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.iv_Home = null;
    target.iv_Top = null;
    target.iv_Power = null;
    target.iv_Ok = null;
    target.iv_Left = null;
    target.iv_Right = null;
    target.iv_Bottom = null;
    target.iv_Stop = null;
    target.iv_Volumeadd = null;
    target.iv_Volumesubtract = null;
    target.iv_Play = null;
    target.iv_Last = null;
    target.iv_Next = null;
    target.iv_Hou = null;
    target.iv_Qian = null;
    target.iv_Out = null;
    target.iv_Zimu = null;
    target.iv_Language = null;
  }
}
