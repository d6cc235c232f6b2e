/*
 * Binds the pay-fees popup of the fee-paying screen. Fourteen views become fields, and five of
 * them (close, pay way, payment, confirm and goods type) also send clicks to the popup's onClick.
 * Each lookup in bind is required, so the layout must carry every id before bind runs. unbind then
 * nulls the same fourteen fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class PayFeesActivity$MyPayFeesPopupWindow$$ViewBinder<T extends PayFeesActivity.MyPayFeesPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the other pay-fees popups here, this one also keeps the close button as a field,
    // ibPayfeesClose.
    view = finder.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
    target.ibPayfeesClose = finder.castView(view, R.id.ib_payfees_close, "field 'ibPayfeesClose'");
    // Every click listener here wraps the same target.onClick, so the popup tells the five sources
    // apart by the view passed in. The debouncing base class ignores a tap that follows another
    // before the main thread's next re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfess_type, "field 'tvPayfessType'");
    target.tvPayfessType = finder.castView(view, R.id.tv_payfess_type, "field 'tvPayfessType'");
    view = finder.findRequiredView(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
    target.tvPayfeesMoneynum = finder.castView(view, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
    view = finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
    target.tvPayway = finder.castView(view, R.id.tv_payway, "field 'tvPayway'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPayment is a separate id from tvPayway; both are clickable and both reach onClick.
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onClick'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
    target.tvOrderdetailFreight = finder.castView(view, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view = finder.findRequiredView(source, R.id.tv_already, "field 'tvAlready'");
    target.tvAlready = finder.castView(view, R.id.tv_already, "field 'tvAlready'");
    // tvAlready, tvTvAlreadyNum, tvMaximumIntegral and tvZuigao are plain text fields with no
    // click.
    view = finder.findRequiredView(source, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
    target.tvTvAlreadyNum = finder.castView(view, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
    view = finder.findRequiredView(source, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
    target.tvMaximumIntegral = finder.castView(view, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
    view = finder.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = finder.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuigao, "field 'tvZuigao'");
    target.tvZuigao = finder.castView(view, R.id.tv_zuigao, "field 'tvZuigao'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_remark, "field 'tvOrderdetailRemark'");
    target.tvOrderdetailRemark = finder.castView(view, R.id.tv_orderdetail_remark, "field 'tvOrderdetailRemark'");
    // tv_pay_goodstype is bound last, both as the field tvPayGoodstype and as a click source. The
    // order-list and order-detail pay-fees popups keep the same id as the field tv_goodstype with
    // no click.
    view = finder.findRequiredView(source, R.id.tv_pay_goodstype, "field 'tvPayGoodstype' and method 'onClick'");
    target.tvPayGoodstype = finder.castView(view, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fourteen fields in bind order; the five listeners stay on their views.
    target.ibPayfeesClose = null;
    target.tvPayfessType = null;
    target.tvPayfeesMoneynum = null;
    target.tvPayway = null;
    target.tvPayment = null;
    target.tvOrderdetailFreight = null;
    target.tvMy = null;
    target.tvAlready = null;
    target.tvTvAlreadyNum = null;
    target.tvMaximumIntegral = null;
    target.btnAffirmpay = null;
    target.tvZuigao = null;
    target.tvOrderdetailRemark = null;
    target.tvPayGoodstype = null;
  }
}
