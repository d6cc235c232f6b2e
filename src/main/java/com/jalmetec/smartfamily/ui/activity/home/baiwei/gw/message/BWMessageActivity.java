/*
 * Shows one kind of gateway message history, picked by the "index" extra, as an expandable list
 * grouped by record date. initData attaches an adapter over the shared group list and date-keyed
 * maps, then asks MessageModel for the first page. The IMessageListener callbacks append the
 * results and refresh the adapter. Load-more advances a page counter and requests again. On back,
 * the first record's id may be handed to SetReadMsgIdModel.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.AlarmRecord;
import com.bw.smartlife.sdk.bean.DoorRecord;
import com.bw.smartlife.sdk.bean.EventRecord;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.MessageExLVAdapter;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.IMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.MessageModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.SetReadMsgIdModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BWMessageActivity extends BWBaseActivity implements IMessageListener {
    @Bind(R.id.exlv_message_list)
    ExpandableListView exlv_List;

    /**
     * Dates in first-seen order; each is a group header and a key into the child map for the
     * current index. The adapter was given these same collections, so they are only changed in
     * place.
     */
    private List<String> group = new ArrayList<>();
    private HashMap<String, List<DoorRecord>> doorChild = new HashMap<>();
    private HashMap<String, List<AlarmRecord>> alarmChild = new HashMap<>();
    private HashMap<String, List<EventRecord>> EventChild = new HashMap<>();
    private MessageExLVAdapter adapter;

    private int index;//0 安防预警 1 门锁信息 2 事件信息
    /**
     * Zero-based page number; requestData asks for offset begin * count, so the third page (begin
     * 2) starts at record 40.
     */
    private int begin = 0;
    private int count = 20;

    /**
     * True until the first response or error arrives; it chooses between the full-screen loading
     * and empty-state handling and the load-more footer handling.
     */
    private boolean isFirst = true;
    private int unReadNum;//是否要设置为已读
    /**
     * Id of the first record on the first page, or -1 if none arrived; only a non-negative value
     * lets the exit paths send the read request.
     */
    private Integer firstId = -1;
    private SetReadMsgIdModel setReadMsgModel;

    private MessageModel messageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwmessage);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        index = intent.getIntExtra("index", -1);
        unReadNum = intent.getIntExtra("unReadNum", -1);
        if (index == 0) {
            setTitle(getString(R.string.security_alarm));
        } else if (index == 1) {
            setTitle(getString(R.string.doorlock_information));
        } else if (index == 2) {
            setTitle(getString(R.string.event_information));
        }
        initData();
    }

    /**
     * The adapter is attached before requestData so the callbacks can expand groups and notify it.
     */
    private void initData() {
        setReadMsgModel = new SetReadMsgIdModel();
        refreshAndLoadmore(false, true);
        base_refreshLayout.setEnableAutoLoadmore(false);
        base_refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        adapter = new MessageExLVAdapter(group, doorChild, alarmChild, EventChild, index);
        exlv_List.setAdapter(adapter);
        messageModel = new MessageModel(this);
        requestData();
    }

    @Override
    public void loadmore() {
        begin++;
        requestData();
    }

    private void requestData() {
        if (isFirst) {
            showLoading(true);
        }
        messageModel.requestData(begin * count, index);
    }

    @Override
    public void onAlarmSuccess(List<AlarmRecord> alarmRecords) {
        if (isFirst) {
            closeLoading();
            if (alarmRecords.size() == 0) {
                showNodata1("暂无安防警报");
                refreshAndLoadmore(false, false);
                isFirst = false;
                return;
            }
            AlarmRecord alarmRecord = alarmRecords.get(0);
            firstId = alarmRecord.getId();
        } else {
            finishLoadmore();
            if (alarmRecords.size() == 0) {
                Toasts.showShort(BWMessageActivity.this, "已经全部加载完毕");
                begin--;
                return;
            }
        }
        for (int i = 0; i < alarmRecords.size(); i++) {
            AlarmRecord alarmRecord = alarmRecords.get(i);
            String date = alarmRecord.getDate();
            if (!group.contains(date)) {
                group.add(date);
                List<AlarmRecord> dataList = new ArrayList<>();
                dataList.add(alarmRecord);
                alarmChild.put(date, dataList);
                exlv_List.expandGroup(group.size() - 1);
            } else {
                List<AlarmRecord> dataList = alarmChild.get(date);
                dataList.add(alarmRecord);
            }
        }
        isFirst = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDoorSuccess(List<DoorRecord> doorRecords) {
        if (isFirst) {
            closeLoading();
            if (doorRecords.size() == 0) {
                showNodata1("暂无门锁信息");
                refreshAndLoadmore(false, false);
                isFirst = false;
                return;
            }
            DoorRecord doorRecord = doorRecords.get(0);
            firstId = doorRecord.getId();
        } else {
            finishLoadmore();
            if (doorRecords.size() == 0) {
                Toasts.showShort(BWMessageActivity.this, "已经全部加载完毕");
                begin--;
                return;
            }
        }
        for (int i = 0; i < doorRecords.size(); i++) {
            DoorRecord doorRecord = doorRecords.get(i);
            String date = doorRecord.getDate();
            if (!group.contains(date)) {
                group.add(date);
                List<DoorRecord> dataList = new ArrayList<>();
                dataList.add(doorRecord);
                doorChild.put(date, dataList);
                exlv_List.expandGroup(group.size() - 1);
            } else {
                List<DoorRecord> dataList = doorChild.get(date);
                dataList.add(doorRecord);
            }
        }
        isFirst = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEventSuccess(List<EventRecord> eventRecords) {
        if (isFirst) {
            closeLoading();
            if (eventRecords.size() == 0) {
                showNodata1("暂无事件信息");
                refreshAndLoadmore(false, false);
                isFirst = false;
                return;
            }
            EventRecord eventRecord = eventRecords.get(0);
            firstId = eventRecord.getId();
        } else {
            finishLoadmore();
            if (eventRecords.size() == 0) {
                Toasts.showShort(BWMessageActivity.this, "已经全部加载完毕");
                begin--;
                return;
            }
        }
        for (int i = 0; i < eventRecords.size(); i++) {
            EventRecord eventRecord = eventRecords.get(i);
            String date = eventRecord.getDate();
            if (!group.contains(date)) {
                group.add(date);
                List<EventRecord> dataList = new ArrayList<>();
                dataList.add(eventRecord);
                EventChild.put(date, dataList);
                exlv_List.expandGroup(group.size() - 1);
            } else {
                List<EventRecord> dataList = EventChild.get(date);
                dataList.add(eventRecord);
            }
        }
        isFirst = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDoorError(String message) {
        if (isFirst) {
            refreshAndLoadmore(false, false);
            closeLoading();
        } else {
            begin--;
            finishLoadmore();
        }
        isFirst = false;
        Toasts.showShort(BWMessageActivity.this, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (firstId >= 0 && unReadNum > 0) {
                setReadMsgModel.requestData(firstId, index);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backclick() {
        if (firstId >= 0 && unReadNum > 0) {
            setReadMsgModel.requestData(firstId, index);
        }
        super.backclick();
    }
}
