/*
 * Connects a DoorControlActivity to its layout through ButterKnife: bind finds the seek bar and
 * the two text views by id, fails on the first one missing, and casts and stores each in its
 * target field; unbind nulls the same three fields so the activity releases those views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DoorControlActivity$$ViewBinder<T extends DoorControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbr, "field 'sbr'");
    target.sbr = (DiscreteSeekBar) finder.castView(view, R.id.sbr, "field 'sbr'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.off, "field 'off'");
    target.off = (TextView) finder.castView(view, R.id.off, "field 'off'");
  }

  @Override
  public void unbind(T target) {
    target.sbr = null;
    target.tvName = null;
    target.off = null;
  }
}
