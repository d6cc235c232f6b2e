/*
 * Wires VoucherActivity's annotated fields to the views of its content layout. It routes clicks on
 * the back button and on the right-hand title text to the activity's single onViewClicked handler.
 * bind has to run after the layout is set, because every lookup is a required lookup in the given
 * source. unbind clears the same seven fields so the activity stops holding view references, and
 * the activity has to be bound again before it uses any of them.
 */
package com.jalmetec.smartfamily.ui.activity.me.VoucherCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        // Clicks go through a debouncing listener. This listener and the one on tv_right call the
        // same handler, which tells the two views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frame_layout, "field 'mframeLayout'");
        target.mframeLayout = finder.castView(view, R.id.frame_layout, "field 'mframeLayout'");
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.imgView = null;
        target.backBtn = null;
        target.titleText = null;
        target.tv_right = null;
        target.mframeLayout = null;
        target.mRecyclerview = null;
        target.layout = null;
    }
}
