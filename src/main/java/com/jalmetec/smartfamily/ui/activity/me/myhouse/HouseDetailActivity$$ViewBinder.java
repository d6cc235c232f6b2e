/*
 * Fills a HouseDetailActivity's view fields from a layout and wires its two review buttons,
 * following ButterKnife's ViewBinder contract. bind looks up each view by id in the given source,
 * casts it to the type of the target's field and assigns it. Any id missing from the layout makes
 * the lookup fail, and the quoted description names the field in that failure. The agree and
 * disagree buttons are not kept in fields; each gets a debouncing listener that forwards the click
 * to the target's onViewClicked. unbind later clears the thirteen view fields so the activity no
 * longer holds them.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class HouseDetailActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.myhouse.HouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fetches the view and castView narrows it to the field's declared type; the
    // same local is reused for every lookup.
    view = finder.findRequiredView(source, R.id.tv_housedetail_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_housedetail_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_community, "field 'tv_community'");
    target.tv_community = finder.castView(view, R.id.tv_housedetail_community, "field 'tv_community'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_housedetail_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_housedetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_nationality, "field 'tv_nationality'");
    target.tv_nationality = finder.castView(view, R.id.tv_housedetail_nationality, "field 'tv_nationality'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_idcardType, "field 'tv_idcardType'");
    target.tv_idcardType = finder.castView(view, R.id.tv_housedetail_idcardType, "field 'tv_idcardType'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_idcardnum, "field 'tv_idcardnum'");
    target.tv_idcardnum = finder.castView(view, R.id.tv_housedetail_idcardnum, "field 'tv_idcardnum'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_housedetail_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_housedetail_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_nation, "field 'tv_nation'");
    target.tv_nation = finder.castView(view, R.id.tv_housedetail_nation, "field 'tv_nation'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_checktype, "field 'tv_checktype'");
    target.tv_checktype = finder.castView(view, R.id.tv_housedetail_checktype, "field 'tv_checktype'");
    view = finder.findRequiredView(source, R.id.tv_housedetail_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.tv_housedetail_explain, "field 'tv_explain'");
    view = finder.findRequiredView(source, R.id.ll_housedetail_bottom, "field 'll_Bottom'");
    target.ll_Bottom = finder.castView(view, R.id.ll_housedetail_bottom, "field 'll_Bottom'");
    // Both buttons share one handler, and onViewClicked tells them apart by the clicked view's id,
    // so the listener passes the view through unchanged. The debouncing listener drops clicks that
    // arrive in quick succession, which keeps a double tap from sending two reviews.
    view = finder.findRequiredView(source, R.id.btn_check_disagree, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_check_agree, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each field that bind assigned; the two button listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tv_nationality = null;
    target.tv_idcardType = null;
    target.tv_idcardnum = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.tv_checktype = null;
    target.tv_explain = null;
    target.ll_Bottom = null;
  }
}
