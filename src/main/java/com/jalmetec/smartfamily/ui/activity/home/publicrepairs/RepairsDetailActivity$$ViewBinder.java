/*
 * Connects RepairsDetailActivity's annotated fields to the views of its inflated layout, and
 * detaches them again. bind looks up each required view id in the source, casts it to the field's
 * type and stores it on the target. It also wires the evaluate button's click to the activity's
 * onClick. unbind later sets every field it assigned back to null. The activity calls bind after
 * setContentView and unbind in onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The type parameter lets the same binder fill any subclass of RepairsDetailActivity, because it
 * only touches fields declared there.
 */
public class RepairsDetailActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored on the target before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the layout, so every id below must exist in activity_repairs_detail.
    view = finder.findRequiredView(source, R.id.tv_repairsdetail_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_repairsdetail_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_repairsdetail_detailcontent, "field 'tv_detailcontent'");
    target.tv_detailcontent = finder.castView(view, R.id.tv_repairsdetail_detailcontent, "field 'tv_detailcontent'");
    view = finder.findRequiredView(source, R.id.rv_repairsdetail_attachments, "field 'rv_attachments'");
    target.rv_attachments = finder.castView(view, R.id.rv_repairsdetail_attachments, "field 'rv_attachments'");
    view = finder.findRequiredView(source, R.id.tv_repairsdetail_finishStatus, "field 'tv_finishStatus'");
    target.tv_finishStatus = finder.castView(view, R.id.tv_repairsdetail_finishStatus, "field 'tv_finishStatus'");
    // The field tv_name is filled from the tv_reqairsdetail_name view; the layout id tv_name is
    // bound further down to tv_username.
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_reqairsdetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_idCardNo, "field 'tv_idCardNo'");
    target.tv_idCardNo = finder.castView(view, R.id.tv_reqairsdetail_idCardNo, "field 'tv_idCardNo'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_reqairsdetail_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.rl_userEmployeeInfo, "field 'rlUserEmployeeInfo'");
    target.rlUserEmployeeInfo = finder.castView(view, R.id.rl_userEmployeeInfo, "field 'rlUserEmployeeInfo'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_dealtime, "field 'tv_dealtime'");
    target.tv_dealtime = finder.castView(view, R.id.tv_reqairsdetail_dealtime, "field 'tv_dealtime'");
    view = finder.findRequiredView(source, R.id.rl_reqairsdetail_dealtime, "field 'rlReqairsdetailDealtime'");
    target.rlReqairsdetailDealtime = finder.castView(view, R.id.rl_reqairsdetail_dealtime, "field 'rlReqairsdetailDealtime'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_dealcontenttitle, "field 'tvReqairsdetailDealcontenttitle'");
    target.tvReqairsdetailDealcontenttitle = finder.castView(view, R.id.tv_reqairsdetail_dealcontenttitle, "field 'tvReqairsdetailDealcontenttitle'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_dealcontent, "field 'tv_dealcontent'");
    target.tv_dealcontent = finder.castView(view, R.id.tv_reqairsdetail_dealcontent, "field 'tv_dealcontent'");
    view = finder.findRequiredView(source, R.id.rv_repairsdetail_dealattachments, "field 'rv_dealattachments'");
    target.rv_dealattachments = finder.castView(view, R.id.rv_repairsdetail_dealattachments, "field 'rv_dealattachments'");
    // vLine is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.user_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.baoxiu_type, "field 'baoxiu_type'");
    target.baoxiu_type = finder.castView(view, R.id.baoxiu_type, "field 'baoxiu_type'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_userevaluate, "field 'tvReqairsdetailUserevaluate'");
    target.tvReqairsdetailUserevaluate = finder.castView(view, R.id.tv_reqairsdetail_userevaluate, "field 'tvReqairsdetailUserevaluate'");
    view = finder.findRequiredView(source, R.id.tv_reqairsdetail_evaluatecontent, "field 'tv_evaluatecontent'");
    target.tv_evaluatecontent = finder.castView(view, R.id.tv_reqairsdetail_evaluatecontent, "field 'tv_evaluatecontent'");
    // The description names both the field and the click method, so a missing button is reported
    // as breaking both bindings.
    view = finder.findRequiredView(source, R.id.btn_reqairsdetail_goevaluate, "field 'btn_goevaluate' and method 'onClick'");
    target.btn_goevaluate = finder.castView(view, R.id.btn_reqairsdetail_goevaluate, "field 'btn_goevaluate'");
    // The listener goes on the button found just above, before view is reassigned.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap starts the evaluation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The layout id tv_name fills tv_username, which shows the logged-in user's nickname and not
    // the staff member's name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_name, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_grade, "field 'rbEvaluateGrade'");
    target.rbEvaluateGrade = finder.castView(view, R.id.rb_evaluate_grade, "field 'rbEvaluateGrade'");
    view = finder.findRequiredView(source, R.id.rb_service_quality, "field 'rbServiceQuality'");
    target.rbServiceQuality = finder.castView(view, R.id.rb_service_quality, "field 'rbServiceQuality'");
    view = finder.findRequiredView(source, R.id.rb_service_attitude, "field 'rbServiceAttitude'");
    target.rbServiceAttitude = finder.castView(view, R.id.rb_service_attitude, "field 'rbServiceAttitude'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_grade_layout, "field 'rbEvaluateGradeLayout'");
    target.rbEvaluateGradeLayout = finder.castView(view, R.id.rb_evaluate_grade_layout, "field 'rbEvaluateGradeLayout'");
    view = finder.findRequiredView(source, R.id.rb_service_quality_layout, "field 'rbServiceQualityLayout'");
    target.rbServiceQualityLayout = finder.castView(view, R.id.rb_service_quality_layout, "field 'rbServiceQualityLayout'");
    view = finder.findRequiredView(source, R.id.rb_service_attitude_layout, "field 'rbServiceAttitudeLayout'");
    target.rbServiceAttitudeLayout = finder.castView(view, R.id.rb_service_attitude_layout, "field 'rbServiceAttitudeLayout'");
  }

  /**
   * Clears each field that bind assigned so the activity keeps no references to its views. The
   * button's click listener is not removed here; it stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_detailcontent = null;
    target.rv_attachments = null;
    target.tv_finishStatus = null;
    target.tv_name = null;
    target.tv_idCardNo = null;
    target.tv_phone = null;
    target.rlUserEmployeeInfo = null;
    target.tv_dealtime = null;
    target.rlReqairsdetailDealtime = null;
    target.tvReqairsdetailDealcontenttitle = null;
    target.tv_dealcontent = null;
    target.rv_dealattachments = null;
    target.vLine = null;
    target.imageView = null;
    target.baoxiu_type = null;
    target.tvReqairsdetailUserevaluate = null;
    target.tv_evaluatecontent = null;
    target.btn_goevaluate = null;
    target.tv_username = null;
    target.tv_address = null;
    target.rbEvaluateGrade = null;
    target.rbServiceQuality = null;
    target.rbServiceAttitude = null;
    target.rbEvaluateGradeLayout = null;
    target.rbServiceQualityLayout = null;
    target.rbServiceAttitudeLayout = null;
  }
}
