/*
 * Shows a fixed vertical list of five comparison operators and reports the chosen one to a
 * listener set by the caller. Views are bound in onCreate. initView then sets up the list with a
 * LinearLayoutManager, a divider and an AirBoxAdapter over the labels. Selecting a row passes that
 * row's full label, the word together with the symbol, not just the symbol. The dialog does not
 * dismiss itself on selection.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AirBoxAdapter;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class AirBoxDialog extends BWBaseDialog {
    private AirBoxDialog.OnClickListener onClickListener;
    private Context context;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public AirBoxDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        // Kept because the layout manager and divider built in initView need a context.
        this.context=context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_box_dialog);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {

    }

    private void initData() {

    }

    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // 1 = vertical divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,1));

        // The row order fixes the reported value: position 2 yields "大于>" and position 4 yields
        // "大于等于>=".
        final ArrayList<String> listinfo=new ArrayList<>();
        listinfo.add("等于=");
        listinfo.add("小于<");
        listinfo.add("大于>");
        listinfo.add("小于等于<=");
        listinfo.add("大于等于>=");

        final AirBoxAdapter airBoxAdapter=new AirBoxAdapter(listinfo);
        mRecyclerView.setAdapter(airBoxAdapter);
        airBoxAdapter.setClickItem(new AirBoxAdapter.ClickItem() {
            @Override
            public void itemClick(View view, int pos) {
                String name=listinfo.get(pos);
                // When no listener is set, a selection is ignored.
                if(onClickListener!=null){
                    onClickListener.onClickListener(name);

                }
            }
        });

    }
    public interface  OnClickListener{
        void onClickListener(String value);

    }
    public void  setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
