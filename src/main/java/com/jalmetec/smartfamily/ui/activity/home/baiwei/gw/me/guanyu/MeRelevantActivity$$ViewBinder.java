/*
 * Wires the activity's views to its fields and its click handler. Each view is looked up by id
 * from the source and cast into the matching field on the target, eight fields in all. Four of
 * them get a listener that forwards clicks to target.onViewClicked: the gateway version text, the
 * hub row, the update-data text and the language text. unbind later clears the same eight fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.guanyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class MeRelevantActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.guanyu.MeRelevantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view fails fast at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_relevant_gwver, "field 'tv_Gwver' and method 'onViewClicked'");
    target.tv_Gwver = finder.castView(view, R.id.tv_relevant_gwver, "field 'tv_Gwver'");
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single local view is reused for every lookup; only the views whose description names a
    // method are given a click listener.
    view = finder.findRequiredView(source, R.id.tv_relevant_hubver, "field 'tv_Hubver'");
    target.tv_Hubver = finder.castView(view, R.id.tv_relevant_hubver, "field 'tv_Hubver'");
    view = finder.findRequiredView(source, R.id.tv_relevant_channel, "field 'tv_Channel'");
    target.tv_Channel = finder.castView(view, R.id.tv_relevant_channel, "field 'tv_Channel'");
    view = finder.findRequiredView(source, R.id.tv_relevant_mac, "field 'tv_Mac'");
    target.tv_Mac = finder.castView(view, R.id.tv_relevant_mac, "field 'tv_Mac'");
    view = finder.findRequiredView(source, R.id.ll_relevant_hub, "field 'll_Hub' and method 'onViewClicked'");
    target.ll_Hub = finder.castView(view, R.id.ll_relevant_hub, "field 'll_Hub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_relevant_updatedata, "field 'tv_Updatedata' and method 'onViewClicked'");
    target.tv_Updatedata = finder.castView(view, R.id.tv_relevant_updatedata, "field 'tv_Updatedata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_relevant_gwsn, "field 'tv_Gwsn'");
    target.tv_Gwsn = finder.castView(view, R.id.tv_relevant_gwsn, "field 'tv_Gwsn'");
    view = finder.findRequiredView(source, R.id.tv_relevant_language, "field 'tv_Language' and method 'onViewClicked'");
    target.tv_Language = finder.castView(view, R.id.tv_relevant_language, "field 'tv_Language'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the view references held by the target; the click listeners set
   * during bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_Gwver = null;
    target.tv_Hubver = null;
    target.tv_Channel = null;
    target.tv_Mac = null;
    target.ll_Hub = null;
    target.tv_Updatedata = null;
    target.tv_Gwsn = null;
    target.tv_Language = null;
  }
}
