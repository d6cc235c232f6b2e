/*
 * Connects an AirConditionerActivity instance to its inflated layout. bind looks up each of
 * fourteen views by resource id, casts it into the matching field of the target, and gives it a
 * click listener that forwards to the target's single onViewClicked handler. unbind later sets the
 * same fourteen fields back to null. bind must run after the layout has been set on the target,
 * because every lookup is required and fails when the id is absent; the activity does this by
 * calling ButterKnife.bind right after setContentView.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class AirConditionerActivity$$ViewBinder<T extends AirConditionerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * finder abstracts where lookups happen and source is the object searched, here the activity
     * itself; each step reuses the local view variable before wiring the next widget.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // appears in that error message, naming both the field and the click method that depend on
        // the view.
        view = finder.findRequiredView(source, R.id.tv_kai, "field 'tvKai' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type, here ImageView, and
        // reports a similar descriptive error if the layout holds a view of an incompatible type.
        target.tvKai = finder.castView(view, R.id.tv_kai, "field 'tvKai'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables clicking
        // on the next frame, so a fast double tap yields one onViewClicked call. The handler
        // receives the clicked view and tells widgets apart by getId.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
        target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.du, "field 'du' and method 'onViewClicked'");
        target.du = finder.castView(view, R.id.du, "field 'du'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fenge, "field 'fenge' and method 'onViewClicked'");
        target.fenge = finder.castView(view, R.id.fenge, "field 'fenge'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.moshi, "field 'moshi' and method 'onViewClicked'");
        target.moshi = finder.castView(view, R.id.moshi, "field 'moshi'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zhire, "field 'zhire' and method 'onViewClicked'");
        target.zhire = finder.castView(view, R.id.zhire, "field 'zhire'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jiankang, "field 'jiankang' and method 'onViewClicked'");
        target.jiankang = finder.castView(view, R.id.jiankang, "field 'jiankang'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shuimian, "field 'shuimian' and method 'onViewClicked'");
        target.shuimian = finder.castView(view, R.id.shuimian, "field 'shuimian'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        target.one = finder.castView(view, R.id.one, "field 'one'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
        target.btXuexi = finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
        target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id here: ctbar fills circularTextProgressBar, so
        // renaming either side means editing both this line and the Bind annotation in the
        // activity.
        view = finder.findRequiredView(source, R.id.ctbar, "field 'circularTextProgressBar' and method 'onViewClicked'");
        target.circularTextProgressBar = finder.castView(view, R.id.ctbar, "field 'circularTextProgressBar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Likewise tv_num fills the field textView, which the activity uses to show the selected
        // temperature in a custom typeface.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'textView' and method 'onViewClicked'");
        target.textView = finder.castView(view, R.id.tv_num, "field 'textView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the references set by bind. After this the target's view fields are null, so code
     * that touches them must not run after unbind.
     */
    @Override public void unbind(T target) {
        target.tvKai = null;
        target.tvNo = null;
        target.du = null;
        target.fenge = null;
        target.moshi = null;
        target.zhire = null;
        target.jiankang = null;
        target.shuimian = null;
        target.one = null;
        target.btXuexi = null;
        target.btEnd = null;
        target.layout = null;
        target.circularTextProgressBar = null;
        target.textView = null;
    }
}
