/*
 * Wires ConferenceActivity's layout views into its fields and its click handling. bind looks up
 * each id in the source through the finder, casts the view to the field's type and stores it on
 * the target. For six of the ids it also attaches a debouncing listener that forwards to the
 * target's single onViewClicked method. unbind clears every field that bind assigned, so it
 * belongs after bind, and afterwards the target holds no view references. The quoted strings name
 * the field and method, so a failed lookup can report which binding could not be made.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Generic over T so the same binder serves ConferenceActivity or a subclass, and bind can assign
 * its package-visible fields directly.
 */
public class ConferenceActivity$$ViewBinder<T extends ConferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup, before view is reassigned to the next id.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // uses this description in its message.
    view = finder.findRequiredView(source, R.id.ibtn_conference_confirm, "field 'ibtn_Confirm' and method 'onViewClicked'");
    target.ibtn_Confirm = finder.castView(view, R.id.ibtn_conference_confirm, "field 'ibtn_Confirm'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on confirm does not start two booking requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; onViewClicked tells the six
        // clickable views apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_conference_my, "field 'lv_My'");
    target.lv_My = finder.castView(view, R.id.lv_conference_my, "field 'lv_My'");
    view = finder.findRequiredView(source, R.id.lv_conference_other, "field 'lv_Other'");
    target.lv_Other = finder.castView(view, R.id.lv_conference_other, "field 'lv_Other'");
    // llOther is the row that toggles the other bookings list, which is why it gets a click
    // listener as well as a field.
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.conference_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.conference_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_conference_othericon, "field 'iv_Othericon'");
    target.iv_Othericon = finder.castView(view, R.id.iv_conference_othericon, "field 'iv_Othericon'");
    view = finder.findRequiredView(source, R.id.rv_conference_showtime, "field 'rv_Showtime'");
    target.rv_Showtime = finder.castView(view, R.id.rv_conference_showtime, "field 'rv_Showtime'");
    // The resource, day, start time and end time text views each open a popup from onViewClicked,
    // so all four get listeners here.
    view = finder.findRequiredView(source, R.id.tv_conference_selectsrc, "field 'tv_Selectsrc' and method 'onViewClicked'");
    target.tv_Selectsrc = finder.castView(view, R.id.tv_conference_selectsrc, "field 'tv_Selectsrc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_conference_selectday, "field 'tv_Selectday' and method 'onViewClicked'");
    target.tv_Selectday = finder.castView(view, R.id.tv_conference_selectday, "field 'tv_Selectday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_conference_starttime, "field 'tv_Starttime' and method 'onViewClicked'");
    target.tv_Starttime = finder.castView(view, R.id.tv_conference_starttime, "field 'tv_Starttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_conference_endtime, "field 'tv_Endtime' and method 'onViewClicked'");
    target.tv_Endtime = finder.castView(view, R.id.tv_conference_endtime, "field 'tv_Endtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_conference_watchname, "field 'tv_Watchname'");
    target.tv_Watchname = finder.castView(view, R.id.tv_conference_watchname, "field 'tv_Watchname'");
    view = finder.findRequiredView(source, R.id.tv_conference_watchphone, "field 'tv_Watchphone'");
    target.tv_Watchphone = finder.castView(view, R.id.tv_conference_watchphone, "field 'tv_Watchphone'");
    view = finder.findRequiredView(source, R.id.tv_conference_name, "field 'tv_Name'");
    target.tv_Name = finder.castView(view, R.id.tv_conference_name, "field 'tv_Name'");
    view = finder.findRequiredView(source, R.id.tv_conference_intro, "field 'tv_Intro'");
    target.tv_Intro = finder.castView(view, R.id.tv_conference_intro, "field 'tv_Intro'");
    view = finder.findRequiredView(source, R.id.tv_conference_maxnum, "field 'tv_Maxnum'");
    target.tv_Maxnum = finder.castView(view, R.id.tv_conference_maxnum, "field 'tv_Maxnum'");
    view = finder.findRequiredView(source, R.id.tv_conference_opentime, "field 'tv_Opentime'");
    target.tv_Opentime = finder.castView(view, R.id.tv_conference_opentime, "field 'tv_Opentime'");
    view = finder.findRequiredView(source, R.id.tv_conference_chargestandard, "field 'tv_Chargestandard'");
    target.tv_Chargestandard = finder.castView(view, R.id.tv_conference_chargestandard, "field 'tv_Chargestandard'");
    view = finder.findRequiredView(source, R.id.lv_conference_photo, "field 'lv_Photo'");
    target.lv_Photo = finder.castView(view, R.id.lv_conference_photo, "field 'lv_Photo'");
  }

  /**
   * Nulls the same 19 fields that bind assigned; the click listeners remain set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.ibtn_Confirm = null;
    target.lv_My = null;
    target.lv_Other = null;
    target.llOther = null;
    target.scrollView = null;
    target.iv_Othericon = null;
    target.rv_Showtime = null;
    target.tv_Selectsrc = null;
    target.tv_Selectday = null;
    target.tv_Starttime = null;
    target.tv_Endtime = null;
    target.tv_Watchname = null;
    target.tv_Watchphone = null;
    target.tv_Name = null;
    target.tv_Intro = null;
    target.tv_Maxnum = null;
    target.tv_Opentime = null;
    target.tv_Chargestandard = null;
    target.lv_Photo = null;
  }
}
