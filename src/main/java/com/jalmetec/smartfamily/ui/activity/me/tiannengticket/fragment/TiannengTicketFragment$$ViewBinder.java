/*
 * Connects a TiannengTicketFragment to its layout views through ButterKnife: bind looks up the
 * list and refresh-layout views by id in source and assigns them to the target's fields, and
 * unbind clears both fields.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class TiannengTicketFragment$$ViewBinder<T extends TiannengTicketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is missing, so a layout
    // lacking either view fails at bind time.
    view = finder.findRequiredView(source, R.id.lv_ticket_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_ticket_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.rl_ticket_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_ticket_refresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
    target.mRefreshLayout = null;
  }
}
