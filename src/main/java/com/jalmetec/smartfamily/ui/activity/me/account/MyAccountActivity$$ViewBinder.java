/*
 * Connects MyAccountActivity's view fields to the inflated layout and sends their clicks to one
 * handler. bind looks up each required view by id, casts it into the matching field and gives it a
 * debouncing listener that calls onViewClicked. unbind clears those fields again. Four views are
 * stored in fields, while the card-volume button only gets a listener, so unbind has nothing to
 * clear for it.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string only appears in the error
        // ButterKnife raises when an id is absent from the layout, so a missing view fails binding
        // instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onViewClicked'");
        target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap does not open two copies of a screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_Recharge, "field 'btRecharge' and method 'onViewClicked'");
        target.btRecharge = finder.castView(view, R.id.bt_Recharge, "field 'btRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, because the activity has no field for this button;
        // that is why unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.bt_cardvolume, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to views from the old layout; the
        // listeners live on the views themselves, not in these fields.
        target.imgView = null;
        target.tvMoney = null;
        target.tvBalance = null;
        target.btRecharge = null;
    }
}
