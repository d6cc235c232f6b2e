/*
 * Binds the repair-request screen's views to the activity's fields and wires the submit button to
 * its handler, in Butter Knife's generated binder form. bind looks up each view in the source by
 * id, casts it to the field's type and assigns it; findRequiredView throws when an id is absent.
 * The submit button gets a debounced listener that calls target.onClick(). unbind clears the same
 * eight view fields so the activity stops holding them.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class PublicRepairsActivity$$ViewBinder<T extends PublicRepairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description string that Butter Knife puts in its error message if the
    // id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    target.gvPhoneComit = finder.<HomeGridView>castView(view, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    view = finder.findRequiredView(source, R.id.et_publicrepairs_title, "field 'et_title'");
    target.et_title = finder.<EditText>castView(view, R.id.et_publicrepairs_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_publicrepairs_content, "field 'et_content'");
    target.et_content = finder.<EditText>castView(view, R.id.et_publicrepairs_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.relati_type, "field 'relati_type'");
    target.relati_type = finder.<RelativeLayout>castView(view, R.id.relati_type, "field 'relati_type'");
    view = finder.findRequiredView(source, R.id.sp_addcheck_type, "field 'stringPickerView'");
    target.stringPickerView = finder.<StringPickerView>castView(view, R.id.sp_addcheck_type, "field 'stringPickerView'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'user_img'");
    target.user_img = finder.<ImageView>castView(view, R.id.user_img, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'textname'");
    target.textname = finder.<TextView>castView(view, R.id.tv_name, "field 'textname'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.<TextView>castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.btn_reqairs_comit, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit reaches
    // onClick once; the clicked View argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.gvPhoneComit = null;
    target.et_title = null;
    target.et_content = null;
    target.relati_type = null;
    target.stringPickerView = null;
    target.user_img = null;
    target.textname = null;
    target.tv_address = null;
  }
}
