/*
 * Shows a bottom popup holding a single non-cyclic wheel of numbers built from start to end, and
 * reports the entry the user confirms. The constructor lets the base class build the content
 * through generateCustomView, then fills the wheel with a NumericWheelAdapter. Pressing finish
 * hands the selected index and its parsed numeric value to the OnFinishListener, and both buttons
 * close the popup.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.NumericWheelAdapter;

/**
 * 数字选择器弹出窗口
 */

public class NumberPickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {
    /**
     * Assigned only inside generateCustomView and declared without an initializer, so a value set
     * while the superclass constructor runs is not overwritten afterwards.
     */
    private WheelView numberPickerView;

    private OnFinishListener onFinishListener;


    public NumberPickerPopupWindow(Context context, int start, int end) {
        super(context, null);
        // Needs numberPickerView to have been assigned by generateCustomView during the super
        // call; otherwise this line throws a NullPointerException.
        numberPickerView.setAdapter(new NumericWheelAdapter(start,end));
    }



    @Override
    protected View generateCustomView(Void v) {
        View contentView = View.inflate(context, R.layout.popup_stringpicker, null);

        numberPickerView = (WheelView) contentView.findViewById(R.id.stringPicker);
        numberPickerView.setCyclic(false);

        TextView finish = (TextView) contentView.findViewById(R.id.finish);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);

        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return contentView;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish:
                if (onFinishListener != null) {
                    int selIndex;
                    int selValue;
                    try {
                        selIndex = numberPickerView.getCurrentItem();
                        // The value is parsed from the wheel's displayed text, not taken from the
                        // index. If that text is not an integer, the catch below skips the
                        // callback.
                        selValue = Integer.valueOf(numberPickerView.getContentText(selIndex));
                        onFinishListener.onFinished(selIndex,selValue );
                    } catch ( NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when no listener is set or parsing failed, so finish always closes the
                // popup.
                dismiss();
                break;
        }
    }

    /**
     * 定义结果回调接口
     */
    public interface OnFinishListener {
        public void onFinished(int selIndex, int selValue);
    }
}
