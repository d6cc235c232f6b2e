/*
 * Lists the timers loaded from TimerInfoDao in a vertical RecyclerView and lets the user add, edit
 * or delete them. Adding and editing open EditTimingActivity for a result, and a result of
 * EDITTIMING_RESULTCODE appends the returned TimerInfo or swaps it into timerInfos. Deleting asks
 * for confirmation and sends the timer id through DelTimingMode. The entry leaves the list and the
 * DAO only when onDelTimingSuccess reports that id. timerInfos is the list handed to the adapter,
 * each change to it is followed by notifyDataSetChanged, and the empty-state message appears
 * whenever the list is empty.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.TimerSettingAdapter;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.IDelTimingListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing.DelTimingMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.List;

public class TimingSettingActivity extends BWBaseActivity implements IDelTimingListener {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private TimerSettingAdapter timerSettingAdapter;
    private TimerInfoDao timerInfoDao;  //查所有的
    private List<TimerInfo> timerInfos;
    private String sn;
    private DelTimingMode delTimingMode;
    /**
     * The add and edit screens are both started with this request code, and onActivityResult never
     * checks the request code.
     */
    public final static int EDITTIMING_REQUESTCODE = 0;
    /**
     * onActivityResult reads the "timerInfo" and "isEdit" extras only for this result code and
     * ignores every other result.
     */
    public final static int EDITTIMING_RESULTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenario_setting);
        // Binding must come before initData, which configures mRecyclerView.
        ButterKnife.bind(this);
        setTitle("定时设置");
        // The launching intent must carry extras with the "sn" key.
        sn = getIntent().getExtras().getString("sn");
        initData();
        setRightLayout(R.mipmap.ic_tianjia);
    }

    @Override
    public void setOnRightClick() {
        Intent i = new Intent(TimingSettingActivity.this, EditTimingActivity.class);
        i.putExtra("isEdit", false);
        startActivityForResult(i, EDITTIMING_REQUESTCODE);
    }

    private void initData() {
        delTimingMode = new DelTimingMode(this);
        timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
        // This list instance is the one given to the adapter below, so each later add, set or
        // remove on timerInfos is followed by notifyDataSetChanged.
        timerInfos = timerInfoDao.loadAll();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TimingSettingActivity.this, LinearLayoutManager.VERTICAL, false));
        timerSettingAdapter = new TimerSettingAdapter(TimingSettingActivity.this, timerInfos);
        mRecyclerView.setAdapter(timerSettingAdapter);
        // The empty-state message is set here and when a deletion empties the list;
        // onActivityResult switches back to the list once an item exists.
        if (timerInfos.size() == 0) {
            showNodata1("没有定时\n请点击右上角的按钮进行添加");
        }
        timerSettingAdapter.setOnClickItem(new TimerSettingAdapter.OnClickItem() {

            @Override
            public void clickEditItem(View view, int pos) {
                // pos is used as an index into timerInfos, so the adapter rows must follow the
                // list order.
                TimerInfo timerInfo = timerInfos.get(pos);
                Intent i = new Intent(TimingSettingActivity.this, EditTimingActivity.class);
                Bundle bun = new Bundle();
                bun.putSerializable("timerInfo", timerInfo);
                bun.putBoolean("isEdit", true);
                i.putExtras(bun);
                startActivityForResult(i, EDITTIMING_REQUESTCODE);
            }

            @Override
            public void clickDelItem(View view, int pos) {
                final TimerInfo timerInfo = timerInfos.get(pos);
                final BWSimpleDialog simpleDialog = new BWSimpleDialog(TimingSettingActivity.this);
                simpleDialog.setTitlebar(true, "提示");
                simpleDialog.setMessage(true, "是否删除该定时器");
                simpleDialog.setOnYesClickListener("是", new BWSimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        showLoading(true);
                        // Only the request is sent here, and the local row stays until
                        // onDelTimingSuccess. The loading indicator is closed by whichever
                        // callback arrives.
                        delTimingMode.requestData(timerInfo.getId());
                        simpleDialog.dismiss();
                    }
                });
                simpleDialog.setOnNoClickListener("否", null);
                simpleDialog.show();
            }
        });
    }

    @Override
    public void onDelTimingSuccess(int id) {
        closeLoading();
        // A linear search by id that removes the first match from both the list and the DAO. The
        // break stops the loop right after the removal, which shifts the later indices. If no
        // entry has the id, nothing is removed, and only the empty check and the refresh run.
        for (int i = 0; i < timerInfos.size(); i++) {
            TimerInfo timerInfo = timerInfos.get(i);
            if (timerInfo.getId() == id) {
                timerInfos.remove(timerInfo);
                timerInfoDao.delete(timerInfo);
                break;
            }
        }
        if (timerInfos.size() == 0) {
            showNodata1("没有定时\n请点击右上角的按钮进行添加");
        }
        timerSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelTimingError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == EDITTIMING_RESULTCODE) {
            // With this result code, data must be present and must hold a serialized TimerInfo.
            TimerInfo timerInfo = (TimerInfo) data.getSerializableExtra("timerInfo");
            boolean isEdit = data.getBooleanExtra("isEdit", false);
            // An edit replaces the entry whose getId matches, and only when the returned getID()
            // is non-null; otherwise the list is left unchanged. For example, if the returned
            // timer matches the third entry, index 2 is overwritten.
            if (isEdit) {
                for (int i = 0; i < timerInfos.size(); i++) {
                    TimerInfo timerInfo1 = timerInfos.get(i);
                    if (timerInfo1.getId() == timerInfo.getId()) {
                        if (timerInfo.getID() != null) {
                            timerInfos.set(i, timerInfo);
                            break;
                        }
                    }
                }
            } else {
                // A new timer is appended, so it shows as the last row.
                timerInfos.add(timerInfo);
            }
            // Leaves the empty state once a timer exists, for example after the first add takes
            // the size from 0 to 1.
            if (timerInfos.size() > 0){
                showData();
            }
            timerSettingAdapter.notifyDataSetChanged();
        }
    }
}
