/*
 * Connects ProtocolCustomizationActivity's mRecyclerView field to the layout view with that id on
 * bind, and clears it to null on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ProtocolCustomizationActivity$$ViewBinder<T extends ProtocolCustomizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes the call raise an error naming the field.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
