/*
 * Looks up each view that RechargeActivity declares with @Bind in the given source and casts it
 * into the matching activity field. It also sends taps on the back button and the recharge button
 * to the activity's single onClick, which switches on the view id. Every lookup is required, so
 * bind must run after the layout is set. unbind clears the same seven fields so the activity no
 * longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from
    // source, so a layout without the view breaks binding at once.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener hands a tap to doClick but drops rapid repeats, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.tv__moneynum, "field 'moneynum'");
    target.moneynum = finder.castView(view, R.id.tv__moneynum, "field 'moneynum'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'mframeLayout'");
    target.mframeLayout = finder.castView(view, R.id.frame_layout, "field 'mframeLayout'");
    view = finder.findRequiredView(source, R.id.bt_Recharge, "field 'Recharge' and method 'onClick'");
    target.Recharge = finder.castView(view, R.id.bt_Recharge, "field 'Recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinearlayout, "field 'mLinearlayout'");
    target.mLinearlayout = finder.castView(view, R.id.mLinearlayout, "field 'mLinearlayout'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.titleText = null;
    target.moneynum = null;
    target.money = null;
    target.mframeLayout = null;
    target.Recharge = null;
    target.mLinearlayout = null;
  }
}
