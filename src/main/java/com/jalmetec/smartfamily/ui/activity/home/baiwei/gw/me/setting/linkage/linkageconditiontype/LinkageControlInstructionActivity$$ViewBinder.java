/*
 * Connects seventeen views of the thermostat command screen to the activity's fields by resource
 * id, and routes the nine work-mode, system-mode and fan buttons to the activity's single
 * onViewClicked handler. bind must run after the layout is set, because each findRequiredView
 * fails when its id is missing from source. unbind nulls the same seventeen fields but does not
 * remove the click listeners from the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class LinkageControlInstructionActivity$$ViewBinder<T extends LinkageControlInstructionActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because each anonymous listener captures it to forward clicks.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Labels, the power image and the temperature readout are only cast and stored; they get
        // no listener.
        view = finder.findRequiredView(source, R.id.tv_off, "field 'tvOff'");
        target.tvOff = finder.castView(view, R.id.tv_off, "field 'tvOff'");
        view = finder.findRequiredView(source, R.id.img_off, "field 'imgOff'");
        target.imgOff = finder.castView(view, R.id.img_off, "field 'imgOff'");
        view = finder.findRequiredView(source, R.id.tv_fl, "field 'tvFl'");
        target.tvFl = finder.castView(view, R.id.tv_fl, "field 'tvFl'");
        // For the nine clickable buttons the description names both the field and the method, so a
        // missing view's error also mentions the click binding.
        view = finder.findRequiredView(source, R.id.bt_jieneng, "field 'bt_Jieneng' and method 'onViewClicked'");
        target.bt_Jieneng = finder.castView(view, R.id.bt_jieneng, "field 'bt_Jieneng'");
        // Each DebouncingOnClickListener's doClick passes the clicked view on, and onViewClicked
        // picks its branch by view id; performClick calls made by the activity travel this same
        // path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_lijia, "field 'bt_Lijia' and method 'onViewClicked'");
        target.bt_Lijia = finder.castView(view, R.id.bt_lijia, "field 'bt_Lijia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Work-mode trio: the activity maps jieneng, lijia and hengwen1 to normal, leave_home and
        // constant.
        view = finder.findRequiredView(source, R.id.bt_hengwen1, "field 'bt_Hengwen1' and method 'onViewClicked'");
        target.bt_Hengwen1 = finder.castView(view, R.id.bt_hengwen1, "field 'bt_Hengwen1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_moshi, "field 'tvMoshi'");
        target.tvMoshi = finder.castView(view, R.id.tv_moshi, "field 'tvMoshi'");
        // The system-mode buttons come after the tv_moshi label; the activity maps zhileng, zhire
        // and songfeng to cool, heat and fan_only.
        view = finder.findRequiredView(source, R.id.bt_zhileng, "field 'btZhileng' and method 'onViewClicked'");
        target.btZhileng = finder.castView(view, R.id.bt_zhileng, "field 'btZhileng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_zhire, "field 'btZhire' and method 'onViewClicked'");
        target.btZhire = finder.castView(view, R.id.bt_zhire, "field 'btZhire'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_songfeng, "field 'btSongfeng' and method 'onViewClicked'");
        target.btSongfeng = finder.castView(view, R.id.bt_songfeng, "field 'btSongfeng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fx, "field 'tvFx'");
        target.tvFx = finder.castView(view, R.id.tv_fx, "field 'tvFx'");
        // Fan buttons: the activity maps these three, in this order, to fan_mode high, medium and
        // low.
        view = finder.findRequiredView(source, R.id.bt_fengxiangzidong, "field 'bt_Fengxiangzidong' and method 'onViewClicked'");
        target.bt_Fengxiangzidong = finder.castView(view, R.id.bt_fengxiangzidong, "field 'bt_Fengxiangzidong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_one, "field 'bt_One' and method 'onViewClicked'");
        target.bt_One = finder.castView(view, R.id.bt_one, "field 'bt_One'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onViewClicked'");
        target.btTwo = finder.castView(view, R.id.bt_two, "field 'btTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wendu, "field 'tvWendu'");
        target.tvWendu = finder.castView(view, R.id.tv_wendu, "field 'tvWendu'");
        // The seekbar picks the set point and dushu shows it with a degree sign; tvWendu is the
        // label shown and hidden along with them.
        view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
        target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
        view = finder.findRequiredView(source, R.id.dushu, "field 'dushu'");
        target.dushu = finder.castView(view, R.id.dushu, "field 'dushu'");
    }

    /**
     * Fields are cleared in the order they were bound; after this, any activity method that
     * touches a view field would hit null.
     */
    @Override
    public void unbind(T target) {
        target.tvOff = null;
        target.imgOff = null;
        target.tvFl = null;
        target.bt_Jieneng = null;
        target.bt_Lijia = null;
        target.bt_Hengwen1 = null;
        target.tvMoshi = null;
        target.btZhileng = null;
        target.btZhire = null;
        target.btSongfeng = null;
        target.tvFx = null;
        target.bt_Fengxiangzidong = null;
        target.bt_One = null;
        target.btTwo = null;
        target.tvWendu = null;
        target.seekbar = null;
        target.dushu = null;
    }
}
