/*
 * Connects BindingCommunityActivity to its layout using ButterKnife's generated-binder pattern.
 * bind() looks up twelve required views by resource id and casts each into the matching target
 * field. It also attaches a debounced click listener that forwards submit-button taps to
 * onViewClicked(). unbind() releases those same twelve fields and is meant to run after bind(),
 * once the activity's views are going away.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class BindingCommunityActivity$$ViewBinder<T extends BindingCommunityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView, then castView. The quoted description is what
   * ButterKnife puts in its exception if the id is missing or the view has the wrong type, so a
   * layout change fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shequ, "field 'imgShequ'");
    target.imgShequ = finder.castView(view, R.id.img_shequ, "field 'imgShequ'");
    view = finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.tvCommunity = finder.castView(view, R.id.tv_community, "field 'tvCommunity'");
    view = finder.findRequiredView(source, R.id.et_phome, "field 'etPhome'");
    target.etPhome = finder.castView(view, R.id.et_phome, "field 'etPhome'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.sp_personnel_type, "field 'spPersonnelType'");
    target.spPersonnelType = finder.castView(view, R.id.sp_personnel_type, "field 'spPersonnelType'");
    view = finder.findRequiredView(source, R.id.sp_paper_type, "field 'spPaperType'");
    target.spPaperType = finder.castView(view, R.id.sp_paper_type, "field 'spPaperType'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    target.gvPhoneComit = finder.castView(view, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.type_zj, "field 'typeZj'");
    target.typeZj = finder.castView(view, R.id.type_zj, "field 'typeZj'");
    view = finder.findRequiredView(source, R.id.Community_info, "field 'Community_info'");
    target.Community_info = finder.castView(view, R.id.Community_info, "field 'Community_info'");
    // This description names both the field and the click method, because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_reqairs_comit, "field 'btnReqairsComit' and method 'onViewClicked'");
    target.btnReqairsComit = finder.castView(view, R.id.btn_reqairs_comit, "field 'btnReqairsComit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls every field set in bind(), so the activity stops holding on to views from a destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.imgShequ = null;
    target.tvCommunity = null;
    target.etPhome = null;
    target.etName = null;
    target.spPersonnelType = null;
    target.spPaperType = null;
    target.etIdNumber = null;
    target.gvPhoneComit = null;
    target.tvType = null;
    target.typeZj = null;
    target.Community_info = null;
    target.btnReqairsComit = null;
  }
}
