/*
 * Lets the user pick a minute from 0 to 4 and a second from 0 to 59 on two wheels, then reports
 * the pair on confirm. onCreate builds zero-filled label lists and sets up both wheels the same
 * way. Each wheel stores its selected index in a field. The confirm button sends the two indices
 * to the listener, if one is set, and then dismisses the dialog.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.List;

public class SelectHourMinuteDialog extends Dialog {
    /**
     * These hold the selected wheel indices, which equal the values because both lists start at 0.
     * They stay 0 until a wheel reports a selection.
     */
    private int minute = 0;
    private int second = 0;

    private WheelView wv_selectdialog_minute;
    private WheelView wv_selectdialog_second;
    private Button btn_selectdialog_confirm;
    private Context context;

    public SelectHourMinuteDialog(Context context) {
        super(context, R.style.SimpleDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_hourminute);
        initView();
    }


    private void initView() {
        wv_selectdialog_minute = (WheelView) findViewById(R.id.wv_selectdialog_minute);
        wv_selectdialog_second = (WheelView) findViewById(R.id.wv_selectdialog_second);
        btn_selectdialog_confirm = (Button) findViewById(R.id.btn_selectdialog_confirm);
        //初始化数据
        List<String> minutesList = new ArrayList<String>();
        // The inclusive bound gives five entries, for 0 through 4; the seconds loop gives sixty.
        for (int i = 0; i <= 4; i++) {
            minutesList.add(DateUtils.fillZero(i));
        }
        List<String> secondList = new ArrayList<String>();
        for (int i = 0; i <= 59; i++) {
            secondList.add(DateUtils.fillZero(i));
        }
        initWheelView(wv_selectdialog_minute, minutesList);
        initWheelView(wv_selectdialog_second, secondList);
        //注册监听事件
        wv_selectdialog_minute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                // The index is the value; for example, index 3 means minute 3.
                minute = i;
            }
        });
        wv_selectdialog_second.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                second = i;
            }
        });
        btn_selectdialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener(minute, second);
                }
                // Dismisses even when no listener is set, so the dialog closes on every confirm.
                dismiss();
            }
        });
    }


    /**
     * setItems with index 0 starts each wheel on its first entry, so an untouched wheel matches
     * the field default of 0. Both wheels share the same offset, text size and color.
     */
    private void initWheelView(WheelView wheelView, List<String> yearList) {
        wheelView.setItems(yearList, 0);
        wheelView.setOffset(2);
        wheelView.setTextSize(context.getResources().getDimension(R.dimen.textsize_16px));
        wheelView.setTextColor(context.getResources().getColor(R.color.black));
    }


    private OnConfirmClickListener listener;

    /**
     * 设置监听事件
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义回调接口
     */
    public interface OnConfirmClickListener {
        void onClickListener(int minute, int second);
    }
}
