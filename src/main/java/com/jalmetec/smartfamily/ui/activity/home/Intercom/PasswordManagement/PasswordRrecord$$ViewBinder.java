/*
 * Connects the one-time password record screen's views to its fields. bind looks up the list view
 * and the pull-to-refresh layout in the source by id and casts each into the target's field.
 * unbind clears both fields again.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class PasswordRrecord$$ViewBinder<T extends PasswordRrecord> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and puts the quoted field name in the
        // message, so a layout without these ids fails at bind time instead of later.
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
        target.rlCommunityactivityRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.rlCommunityactivityRefresh = null;
    }
}
