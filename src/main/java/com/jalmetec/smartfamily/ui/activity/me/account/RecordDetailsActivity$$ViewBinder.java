/*
 * Fills RecordDetailsActivity's view fields from the inflated layout. bind looks up each required
 * id and casts it to TextView where the field needs one; divider views are stored as plain View.
 * unbind sets the same fields back to null. No listeners are attached, so the screen only displays
 * data.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with its description if the id is missing, so every one of these ids
        // must exist in the layout given to bind.
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.zf_type, "field 'zfType'");
        target.zfType = finder.castView(view, R.id.zf_type, "field 'zfType'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // Divider fields are typed View, so the found view is stored directly without a cast.
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.zf_zfb, "field 'zfZfb'");
        target.zfZfb = finder.castView(view, R.id.zf_zfb, "field 'zfZfb'");
        view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewLine2 = view;
        view = finder.findRequiredView(source, R.id.transaction_time, "field 'transactionTime'");
        target.transactionTime = finder.castView(view, R.id.transaction_time, "field 'transactionTime'");
        view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        target.viewLine3 = view;
        view = finder.findRequiredView(source, R.id.transaction_sheet, "field 'transactionSheet'");
        target.transactionSheet = finder.castView(view, R.id.transaction_sheet, "field 'transactionSheet'");
        view = finder.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
        target.viewLine4 = view;
        view = finder.findRequiredView(source, R.id.balancet, "field 'balancet'");
        target.balancet = finder.castView(view, R.id.balancet, "field 'balancet'");
        view = finder.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
        target.viewLine5 = view;
        // The id is type while the field is tv_type; the names need not match as long as the
        // annotation and this lookup use the same id.
        view = finder.findRequiredView(source, R.id.type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.type, "field 'tv_type'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here one for one, so adding a binding means adding its
        // null here too.
        target.tvMoney = null;
        target.zfType = null;
        target.viewLine = null;
        target.zfZfb = null;
        target.viewLine2 = null;
        target.transactionTime = null;
        target.viewLine3 = null;
        target.transactionSheet = null;
        target.viewLine4 = null;
        target.balancet = null;
        target.viewLine5 = null;
        target.tv_type = null;
    }
}
