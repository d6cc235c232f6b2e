/*
 * Wires InvoiceActivity to its layout through ButterKnife. bind finds the type picker, the
 * company-name field and the notice text, stores them in target, and gives the confirm and cancel
 * buttons debouncing listeners. unbind nulls those three fields; the button listeners stay on the
 * views.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class InvoiceActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.commodity.InvoiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from source; the quoted text only labels the
        // field in the failure message.
        view = finder.findRequiredView(source, R.id.spv_invoice_type, "field 'sp_type'");
        target.sp_type = finder.castView(view, R.id.spv_invoice_type, "field 'sp_type'");
        view = finder.findRequiredView(source, R.id.et_invoice_danwei, "field 'et_danwei'");
        target.et_danwei = finder.castView(view, R.id.et_invoice_danwei, "field 'et_danwei'");
        view = finder.findRequiredView(source, R.id.tv_invoice_fapiao, "field 'tv_fapiao'");
        target.tv_fapiao = finder.castView(view, R.id.tv_invoice_fapiao, "field 'tv_fapiao'");
        // Both buttons route to the same target.onClick and pass the clicked view, so the activity
        // can branch on its id.
        view = finder.findRequiredView(source, R.id.btn_invoice_confirm, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_invoice_cancel, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.sp_type = null;
        target.et_danwei = null;
        target.tv_fapiao = null;
    }
}
