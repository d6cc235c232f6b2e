/*
 * Wires DiscountTicketActivity to its layout through ButterKnife. bind looks up the no-data text,
 * the coupon list and the scroll view in source, and casts each one into the matching field of
 * target. It also hooks the cancel button to target.onClick(). unbind clears the same three fields
 * so the activity stops holding those views.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DiscountTicketActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.commodity.DiscountTicketActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text only names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.tv_tickets_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_tickets_nodata, "field 'tv_nodata'");
        view = finder.findRequiredView(source, R.id.lv_tickets_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_tickets_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.sv_tickets, "field 'svTickets'");
        target.svTickets = finder.castView(view, R.id.sv_tickets, "field 'svTickets'");
        view = finder.findRequiredView(source, R.id.btn_tickets_cancel, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tv_nodata = null;
        target.lv_list = null;
        target.svTickets = null;
    }
}
