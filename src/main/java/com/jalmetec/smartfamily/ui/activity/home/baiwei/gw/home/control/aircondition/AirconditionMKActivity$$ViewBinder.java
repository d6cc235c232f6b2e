/*
 * Generated ButterKnife binder for AirconditionMKActivity. bind looks up each view by resource id
 * in source, stores it in the matching field of target, and gives the six tappable ids a listener
 * that forwards to target.onViewClicked. unbind clears the view fields again, so the activity
 * stops holding its views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalmetec.smartfamily.R;

/**
 * T is bounded by AirconditionMKActivity, so the binder can write the activity's package-private
 * view fields and call onViewClicked on it directly.
 */
public class AirconditionMKActivity$$ViewBinder<T extends AirconditionMKActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is not in the layout, so
        // every binding here needs activity_aircondition_two to contain these ids. The quoted text
        // only names the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.iv_ari_on, "field 'ivAriOn' and method 'onViewClicked'");
        target.ivAriOn = finder.castView(view, R.id.iv_ari_on, "field 'ivAriOn'");
        // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession after
        // one it has just passed on. This keeps a double tap on a button from sending two device
        // commands.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ari_off, "field 'ivAriOff' and method 'onViewClicked'");
        target.ivAriOff = finder.castView(view, R.id.iv_ari_off, "field 'ivAriOff'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // These views get a field but no listener. The ids ending in s are the value labels, which
        // are separate from the tappable tv_air_moshi, tv_air_fengliang and tv_air_fengxiang ids
        // bound further down.
        view = finder.findRequiredView(source, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
        target.ctpbAirProgress = finder.castView(view, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
        view = finder.findRequiredView(source, R.id.tv_air_temperature, "field 'tvAirTemperature'");
        target.tvAirTemperature = finder.castView(view, R.id.tv_air_temperature, "field 'tvAirTemperature'");
        view = finder.findRequiredView(source, R.id.tv_air_moshis, "field 'tvAirMoshi'");
        target.tvAirMoshi = finder.castView(view, R.id.tv_air_moshis, "field 'tvAirMoshi'");
        view = finder.findRequiredView(source, R.id.tv_air_fengliangs, "field 'tvAirFengliang'");
        target.tvAirFengliang = finder.castView(view, R.id.tv_air_fengliangs, "field 'tvAirFengliang'");
        view = finder.findRequiredView(source, R.id.tv_air_fengxiangs, "field 'tvAirFengxiang'");
        target.tvAirFengxiang = finder.castView(view, R.id.tv_air_fengxiangs, "field 'tvAirFengxiang'");
        // tv_air_power is both kept as a field and made clickable. The activity hides it for IR
        // devices and opens the power history screen when it is tapped.
        view = finder.findRequiredView(source, R.id.tv_air_power, "field 'tvAirPower' and method 'onViewClicked'");
        target.tvAirPower = finder.castView(view, R.id.tv_air_power, "field 'tvAirPower'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_air_powernum, "field 'tvAirPowernum'");
        target.tvAirPowernum = finder.castView(view, R.id.tv_air_powernum, "field 'tvAirPowernum'");
        // The three picker triggers are bound for clicks only, so no field holds them and unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_air_moshi, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_air_fengliang, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_air_fengxiang, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the nine fields assigned in bind, in the same order.
     */
    @Override public void unbind(T target) {
        target.ivAriOn = null;
        target.ivAriOff = null;
        target.ctpbAirProgress = null;
        target.tvAirTemperature = null;
        target.tvAirMoshi = null;
        target.tvAirFengliang = null;
        target.tvAirFengxiang = null;
        target.tvAirPower = null;
        target.tvAirPowernum = null;
    }
}
