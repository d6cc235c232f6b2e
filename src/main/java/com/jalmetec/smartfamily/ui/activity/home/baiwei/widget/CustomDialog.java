/*
 * Shows a dialog listing seven weekday labels in a vertical RecyclerView with dividers, plus OK
 * and Cancel buttons. onCreate sets the layout, binds the annotated view fields, builds the
 * adapter and then wires the buttons. OK hands the adapter to the registered ItemClick so the
 * caller can query it. Cancel just dismisses.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CustomAdapter;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 功能描述: 自定义dialog<br>
 */
public class CustomDialog extends BWBaseDialog {


    @Bind(R.id.line)
    View line;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.bt_cancel)
    Button btCancel;
    @Bind(R.id.bt_ok)
    Button btOk;
    private Context context;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custome_dialog);
        // Must follow setContentView so the ids can be found, and must precede initView, which
        // uses mRecyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }


    private CustomAdapter customAdapter;

    private void initEvent() {
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless both a listener is set and the adapter exists; OK never
                // dismisses, which leaves closing to the listener.
                if (CheckboxClick != null && customAdapter!=null) {
                    CheckboxClick.checkboxClick(v,customAdapter);
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Labels are added from 六 down to 一 and then 日, and the list is handed to the adapter in
        // this order.
        ArrayList<String> listinfo = new ArrayList<>();
        listinfo.add("六");
        listinfo.add("五");
        listinfo.add("四");
        listinfo.add("三");
        listinfo.add("二");
        listinfo.add("一");
        listinfo.add("日");
        customAdapter = new CustomAdapter(context, listinfo);
        mRecyclerView.setAdapter(customAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    private ItemClick CheckboxClick;

    /**
     * Can be called before or after showing, because the OK handler reads the field at click time.
     */
    public void setItemClick(ItemClick CheckboxClick) {
        this.CheckboxClick = CheckboxClick;
    }

    public interface ItemClick {
        void checkboxClick(View v, CustomAdapter customAdapter);
    }
}
