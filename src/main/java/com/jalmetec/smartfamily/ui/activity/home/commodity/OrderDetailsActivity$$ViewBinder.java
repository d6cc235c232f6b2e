/*
 * Wires the order-details screen's views into an OrderDetailsActivity instance. bind looks up each
 * view by resource id in source, casts it to the type of the matching target field and stores it.
 * Six of those views (tv_goodsr, rl_address, tv_isInvoice, tv_ticket, tv_submit and tv_remind)
 * also get a click listener that forwards to the activity's single onClick. unbind clears every
 * field that bind assigned, so the activity stops holding the views. bind must run after the
 * layout is in place and before any bound field is read.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The type bound lets one binder serve OrderDetailsActivity or any subclass of it. Every field it
 * writes must be visible from this package, so none of them can be private.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is fully handled (cast, stored, listener
    // attached) before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description goes
    // into the message. A layout that lacks any of these ids therefore fails at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_goodsr, "field 'tv_goodsr' and method 'onClick'");
    // castView casts to the field's declared type and throws, again quoting the description, when
    // the element in the layout is of a different class.
    target.tv_goodsr = finder.castView(view, R.id.tv_goodsr, "field 'tv_goodsr'");
    // DebouncingOnClickListener drops any click that arrives before the main thread has re-enabled
    // clicks after the last handled one. This flag is shared by all such listeners, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view itself, so one handler can serve all six clickable
        // views by branching on its id.
        target.onClick(p0);
      }
    });
    // Layout ids and field names differ here: R.id.tv_address_name feeds tv_name, and the next two
    // likewise drop the address_ part. Renaming either side means changing this pairing to match.
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_address_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_address_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address_shippingaddress, "field 'tv_shippingaddress'");
    target.tv_shippingaddress = finder.castView(view, R.id.tv_address_shippingaddress, "field 'tv_shippingaddress'");
    // rl_address is both stored in a field and made clickable, like tv_goodsr above.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_orderdetial_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_orderdetial_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_isInvoice, "field 'tv_isInvoice' and method 'onClick'");
    target.tv_isInvoice = finder.castView(view, R.id.tv_orderdetail_isInvoice, "field 'tv_isInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderdetail_ticket, "field 'tv_ticket' and method 'onClick'");
    target.tv_ticket = finder.castView(view, R.id.tv_orderdetail_ticket, "field 'tv_ticket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_orderdetail, "field 'etOrderdetail'");
    target.etOrderdetail = finder.castView(view, R.id.et_orderdetail, "field 'etOrderdetail'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_allmoneynum, "field 'tv_allmoneynum'");
    target.tv_allmoneynum = finder.castView(view, R.id.tv_orderdetail_allmoneynum, "field 'tv_allmoneynum'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_orderdetail_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_orderdetail_head, "field 'tlOrderdetailHead'");
    target.tlOrderdetailHead = finder.castView(view, R.id.tl_orderdetail_head, "field 'tlOrderdetailHead'");
    view = finder.findRequiredView(source, R.id.sl_orderdetail, "field 'slOrderdetail'");
    target.slOrderdetail = finder.castView(view, R.id.sl_orderdetail, "field 'slOrderdetail'");
    view = finder.findRequiredView(source, R.id.rl_orderdetail_bottom, "field 'rlOrderdetailBottom'");
    target.rlOrderdetailBottom = finder.castView(view, R.id.rl_orderdetail_bottom, "field 'rlOrderdetailBottom'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_nodata, "field 'tvOrderdetailNodata'");
    target.tvOrderdetailNodata = finder.castView(view, R.id.tv_orderdetail_nodata, "field 'tvOrderdetailNodata'");
    view = finder.findRequiredView(source, R.id.tv_integraldeduction, "field 'integraldeduction'");
    target.integraldeduction = finder.castView(view, R.id.tv_integraldeduction, "field 'integraldeduction'");
    view = finder.findRequiredView(source, R.id.tv_integralavailable, "field 'tv_integralavailable'");
    target.tv_integralavailable = finder.castView(view, R.id.tv_integralavailable, "field 'tv_integralavailable'");
    view = finder.findRequiredView(source, R.id.tv_already, "field 'tv_already'");
    target.tv_already = finder.castView(view, R.id.tv_already, "field 'tv_already'");
    view = finder.findRequiredView(source, R.id.tv_deductible, "field 'tv_deductible'");
    target.tv_deductible = finder.castView(view, R.id.tv_deductible, "field 'tv_deductible'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_freight, "field 'tv_orderdetail_freight'");
    target.tv_orderdetail_freight = finder.castView(view, R.id.tv_orderdetail_freight, "field 'tv_orderdetail_freight'");

    view = finder.findRequiredView(source, R.id.rl_Deductible, "field 'rl_Deductible'");
    target.rl_Deductible = finder.castView(view, R.id.rl_Deductible, "field 'rl_Deductible'");
    view = finder.findRequiredView(source, R.id.rl_Deductible2, "field 'rl_Deductible2'");
    target.rl_Deductible2 = finder.castView(view, R.id.rl_Deductible2, "field 'rl_Deductible2'");

    // The loading views are looked up under feemgr-prefixed ids, so the order-details layout must
    // contain elements with exactly those ids or bind throws.
    view = finder.findRequiredView(source, R.id.iv_feemgr_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_feemgr_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_feemgr_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_feemgr_loading, "field 'll_loading'");


    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onClick'");
    target.tv_remind = finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Both checkboxes and recording_hint are required lookups as well; a missing id fails the
    // whole bind, not just these fields.
    view = finder.findRequiredView(source, R.id.cb_register_agree, "field 'checkBoxagree'");
    target.checkBoxagree = finder.castView(view, R.id.cb_register_agree, "field 'checkBoxagree'");

    view = finder.findRequiredView(source, R.id.checkbox_some, "field 'checkBoxasome'");
    target.checkBoxasome = finder.castView(view, R.id.checkbox_some, "field 'checkBoxasome'");

    view = finder.findRequiredView(source, R.id.recording_hint, "field 'recording_hint'");
    target.recording_hint = finder.castView(view, R.id.recording_hint, "field 'recording_hint'");


  }

  /**
   * Nulls the same 28 fields that bind assigns. Any field added to bind needs a matching line
   * here, or the activity keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.tv_goodsr = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_shippingaddress = null;
    target.rl_address = null;
    target.lv_list = null;
    target.tv_isInvoice = null;
    target.tv_ticket = null;
    target.etOrderdetail = null;
    target.tv_allmoneynum = null;
    target.tv_submit = null;
    target.tlOrderdetailHead = null;
    target.slOrderdetail = null;
    target.rlOrderdetailBottom = null;
    target.tvOrderdetailNodata = null;
    target.integraldeduction=null;
    target.tv_integralavailable =null;
    target.tv_already =null;
    target.tv_deductible =null;

    target.tv_orderdetail_freight =null;

    target.rl_Deductible =null;
    target.rl_Deductible2 =null;

    target.iv_loading =null;
    target.ll_loading =null;
    target.tv_remind =null;
    target.checkBoxagree =null;
    target.checkBoxasome =null;
    target.recording_hint =null;

  }
}
