/*
 * Binds the three views of the light-level screen to the activity's fields by id, and unbind
 * clears those same fields. Each lookup is required, so a layout that lacks one of these ids fails
 * during bind rather than leaving a field null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AdjustableLightActivity$$ViewBinder<T extends AdjustableLightActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.off, "field 'off'");
    target.off = finder.castView(view, R.id.off, "field 'off'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.sbr, "field 'sbr'");
    target.sbr = finder.castView(view, R.id.sbr, "field 'sbr'");
  }

  /**
   * Clears the bound views so that the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.off = null;
    target.tvName = null;
    target.sbr = null;
  }
}
