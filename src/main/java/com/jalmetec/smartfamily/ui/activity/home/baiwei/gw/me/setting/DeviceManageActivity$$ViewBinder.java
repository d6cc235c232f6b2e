/*
 * Connects DeviceManageActivity's annotated fields to the views in its inflated layout and sends
 * taps on its two buttons to its onClick. bind finds each required view by id in source, casts it
 * to the field's type and stores it on target. unbind clears the same five fields so the activity
 * no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DeviceManageActivity$$ViewBinder<T extends  com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.DeviceManageActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exlv_community_list, "field 'exlvCommunityList'");
        target.exlvCommunityList = finder.castView(view, R.id.exlv_community_list, "field 'exlvCommunityList'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        // The description string names both the field and the handler, so a missing view's error
        // message covers both uses. The same view then gets a debouncing listener, which drops
        // clicks that arrive in quick succession before they reach target.onClick.
        view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
        target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
        target.onClick(view);
        }
        });
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
        target.onClick(view);
        }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    }

    /**
     * Must mirror bind: every field set there is nulled here, so a new binding needs a matching
     * reset.
     */
    @Override public void unbind(T target) {
        target.exlvCommunityList = null;
        target.view = null;
        target.btEnd = null;
        target.btOk = null;
        target.rlBottom = null;
    }
}
