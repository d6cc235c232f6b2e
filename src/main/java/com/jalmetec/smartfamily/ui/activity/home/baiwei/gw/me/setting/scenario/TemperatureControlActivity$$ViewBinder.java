/*
 * Binds the nine thermostat views of TemperatureControlActivity to its fields and wires the switch
 * image and the three mode buttons to its onViewClicked handler; unbind clears all nine fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TemperatureControlActivity$$ViewBinder<T extends TemperatureControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field if the inflated layout lacks the
    // id, so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.tv_kai, "field 'tvKai'");
    target.tvKai = (TextView) finder.castView(view, R.id.tv_kai, "field 'tvKai'");
    view = finder.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = (ImageView) finder.castView(view, R.id.img_switch, "field 'imgSwitch'");
    // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts on the
    // first click has run, so a double tap calls onViewClicked once; the clicked view is passed so
    // the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changjing, "field 'changjing'");
    target.changjing = (TextView) finder.castView(view, R.id.changjing, "field 'changjing'");
    // Same pattern for the three mode buttons: they share the one handler and are told apart by
    // id.
    view = finder.findRequiredView(source, R.id.bt_jieneng, "field 'btJieneng' and method 'onViewClicked'");
    target.btJieneng = (Button) finder.castView(view, R.id.bt_jieneng, "field 'btJieneng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lijia, "field 'btLijia' and method 'onViewClicked'");
    target.btLijia = (Button) finder.castView(view, R.id.bt_lijia, "field 'btLijia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_hengwen, "field 'btHengwen' and method 'onViewClicked'");
    target.btHengwen = (Button) finder.castView(view, R.id.bt_hengwen, "field 'btHengwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views are plain field bindings with no listener; the activity sets the
    // seekbar's listener itself.
    view = finder.findRequiredView(source, R.id.wendu, "field 'wendu'");
    target.wendu = (TextView) finder.castView(view, R.id.wendu, "field 'wendu'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = (DiscreteSeekBar) finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tv_ndushu, "field 'tvNdushu'");
    target.tvNdushu = (TextView) finder.castView(view, R.id.tv_ndushu, "field 'tvNdushu'");
  }

  /**
   * Nulling the fields drops the view references once the target unbinds.
   */
  @Override public void unbind(T target) {
    target.tvKai = null;
    target.imgSwitch = null;
    target.changjing = null;
    target.btJieneng = null;
    target.btLijia = null;
    target.btHengwen = null;
    target.wendu = null;
    target.seekbar = null;
    target.tvNdushu = null;
  }
}
