/*
 * Connects a ShoppingMall activity to its layout. bind looks up each view by resource id, casts it
 * to the field's declared type and stores it in the activity. It also installs debounced click
 * handlers that forward to the activity's onClick, and unbind sets the fields back to null.
 * ShoppingMall reaches these through ButterKnife.bind in onCreate, after setContentView, and
 * through ButterKnife.unbind in onDestroy.
 */
package com.jalmetec.smartfamily;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

public class ShoppingMall$$ViewBinder<T extends com.jalmetec.smartfamily.ShoppingMall> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and its string argument names the
   * field or method in that failure's message. castView checks the found view against the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    // image_button_cart is both stored in a field and given a listener. DebouncingOnClickListener
    // drops clicks that come too close together before it forwards them to onClick.
    view = finder.findRequiredView(source, R.id.image_button_cart, "field 'imageButtonCart' and method 'onClick'");
    target.imageButtonCart = finder.castView(view, R.id.image_button_cart, "field 'imageButtonCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    // baseLinecolor is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.base_linecolor, "field 'baseLinecolor'");
    target.baseLinecolor = view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'");
    target.tab_FindFragment_title = finder.castView(view, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'");
    view = finder.findRequiredView(source, R.id.upsmall01, "field 'upsmall01'");
    target.upsmall01 = finder.castView(view, R.id.upsmall01, "field 'upsmall01'");
    view = finder.findRequiredView(source, R.id.upsmall011, "field 'upsmall011'");
    target.upsmall011 = finder.castView(view, R.id.upsmall011, "field 'upsmall011'");
    view = finder.findRequiredView(source, R.id.upsmall02, "field 'upsmall02'");
    target.upsmall02 = finder.castView(view, R.id.upsmall02, "field 'upsmall02'");
    view = finder.findRequiredView(source, R.id.ic_downsmall02, "field 'ic_downsmall02'");
    target.ic_downsmall02 = finder.castView(view, R.id.ic_downsmall02, "field 'ic_downsmall02'");
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    target.tvXiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    view = finder.findRequiredView(source, R.id.xl_shengxu, "field 'xlShengxu'");
    target.xlShengxu = finder.castView(view, R.id.xl_shengxu, "field 'xlShengxu'");
    view = finder.findRequiredView(source, R.id.xl_jiangxu, "field 'xlJiangxu'");
    target.xlJiangxu = finder.castView(view, R.id.xl_jiangxu, "field 'xlJiangxu'");
    view = finder.findRequiredView(source, R.id.my_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.my_banner, "field 'banner'");
    // backBtn is looked up here only to attach the click handler, because no target field receives
    // it; ShoppingMall finds it again itself in inintview.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to their views, and backBtn is
   * untouched because it has no bound field.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.imageButtonCart = null;
    target.titlebar = null;
    target.baseLinecolor = null;
    target.tab_FindFragment_title = null;
    target.upsmall01 = null;
    target.upsmall011 = null;
    target.upsmall02 = null;
    target.ic_downsmall02 = null;
    target.tvXiaoliang = null;
    target.xlShengxu = null;
    target.xlJiangxu = null;
    target.banner = null;
  }
}
