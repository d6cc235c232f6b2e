/*
 * Attaches the ten digit key views of TVNumberKeyActivity to its fields and sends every key's
 * clicks to the activity's single onViewClicked handler. unbind sets the same ten fields back to
 * null. bind has to run before any of these fields is read, because each field stays null until
 * its view has been found.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class TVNumberKeyActivity$$ViewBinder<T extends TVNumberKeyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for all ten keys. Each block reassigns it before attaching
        // a listener, so every listener is attached to the view that was just found.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tvnumber_one, "field 'tvTvnumberOne' and method 'onViewClicked'");
        target.tvTvnumberOne = finder.castView(view, R.id.tv_tvnumber_one, "field 'tvTvnumberOne'");
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables
        // itself, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten keys share one handler. Passing the clicked view is what lets the
                // handler's switch on getId tell the keys apart.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_two, "field 'tvTvnumberTwo' and method 'onViewClicked'");
        target.tvTvnumberTwo = finder.castView(view, R.id.tv_tvnumber_two, "field 'tvTvnumberTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_three, "field 'tvTvnumberThree' and method 'onViewClicked'");
        target.tvTvnumberThree = finder.castView(view, R.id.tv_tvnumber_three, "field 'tvTvnumberThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_four, "field 'tvTvnumberFour' and method 'onViewClicked'");
        target.tvTvnumberFour = finder.castView(view, R.id.tv_tvnumber_four, "field 'tvTvnumberFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_five, "field 'tvTvnumberFive' and method 'onViewClicked'");
        target.tvTvnumberFive = finder.castView(view, R.id.tv_tvnumber_five, "field 'tvTvnumberFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_six, "field 'tvTvnumberSix' and method 'onViewClicked'");
        target.tvTvnumberSix = finder.castView(view, R.id.tv_tvnumber_six, "field 'tvTvnumberSix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_seven, "field 'tvTvnumberSeven' and method 'onViewClicked'");
        target.tvTvnumberSeven = finder.castView(view, R.id.tv_tvnumber_seven, "field 'tvTvnumberSeven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_eight, "field 'tvTvnumberEight' and method 'onViewClicked'");
        target.tvTvnumberEight = finder.castView(view, R.id.tv_tvnumber_eight, "field 'tvTvnumberEight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tvnumber_nine, "field 'tvTvnumberNine' and method 'onViewClicked'");
        target.tvTvnumberNine = finder.castView(view, R.id.tv_tvnumber_nine, "field 'tvTvnumberNine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Zero is bound last, but each block is independent, so the order of the blocks does not
        // change behaviour.
        view = finder.findRequiredView(source, R.id.tv_tvnumber_zero, "field 'tvTvnumberZero' and method 'onViewClicked'");
        target.tvTvnumberZero = finder.castView(view, R.id.tv_tvnumber_zero, "field 'tvTvnumberZero'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTvnumberOne = null;
        target.tvTvnumberTwo = null;
        target.tvTvnumberThree = null;
        target.tvTvnumberFour = null;
        target.tvTvnumberFive = null;
        target.tvTvnumberSix = null;
        target.tvTvnumberSeven = null;
        target.tvTvnumberEight = null;
        target.tvTvnumberNine = null;
        target.tvTvnumberZero = null;
    }
}
