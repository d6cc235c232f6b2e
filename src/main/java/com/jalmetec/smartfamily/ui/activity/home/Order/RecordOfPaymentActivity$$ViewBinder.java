/*
 * Connects the payment history screen's list view and pull-to-refresh layout to the activity's
 * fields by id, and clears both fields on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class RecordOfPaymentActivity$$ViewBinder<T extends RecordOfPaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
        // The refresh layout is found under rl_communityactivity_refresh, so the history layout
        // must contain a BGARefreshLayout with that id, or binding fails.
        view = finder.findRequiredView(source, R.id.rl_communityactivity_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.rl_communityactivity_refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.refreshLayout = null;
    }
}
