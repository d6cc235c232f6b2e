/*
 * Connects the canteen payment screen's amount field and confirm button to the activity's fields,
 * and routes the button's clicks to the activity's onClick.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DiningRoomOrderActivity$$ViewBinder<T extends DiningRoomOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed__moneynum, "field 'ed__moneynum'");
        target.ed__moneynum = finder.castView(view, R.id.ed__moneynum, "field 'ed__moneynum'");
        // The one looked-up view is used both for the field and for the listener.
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // posted, so a quick double tap reaches onClick once.
        view = finder.findRequiredView(source, R.id.bu_ok, "field 'Button' and method 'onClick'");
        target.Button = finder.castView(view, R.id.bu_ok, "field 'Button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears both fields but leaves the click listener on the button view.
        target.ed__moneynum = null;
        target.Button = null;
    }
}
