/*
 * Binds a pay-fees popup of the order list. Five views become fields, and two of them, tvPayway
 * and btnAffirmpay, plus the close button, send clicks to the popup's onClick.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class OrderCenterActivityList$MyPayFeesPopupWindow$$ViewBinder<T extends OrderCenterActivityList.MyPayFeesPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the popup's layout lacks the id, so the layout given to this popup
    // must hold all six ids.
    view = finder.findRequiredView(source, R.id.tv_payfess_type, "field 'tvPayfessType'");
    target.tvPayfessType = finder.castView(view, R.id.tv_payfess_type, "field 'tvPayfessType'");
    view = finder.findRequiredView(source, R.id.tv_pay_goodstype, "field 'tv_goodstype'");
    target.tv_goodstype = finder.castView(view, R.id.tv_pay_goodstype, "field 'tv_goodstype'");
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
    // Unlike the order-detail pay-fees popup, this one keeps the confirm button as the field
    // btnAffirmpay as well as a click source.
    view = finder.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
    target.btnAffirmpay = finder.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button is bound to the method only, so no field or unbind line exists for it.
    view = finder.findRequiredView(source, R.id.ib_payfees_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the five fields; the listeners set in bind stay attached.
    target.tvPayfessType = null;
    target.tv_goodstype = null;
    target.tvPayfeesMoneynum = null;
    target.tvPayway = null;
    target.btnAffirmpay = null;
  }
}
