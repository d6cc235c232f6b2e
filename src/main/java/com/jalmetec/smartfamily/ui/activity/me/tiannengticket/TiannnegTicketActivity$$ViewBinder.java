/*
 * Binds the coupon screen's tab strip and pager to the activity's fields and clears them again.
 * bind resolves each id through findRequiredView and casts it to the field's type, and unbind
 * nulls both fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class TiannnegTicketActivity$$ViewBinder<T extends TiannnegTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_ticket_title, "field 'tab_title'");
    target.tab_title = finder.castView(view, R.id.tab_ticket_title, "field 'tab_title'");
    view = finder.findRequiredView(source, R.id.vp_ticket_pager, "field 'vp_pager'");
    target.vp_pager = finder.castView(view, R.id.vp_ticket_pager, "field 'vp_pager'");
  }

  @Override public void unbind(T target) {
    target.tab_title = null;
    target.vp_pager = null;
  }
}
