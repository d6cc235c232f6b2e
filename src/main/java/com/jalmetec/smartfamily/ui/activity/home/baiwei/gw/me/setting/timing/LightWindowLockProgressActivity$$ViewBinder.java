/*
 * Connects the five views of the light or window level screen to fields of
 * LightWindowLockProgressActivity, and sends clicks on the status text and the switch image to its
 * onViewClicked. bind looks up each view by id in the given source, throws when one is missing,
 * and casts it to the field's type. unbind clears the same five fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class LightWindowLockProgressActivity$$ViewBinder<T extends LightWindowLockProgressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field or
        // method that needed it; castView reports a wrong view type in the same way.
        view = (View) finder.findRequiredView(source, R.id.tv_lightwindow_devname, "field 'tv_Devname'");
        target.tv_Devname = (TextView) finder.castView(view, R.id.tv_lightwindow_devname, "field 'tv_Devname'");
        view = (View) finder.findRequiredView(source, R.id.tv_lightwindow_devstatus, "field 'tv_Devstatus' and method 'onViewClicked'");
        target.tv_Devstatus = (TextView) finder.castView(view, R.id.tv_lightwindow_devstatus, "field 'tv_Devstatus'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_lightwindow_progress, "field 'tv_progress'");
        target.tv_progress = (TextView) finder.castView(view, R.id.tv_lightwindow_progress, "field 'tv_progress'");
        view = (View) finder.findRequiredView(source, R.id.sb_lightwindow_progress, "field 'sb_progress'");
        target.sb_progress = (SeekBar) finder.castView(view, R.id.sb_lightwindow_progress, "field 'sb_progress'");
        view = (View) finder.findRequiredView(source, R.id.iv_lightwindow_switch, "field 'iv_Switch' and method 'onViewClicked'");
        target.iv_Switch = (ImageView) finder.castView(view, R.id.iv_lightwindow_switch, "field 'iv_Switch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These fields stay null until bind runs again, so no view reference is kept after unbind.
        target.tv_Devname = null;
        target.tv_Devstatus = null;
        target.tv_progress = null;
        target.sb_progress = null;
        target.iv_Switch = null;
    }
}
