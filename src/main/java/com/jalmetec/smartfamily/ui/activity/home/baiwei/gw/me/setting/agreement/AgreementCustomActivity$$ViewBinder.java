/*
 * Binds the grid and the two buttons of the command screen, and wires both buttons to the
 * activity's single onViewClicked handler, which tells them apart by view id. Each view lookup is
 * required, so a missing id fails during bind. unbind clears the three fields, but the click
 * listeners stay on the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AgreementCustomActivity$$ViewBinder<T extends AgreementCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so one tap cannot open
    // two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = finder.castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    // Same handler as the delete button; onViewClicked chooses the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners keep a reference to target through the views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.btDelete = null;
    target.btPreservation = null;
  }
}
