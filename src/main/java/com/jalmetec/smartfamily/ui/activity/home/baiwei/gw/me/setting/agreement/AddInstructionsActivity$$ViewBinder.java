/*
 * Binds the add-instruction screen's views onto the activity's fields and detaches them again.
 * bind finds each required view by resource id in the source. It casts the view to the field's
 * declared type and assigns it. It also gives the delay label a debouncing click listener that
 * forwards to the activity's onClick. unbind sets each field that bind assigned back to null. bind
 * must run before the activity reads the fields, and after unbind they are null again.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AddInstructionsActivity$$ViewBinder<T extends AddInstructionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in add_instructions_activity.
    view = finder.findRequiredView(source, R.id.mingcheng, "field 'mingcheng'");
    target.mingcheng = finder.castView(view, R.id.mingcheng, "field 'mingcheng'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.kongzhi, "field 'kongzhi'");
    target.kongzhi = finder.castView(view, R.id.kongzhi, "field 'kongzhi'");
    view = finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'");
    target.tvControl = finder.castView(view, R.id.tv_control, "field 'tvControl'");
    view = finder.findRequiredView(source, R.id.chaxun, "field 'chaxun'");
    target.chaxun = finder.castView(view, R.id.chaxun, "field 'chaxun'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'tvQuery'");
    target.tvQuery = finder.castView(view, R.id.tv_query, "field 'tvQuery'");
    view = finder.findRequiredView(source, R.id.fankui, "field 'fankui'");
    target.fankui = finder.castView(view, R.id.fankui, "field 'fankui'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.yanshi, "field 'yanshi'");
    target.yanshi = finder.castView(view, R.id.yanshi, "field 'yanshi'");
    view = finder.findRequiredView(source, R.id.tv_delayed, "field 'tvDelayed' and method 'onClick'");
    target.tvDelayed = finder.castView(view, R.id.tv_delayed, "field 'tvDelayed'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so rapid taps on the delay label open a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the delay view.
    target.mingcheng = null;
    target.tvName = null;
    target.kongzhi = null;
    target.tvControl = null;
    target.chaxun = null;
    target.tvQuery = null;
    target.fankui = null;
    target.tvFeedback = null;
    target.yanshi = null;
    target.tvDelayed = null;
  }
}
