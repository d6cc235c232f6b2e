/*
 * Binds the trigger screen's views: the title and value text views, the discrete seek bar and the
 * two step buttons jian and jia. findRequiredView fails with the given description if an id is
 * absent from the layout, and unbind clears all five fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TriggerConditionActivity$$ViewBinder<T extends TriggerConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tile, "field 'tvTile'");
    target.tvTile = finder.castView(view, R.id.tv_tile, "field 'tvTile'");
    view = finder.findRequiredView(source, R.id.tv_dushu, "field 'tvDushu'");
    target.tvDushu = finder.castView(view, R.id.tv_dushu, "field 'tvDushu'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    // The description names both the field and the method, since this view is needed for the click
    // binding as well as the field.
    view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onViewClicked'");
    target.jian = finder.castView(view, R.id.jian, "field 'jian'");
    // Both step buttons route to the single onViewClicked method, which tells them apart by view
    // id; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTile = null;
    target.tvDushu = null;
    target.seekbar = null;
    target.jian = null;
    target.jia = null;
  }
}
