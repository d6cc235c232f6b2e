/*
 * Shows a list of pickup addresses handed in by the caller and returns the one the user taps.
 * onCreate reads the list from the intent, binds the views and gives the list to a
 * SinceSomeAdapter. The item-click callback takes the matching entry by position, puts it into a
 * result intent and finishes the activity. The caller receives the entry in onActivityResult, with
 * result code SINCESOMECODE and the key pickAddressBean.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.SinceSomeAdapter;
import com.jalmetec.smartfamily.bean.PickAddressBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

public class SinceSomeActivity extends BaseActivity {
    /**
     * This is a result code, not a request code. The caller must compare resultCode against 11
     * rather than RESULT_OK.
     */
    public int SINCESOMECODE = 11;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private ArrayList<PickAddressBean> Picklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.since_some_activity);
        // Expects the intent's extras to hold a serializable ArrayList of PickAddressBean under
        // the key "Picklist". The element type is unchecked, so a wrong element type only fails
        // when that entry is read.
        Picklist = (ArrayList<PickAddressBean>) getIntent().getExtras().getSerializable("Picklist");
        setTitle("选择自提点");
        // Must come after setContentView, because binding searches the content view, and before
        // mRecyclerview is used on the next line.
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));

        // The adapter and the click handler share Picklist, so the pos the adapter reports indexes
        // the same entry that was shown.
        final SinceSomeAdapter sinceSomeAdapter = new SinceSomeAdapter(Picklist);
        mRecyclerview.setAdapter(sinceSomeAdapter);
        sinceSomeAdapter.setClick(new SinceSomeAdapter.Click() {
            @Override
            public void ClickItem(View view, int pos) {
                PickAddressBean pickAddressBean = Picklist.get(pos);
                // The explicit target class starts nothing here. The intent only carries the
                // bundle back to whichever activity started this one.
                Intent intent = new Intent(SinceSomeActivity.this, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pickAddressBean", pickAddressBean);
                intent.putExtras(bundle);
                // The result is set before finish, so it is in place when the activity closes and
                // control returns to the caller.
                setResult(SINCESOMECODE, intent);
                finish();
            }
        });
    }
}
