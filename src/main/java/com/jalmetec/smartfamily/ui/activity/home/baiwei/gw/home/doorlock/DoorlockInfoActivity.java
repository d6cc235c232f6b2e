/*
 * Shows one door lock's records grouped by date in an expandable list, fetched in pages of 20. The
 * device id comes from the intent (-1 if absent). initData requests the first page behind a
 * loading indicator, and each load-more request fetches the next page. onDoorSuccess appends the
 * records into the date groups, while an empty or failed load-more page rolls the page number
 * back.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DoorRecord;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.DoorlockInfoExLVAdapter;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.door.IDoorMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.door.DoorMessageModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoorlockInfoActivity extends BWBaseActivity implements IDoorMessageListener{

    @Bind(R.id.exlv_doorlickinfo_list)
    ExpandableListView exlv_List;
    private List<String> group = new ArrayList<>();
    private HashMap<String, List<DoorRecord>> child = new HashMap<>();
    /**
     * begin is a page number, and requestData sends begin * count as the offset. For example,
     * begin 2 starts at record 40.
     */
    private int device_id, begin = 0, count = 20;
    private DoorlockInfoExLVAdapter adapter;
    private DoorMessageModel doorMessageModel;
    /**
     * Chooses between the full loading indicator and the load-more footer. It becomes false after
     * the first non-empty page or after any error, and stays true if the first page is empty.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorlock_info);
        ButterKnife.bind(this);
        device_id = getIntent().getIntExtra("device_id", -1);
        setTitle("门锁信息");
        initData();
    }
    private void initData() {
        refreshAndLoadmore(false,true);

        // Load-more only starts when the user pulls, and it is allowed even when the list does not
        // fill the screen.
        base_refreshLayout.setEnableAutoLoadmore(false);
        base_refreshLayout.setEnableLoadmoreWhenContentNotFull(true);

        adapter = new DoorlockInfoExLVAdapter(group, child);
        exlv_List.setAdapter(adapter);

        doorMessageModel = new DoorMessageModel(this);
        requestData();
    }
    @Override
    public void loadmore() {
        // The page number is advanced before the request; the callbacks decrement it on an empty
        // or failed page so the next pull retries the same offset.
        begin ++;
        requestData();
    }

    private void requestData() {
        if (isFirst) {
            showLoading(true);
        }
        doorMessageModel.requestData(begin * count, device_id);
    }

    @Override
    public void onDoorSuccess(List<DoorRecord> dataList) {
        if (isFirst) {
            closeLoading();
            if (dataList.size() == 0) {
                showNodata1("暂无门锁信息");
                refreshAndLoadmore(false,false);
                return;
            }
        } else {
            finishLoadmore();
            if (dataList.size() == 0) {
                Toasts.showShort(this, "已经全部加载完毕");
                // Restores the page number, so a later pull asks for the same offset again.
                begin --;
                return;
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            DoorRecord doorRecord = dataList.get(i);
            String date = doorRecord.getDate();
            // A new date creates a group that is expanded at once; later records with that date
            // are appended to its list. Groups stay in the order each date first arrived.
            if (!group.contains(date)) {
                group.add(date);
                List<DoorRecord> doorList = new ArrayList<>();
                doorList.add(doorRecord);
                child.put(date,doorList);
                exlv_List.expandGroup(group.size() - 1);
            } else {
                List<DoorRecord> list = child.get(date);
                list.add(doorRecord);
            }
        }
        isFirst = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDoorError(String message) {
        if (isFirst) {
            // A failed first load turns the refresh layout off through refreshAndLoadmore, the
            // same call made when the first page is empty.
            refreshAndLoadmore(false,false);
            closeLoading();
        } else {
            begin --;
            finishLoadmore();
        }
        isFirst = false;
        Toasts.showShort(this, message);
    }
}
