/*
 * Connects an EditUserActivity to its inflated layout with ButterKnife. bind looks up each view by
 * resource id and stores it in the matching package-visible field of the target. It also attaches
 * click listeners that all forward to the target's single onClick method. unbind clears the same
 * fields, so bind must run after setContentView. Every lookup is required, so a layout missing any
 * of these ids makes the finder throw instead of leaving a field null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EditUserActivity$$ViewBinder<T extends EditUserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. The quoted strings are used only in the
        // exception message when a view is absent or cannot be cast to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.Switch, "field 'Switch'");
        // castView casts to whatever type the target field declares, which here is the CheckBox
        // field named Switch.
        target.Switch = finder.castView(view, R.id.Switch, "field 'Switch'");
        view = finder.findRequiredView(source, R.id.tv_effective, "field 'tvEffective'");
        target.tvEffective = finder.castView(view, R.id.tv_effective, "field 'tvEffective'");
        view = finder.findRequiredView(source, R.id.layout_Start, "field 'layoutStart'");
        target.layoutStart = finder.castView(view, R.id.layout_Start, "field 'layoutStart'");
        view = finder.findRequiredView(source, R.id.layout_End, "field 'layoutEnd'");
        target.layoutEnd = finder.castView(view, R.id.layout_End, "field 'layoutEnd'");
        view = finder.findRequiredView(source, R.id.bt_delet, "field 'btDelet' and method 'onClick'");
        target.btDelet = finder.castView(view, R.id.bt_delet, "field 'btDelet'");
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous one, and it shares that flag across all such listeners. A quick
        // double tap on delete or apply therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, and the activity's onClick
                // switches on its id to pick the action.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
        target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
        target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onClick'");
        target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onClick'");
        target.tv_permission = finder.castView(view, R.id.tv_permission, "field 'tv_permission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets a click listener but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.ibtn_base_leftback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPhone = null;
        target.tvName = null;
        target.Switch = null;
        target.tvEffective = null;
        target.layoutStart = null;
        target.layoutEnd = null;
        target.btDelet = null;
        target.btApply = null;
        target.tv_start = null;
        target.tv_end = null;
        target.tv_permission = null;
        target.tv_share = null;
    }
}
