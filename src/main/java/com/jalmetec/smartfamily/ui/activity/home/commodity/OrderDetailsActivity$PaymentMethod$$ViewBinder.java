/*
 * Binds the payment-method chooser's views onto a PaymentMethod instance. All five views it looks
 * up are stored in fields. Four of them (zfb, wx, Return and mlayout) forward clicks to the
 * chooser's onClick, while balance_sum is only read and written by the chooser.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class OrderDetailsActivity$PaymentMethod$$ViewBinder<T extends OrderDetailsActivity.PaymentMethod> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two payment options, zfb and wx, share one onClick, which has to tell them apart by the
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_pay_zfb, "field 'zfb' and method 'onClick'");
    target.zfb = finder.castView(view, R.id.tv_pay_zfb, "field 'zfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_wx, "field 'wx' and method 'onClick'");
    target.wx = finder.castView(view, R.id.tv_pay_wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is also used for the pay-fees popup's close button, but here the view is kept in the
    // Return field as well. Each binder searches only its own source, so the two lookups stay
    // separate.
    view = finder.findRequiredView(source, R.id.ib_payfees_close, "field 'Return' and method 'onClick'");
    target.Return = finder.castView(view, R.id.ib_payfees_close, "field 'Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_sum, "field 'balance_sum'");
    target.balance_sum = finder.castView(view, R.id.tv_balance_sum, "field 'balance_sum'");
    // mlayout is stored and clickable, and its clicks reach the same onClick as the payment
    // options.
    view = finder.findRequiredView(source, R.id.mlayout, "field 'mlayout' and method 'onClick'");
    target.mlayout = finder.castView(view, R.id.mlayout, "field 'mlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all five fields that bind stored.
   */
  @Override
  public void unbind(T target) {
    target.zfb = null;
    target.wx = null;
    target.Return=null;
    target.balance_sum=null;
    target.mlayout=null;


  }
}
