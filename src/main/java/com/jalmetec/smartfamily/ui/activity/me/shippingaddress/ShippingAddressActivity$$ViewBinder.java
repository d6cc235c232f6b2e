/*
 * Binds the four views of the shipping-address screen to the activity's fields and later clears
 * them. bind looks up each id in the source through findRequiredView and casts the view to its
 * field's type. unbind nulls the same four fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_shippingaddress_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_shippingaddress_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_shippingaddress_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_shippingaddress_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.iv_shippingaddress_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_shippingaddress_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_shippingaddress_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_shippingaddress_loading, "field 'll_loading'");
  }

  /**
   * Nulls every field that bind set, so code that runs after unbinding, such as a late network
   * callback, must check these views for null, as closeLoading and nodata do.
   */
  @Override public void unbind(T target) {
    target.lv_list = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
  }
}
