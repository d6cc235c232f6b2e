/*
 * Connects the remote-control screen's layout to its SetTopBoxActivity fields and click handler.
 * bind walks 21 view ids in a fixed order. For each id it looks the view up, casts it into the
 * matching field, and attaches a debouncing listener that forwards to onViewClicked. unbind sets
 * the same 21 fields back to null. Both lists must stay in step with the @Bind fields and the
 * @OnClick ids declared on the activity.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The bound type T is the activity itself, so every assignment below writes straight into that
 * activity's package-visible fields.
 */
public class SetTopBoxActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.SetTopBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for each id in turn. Each block depends only on the value
    // it has just looked up, so the blocks can be reordered without changing the result.
    View view;
    // findRequiredView fails with an exception that names this description when the id is absent
    // from the inflated layout. A layout change that drops one of these ids therefore breaks
    // binding at startup rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, here an ImageView. If the layout
    // uses a view that is not of that type, binding fails here and the description string names
    // the field.
    target.home = finder.castView(view, R.id.home, "field 'home'");
    // DebouncingOnClickListener swallows a repeat click that comes before its posted reset, so
    // quick double taps do not send a key command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same onViewClicked. The activity tells the
        // buttons apart by the view id of the argument.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shang, "field 'shang' and method 'onViewClicked'");
    target.shang = finder.castView(view, R.id.shang, "field 'shang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuo, "field 'tvZuo' and method 'onViewClicked'");
    target.tvZuo = finder.castView(view, R.id.tv_zuo, "field 'tvZuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_you, "field 'tvYou' and method 'onViewClicked'");
    target.tvYou = finder.castView(view, R.id.tv_you, "field 'tvYou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tvXia' and method 'onViewClicked'");
    target.tvXia = finder.castView(view, R.id.tv_xia, "field 'tvXia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhinenng, "field 'tvZhinenng' and method 'onViewClicked'");
    target.tvZhinenng = finder.castView(view, R.id.tv_zhinenng, "field 'tvZhinenng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljia, "field 'yljia' and method 'onViewClicked'");
    target.yljia = finder.castView(view, R.id.yljia, "field 'yljia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yljian, "field 'yljian' and method 'onViewClicked'");
    target.yljian = finder.castView(view, R.id.yljian, "field 'yljian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chshang, "field 'chshang' and method 'onViewClicked'");
    target.chshang = finder.castView(view, R.id.chshang, "field 'chshang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chxia, "field 'chxia' and method 'onViewClicked'");
    target.chxia = finder.castView(view, R.id.chxia, "field 'chxia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info view is a TextView in the activity, and castView yields that type here. The
    // activity uses it to open the digit-pad screen.
    view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinxi, "field 'xinxi' and method 'onViewClicked'");
    target.xinxi = finder.castView(view, R.id.xinxi, "field 'xinxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.caidan, "field 'caidan' and method 'onViewClicked'");
    target.caidan = finder.castView(view, R.id.caidan, "field 'caidan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvav, "field 'tvav' and method 'onViewClicked'");
    target.tvav = finder.castView(view, R.id.tvav, "field 'tvav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yingjin, "field 'yingjin' and method 'onViewClicked'");
    target.yingjin = finder.castView(view, R.id.yingjin, "field 'yingjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dinadian, "field 'dinadian' and method 'onViewClicked'");
    target.dinadian = finder.castView(view, R.id.dinadian, "field 'dinadian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The learn and end buttons are bound the same way as the remote keys. onViewClicked handles
    // them as toggles for learning mode rather than as key commands.
    view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
    target.btXuexi = finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
    target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer layout also gets a click listener. onViewClicked has no case for this id, so its
    // clicks fall through to the default branch and do nothing.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the field references. The click listeners stay on the views, so after
    // this call a late click still reaches onViewClicked while these fields are null.
    target.home = null;
    target.shang = null;
    target.tvNo = null;
    target.tvOk = null;
    target.tvZuo = null;
    target.tvYou = null;
    target.tvXia = null;
    target.tvZhinenng = null;
    target.yljia = null;
    target.yljian = null;
    target.chshang = null;
    target.chxia = null;
    target.info = null;
    target.xinxi = null;
    target.caidan = null;
    target.tvav = null;
    target.yingjin = null;
    target.dinadian = null;
    target.btXuexi = null;
    target.btEnd = null;
    target.layout = null;
  }
}
