/*
 * Connects the views of the order-detail screen to the fields of an OrderCenterActivityDetails and
 * routes the clicks of three of them to its onClick. bind must run once the layout holding these
 * ids is in place, because every lookup is required. unbind clears the same fields, after which
 * they read null.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * T is bounded by OrderCenterActivityDetails, so each assignment reaches that class's fields
 * directly; those fields therefore cannot be private.
 */
public class OrderCenterActivityDetails$$ViewBinder<T extends OrderCenterActivityDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only lives until the next findRequiredView
    // call.
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // member in that error. A layout that drops an id therefore fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.tv_myservice, "field 'tvMyservice'");
    // castView casts to the field's declared type and names the field again if the view is of
    // another class.
    target.tvMyservice = finder.castView(view, R.id.tv_myservice, "field 'tvMyservice'");
    // castView's result type is inferred from the field, so myRecyclerview gets whatever view
    // class it declares without an explicit cast here.
    view = finder.findRequiredView(source, R.id.my_recyclerview, "field 'myRecyclerview'");
    target.myRecyclerview = finder.castView(view, R.id.my_recyclerview, "field 'myRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_mynumber, "field 'tvMynumber'");
    target.tvMynumber = finder.castView(view, R.id.tv_mynumber, "field 'tvMynumber'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_isInvoice, "field 'tvOrderdetailIsInvoice'");
    target.tvOrderdetailIsInvoice = finder.castView(view, R.id.tv_orderdetail_isInvoice, "field 'tvOrderdetailIsInvoice'");
    view = finder.findRequiredView(source, R.id.tv_mytime, "field 'tvMytime'");
    target.tvMytime = finder.castView(view, R.id.tv_mytime, "field 'tvMytime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // This view feeds both a field and a click, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the post that re-enables clicks, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click views share target.onClick, which receives the clicked view to tell them
        // apart.
        target.onClick(p0);
      }
    });
    // btPayment is wired the same way as btCancel, with the field first and then the listener on
    // the same view.
    view = finder.findRequiredView(source, R.id.bt_payment, "field 'btPayment' and method 'onClick'");
    target.btPayment = finder.castView(view, R.id.bt_payment, "field 'btPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visit, "field 'tvVisit'");
    target.tvVisit = finder.castView(view, R.id.tv_visit, "field 'tvVisit'");
    view = finder.findRequiredView(source, R.id.tv_pickuptime, "field 'tvPickuptime'");
    target.tvPickuptime = finder.castView(view, R.id.tv_pickuptime, "field 'tvPickuptime'");
    view = finder.findRequiredView(source, R.id.tv_mytv_visit, "field 'tvMytvVisit'");
    target.tvMytvVisit = finder.castView(view, R.id.tv_mytv_visit, "field 'tvMytvVisit'");
    view = finder.findRequiredView(source, R.id.tv_mytv_pickuptime, "field 'tvMytvPickuptime'");
    target.tvMytvPickuptime = finder.castView(view, R.id.tv_mytv_pickuptime, "field 'tvMytvPickuptime'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view = finder.findRequiredView(source, R.id.myttv_join, "field 'myttvJoin'");
    target.myttvJoin = finder.castView(view, R.id.myttv_join, "field 'myttvJoin'");
    view = finder.findRequiredView(source, R.id.tv_merchantphone, "field 'tvMerchantphone'");
    target.tvMerchantphone = finder.castView(view, R.id.tv_merchantphone, "field 'tvMerchantphone'");
    view = finder.findRequiredView(source, R.id.my_tv_merchantphone, "field 'myTvMerchantphone'");
    target.myTvMerchantphone = finder.castView(view, R.id.my_tv_merchantphone, "field 'myTvMerchantphone'");
    // The field name img_bo_hao differs from the id img_bohao; the binding goes by the id.
    view = finder.findRequiredView(source, R.id.img_bohao, "field 'img_bo_hao' and method 'onClick'");
    target.img_bo_hao = finder.castView(view, R.id.img_bohao, "field 'img_bo_hao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderMoney, "field 'tv_orderMoney'");
    target.tv_orderMoney = finder.castView(view, R.id.tv_orderMoney, "field 'tv_orderMoney'");
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'");
    target.tv_mode = finder.castView(view, R.id.tv_mode, "field 'tv_mode'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tv_freight'");
    target.tv_freight = finder.castView(view, R.id.tv_freight, "field 'tv_freight'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.mytv_remark, "field 'mytvRemark'");
    target.mytvRemark = finder.castView(view, R.id.mytv_remark, "field 'mytvRemark'");
    view = finder.findRequiredView(source, R.id.v_vote_line, "field 'v_vote_line'");
    target.v_vote_line = finder.castView(view, R.id.v_vote_line, "field 'v_vote_line'");
    // Field viewline is filled from id my_viewline; likewise getMy_rlyaout is filled from
    // my_layout, not from my_rlyaout.
    view = finder.findRequiredView(source, R.id.my_viewline, "field 'viewline'");
    target.viewline = finder.castView(view, R.id.my_viewline, "field 'viewline'");
    view = finder.findRequiredView(source, R.id.my_rlyaout, "field 'my_rlyaout'");
    target.my_rlyaout = finder.castView(view, R.id.my_rlyaout, "field 'my_rlyaout'");
    view = finder.findRequiredView(source, R.id.my_rlyaoutfreight, "field 'my_rlyaoutfreight'");
    target.my_rlyaoutfreight = finder.castView(view, R.id.my_rlyaoutfreight, "field 'my_rlyaoutfreight'");
    view = finder.findRequiredView(source, R.id.myrljoin, "field 'myrljoin'");
    target.myrljoin = finder.castView(view, R.id.myrljoin, "field 'myrljoin'");
    view = finder.findRequiredView(source, R.id.myrlphone, "field 'myrlphone'");
    target.myrlphone = finder.castView(view, R.id.myrlphone, "field 'myrlphone'");
    view = finder.findRequiredView(source, R.id.my_layout, "field 'getMy_rlyaout'");
    target.getMy_rlyaout = finder.castView(view, R.id.my_layout, "field 'getMy_rlyaout'");
    // Lookups run in this order, so a missing id stops bind before any later field is set.
    view = finder.findRequiredView(source, R.id.my_nestscrollview, "field 'myNestscrollview'");
    target.myNestscrollview = finder.castView(view, R.id.my_nestscrollview, "field 'myNestscrollview'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind stay on their views.
    target.tvMyservice = null;
    target.myRecyclerview = null;
    target.tvMynumber = null;
    target.tvOrderdetailIsInvoice = null;
    target.tvMytime = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btCancel = null;
    target.btPayment = null;
    target.tvVisit = null;
    target.tvPickuptime = null;
    target.tvMytvVisit = null;
    target.tvMytvPickuptime = null;
    target.tvJoin = null;
    target.myttvJoin = null;
    target.tvMerchantphone = null;
    target.myTvMerchantphone = null;
    target.img_bo_hao = null;
    target.tv_orderMoney = null;
    target.tv_mode = null;
    target.tv_freight = null;
    target.tvRemark = null;
    target.mytvRemark = null;
    target.v_vote_line = null;
    target.viewline = null;
    target.my_rlyaout = null;
    target.my_rlyaoutfreight = null;
    target.myrljoin = null;
    target.myrlphone = null;
    target.getMy_rlyaout = null;
    target.myNestscrollview = null;
  }
}
