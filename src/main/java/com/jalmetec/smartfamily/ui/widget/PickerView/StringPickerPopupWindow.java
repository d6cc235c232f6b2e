/*
 * Shows a bottom popup with a single non-cyclic wheel of strings and reports the entry the user
 * confirms. The list comes either from the caller or from a string-array resource.
 * generateCustomView runs during base-class construction and creates the wheel that each
 * constructor then fills. Finish passes the current index and its text to OnFinishListener before
 * dismissing, cancel only dismisses, and setSelect lets the owner position the wheel before
 * showing it.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class StringPickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {
    /**
     * Left without an initializer so that the assignment made in generateCustomView during
     * super(...) survives once the constructor continues.
     */
    private WheelView stringPickerView;

    private OnFinishListener onFinishListener;


    public StringPickerPopupWindow(Context context, ArrayList<String> pickerList) {
        super(context, null);
        // Relies on the wheel having been created during the super call; both constructors depend
        // on this.
        stringPickerView.setAdapter(new ArrayWheelAdapter<String>(pickerList, pickerList.size()));
    }


    public StringPickerPopupWindow(Context context, int pickerArrayId) {
        super(context, null);
        ArrayList<String> pickerList = new ArrayList<String>();
        // Reads the array through the application context from MyApp rather than the passed
        // context, and copies the items in resource order.
        Collections.addAll(pickerList, MyApp.getMycontext().getResources().getStringArray(pickerArrayId));
        stringPickerView.setAdapter(new ArrayWheelAdapter<String>(pickerList, pickerList.size()));
    }

    @Override
    protected View generateCustomView(Void v) {
        View contentView = View.inflate(context, R.layout.popup_stringpicker, null);

        stringPickerView = (WheelView) contentView.findViewById(R.id.stringPicker);
        stringPickerView.setCyclic(false);

        TextView finish = (TextView) contentView.findViewById(R.id.finish);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);

        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return contentView;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public String getCurrentText(){
        // Reads the text at the wheel's current position; nothing here checks that the wheel holds
        // any entries.
        return stringPickerView.getContentText(stringPickerView.getCurrentItem());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish:
                if (onFinishListener != null) {
                    // Index and text are both read at click time from the same current position,
                    // so the callback gets a matching pair.
                    onFinishListener.onFinished(
                            stringPickerView.getCurrentItem(),
                            stringPickerView.getContentText(stringPickerView.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    public void setSelect(int select) {
        stringPickerView.setCurrentItem(select);
    }

    /**
     * 定义结果回调接口
     */
    public interface OnFinishListener {
        public void onFinished(int selIndex, String selText);
    }
}
