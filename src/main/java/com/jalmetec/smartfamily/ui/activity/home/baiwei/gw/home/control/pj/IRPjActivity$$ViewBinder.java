/*
 * Connects the projector remote layout's image views to the IRPjActivity fields and sends every
 * button click to the activity's single onViewClicked handler. bind looks up each required view in
 * the source by resource id, casts it to ImageView, stores it in the matching field and attaches a
 * debouncing click listener. unbind only clears those fields and leaves the listeners on the
 * views. bind must run before the activity reads any of the fields. The "more" button gets a
 * listener but no field, so unbind has nothing to clear for it.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.pj;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The generic bound lets bind write the package-private ImageView fields of IRPjActivity directly,
 * so this binder must stay in the same package as the activity.
 */
public class IRPjActivity$$ViewBinder<T extends IRPjActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each block overwrites it, then hands the same
        // reference both to a field cast and to setOnClickListener.
        View view;
        // findRequiredView fails at bind time if the id is absent from the layout; the description
        // string names the field and method so the failure points to the right binding.
        view = finder.findRequiredView(source, R.id.iv_irpj_on, "field 'iv_On' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before it is stored, so a
        // layout type change surfaces here instead of later in setBtnBG.
        target.iv_On = (ImageView) finder.castView(view, R.id.iv_irpj_on, "field 'iv_On'");
        // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a
        // double tap sends only one infrared command.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seventeen listeners call the same handler with the clicked view; the
                // activity tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_top, "field 'iv_Top' and method 'onViewClicked'");
        target.iv_Top = (ImageView) finder.castView(view, R.id.iv_irpj_top, "field 'iv_Top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_off, "field 'iv_Off' and method 'onViewClicked'");
        target.iv_Off = (ImageView) finder.castView(view, R.id.iv_irpj_off, "field 'iv_Off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field names and resource ids do not always appear in the same order as the index
        // numbers the activity assigns; onViewClicked, not this order, decides the index.
        view = finder.findRequiredView(source, R.id.iv_irpj_ok, "field 'iv_Ok' and method 'onViewClicked'");
        target.iv_Ok = (ImageView) finder.castView(view, R.id.iv_irpj_ok, "field 'iv_Ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = (ImageView) finder.castView(view, R.id.iv_irpj_left, "field 'iv_Left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_right, "field 'iv_Right' and method 'onViewClicked'");
        target.iv_Right = (ImageView) finder.castView(view, R.id.iv_irpj_right, "field 'iv_Right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_bottom, "field 'iv_Bottom' and method 'onViewClicked'");
        target.iv_Bottom = (ImageView) finder.castView(view, R.id.iv_irpj_bottom, "field 'iv_Bottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Magnify and shrink are bound like the other buttons; they use indices 9 and 11 in the
        // activity.
        view = finder.findRequiredView(source, R.id.iv_irpj_magnify, "field 'iv_Magnify' and method 'onViewClicked'");
        target.iv_Magnify = (ImageView) finder.castView(view, R.id.iv_irpj_magnify, "field 'iv_Magnify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_volumeadd, "field 'iv_Volumeadd' and method 'onViewClicked'");
        target.iv_Volumeadd = (ImageView) finder.castView(view, R.id.iv_irpj_volumeadd, "field 'iv_Volumeadd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_volumesubtract, "field 'iv_Volumesubtract' and method 'onViewClicked'");
        target.iv_Volumesubtract = (ImageView) finder.castView(view, R.id.iv_irpj_volumesubtract, "field 'iv_Volumesubtract'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_last, "field 'iv_Last' and method 'onViewClicked'");
        target.iv_Last = (ImageView) finder.castView(view, R.id.iv_irpj_last, "field 'iv_Last'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_next, "field 'iv_Next' and method 'onViewClicked'");
        target.iv_Next = (ImageView) finder.castView(view, R.id.iv_irpj_next, "field 'iv_Next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_shrink, "field 'iv_Shrink' and method 'onViewClicked'");
        target.iv_Shrink = (ImageView) finder.castView(view, R.id.iv_irpj_shrink, "field 'iv_Shrink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_back, "field 'iv_Back' and method 'onViewClicked'");
        target.iv_Back = (ImageView) finder.castView(view, R.id.iv_irpj_back, "field 'iv_Back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_irpj_mute, "field 'iv_Mute' and method 'onViewClicked'");
        target.iv_Mute = (ImageView) finder.castView(view, R.id.iv_irpj_mute, "field 'iv_Mute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last view that has a field; the sixteen fields cleared in unbind match the
        // sixteen field bindings above.
        view = finder.findRequiredView(source, R.id.iv_irpj_caidan, "field 'iv_Caidan' and method 'onViewClicked'");
        target.iv_Caidan = (ImageView) finder.castView(view, R.id.iv_irpj_caidan, "field 'iv_Caidan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The "more" view has no field in the activity, so only the click listener is attached and
        // the description mentions just the method.
        view = finder.findRequiredView(source, R.id.iv_irpj_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // For this view the activity opens the extended button screen instead of sending a
                // command, and only after a learned-state query has succeeded.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing happens in the same order as binding, and every field set in bind is cleared
        // here.
        target.iv_On = null;
        target.iv_Top = null;
        target.iv_Off = null;
        target.iv_Ok = null;
        target.iv_Left = null;
        target.iv_Right = null;
        target.iv_Bottom = null;
        target.iv_Magnify = null;
        target.iv_Volumeadd = null;
        target.iv_Volumesubtract = null;
        target.iv_Last = null;
        target.iv_Next = null;
        target.iv_Shrink = null;
        target.iv_Back = null;
        target.iv_Mute = null;
        target.iv_Caidan = null;
    }
}
