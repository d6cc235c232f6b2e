/*
 * Connects the views of MeFragment's layout to the fragment's fields and sends their clicks to the
 * fragment's single onClick handler. bind looks up each id in source through the finder and casts
 * the view into the matching field. For clickable views it also attaches a listener that passes
 * the clicked view to target.onClick, which then switches on the view id. unbind reverses only the
 * field assignments, so it belongs after bind and once the fragment's view is gone.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed to any MeFragment subtype so bind and unbind can reach its package-visible view fields and
 * its public onClick directly.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs eighteen lookups in a fixed order against source; each one assigns a field, attaches a
   * click forwarder, or both. The first id missing from the layout stops the whole bind with an
   * exception whose text is the description string passed with that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depended on it.
    view = finder.findRequiredView(source, R.id.iv_me_head, "field 'iv_head' and method 'onClick'");
    // castView casts to the field's declared type, and iv_head is a CircleImageView, so a layout
    // that puts another view type under this id fails at bind time rather than at first use.
    target.iv_head = finder.castView(view, R.id.iv_me_head, "field 'iv_head'");
    // The debouncing listener drops a second click that arrives before its re-enable runnable has
    // run on the main thread, so a fast double tap on the head image starts the head screen once.
    // The view itself is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nickname and address are display-only: they get a field but no listener, yet their lookups
    // still throw if the ids are absent.
    view = finder.findRequiredView(source, R.id.tv_me_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_me_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_me_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_me_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_me_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_me_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_appraise, "field 'tv_appraise' and method 'onClick'");
    target.tv_appraise = finder.castView(view, R.id.tv_me_appraise, "field 'tv_appraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_allindent, "field 'tv_allindent' and method 'onClick'");
    target.tv_allindent = finder.castView(view, R.id.tv_me_allindent, "field 'tv_allindent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_mycar, "field 'tv_mycar' and method 'onClick'");
    target.tv_mycar = finder.castView(view, R.id.tv_me_mycar, "field 'tv_mycar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_myactivities, "field 'tv_myactivities' and method 'onClick'");
    target.tv_myactivities = finder.castView(view, R.id.tv_me_myactivities, "field 'tv_myactivities'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_myrepairs, "field 'tv_myrepairs' and method 'onClick'");
    target.tv_myrepairs = finder.castView(view, R.id.tv_me_myrepairs, "field 'tv_myrepairs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_myhouse, "field 'tv_myhouse' and method 'onClick'");
    target.tv_myhouse = finder.castView(view, R.id.tv_me_myhouse, "field 'tv_myhouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_identitycheck, "field 'tv_identitycheck' and method 'onClick'");
    target.tv_identitycheck = finder.castView(view, R.id.tv_me_identitycheck, "field 'tv_identitycheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_shippingaddress, "field 'tv_shippingaddress' and method 'onClick'");
    target.tv_shippingaddress = finder.castView(view, R.id.tv_me_shippingaddress, "field 'tv_shippingaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_mysetting, "field 'tv_mysetting' and method 'onClick'");
    target.tv_mysetting = finder.castView(view, R.id.tv_me_mysetting, "field 'tv_mysetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_systemsetting, "field 'tv_systemsetting' and method 'onClick'");
    target.tv_systemsetting = finder.castView(view, R.id.tv_me_systemsetting, "field 'tv_systemsetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three ImageButtons feed the same onClick; img_sign is the one MeFragment later disables
    // once today's sign-in is known.
    view = finder.findRequiredView(source, R.id.img_sign, "field 'img_sign' and method 'onClick'");
    target.img_sign = finder.castView(view, R.id.img_sign, "field 'img_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_integral, "field 'img_integral' and method 'onClick'");
    target.img_integral = finder.castView(view, R.id.img_integral, "field 'img_integral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_account, "field 'img_account' and method 'onClick'");
    target.img_account = finder.castView(view, R.id.img_account, "field 'img_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ids get a listener but no field, so nothing keeps them after bind and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_me_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_tianneng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me_requestion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the seventeen fields set in bind, so the fragment no longer references views of
   * a destroyed layout. Listeners stay attached to the views themselves, and any later code
   * reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_address = null;
    target.tv_pay = null;
    target.tv_appraise = null;
    target.tv_allindent = null;
    target.tv_mycar = null;
    target.tv_myactivities = null;
    target.tv_myrepairs = null;
    target.tv_myhouse = null;
    target.tv_identitycheck = null;
    target.tv_shippingaddress = null;
    target.tv_mysetting = null;
    target.tv_systemsetting = null;
    target.img_sign = null;
    target.img_integral = null;
    target.img_account = null;
  }
}
