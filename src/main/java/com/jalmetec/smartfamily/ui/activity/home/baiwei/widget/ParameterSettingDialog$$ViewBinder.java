/*
 * Binds seven TextView fields of ParameterSettingDialog through ButterKnife's finder and clears
 * them again. bind looks up each id as a required view and casts it to the field's type. A missing
 * id therefore fails with the quoted field name in the message. unbind sets the same seven fields
 * to null, so the target no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ParameterSettingDialog$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.ParameterSettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup; each field takes a lookup followed by a cast, in
    // declaration order.
    view = finder.findRequiredView(source, R.id.bote, "field 'bote'");
    target.bote = finder.castView(view, R.id.bote, "field 'bote'");
    view = finder.findRequiredView(source, R.id.tv_jiaoyanwei, "field 'tvJiaoyanwei'");
    target.tvJiaoyanwei = finder.castView(view, R.id.tv_jiaoyanwei, "field 'tvJiaoyanwei'");
    view = finder.findRequiredView(source, R.id.jiaoyan, "field 'jiaoyan'");
    target.jiaoyan = finder.castView(view, R.id.jiaoyan, "field 'jiaoyan'");
    view = finder.findRequiredView(source, R.id.shujuwei, "field 'shujuwei'");
    target.shujuwei = finder.castView(view, R.id.shujuwei, "field 'shujuwei'");
    view = finder.findRequiredView(source, R.id.tv_shujuwei, "field 'tvShujuwei'");
    target.tvShujuwei = finder.castView(view, R.id.tv_shujuwei, "field 'tvShujuwei'");
    view = finder.findRequiredView(source, R.id.tingzhi, "field 'tingzhi'");
    target.tingzhi = finder.castView(view, R.id.tingzhi, "field 'tingzhi'");
    view = finder.findRequiredView(source, R.id.tv_tingzhwiwei, "field 'tvTingzhwiwei'");
    target.tvTingzhwiwei = finder.castView(view, R.id.tv_tingzhwiwei, "field 'tvTingzhwiwei'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so any field added to bind must also be cleared here.
    target.bote = null;
    target.tvJiaoyanwei = null;
    target.jiaoyan = null;
    target.shujuwei = null;
    target.tvShujuwei = null;
    target.tingzhi = null;
    target.tvTingzhwiwei = null;
  }
}
