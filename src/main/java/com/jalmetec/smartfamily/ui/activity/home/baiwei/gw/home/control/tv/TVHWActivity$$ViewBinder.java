/*
 * Wires the TV remote screen's views to the activity for ButterKnife. bind looks up each of
 * eighteen required views in the given source, casts it, stores it in the matching field of the
 * target, and gives it a click listener that forwards to the target's onViewClicked. That way one
 * switch on the view id handles every button. unbind clears the same eighteen fields so the target
 * holds no view references afterwards; the views and their listeners are left as bind set them.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The bound T extends TVHWActivity, so the binder can assign the activity's package-private fields
 * directly from the same package.
 */
public class TVHWActivity$$ViewBinder<T extends TVHWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each block must attach its listener to the view it
    // just found before the next lookup reassigns it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names both the field and the click method so that failure points at them.
    view = finder.findRequiredView(source, R.id.iv_tvhw_home, "field 'ivTvhwHome' and method 'onViewClicked'");
    // castView converts to the field's declared type, ImageView here, so a layout view of another
    // type fails at bind time rather than at first use.
    target.ivTvhwHome = finder.castView(view, R.id.iv_tvhw_home, "field 'ivTvhwHome'");
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second tap on any bound button before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the clicked view; onViewClicked picks the key number or screen to open from its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_top, "field 'ivTvhwTop' and method 'onViewClicked'");
    target.ivTvhwTop = finder.castView(view, R.id.iv_tvhw_top, "field 'ivTvhwTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_siwtch, "field 'ivTvhwSiwtch' and method 'onViewClicked'");
    target.ivTvhwSiwtch = finder.castView(view, R.id.iv_tvhw_siwtch, "field 'ivTvhwSiwtch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_ok, "field 'ivTvhwOk' and method 'onViewClicked'");
    target.ivTvhwOk = finder.castView(view, R.id.iv_tvhw_ok, "field 'ivTvhwOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_left, "field 'ivTvhwLeft' and method 'onViewClicked'");
    target.ivTvhwLeft = finder.castView(view, R.id.iv_tvhw_left, "field 'ivTvhwLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_right, "field 'ivTvhwRight' and method 'onViewClicked'");
    target.ivTvhwRight = finder.castView(view, R.id.iv_tvhw_right, "field 'ivTvhwRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_bottom, "field 'ivTvhwBottom' and method 'onViewClicked'");
    target.ivTvhwBottom = finder.castView(view, R.id.iv_tvhw_bottom, "field 'ivTvhwBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_volumeadd, "field 'ivTvhwVolumeadd' and method 'onViewClicked'");
    target.ivTvhwVolumeadd = finder.castView(view, R.id.iv_tvhw_volumeadd, "field 'ivTvhwVolumeadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_volumesubtract, "field 'ivTvhwVolumesubtract' and method 'onViewClicked'");
    target.ivTvhwVolumesubtract = finder.castView(view, R.id.iv_tvhw_volumesubtract, "field 'ivTvhwVolumesubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_chadd, "field 'ivTvhwChadd' and method 'onViewClicked'");
    target.ivTvhwChadd = finder.castView(view, R.id.iv_tvhw_chadd, "field 'ivTvhwChadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tvhw_chsubtract, "field 'ivTvhwChsubtract' and method 'onViewClicked'");
    target.ivTvhwChsubtract = finder.castView(view, R.id.iv_tvhw_chsubtract, "field 'ivTvhwChsubtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The remaining seven bindings target TextView fields, but follow the same find, cast and
    // forward pattern.
    view = finder.findRequiredView(source, R.id.tv_tvhw_shuchu, "field 'tvTvhwShuchu' and method 'onViewClicked'");
    target.tvTvhwShuchu = finder.castView(view, R.id.tv_tvhw_shuchu, "field 'tvTvhwShuchu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view's click opens the custom button screen in onViewClicked instead of sending a key.
    view = finder.findRequiredView(source, R.id.tv_tvhw_123, "field 'tvTvhw123' and method 'onViewClicked'");
    target.tvTvhw123 = finder.castView(view, R.id.tv_tvhw_123, "field 'tvTvhw123'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvhw_back, "field 'tvTvhwBack' and method 'onViewClicked'");
    target.tvTvhwBack = finder.castView(view, R.id.tv_tvhw_back, "field 'tvTvhwBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvhw_mute, "field 'tvTvhwMute' and method 'onViewClicked'");
    target.tvTvhwMute = finder.castView(view, R.id.tv_tvhw_mute, "field 'tvTvhwMute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvhw_info, "field 'tvTvhwInfo' and method 'onViewClicked'");
    target.tvTvhwInfo = finder.castView(view, R.id.tv_tvhw_info, "field 'tvTvhwInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvhw_caidan, "field 'tvTvhwCaidan' and method 'onViewClicked'");
    target.tvTvhwCaidan = finder.castView(view, R.id.tv_tvhw_caidan, "field 'tvTvhwCaidan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tvhw_more, "field 'tvTvhwMore' and method 'onViewClicked'");
    target.tvTvhwMore = finder.castView(view, R.id.tv_tvhw_more, "field 'tvTvhwMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eighteen field references are dropped, in the same order bind set them; nothing here
   * removes click listeners.
   */
  @Override
  public void unbind(T target) {
    target.ivTvhwHome = null;
    target.ivTvhwTop = null;
    target.ivTvhwSiwtch = null;
    target.ivTvhwOk = null;
    target.ivTvhwLeft = null;
    target.ivTvhwRight = null;
    target.ivTvhwBottom = null;
    target.ivTvhwVolumeadd = null;
    target.ivTvhwVolumesubtract = null;
    target.ivTvhwChadd = null;
    target.ivTvhwChsubtract = null;
    target.tvTvhwShuchu = null;
    target.tvTvhw123 = null;
    target.tvTvhwBack = null;
    target.tvTvhwMute = null;
    target.tvTvhwInfo = null;
    target.tvTvhwCaidan = null;
    target.tvTvhwMore = null;
  }
}
