/*
 * Connects MainActivity's annotated view fields and its click handler to the inflated layout. bind
 * runs once per layout. For each id it finds the required view, casts it to the field's type and
 * stores it on the target. Eight of the views also get a debouncing listener that forwards to the
 * target's single onClick, which tells them apart by view id. unbind clears the same thirteen
 * fields so the activity no longer holds the views.
 */
package com.jalmetec.smartfamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by MainActivity so this binder can assign its package-private fields directly,
 * which only works because both classes share a package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view found just
    // before it, so a lookup and its listener must stay next to each other.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    // The clicked view is passed through unchanged so onClick can switch on its id; the debouncing
    // base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_live, "field 'rbLive' and method 'onClick'");
    target.rbLive = finder.castView(view, R.id.rb_live, "field 'rbLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_steward, "field 'rbSteward' and method 'onClick'");
    target.rbSteward = finder.castView(view, R.id.rb_steward, "field 'rbSteward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_me, "field 'rbMe' and method 'onClick'");
    target.rbMe = finder.castView(view, R.id.rb_me, "field 'rbMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group gets no listener; selection changes reach the activity only through the four
    // radio buttons' click listeners.
    view = finder.findRequiredView(source, R.id.rg_home, "field 'rgHome'");
    target.rgHome = finder.castView(view, R.id.rg_home, "field 'rgHome'");
    view = finder.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onClick'");
    target.titleTextHome = finder.castView(view, R.id.titleText_home, "field 'titleTextHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onClick'");
    target.ivRightIcomHome = finder.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.iv_main_guideicon, "field 'iv_Guideicon'");
    target.iv_Guideicon = finder.castView(view, R.id.iv_main_guideicon, "field 'iv_Guideicon'");
    view = finder.findRequiredView(source, R.id.ibtn_main_iknow, "field 'ibtn_Iknow' and method 'onClick'");
    target.ibtn_Iknow = finder.castView(view, R.id.ibtn_main_iknow, "field 'ibtn_Iknow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_main_guideme, "field 'ibtn_Guideme' and method 'onClick'");
    target.ibtn_Guideme = finder.castView(view, R.id.ibtn_main_guideme, "field 'ibtn_Guideme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_guide, "field 'rl_Guide'");
    target.rl_Guide = finder.castView(view, R.id.rl_main_guide, "field 'rl_Guide'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references, and any later use of these fields in the
    // activity would throw NullPointerException.
    target.layoutContent = null;
    target.rbHome = null;
    target.rbLive = null;
    target.rbSteward = null;
    target.rbMe = null;
    target.rgHome = null;
    target.titleTextHome = null;
    target.ivRightIcomHome = null;
    target.titlebar = null;
    target.iv_Guideicon = null;
    target.ibtn_Iknow = null;
    target.ibtn_Guideme = null;
    target.rl_Guide = null;
  }
}
