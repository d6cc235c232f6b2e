/*
 * Connects AirInstructionActivity's annotated view fields to the inflated layout and removes those
 * connections again. bind() runs once per binding: for each id it looks up the view, casts it into
 * the matching field on the target and, for the power switch and the fifteen radio buttons, adds a
 * click listener that forwards to the target's single onViewClicked handler. The last nine views
 * (the temperature label, the slider, four section layouts and three radio groups) get a field
 * only. unbind() sets every field it filled back to null, so it must only run after bind() on the
 * same target.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * ButterKnife uses this binder for AirInstructionActivity and its subclasses, because T is bounded
 * by that activity. It writes straight into the target's package-private fields, so those fields
 * must not become private or be renamed without updating both methods here.
 */
public class AirInstructionActivity$$ViewBinder<T extends AirInstructionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows the same order: find the view, cast it into the field, then attach a
   * listener if one is needed. The one local variable `view` is reused across all steps, so each
   * listener acts on the view it was built with, not on a later one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that includes the description string if the layout
    // has no view with this id. A layout change that drops any of these ids therefore breaks the
    // screen as soon as it is bound, not later on.
    view = finder.findRequiredView(source, R.id.ibtn_airinstruction_switch, "field 'ibtn_Switch' and method 'onViewClicked'");
    target.ibtn_Switch = finder.castView(view, R.id.ibtn_airinstruction_switch, "field 'ibtn_Switch'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // Without it, one fast double tap could toggle the switch twice in the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every radio button uses the same forwarding listener as the switch. onViewClicked tells them
    // apart by view id, so one handler covers all sixteen clickable views.
    view = finder.findRequiredView(source, R.id.rb_airinstruction_windauto, "field 'rb_Windauto' and method 'onViewClicked'");
    target.rb_Windauto = finder.castView(view, R.id.rb_airinstruction_windauto, "field 'rb_Windauto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_low, "field 'rb_Low' and method 'onViewClicked'");
    target.rb_Low = finder.castView(view, R.id.rb_airinstruction_low, "field 'rb_Low'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_medium, "field 'rb_medium' and method 'onViewClicked'");
    target.rb_medium = finder.castView(view, R.id.rb_airinstruction_medium, "field 'rb_medium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_high, "field 'rb_high' and method 'onViewClicked'");
    target.rb_high = finder.castView(view, R.id.rb_airinstruction_high, "field 'rb_high'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_modeauto, "field 'rb_Modeauto' and method 'onViewClicked'");
    target.rb_Modeauto = finder.castView(view, R.id.rb_airinstruction_modeauto, "field 'rb_Modeauto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_cool, "field 'rb_Cool' and method 'onViewClicked'");
    target.rb_Cool = finder.castView(view, R.id.rb_airinstruction_cool, "field 'rb_Cool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_hot, "field 'rb_Hot' and method 'onViewClicked'");
    target.rb_Hot = finder.castView(view, R.id.rb_airinstruction_hot, "field 'rb_Hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_Dehumidity, "field 'rb_Dehumidity' and method 'onViewClicked'");
    target.rb_Dehumidity = finder.castView(view, R.id.rb_airinstruction_Dehumidity, "field 'rb_Dehumidity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_wind, "field 'rb_Wind' and method 'onViewClicked'");
    target.rb_Wind = finder.castView(view, R.id.rb_airinstruction_wind, "field 'rb_Wind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_directionauto, "field 'rb_Directionauto' and method 'onViewClicked'");
    target.rb_Directionauto = finder.castView(view, R.id.rb_airinstruction_directionauto, "field 'rb_Directionauto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_one, "field 'rb_One' and method 'onViewClicked'");
    target.rb_One = finder.castView(view, R.id.rb_airinstruction_one, "field 'rb_One'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_two, "field 'rb_Two' and method 'onViewClicked'");
    target.rb_Two = finder.castView(view, R.id.rb_airinstruction_two, "field 'rb_Two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_three, "field 'rb_Three' and method 'onViewClicked'");
    target.rb_Three = finder.castView(view, R.id.rb_airinstruction_three, "field 'rb_Three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_four, "field 'rb_Four' and method 'onViewClicked'");
    target.rb_Four = finder.castView(view, R.id.rb_airinstruction_four, "field 'rb_Four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_airinstruction_five, "field 'rb_Five' and method 'onViewClicked'");
    target.rb_Five = finder.castView(view, R.id.rb_airinstruction_five, "field 'rb_Five'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only stored, not given listeners. The slider gets its change
    // listener in the activity's own initView, and the labels, layouts and radio groups are only
    // read or shown and hidden in code.
    view = finder.findRequiredView(source, R.id.tv_airinstruction_progress, "field 'tv_Progress'");
    target.tv_Progress = finder.castView(view, R.id.tv_airinstruction_progress, "field 'tv_Progress'");
    view = finder.findRequiredView(source, R.id.sb_airinstruction_progress, "field 'sb_Progress'");
    target.sb_Progress = finder.castView(view, R.id.sb_airinstruction_progress, "field 'sb_Progress'");
    view = finder.findRequiredView(source, R.id.ll_airinstruction_fengliang, "field 'll_Fengliang'");
    target.ll_Fengliang = finder.castView(view, R.id.ll_airinstruction_fengliang, "field 'll_Fengliang'");
    view = finder.findRequiredView(source, R.id.ll_airinstruction_model, "field 'll_Model'");
    target.ll_Model = finder.castView(view, R.id.ll_airinstruction_model, "field 'll_Model'");
    view = finder.findRequiredView(source, R.id.ll_airinstruction_fengxiang, "field 'll_Fengxiang'");
    target.ll_Fengxiang = finder.castView(view, R.id.ll_airinstruction_fengxiang, "field 'll_Fengxiang'");
    view = finder.findRequiredView(source, R.id.ll_airinstruction_temp, "field 'll_Temp'");
    target.ll_Temp = finder.castView(view, R.id.ll_airinstruction_temp, "field 'll_Temp'");
    // The three radio groups are kept so the activity can pick a child by index when it restores a
    // saved instruction and can clear a whole group when the switch is turned off.
    view = finder.findRequiredView(source, R.id.rg_airinstruction_fengliang, "field 'rg_Fengliang'");
    target.rg_Fengliang = finder.castView(view, R.id.rg_airinstruction_fengliang, "field 'rg_Fengliang'");
    view = finder.findRequiredView(source, R.id.rg_airinstruction_model, "field 'rg_Model'");
    target.rg_Model = finder.castView(view, R.id.rg_airinstruction_model, "field 'rg_Model'");
    view = finder.findRequiredView(source, R.id.rg_airinstruction_fenxiang, "field 'rg_Fenxiang'");
    target.rg_Fenxiang = finder.castView(view, R.id.rg_airinstruction_fenxiang, "field 'rg_Fenxiang'");
  }

  /**
   * Each field filled in bind() is set to null here, matching its list one for one. If a new
   * binding is added above, a matching null assignment belongs here, or the view stays referenced
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.ibtn_Switch = null;
    target.rb_Windauto = null;
    target.rb_Low = null;
    target.rb_medium = null;
    target.rb_high = null;
    target.rb_Modeauto = null;
    target.rb_Cool = null;
    target.rb_Hot = null;
    target.rb_Dehumidity = null;
    target.rb_Wind = null;
    target.rb_Directionauto = null;
    target.rb_One = null;
    target.rb_Two = null;
    target.rb_Three = null;
    target.rb_Four = null;
    target.rb_Five = null;
    target.tv_Progress = null;
    target.sb_Progress = null;
    target.ll_Fengliang = null;
    target.ll_Model = null;
    target.ll_Fengxiang = null;
    target.ll_Temp = null;
    target.rg_Fengliang = null;
    target.rg_Model = null;
    target.rg_Fenxiang = null;
  }
}
