/*
 * Connects the add-or-edit house screen's layout views to the activity's fields and sends three
 * clicks to its onClick method. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. The community, building and confirm views also get
 * click listeners. unbind clears the fields that bind set, so views can no longer be reached
 * through those fields after it runs.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class AddMyhouseActivity$$ViewBinder<T extends AddMyhouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the finder fails with the quoted description if an id is missing.
   * The layout must therefore contain all eleven field views plus the confirm button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_addhouse_type, "field 'sp_type'");
    target.sp_type = (StringPickerView) finder.castView(view, R.id.sp_addhouse_type, "field 'sp_type'");
    view = finder.findRequiredView(source, R.id.tv_addhouse_communityname, "field 'tv_communityname' and method 'onClick'");
    target.tv_communityname = (TextView) finder.castView(view, R.id.tv_addhouse_communityname, "field 'tv_communityname'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending. It
    // then passes the clicked view to the shared onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addhouse_buildingName, "field 'tv_buildingName' and method 'onClick'");
    target.tv_buildingName = (TextView) finder.castView(view, R.id.tv_addhouse_buildingName, "field 'tv_buildingName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addhouse_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_addhouse_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.sp_addhouse_nationality, "field 'sp_nationality'");
    target.sp_nationality = (StringPickerView) finder.castView(view, R.id.sp_addhouse_nationality, "field 'sp_nationality'");
    view = finder.findRequiredView(source, R.id.sp_addhouse_certificatetype, "field 'sp_certificatetype'");
    target.sp_certificatetype = (StringPickerView) finder.castView(view, R.id.sp_addhouse_certificatetype, "field 'sp_certificatetype'");
    view = finder.findRequiredView(source, R.id.et_addhouse_certificateId, "field 'et_certificateId'");
    target.et_certificateId = (EditText) finder.castView(view, R.id.et_addhouse_certificateId, "field 'et_certificateId'");
    view = finder.findRequiredView(source, R.id.et_addhouse_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_addhouse_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.sp_addhouse_sex, "field 'sp_sex'");
    target.sp_sex = (StringPickerView) finder.castView(view, R.id.sp_addhouse_sex, "field 'sp_sex'");
    view = finder.findRequiredView(source, R.id.sp_addhouse_nation, "field 'sp_nation'");
    target.sp_nation = (StringPickerView) finder.castView(view, R.id.sp_addhouse_nation, "field 'sp_nation'");
    view = finder.findRequiredView(source, R.id.ll_addhouse_nation, "field 'll_nation'");
    target.ll_nation = (LinearLayout) finder.castView(view, R.id.ll_addhouse_nation, "field 'll_nation'");
    // The confirm button is looked up only to attach its listener. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_addhouse_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.sp_type = null;
    target.tv_communityname = null;
    target.tv_buildingName = null;
    target.et_name = null;
    target.sp_nationality = null;
    target.sp_certificatetype = null;
    target.et_certificateId = null;
    target.et_phone = null;
    target.sp_sex = null;
    target.sp_nation = null;
    target.ll_nation = null;
  }
}
