/*
 * Connects the sound-wave unlock screen's image button and ripple view to the activity's fields,
 * and sends button clicks through a debouncing listener to onViewClicked; unbind nulls both
 * fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

public class SoundWaveUnlockActivity$$ViewBinder<T extends SoundWaveUnlockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibtn_unclick, "field 'ibtnUnclick' and method 'onViewClicked'");
    target.ibtnUnclick = finder.castView(view, R.id.ibtn_unclick, "field 'ibtnUnclick'");
    // The listener goes on the button view before the same local is reused for the ripple lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_ripple, "field 'wvRipple'");
    target.wvRipple = finder.castView(view, R.id.wv_ripple, "field 'wvRipple'");
  }

  @Override public void unbind(T target) {
    target.ibtnUnclick = null;
    target.wvRipple = null;
  }
}
