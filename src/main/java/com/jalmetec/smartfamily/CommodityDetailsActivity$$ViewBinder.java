/*
 * Connects the product-detail screen's layout views to the activity. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * also hooks five clickable views to the target's single onClick handler, which then branches on
 * the view id. unbind clears only the stored fields and leaves the listeners on the views. The
 * activity has to call bind after setContentView, since the lookups need the inflated layout.
 */
package com.jalmetec.smartfamily;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityDetailsActivity$$ViewBinder<T extends com.jalmetec.smartfamily.CommodityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is used for the cast and any listener
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout. A
    // layout that drops any of these ids therefore breaks binding for the whole screen instead of
    // leaving one field null.
    view = finder.findRequiredView(source, R.id.image_commodity, "field 'banner'");
    target.banner = finder.castView(view, R.id.image_commodity, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity'");
    target.tvCommodity = finder.castView(view, R.id.tv_commodity, "field 'tvCommodity'");
    view = finder.findRequiredView(source, R.id.tv_Specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_Specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_Salesvolume, "field 'tvSalesvolume'");
    target.tvSalesvolume = finder.castView(view, R.id.tv_Salesvolume, "field 'tvSalesvolume'");
    view = finder.findRequiredView(source, R.id.tv_Stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_Stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_Supplier, "field 'tvSupplier'");
    target.tvSupplier = finder.castView(view, R.id.tv_Supplier, "field 'tvSupplier'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.bt_ShoppingCart, "field 'btShoppingCart' and method 'onClick'");
    target.btShoppingCart = finder.castView(view, R.id.bt_ShoppingCart, "field 'btShoppingCart'");
    // The debouncing wrapper drops repeat clicks that arrive before the previous one has been
    // handled, so a rapid double tap on the add-to-cart button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.tv_Mortgage, "field 'tv_Mortgage'");
    target.tv_Mortgage = finder.castView(view, R.id.tv_Mortgage, "field 'tv_Mortgage'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
    view = finder.findRequiredView(source, R.id.cb_register_agree, "field 'cb_register_agree' and method 'onClick'");
    target.cb_register_agree = finder.castView(view, R.id.cb_register_agree, "field 'cb_register_agree'");
    // The activity sets its own listener on this checkbox in onCreate after binding. That replaces
    // this one, so checkbox clicks then go to the activity's listener and not to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_layout, "field 'register_layout' and method 'onClick'");
    target.register_layout = finder.castView(view, R.id.register_layout, "field 'register_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // No field is set for this view or the next, only the click is wired. The activity looks both
    // views up itself with findViewById.
    view = finder.findRequiredView(source, R.id.ic_gouwuche2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiesuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets network callbacks that finish after the screen is gone detect the
    // unbound state, as the details callback does by checking btShoppingCart.
    target.banner = null;
    target.tvCommodity = null;
    target.tvSpecifications = null;
    target.tvSalesvolume = null;
    target.tvStock = null;
    target.tvSupplier = null;
    target.tvMoney = null;
    target.btShoppingCart = null;
    target.myWebView = null;
    target.tv_Mortgage = null;
    target.tv_integral = null;
    target.cb_register_agree = null;
    target.register_layout = null;
  }
}
