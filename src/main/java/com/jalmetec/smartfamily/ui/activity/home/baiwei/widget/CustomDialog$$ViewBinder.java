/*
 * Binds the five CustomDialog view fields to their layout views by id and clears them again on
 * unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CustomDialog$$ViewBinder<T extends CustomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the quoted field description in its error when the id is missing from
    // the layout; castView likewise checks the view type for the typed fields.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = (Button) finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
    target.btOk = (Button) finder.castView(view, R.id.bt_ok, "field 'btOk'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the dialog's references to the views after unbinding.
    target.line = null;
    target.mRecyclerView = null;
    target.line3 = null;
    target.btCancel = null;
    target.btOk = null;
  }
}
