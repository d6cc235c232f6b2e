/*
 * Connects the views of an InfraRedOneActivity layout to its twelve TextView fields and sends
 * every one of their clicks to the activity's single onViewClicked handler. The activity calls
 * ButterKnife.bind(this) in onCreate, and that call reaches bind here. bind must run after the
 * content view is set, because each lookup searches source for an id. onViewClicked then tells the
 * keys apart by view id, and unbind later clears the same twelve fields so the activity no longer
 * holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed on T so the same binder can also fill a subclass of the activity, writing straight into
 * its package-visible fields.
 */
public class InfraRedOneActivity$$ViewBinder<T extends InfraRedOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup in turn. Every block below finds a view, stores the
        // cast result in the field, then attaches the click listener to that same view.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed or removed id breaks binding when the screen opens instead of leaving a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView, and the description string
        // names the field in the error if it is not.
        target.one = (TextView) finder.castView(view, R.id.one, "field 'one'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a fast double tap sends one command rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked branch on its id, so all twelve
                // listeners share that one handler.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
        target.two = (TextView) finder.castView(view, R.id.two, "field 'two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
        target.three = (TextView) finder.castView(view, R.id.three, "field 'three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
        target.four = (TextView) finder.castView(view, R.id.four, "field 'four'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
        target.five = (TextView) finder.castView(view, R.id.five, "field 'five'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.six, "field 'six' and method 'onViewClicked'");
        target.six = (TextView) finder.castView(view, R.id.six, "field 'six'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids and fields from Seven onward are capitalised, and these names must match the
        // activity's field declarations exactly.
        view = (View) finder.findRequiredView(source, R.id.Seven, "field 'Seven' and method 'onViewClicked'");
        target.Seven = (TextView) finder.castView(view, R.id.Seven, "field 'Seven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Eight, "field 'Eight' and method 'onViewClicked'");
        target.Eight = (TextView) finder.castView(view, R.id.Eight, "field 'Eight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Nine, "field 'Nine' and method 'onViewClicked'");
        target.Nine = (TextView) finder.castView(view, R.id.Nine, "field 'Nine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Return, "field 'Return' and method 'onViewClicked'");
        target.Return = (TextView) finder.castView(view, R.id.Return, "field 'Return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Zero, "field 'Zero' and method 'onViewClicked'");
        target.Zero = (TextView) finder.castView(view, R.id.Zero, "field 'Zero'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fuhao, "field 'fuhao' and method 'onViewClicked'");
        target.fuhao = (TextView) finder.castView(view, R.id.fuhao, "field 'fuhao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the twelve fields that bind set. The click listeners stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;
        target.six = null;
        target.Seven = null;
        target.Eight = null;
        target.Nine = null;
        target.Return = null;
        target.Zero = null;
        target.fuhao = null;
    }
}
