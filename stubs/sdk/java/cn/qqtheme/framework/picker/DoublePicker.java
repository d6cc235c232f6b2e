// Stand-in for AndroidPicker (cn.qqtheme.framework), written from the calls the app makes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

/**
 * Stand-in for AndroidPicker's DoublePicker: two wheels side by side, each with optional labels,
 * shown in a dialog with cancel/submit (show) or embedded by the caller (getContentView).
 * Styling setters are accepted and only the ones that change behaviour are kept.
 */
public class DoublePicker {
    private final Activity activity;
    private final List<String> firstData;
    private final List<String> secondData;
    private int firstIndex;
    private int secondIndex;
    private int offset = 2;
    private float textSize = 16;
    private String title = "";
    private String firstPrefix = "", firstSuffix = "", secondPrefix = "", secondSuffix = "";
    private boolean canceledOnTouchOutside;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private View contentView;
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        this.activity = activity;
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        if (firstWheel != null) {
            firstWheel.setSelectedIndex(firstIndex);
            secondWheel.setSelectedIndex(secondIndex);
        }
    }

    public String getSelectedFirstItem() {
        return firstData.get(firstWheel != null ? firstWheel.getSelectedIndex() : firstIndex);
    }

    public String getSelectedSecondItem() {
        return secondData.get(secondWheel != null ? secondWheel.getSelectedIndex() : secondIndex);
    }

    public void setFirstLabel(String prefix, String suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * This setter and the colour, line-spacing, padding and weight setters below are ignored in
     * this stub, whereas AndroidPicker applies them to its dialog and wheels; only offset, text
     * size, title, labels and the outside-touch flag are kept.
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTopLineColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setContentPadding(int leftAndRight, int topAndBottom) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /** The two wheels with their labels, built on first use. */
    public View getContentView() {
        if (contentView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            firstWheel = addWheel(row, firstData, firstIndex, firstPrefix, firstSuffix);
            secondWheel = addWheel(row, secondData, secondIndex, secondPrefix, secondSuffix);
            contentView = row;
        }
        return contentView;
    }

    private WheelView addWheel(LinearLayout row, List<String> data, int index, String prefix, String suffix) {
        label(row, prefix);
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setItems(data, index);
        wheel.setOffset(offset);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        label(row, suffix);
        return wheel;
    }

    private void label(LinearLayout row, String text) {
        if (text != null && text.length() > 0) {
            TextView tv = new TextView(activity);
            tv.setText(text);
            row.addView(tv);
        }
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = new TextView(activity);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View content = getContentView();
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        root.addView(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onPickListener != null) {
                    onPickListener.onPicked(firstWheel.getSelectedIndex(), secondWheel.getSelectedIndex());
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
