/*
 * Binds sixteen views from the order-detail layout onto the package-visible fields of an
 * IndentDetailActivity, and releases them again. bind runs when the activity calls
 * ButterKnife.bind(this) after setContentView. Each field is filled in two steps: first the view
 * is looked up by id in source, then it is cast to the field's type. unbind sets those same
 * sixteen fields back to null. It runs through ButterKnife.unbind in onDestroy, so the activity
 * stops holding its views.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

/**
 * The bound type T may be IndentDetailActivity or a subclass, so the field assignments compile
 * against the fields that class declares.
 */
public class IndentDetailActivity$$ViewBinder<T extends IndentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent from the inflated
   * layout, so a layout missing any of these views stops binding. The target is then left partly
   * filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_indentdetail_name, "field 'tv_Name'");
    target.tv_Name = finder.castView(view, R.id.tv_indentdetail_name, "field 'tv_Name'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_phone, "field 'tv_Phone'");
    target.tv_Phone = finder.castView(view, R.id.tv_indentdetail_phone, "field 'tv_Phone'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_shippingaddress, "field 'tv_Shippingaddress'");
    target.tv_Shippingaddress = finder.castView(view, R.id.tv_indentdetail_shippingaddress, "field 'tv_Shippingaddress'");
    view = finder.findRequiredView(source, R.id.lv_indentdetail_list, "field 'lv_List'");
    target.lv_List = finder.castView(view, R.id.lv_indentdetail_list, "field 'lv_List'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_goodsnum, "field 'tv_Goodsnum'");
    target.tv_Goodsnum = finder.castView(view, R.id.tv_indentdetail_goodsnum, "field 'tv_Goodsnum'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_totalmoney, "field 'tv_Totalmoney'");
    target.tv_Totalmoney = finder.castView(view, R.id.tv_indentdetail_totalmoney, "field 'tv_Totalmoney'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_invoice, "field 'tv_Invoice'");
    target.tv_Invoice = finder.castView(view, R.id.tv_indentdetail_invoice, "field 'tv_Invoice'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_liuyan, "field 'tv_Liuyan'");
    target.tv_Liuyan = finder.castView(view, R.id.tv_indentdetail_liuyan, "field 'tv_Liuyan'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_youhui, "field 'tv_Youhui'");
    target.tv_Youhui = finder.castView(view, R.id.tv_indentdetail_youhui, "field 'tv_Youhui'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_paymoney, "field 'tv_Paymoney'");
    target.tv_Paymoney = finder.castView(view, R.id.tv_indentdetail_paymoney, "field 'tv_Paymoney'");
    // The field is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.wuliu_line, "field 'wuliuLine'");
    target.wuliuLine = view;
    view = finder.findRequiredView(source, R.id.tv_indentdetail_wuliu, "field 'tv_Wuliu'");
    target.tv_Wuliu = finder.castView(view, R.id.tv_indentdetail_wuliu, "field 'tv_Wuliu'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_wuliutime, "field 'tv_Wuliutime'");
    target.tv_Wuliutime = finder.castView(view, R.id.tv_indentdetail_wuliutime, "field 'tv_Wuliutime'");
    view = finder.findRequiredView(source, R.id.rl_wuliu, "field 'rlWuliu'");
    target.rlWuliu = finder.castView(view, R.id.rl_wuliu, "field 'rlWuliu'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_reducecredits, "field 'tv_reducecredits'");
    target.tv_reducecredits = finder.castView(view, R.id.tv_indentdetail_reducecredits, "field 'tv_reducecredits'");
    view = finder.findRequiredView(source, R.id.tv_indentdetail_addcredits, "field 'tv_addcredits'");
    target.tv_addcredits = finder.castView(view, R.id.tv_indentdetail_addcredits, "field 'tv_addcredits'");
  }

  /**
   * It clears exactly the fields bind assigned. A field added to bind without a matching null here
   * stays referenced after destroy.
   */
  @Override public void unbind(T target) {
    target.tv_Name = null;
    target.tv_Phone = null;
    target.tv_Shippingaddress = null;
    target.lv_List = null;
    target.tv_Goodsnum = null;
    target.tv_Totalmoney = null;
    target.tv_Invoice = null;
    target.tv_Liuyan = null;
    target.tv_Youhui = null;
    target.tv_Paymoney = null;
    target.wuliuLine = null;
    target.tv_Wuliu = null;
    target.tv_Wuliutime = null;
    target.rlWuliu = null;
    target.tv_reducecredits = null;
    target.tv_addcredits = null;
  }
}
