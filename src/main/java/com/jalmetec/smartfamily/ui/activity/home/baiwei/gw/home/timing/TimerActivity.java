/*
 * Lists the timers stored in the local GreenDao timer table and lets the user switch a timer on or
 * off through the gateway. If the table is empty, initData shows a no-data hint and stops there:
 * it sets no adapter and registers no listeners. Otherwise it builds the adapter over timerInfos
 * and registers handlers for the timer_edit, timer_add and timer_del messages. A tap on an item's
 * image sends a TimerModel with the opposite state through GWTimerControlModel. The answer comes
 * back through onGWTimerControlSuccess or onGWTimerControlError, and the success path is the only
 * one here that writes to the database.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.timing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.TimerLVAdapter;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.timing.IGWTimerControlListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.timing.GWTimerControlModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerActivity extends BWBaseActivity
        implements IGWTimerControlListener {

    /**
     * Built with this activity, which implements IGWTimerControlListener and so receives the
     * results of the requests sent through it.
     */
    private GWTimerControlModel gwTimerControlModel;
    @Bind(R.id.lv_timer_list)
    ListView lv_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        ButterKnife.bind(this);
        setTitle("定时");
        initData();
    }

    private TimerLVAdapter adapter;
    private TimerInfoDao timerInfoDao;
    private List<TimerInfo> timerInfos;

    private void initData() {
        gwTimerControlModel = new GWTimerControlModel(this);
        timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
        timerInfos = timerInfoDao.loadAll();
        // In the empty case the adapter stays null and no click handler is set, so neither the
        // message handlers nor the control callbacks, which use the adapter, can be reached.
        if (timerInfos.size() == 0) {
            showNodata1("没有定时\n请主用户到“我的->设置->定时设置”中入网设置");
        }else {
            adapter = new TimerLVAdapter(timerInfos);
            lv_List.setAdapter(adapter);
            adapter.setOnImageItemClickListener(new TimerLVAdapter.OnImageItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // position indexes timerInfos directly, because that is the list the adapter
                    // was given.
                    TimerInfo timerInfo = timerInfos.get(position);
                    requestData(timerInfo);
                }
            });
            registerTimerEditListener();
            registerTimerAddListener();
            registerTimerDelListener();
        }
    }

    /**
     * 请求对象
     * @param timerInfo
     */
    private void requestData(TimerInfo timerInfo) {
        // Copies every gateway-side field from the row. The local ID and ModelID are not part of
        // the request.
        TimerModel requestModel = new TimerModel();
        requestModel.setId(timerInfo.getId());
        requestModel.setName(timerInfo.getName());
        requestModel.setType(timerInfo.getType());
        String state = timerInfo.getState();
        // TextUtils.equals handles null, so only "on" becomes "off". Any other value, including
        // "off" or null, becomes "on".
        if (TextUtils.equals("on", state)) {
            requestModel.setState("off");
        }else {
            requestModel.setState("on");
        }
        requestModel.setDate(timerInfo.getDate());
        requestModel.setTime(timerInfo.getTime());
        requestModel.setRepeat(timerInfo.getRepeat());
        requestModel.setCreate_time(timerInfo.getCreate_time());
        // The loading indicator is closed in both onGWTimerControlSuccess and
        // onGWTimerControlError.
        showLoading(true);
        gwTimerControlModel.requestData(requestModel);
    }

    private void registerTimerEditListener() {
        registerBWListener("timer_mgmt", "timer_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    JSONObject timer = object.getJSONObject("timer");
                    Gson gson = new Gson();
                    // Gson fills only the fields present in the JSON, so the local ID and ModelID
                    // are not set. updateView copies them from the entry it replaces, then swaps
                    // the entry in memory without a database write.
                    TimerInfo timerInfo = gson.fromJson(timer.toString(), TimerInfo.class);
                    updateView(timerInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerTimerAddListener() {
        registerBWListener("timer_mgmt", "timer_add", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    JSONObject timer = object.getJSONObject("timer");
                    Gson gson = new Gson();
                    TimerInfo timerInfo = gson.fromJson(timer.toString(), TimerInfo.class);
                    // The new timer is appended in memory only, with no database write and no
                    // local ID. A later successful toggle of it therefore inserts the row.
                    timerInfos.add(timerInfo);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    private void registerTimerDelListener() {
        registerBWListener("timer_mgmt", "timer_del", new onBWListener() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtil.i(object);
                try {
                    // Each id is removed at most once, because the inner scan stops at the first
                    // match and starts over for the next id.
                    JSONArray timer_list = object.getJSONArray("timer_list");
                    for (int i = 0; i < timer_list.length(); i++) {
                        int id = timer_list.getJSONObject(i).getInt("id");
                        for (int j = 0; j < timerInfos.size(); j++) {
                            final TimerInfo timerInfo = timerInfos.get(j);
                            if (timerInfo.getId() == id) {
                                timerInfos.remove(timerInfo);
                                break;
                            }
                        }
                    }
                    // The adapter is notified once, after all the removals.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    @Override
    public void onGWTimerControlSuccess(TimerInfo timerInfo) {
        closeLoading();
        // Entries are matched by the gateway id, not by the local database ID.
        int id = timerInfo.getId();
        for (int i = 0; i < timerInfos.size(); i++) {
            TimerInfo temp = timerInfos.get(i);
            if (temp.getId() == id) {
                // The same object is put in the list before its keys are set, so the setID and
                // setModelID calls below also apply to the list entry.
                timerInfos.set(i, timerInfo);
                Long tempID = temp.getID();
                // A null local ID means the replaced entry was never stored, for example one added
                // by a timer_add message. In that case the row is inserted instead of updated, and
                // only ModelID is carried over.
                if (tempID != null) {
                    timerInfo.setID(tempID);
                    timerInfo.setModelID(temp.getModelID());
                    timerInfoDao.update(timerInfo);
                }else {
                    timerInfo.setModelID(temp.getModelID());
                    timerInfoDao.insert(timerInfo);
                }
                break;
            }
        }
        // The adapter is notified even when no entry matched the id.
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives a timer received in a message the local keys of the entry with the same gateway id and
     * swaps it into the list. A timer with no matching entry is dropped.
     */
    private void updateView(TimerInfo timerInfo) {
        int id = timerInfo.getId();
        for (int i = 0; i < timerInfos.size(); i++) {
            TimerInfo temp = timerInfos.get(i);
            if (temp.getId() == id) {
                timerInfo.setID(temp.getID());
                timerInfo.setModelID(temp.getModelID());
                timerInfos.set(i, timerInfo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onGWTimerControlError(String msg) {
        // On failure the list is left unchanged and the message from the model is shown to the
        // user.
        closeLoading();
        Toasts.showShort(this, msg);
    }
}
