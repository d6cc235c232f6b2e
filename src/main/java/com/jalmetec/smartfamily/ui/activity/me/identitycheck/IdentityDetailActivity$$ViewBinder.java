/*
 * Connects the eight TextView fields of IdentityDetailActivity to their views in a layout, and
 * detaches them again. bind runs a lookup and then a cast for each field, in field order. unbind
 * sets the same eight fields back to null, and the activity's response callback checks one of them
 * to tell whether its views are still attached.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class IdentityDetailActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.identitycheck.IdentityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * source, so every one of these ids must exist in the layout bound to the target. castView then
   * casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_checkdetail_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_checkdetail_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_communityname, "field 'tv_communityname'");
    target.tv_communityname = finder.castView(view, R.id.tv_checkdetail_communityname, "field 'tv_communityname'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_buildingname, "field 'tv_buildingname'");
    target.tv_buildingname = finder.castView(view, R.id.tv_checkdetail_buildingname, "field 'tv_buildingname'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_checkdetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_nationality, "field 'tv_nationality'");
    target.tv_nationality = finder.castView(view, R.id.tv_checkdetail_nationality, "field 'tv_nationality'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_checkdetail_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_checkdetail_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_checkdetail_nation, "field 'tv_nation'");
    target.tv_nation = finder.castView(view, R.id.tv_checkdetail_nation, "field 'tv_nation'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but left out here keeps
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.tv_type = null;
    target.tv_communityname = null;
    target.tv_buildingname = null;
    target.tv_name = null;
    target.tv_nationality = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_nation = null;
  }
}
