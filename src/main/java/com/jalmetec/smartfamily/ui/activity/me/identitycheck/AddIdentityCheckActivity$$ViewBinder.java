/*
 * Connects the activity's annotated fields to views in its layout and sends taps to its onClick.
 * bind finds each required view by id, casts it to the field's type and stores it in the target.
 * The community text, the building text and the confirm button each also get a debouncing click
 * listener that forwards the tapped view to target.onClick. unbind sets every stored field back to
 * null, but it does not remove the listeners.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class AddIdentityCheckActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup, so each cast and listener must follow
    // its own findRequiredView call.
    View view;
    // findRequiredView fails with an error naming the field described by the string if the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.sp_addcheck_type, "field 'sp_type'");
    target.sp_type = finder.castView(view, R.id.sp_addcheck_type, "field 'sp_type'");
    view = finder.findRequiredView(source, R.id.tv_addcheck_communityname, "field 'tv_communityname' and method 'onClick'");
    target.tv_communityname = finder.castView(view, R.id.tv_addcheck_communityname, "field 'tv_communityname'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addcheck_buildingName, "field 'tv_buildingName' and method 'onClick'");
    target.tv_buildingName = finder.castView(view, R.id.tv_addcheck_buildingName, "field 'tv_buildingName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addcheck_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_addcheck_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.sp_addcheck_nationality, "field 'sp_nationality'");
    target.sp_nationality = finder.castView(view, R.id.sp_addcheck_nationality, "field 'sp_nationality'");
    view = finder.findRequiredView(source, R.id.sp_addcheck_certificatetype, "field 'sp_certificatetype'");
    target.sp_certificatetype = finder.castView(view, R.id.sp_addcheck_certificatetype, "field 'sp_certificatetype'");
    view = finder.findRequiredView(source, R.id.et_addcheck_certificateId, "field 'et_certificateId'");
    target.et_certificateId = finder.castView(view, R.id.et_addcheck_certificateId, "field 'et_certificateId'");
    view = finder.findRequiredView(source, R.id.et_addcheck_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_addcheck_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.sp_addcheck_sex, "field 'sp_sex'");
    target.sp_sex = finder.castView(view, R.id.sp_addcheck_sex, "field 'sp_sex'");
    view = finder.findRequiredView(source, R.id.sp_addcheck_nation, "field 'sp_nation'");
    target.sp_nation = finder.castView(view, R.id.sp_addcheck_nation, "field 'sp_nation'");
    view = finder.findRequiredView(source, R.id.ll_addcheck_nation, "field 'll_nation'");
    target.ll_nation = finder.castView(view, R.id.ll_addcheck_nation, "field 'll_nation'");
    // The confirm button has no field, so only a listener is attached, and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_addcheck_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners still hold the target until the views themselves are
    // released.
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
