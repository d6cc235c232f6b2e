/*
 * A bottom popup window that lists KeyBean entries in a vertical RecyclerView. Its layout is
 * inflated and bound in generateCustomView, and the list is set up from the constructor. Item
 * clicks from the adapter are passed on to the listener given through setAdapterLintenr.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.EntryPopuwindowAdaper;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class EntryPopuwindow extends BottomPushPopupWindow  {
    private AdapterLintenr  adapterLintenr;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private Context context;
    private ArrayList<KeyBean> keylist;
    public EntryPopuwindow(Context activity,ArrayList<KeyBean> keylist) {
        super(activity,keylist);
        this.keylist = keylist;
        this.context = activity;
        // Runs after the super constructor and needs mRecyclerview to be bound by then.
        initData();
    }

    @Override
    protected View generateCustomView(Object o) {
        View view = View.inflate(MyApp.getMycontext(), R.layout.popuwindow_entry, null);
        // Fills the @Bind fields of this popup from the freshly inflated view.
        ButterKnife.bind(this,view);
        return view;
    }

    private void initData() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager( context,LinearLayoutManager.VERTICAL,false));

        mRecyclerview.addItemDecoration(new DividerItemDecoration(
                context, 1));
        EntryPopuwindowAdaper entryAdaper = new EntryPopuwindowAdaper(keylist);
        mRecyclerview.setAdapter(entryAdaper);
        // Clicks are only forwarded, so a listener must be set through setAdapterLintenr before
        // the first item is tapped.
        entryAdaper.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View v, int pos) {
                adapterLintenr.OnItemClick(v,pos);
            }
        });

    }
    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }
}
