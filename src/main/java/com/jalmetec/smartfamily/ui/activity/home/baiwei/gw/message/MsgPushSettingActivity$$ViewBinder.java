/*
 * Wires MsgPushSettingActivity to its layout. bind fetches each required view by id and casts it
 * into the matching field. It gives the four switch buttons and the email card a debounced click
 * listener that forwards to onViewClicked, which tells them apart by view id. unbind clears the
 * fields afterwards.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class MsgPushSettingActivity$$ViewBinder<T extends MsgPushSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the description string if the id is absent
        // from the bound layout, so every id here must exist there.
        view = finder.findRequiredView(source, R.id.tv_msgsetting_sms, "field 'tv_Sms'");
        target.tv_Sms = finder.castView(view, R.id.tv_msgsetting_sms, "field 'tv_Sms'");
        view = finder.findRequiredView(source, R.id.tv_msgsetting_email, "field 'tv_Email'");
        target.tv_Email = finder.castView(view, R.id.tv_msgsetting_email, "field 'tv_Email'");
        view = finder.findRequiredView(source, R.id.ibtn_msgsetting_appswitch, "field 'ibtn_Appswitch' and method 'onViewClicked'");
        target.ibtn_Appswitch = finder.castView(view, R.id.ibtn_msgsetting_appswitch, "field 'ibtn_Appswitch'");
        // DebouncingOnClickListener drops further clicks until the main thread runs a re-enable
        // task posted after the first one, so a quick double tap toggles a switch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_msgsetting_smsswitch, "field 'ibtn_Smsswitch' and method 'onViewClicked'");
        target.ibtn_Smsswitch = finder.castView(view, R.id.ibtn_msgsetting_smsswitch, "field 'ibtn_Smsswitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_msgsetting_wxswitch, "field 'ibtn_Wxswitch' and method 'onViewClicked'");
        target.ibtn_Wxswitch = finder.castView(view, R.id.ibtn_msgsetting_wxswitch, "field 'ibtn_Wxswitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_msgsetting_emailswitch, "field 'ibtn_Emailswitch' and method 'onViewClicked'");
        target.ibtn_Emailswitch = finder.castView(view, R.id.ibtn_msgsetting_emailswitch, "field 'ibtn_Emailswitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // The email card is bound only for its click listener and has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.cv_msgsetting_email, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_Sms = null;
        target.tv_Email = null;
        target.ibtn_Appswitch = null;
        target.ibtn_Smsswitch = null;
        target.ibtn_Wxswitch = null;
        target.ibtn_Emailswitch = null;
        target.llContent = null;
    }
}
