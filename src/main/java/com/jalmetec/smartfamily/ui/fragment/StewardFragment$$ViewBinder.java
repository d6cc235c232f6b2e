/*
 * Connects StewardFragment to its layout. bind looks up each required view by id, stores eight of
 * them in the fragment's fields, and gives nine clickable views a DebouncingOnClickListener that
 * forwards the clicked view to target.onClick. Four of those clickable views are not kept in
 * fields. unbind clears the eight fields but leaves the listeners on the views.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class StewardFragment$$ViewBinder<T extends StewardFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * finder searches source for each id; the results are written into target's fields.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached before the next
        // findRequiredView reassigns it, so each listener lands on the view just found.
        View view;
        // findRequiredView throws when the id is not in source, and castView throws when the view
        // is not of the field's type; the quoted text names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.iv_steward, "field 'ivSteward' and method 'onClick'");
        target.ivSteward = (ImageView) finder.castView(view, R.id.iv_steward, "field 'ivSteward'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // p0 is the clicked view, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_steward_payfees, "field 'tv_payfees' and method 'onClick'");
        target.tv_payfees = (TextView) finder.castView(view, R.id.tv_steward_payfees, "field 'tv_payfees'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_steward_publicrepairs, "field 'tv_publicrepairs' and method 'onClick'");
        target.tv_publicrepairs = (TextView) finder.castView(view, R.id.tv_steward_publicrepairs, "field 'tv_publicrepairs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_steward_communityactivities, "field 'tv_communityactivities' and method 'onClick'");
        target.tv_communityactivities = (TextView) finder.castView(view, R.id.tv_steward_communityactivities, "field 'tv_communityactivities'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_steward_videomonitor, "field 'tv_videomonitor' and method 'onClick'");
        target.tv_videomonitor = (TextView) finder.castView(view, R.id.tv_steward_videomonitor, "field 'tv_videomonitor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and the two section layouts get fields but no listener; the fragment's
        // onResume sets their text and visibility.
        view = (View) finder.findRequiredView(source, R.id.tv_steward_title, "field 'tvStewardTitle'");
        target.tvStewardTitle = (TextView) finder.castView(view, R.id.tv_steward_title, "field 'tvStewardTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_steward, "field 'llSteward'");
        target.llSteward = (LinearLayout) finder.castView(view, R.id.ll_steward, "field 'llSteward'");
        view = (View) finder.findRequiredView(source, R.id.ll_steward_one, "field 'llStewardOne'");
        target.llStewardOne = (LinearLayout) finder.castView(view, R.id.ll_steward_one, "field 'llStewardOne'");
        // From here on, views are looked up only to attach a listener, so they have no field and
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_stewardone_videomonitor, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_Shopping, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_stewardone_dryclean, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_stewardone_housekeeping, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared; the click listeners stay on the views and still reference target.
     */
    @Override public void unbind(T target) {
        target.ivSteward = null;
        target.tv_payfees = null;
        target.tv_publicrepairs = null;
        target.tv_communityactivities = null;
        target.tv_videomonitor = null;
        target.tvStewardTitle = null;
        target.llSteward = null;
        target.llStewardOne = null;
    }
}
