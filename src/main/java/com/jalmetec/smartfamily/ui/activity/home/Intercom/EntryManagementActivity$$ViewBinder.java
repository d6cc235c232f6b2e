/*
 * Connects an EntryManagementActivity to its layout: bind looks up each required view by resource
 * ID through the finder, casts it to the field's type and stores it in the matching field of the
 * target, and unbind clears those twelve fields again. Seven of the views also get a debounced
 * click listener that forwards the tapped view to target.onViewClicked, which tells them apart by
 * view ID. bind must run before the activity touches any of these fields, and after unbind they
 * read null.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EntryManagementActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.Intercom.EntryManagementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Handles one view at a time, reusing the single local variable. The description string passed
   * to findRequiredView names the field and, where present, the click method, and ButterKnife puts
   * it into the error it raises when the ID is not found in source.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = finder.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the previous one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = finder.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = finder.castView(view, R.id.button_data_query, "field 'buttonDataQuery'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // imgYouxian, mRecyclerview, keyRelativelayout, titlebar and radio_group are bound without a
    // listener, so taps on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.img_youxian, "field 'imgYouxian'");
    target.imgYouxian = finder.castView(view, R.id.img_youxian, "field 'imgYouxian'");
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.key_relativelayout, "field 'keyRelativelayout'");
    target.keyRelativelayout = finder.castView(view, R.id.key_relativelayout, "field 'keyRelativelayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onViewClicked'");
    target.titleTextHome = finder.castView(view, R.id.titleText_home, "field 'titleTextHome'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onViewClicked'");
    target.ivRightIcomHome = finder.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
  }

  /**
   * Clears every field set in bind so the target no longer holds its views; the click listeners
   * attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.imgYouxian = null;
    target.tvTransfer = null;
    target.mRecyclerview = null;
    target.keyRelativelayout = null;
    target.backBtn = null;
    target.titleTextHome = null;
    target.ivRightIcomHome = null;
    target.titlebar = null;
    target.radio_group = null;
  }
}
