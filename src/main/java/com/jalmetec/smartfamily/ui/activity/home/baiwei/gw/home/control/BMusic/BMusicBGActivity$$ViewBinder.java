/*
 * Wires the BMusicBGActivity layout into the activity's thirteen view fields and routes taps on
 * nine of those views to the activity's single onViewClicked handler. bind has to run after the
 * activity's content view is set, because every view is looked up by id in that layout. unbind
 * clears the same thirteen fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.BWMaxListView;

/**
 * Assigns the fields directly on target, so every bound field in the activity must stay
 * non-private.
 */
public class BMusicBGActivity$$ViewBinder<T extends BMusicBGActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws if its id is missing from the layout, so a renamed or removed
     * view fails here at bind time rather than as a later null; the quoted description only feeds
     * that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One reused local holds each looked-up view just long enough to cast it into its field
        // and, for clickable controls, attach a listener before the next id is fetched.
        View view;
        view = finder.findRequiredView(source, R.id.tv_bmusic_name, "field 'tv_MusicName'");
        target.tv_MusicName = finder.castView(view, R.id.tv_bmusic_name, "field 'tv_MusicName'");
        view = finder.findRequiredView(source, R.id.iv_bmusic_shang, "field 'iv_Shang' and method 'onViewClicked'");
        target.iv_Shang = finder.castView(view, R.id.iv_bmusic_shang, "field 'iv_Shang'");
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // fast double tap on a control sends one device command instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same method, which tells the controls apart by
                // view.getId(), so an id added here also needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_bmusic_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_bmusic_list, "field 'lv_List'");
        view = finder.findRequiredView(source, R.id.iv_bmusic_xia, "field 'iv_Xia' and method 'onViewClicked'");
        target.iv_Xia = finder.castView(view, R.id.iv_bmusic_xia, "field 'iv_Xia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list container gets no click listener; the activity only shows and hides it.
        view = finder.findRequiredView(source, R.id.ll_bmusic_list, "field 'llBmusicList'");
        target.llBmusicList = finder.castView(view, R.id.ll_bmusic_list, "field 'llBmusicList'");
        view = finder.findRequiredView(source, R.id.iv_bmusic_power, "field 'iv_Power' and method 'onViewClicked'");
        target.iv_Power = finder.castView(view, R.id.iv_bmusic_power, "field 'iv_Power'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bmusic_musicsrc, "field 'tv_Musicsrc' and method 'onViewClicked'");
        target.tv_Musicsrc = finder.castView(view, R.id.tv_bmusic_musicsrc, "field 'tv_Musicsrc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bmusic_list, "field 'tv_List' and method 'onViewClicked'");
        target.tv_List = finder.castView(view, R.id.tv_bmusic_list, "field 'tv_List'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_bmusic_mute, "field 'iv_Mute' and method 'onViewClicked'");
        target.iv_Mute = finder.castView(view, R.id.iv_bmusic_mute, "field 'iv_Mute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seek bar gets no listener here; the activity attaches its own change listener after
        // binding.
        view = finder.findRequiredView(source, R.id.sb_bmusic_progress, "field 'sb_Progress'");
        target.sb_Progress = finder.castView(view, R.id.sb_bmusic_progress, "field 'sb_Progress'");
        view = finder.findRequiredView(source, R.id.iv_bmusic_last, "field 'iv_Last' and method 'onViewClicked'");
        target.iv_Last = finder.castView(view, R.id.iv_bmusic_last, "field 'iv_Last'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_bmusic_play, "field 'iv_Play' and method 'onViewClicked'");
        target.iv_Play = finder.castView(view, R.id.iv_bmusic_play, "field 'iv_Play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_bmusic_next, "field 'iv_Next' and method 'onViewClicked'");
        target.iv_Next = finder.castView(view, R.id.iv_bmusic_next, "field 'iv_Next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity drops its view references after
     * unbinding; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tv_MusicName = null;
        target.iv_Shang = null;
        target.lv_List = null;
        target.iv_Xia = null;
        target.llBmusicList = null;
        target.iv_Power = null;
        target.tv_Musicsrc = null;
        target.tv_List = null;
        target.iv_Mute = null;
        target.sb_Progress = null;
        target.iv_Last = null;
        target.iv_Play = null;
        target.iv_Next = null;
    }
}
