/*
 * Connects a ChoiceNewEquipmentActivity to its layout through ButterKnife: bind finds the two
 * lists, the text view and the checkbox by id, casts each one and stores it in the matching target
 * field, and unbind nulls the same four fields so the activity stops holding those views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ChoiceNewEquipmentActivity$$ViewBinder<T extends ChoiceNewEquipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so bind stops with an error at the first id that is absent from the
    // inflated layout instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = (RecyclerView) finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.tv = null;
    target.mRecyclerView2 = null;
    target.checkBox = null;
  }
}
