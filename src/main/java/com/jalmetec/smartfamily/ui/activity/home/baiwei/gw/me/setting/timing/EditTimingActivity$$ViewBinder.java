/*
 * Wires the timer-editing screen's views into an EditTimingActivity. bind looks up five required
 * views by id, casts each into its matching field, and attaches debounced click listeners to the
 * time label and the add button. Both listeners call onViewClicked, which tells them apart by view
 * id. unbind clears the same five fields; the add button has no field, so only its listener refers
 * to it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EditTimingActivity$$ViewBinder<T extends EditTimingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.texttime, "field 'texttime'");
    target.texttime = finder.castView(view, R.id.texttime, "field 'texttime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_edittiming_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_edittiming_list, "field 'lv_list'");
    // The add button is looked up only to attach its listener, but findRequiredView still throws
    // if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_edittiming_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textview = null;
    target.tvName = null;
    target.texttime = null;
    target.tv_time = null;
    target.lv_list = null;
  }
}
