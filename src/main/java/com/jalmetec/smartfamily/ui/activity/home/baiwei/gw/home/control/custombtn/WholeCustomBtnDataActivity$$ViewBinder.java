/*
 * Binds the grid view with id gv_wholecustomdata_list into the activity's gv_List field when
 * bound, and sets that field back to null on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class WholeCustomBtnDataActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn.WholeCustomBtnDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_wholecustomdata_list, "field 'gv_List'");
    // findRequiredView fails when the layout lacks this id, so the activity never sees a null
    // gv_List after binding.
    target.gv_List = (GridView) finder.castView(view, R.id.gv_wholecustomdata_list, "field 'gv_List'");
  }

  @Override
  public void unbind(T target) {
    target.gv_List = null;
  }
}
