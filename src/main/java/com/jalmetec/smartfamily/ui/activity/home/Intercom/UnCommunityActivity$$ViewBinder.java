/*
 * Binds UnCommunityActivity's three filter radio buttons, their radio group and the recycler view
 * by id. Clicks on each of the three buttons go to the one onViewClicked(View) handler, which
 * tells them apart by the clicked view's id. Unbind clears all five fields again.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class UnCommunityActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.Intercom.UnCommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = finder.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'");
    // Passes the clicked view through so onViewClicked can switch on its id; the same pattern
    // repeats for the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = finder.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = finder.castView(view, R.id.button_data_query, "field 'buttonDataQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and the list are bound without listeners; their behaviour is set up in the
    // activity.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind leaves the activity holding no views of the unbound layout.
    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.radioGroup = null;
    target.mRecyclerview = null;
  }
}
