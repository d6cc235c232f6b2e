/*
 * Screen that creates or edits a timer: a name, a one-off date and time or a weekly repeat, and a
 * list of device and scene actions. onCreate reads isEdit from the launching intent and either
 * loads the passed TimerInfo and its stored actions or starts an empty one. The time label and add
 * button open child screens, and their results come back through onActivityResult to update date,
 * time, type, timerInfo and modelContentInfos. The confirm handler validates these and hands a
 * TimerModel plus an action list to EditAndAddTimingMode. Its success callback writes the timer
 * and its actions to the local database and returns the timer to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.EditTimingLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.TimerInfoDao;
import com.jalmetec.smartfamily.greendao.TimerModelContentInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.timing.IEditAndAddTimingListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.timing.EditAndAddTimingMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desctiption: 编辑定时
 */

public class EditTimingActivity extends BWBaseActivity implements IEditAndAddTimingListener {
    @Bind(R.id.textview)
    TextView textview;
    /**
     * Editable timer name; setOnRightClick trims, checks and saves its text.
     */
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.texttime)
    TextView texttime;
    /**
     * Shows the current schedule; clicking it opens SelectTimerActivity, and its trimmed text is
     * passed along as the "content" extra.
     */
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.lv_edittiming_list)
    ListView lv_list;

    /**
     * Built over modelContentInfos itself, so changes to that list appear after
     * notifyDataSetChanged or a per-row refresh.
     */
    private EditTimingLVAdapter editTimingLVAdapter;

    /**
     * Result code returned to the caller after a successful save, with the timer and the isEdit
     * flag as extras.
     */
    public static final int EDITTIMING_RESULTCODE = 1;

    public static final int SELECTTIME_REQUESTCODE = 0;//选择时间

    public static final int SELECTTIME_RESULTCODE = 1;

    public static final int SELECTDEV_REQUESTCODE = 2;

    public static final int SELECTDEV_RESULTCODE = 3;

    /**
     * Result codes from the instruction screens; onActivityResult dispatches on result codes alone
     * and never checks these request codes.
     */
    public static final int LIGHTWINDOW_REQUESTCODE = 4;
    public static final int LIGHTWINDOW_RESULTCODE = 5;
    public static final int THERMOSTAT_REQUESTCODE = 6;
    public static final int THERMOSTAT_RESULTCODE = 7;
    public static final int AIRINSTRUCTION_REQUESTCODE = 8;
    public static final int AIRINSTRUCTION_RESULTCODE = 9;
    public static final int TIMINGCONTENT_REQUESTCODE = 10;
    public static final int TIMINGCONTENT_RESULTCODE = 11;

    /**
     * Current schedule. A one-off timer has type 0, with date and time split from the picker's
     * "date time" text. A weekly timer has type 1, date "周" and a time built from hours and
     * minutes.
     */
    private String date = "";
    private String time = "";
    private int type;
    private TimerModelContentInfoDao timerModelContentInfoDao;
    private TimerInfoDao timerInfoDao;
    /**
     * Actions of this timer, shared with the list adapter; rows are appended from the selection
     * screen, changed in place by refreshLVItem and written to the database only after a
     * successful save.
     */
    private List<TimerModelContentInfo> modelContentInfos = new ArrayList<>();
    private TimerInfo timerInfo;
    /**
     * Taken from the intent; decides whether stored actions are loaded and whether saving calls
     * edit or add.
     */
    private boolean isEdit;
    /**
     * Created lazily on the first save attempt that passes the name and time checks.
     */
    private EditAndAddTimingMode editAndAddTimingMode;

    public EditTimingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_timing_activity);
        ButterKnife.bind(this);
        // The intent must carry extras; in edit mode "timerInfo" must hold a TimerInfo, since its
        // name is read straight away.
        Bundle bundle = getIntent().getExtras();
        isEdit = bundle.getBoolean("isEdit");
        if (isEdit) {
            timerInfo = (TimerInfo) bundle.getSerializable("timerInfo");
            String timgName = timerInfo.getName();
            tvName.setText(timgName);
            setTitle("编辑定时:"+timgName);
            setTimingTime();
        } else {
            timerInfo = new TimerInfo();
            setTitle(getString(R.string.add_timing));
            tv_time.setText(R.string.nosetting);
        }
        setRightLayout(R.mipmap.gou);
        // Runs after timerInfo is set because initData matches stored actions against its modelID.
        initData();
    }

    /**
     * Refreshes date, time, type and the label from timerInfo; type 1 is shown as "周" plus weekday
     * names from the repeat bits and the time, any other type as stored date, a space, and time.
     */
    private void setTimingTime() {
        time = timerInfo.getTime();
        type = timerInfo.getType();
        if (type == 1) {
            int mRepeat = timerInfo.getRepeat();
            date = "周";
            String weekdays= repeatToWeekdays(this, mRepeat);
            tv_time.setText(date + weekdays +time);
        } else
        {
            date = timerInfo.getDate();
            tv_time.setText(date +" "+time);
        }
    }

    /**
     * Binds the adapter to the empty list, opens both DAOs used later by the success callback, and
     * in edit mode fills the list from stored actions before notifying the adapter once.
     */
    private void initData() {
        editTimingLVAdapter = new EditTimingLVAdapter(modelContentInfos, this);
        lv_list.setAdapter(editTimingLVAdapter);
        timerModelContentInfoDao = GreenDaoManager.getInstance().getSession().getTimerModelContentInfoDao();
        timerInfoDao = GreenDaoManager.getInstance().getSession().getTimerInfoDao();
        if (isEdit) {
            List<TimerModelContentInfo> timerModelContentInfos = timerModelContentInfoDao.loadAll();
            //查数据库是否以前设置过数据
            for (int i = 0; i < timerModelContentInfos.size(); i++) {
                TimerModelContentInfo mTimerModelContentInfo = timerModelContentInfos.get(i);
                String modelID = mTimerModelContentInfo.getModelID();
                if (TextUtils.equals(timerInfo.getModelID(), modelID)) {
                    // Each matching row is copied field by field into a new object that carries
                    // delay, device and scene ids, type, id, modelID and status.
                    TimerModelContentInfo modelContentInfoInfo = new TimerModelContentInfo();
                    modelContentInfoInfo.setDelay(mTimerModelContentInfo.getDelay());
                    modelContentInfoInfo.setDevice_id(mTimerModelContentInfo.getDevice_id());
                    modelContentInfoInfo.setScene_id(mTimerModelContentInfo.getScene_id());
                    modelContentInfoInfo.setType(mTimerModelContentInfo.getType());
                    modelContentInfoInfo.setId(mTimerModelContentInfo.getId());
                    modelContentInfoInfo.setModelID(mTimerModelContentInfo.getModelID());
                    modelContentInfoInfo.setDevice_status(mTimerModelContentInfo.getDevice_status());
                    modelContentInfos.add(modelContentInfoInfo);
                }
            }
        }
        editTimingLVAdapter.notifyDataSetChanged();
    }
    /**
     * Checks run in order: non-empty name, no special characters, a time set, at least one action,
     * and an instruction for every device action; the first failure shows a toast and stops.
     */
    @Override
    public void setOnRightClick() {
        //确认并上传到服务器
        String name = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasts.showShort(EditTimingActivity.this, "请设置名称!");
        } else if (compileExChar(name)){
            ToastUtils.show(getBaseContext(),"名字不能含有特殊字符");
        } else {
            // Name and the "off" state are written to timerInfo before the time check, so they
            // stay set even if that check fails.
            timerInfo.setName(name);
            timerInfo.setState("off");
            // Rejects only when both date and time are empty, as they are for a new timer until
            // the picker returns.
            if (TextUtils.isEmpty(date) && TextUtils.isEmpty(time)) {
                Toasts.showShort(EditTimingActivity.this, "请设置时间!");
            } else {
                if (editAndAddTimingMode == null) {
                    editAndAddTimingMode = new EditAndAddTimingMode(this);
                }
                if (modelContentInfos.size() != 0) {
                    for (int i = 0; i < modelContentInfos.size(); i++) {
                        TimerModelContentInfo mTimerModelContentInfo = modelContentInfos.get(i);
                        // An action counts as unset when it has neither an on/off flag nor a key
                        // name, or its key name is "未设置"; only device actions (type 0) must have
                        // one, so scenes pass.
                        if ((mTimerModelContentInfo.getOnOrOff() == null && TextUtils.isEmpty(mTimerModelContentInfo.getKeyName()))||TextUtils.equals(mTimerModelContentInfo.getKeyName(), "未设置")) {
                            if (mTimerModelContentInfo.getType() == 0) {//如果是设备的话才会
                                Toasts.showShort(EditTimingActivity.this, "请设置控制指令!");
                                return;
                            }
                        }
                    }
                    // Loading stays visible until one of the listener callbacks closes it.
                    showLoading(true);
                    // Request model mirrors timerInfo field by field, including the id and modelID
                    // it already holds.
                    TimerModel timerModel = new TimerModel();
                    if (timerInfo != null) {
                        timerModel.setCreate_time(timerInfo.getCreate_time());
                        timerModel.setDate(timerInfo.getDate());
                        timerModel.setId(timerInfo.getId());
                        timerModel.setModelID(timerInfo.getModelID());
                        timerModel.setName(timerInfo.getName());
                        timerModel.setRepeat(timerInfo.getRepeat());
                        timerModel.setState(timerInfo.getState());
                        timerModel.setTime(timerInfo.getTime());
                        timerModel.setType(timerInfo.getType());
                    }

                    // Each action becomes a TimerModelContent in the same order, with isSwitch
                    // mapped to setSwitch.
                    List<TimerModelContent> timerModelContentList = new ArrayList<TimerModelContent>();
                    for (int i = 0; i < modelContentInfos.size(); i++) {
                        TimerModelContentInfo modelContentInfo = modelContentInfos.get(i);
                        TimerModelContent model = new TimerModelContent();
                        model.setDelay(modelContentInfo.getDelay());
                        model.setDevice_id(modelContentInfo.getDevice_id());
                        model.setDevice_status(modelContentInfo.getDevice_status());
                        model.setId(modelContentInfo.getId());
                        model.setKeyName(modelContentInfo.getKeyName());
                        model.setModelID(modelContentInfo.getModelID());
                        model.setOnOrOff(modelContentInfo.getOnOrOff());
                        model.setScene_id(modelContentInfo.getScene_id());
                        model.setType(modelContentInfo.getType());
                        model.setSwitch(modelContentInfo.getIsSwitch());
                        timerModelContentList.add(model);
                    }
                    // Either call reports back through onEditAndAddTimingSuccess or
                    // onEditAndAddTimingError.
                    if (isEdit) {
                        editAndAddTimingMode.edit(timerModel, timerModelContentList);
                    } else {
                        editAndAddTimingMode.add(timerModel, timerModelContentList);
                    }
                } else {
                    Toasts.showShort(EditTimingActivity.this, "请添加设备!");
                }
            }
        }
    }
    /**
     * 数字换算成星期
     * @param context
     * @param repeat
     * @return
     */
    public String repeatToWeekdays(Context context, int repeat) {
        // Bit n of repeat marks a weekday, from bit 0 for Sunday to bit 6 for Saturday, appended
        // in that order; higher bits are ignored. Example: 131 is binary 10000011, so bits 0 and 1
        // give Sunday then Monday, and bit 7 adds nothing.
        StringBuilder weekdays = new StringBuilder();

        if (((repeat >> 0) & 1) == 1) {
            weekdays.append(context.getString(R.string.sun));
        }

        if (((repeat >> 1) & 1) == 1) {
            weekdays.append(context.getString(R.string.mon));
        }

        if (((repeat >> 2) & 1) == 1) {
            weekdays.append(context.getString(R.string.tue));
        }

        if (((repeat >> 3) & 1) == 1) {
            weekdays.append(context.getString(R.string.wed));

        }

        if (((repeat >> 4) & 1) == 1) {

            weekdays.append(context.getString(R.string.thur));

        }

        if (((repeat >> 5) & 1) == 1) {

            weekdays.append(context.getString(R.string.fri));

        }

        if (((repeat >> 6) & 1) == 1) {

            weekdays.append(context.getString(R.string.sat));

        }
        return weekdays.toString();
    }
    @OnClick({R.id.tv_time, R.id.iv_edittiming_add})
    public void onViewClicked(View view) {
        // The time label sends the current type, time, date and label text so the picker can start
        // from them; the add button sends the current action list as a Serializable extra.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_time:
                intent = new Intent(EditTimingActivity.this, SelectTimerActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("time", time);
                intent.putExtra("date",date);
                intent.putExtra("content", tv_time.getText().toString().trim());
                startActivityForResult(intent, SELECTTIME_REQUESTCODE);
                break;
            case R.id.iv_edittiming_add:
                intent = new Intent(EditTimingActivity.this, TimingSelectDevActivity.class);
                intent.putExtra("modelContentInfos", (Serializable)modelContentInfos);
                startActivityForResult(intent, SELECTDEV_REQUESTCODE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch uses only resultCode, so any result with another code, including a cancel, is
        // ignored; each handled code requires a non-null data intent.
        if (resultCode == SELECTTIME_RESULTCODE) {
            setTimeResultData(data);
        } else if (resultCode == SELECTDEV_RESULTCODE) {
            setSelectDevData(data);
        } else if (resultCode == LIGHTWINDOW_RESULTCODE) {//灯和窗 设置百叶窗返回数据后要
            setLightWindow(data);
        } else if (resultCode == THERMOSTAT_RESULTCODE) {// 恒温箱调后要刷新列表当前条目
            // Thermostat, air instruction and timing content screens all return a JSON string and
            // a row position, so they share setThermostat.
            setThermostat(data);
        } else if (resultCode == AIRINSTRUCTION_RESULTCODE) {// 空气输入指令传回来的数据要
            setThermostat(data);
        } else if (resultCode == TIMINGCONTENT_RESULTCODE) {
            setThermostat(data);
        }
    }

    /**
     * Parses the "jsonObject" extra and applies it to the row at "position"; if parsing fails, the
     * exception is printed and the row is left unchanged.
     */
    private void setThermostat(Intent data) {
        String jsonObjectStr = data.getStringExtra("jsonObject");
        int position =  data.getIntExtra("position", -1);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonObjectStr);
            refreshLVItem(position, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setLightWindow(Intent data) {
        // Builds the status locally: off gives {"state":"off"}, and on adds the level, e.g.
        // progress 40 gives {"state":"on","level":40}; a missing progress extra becomes -1.
        int position =  data.getIntExtra("position", -1);
        int progress = data.getIntExtra("progress", -1);
        boolean isOnOrOff = data.getBooleanExtra("isOnOrOff", false);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isOnOrOff) { //开关 on off
                jsonObject.put("state", "off");
            } else {
                jsonObject.put("state", "on");
                jsonObject.put("level", progress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshLVItem(position,  jsonObject);
    }

    /**
     * 刷新这条item,若position小于0只是刷新界面
     * @param position
     * @param jsonObject
     */
    private void refreshLVItem(int position, JSONObject jsonObject) {
        // A negative position skips the data update; otherwise the row's status is replaced by the
        // JSON text, and its onOrOff and keyName are cleared.
        if (position >= 0  ) {
            TimerModelContentInfo mTimerModelContentInfo = modelContentInfos.get(position);
            mTimerModelContentInfo.setDevice_status(jsonObject.toString());
            mTimerModelContentInfo.setOnOrOff(null);
            mTimerModelContentInfo.setKeyName("");
        }
            //1.得到第一个可见子view的位置
        int firstVisiblePosition = lv_list.getFirstVisiblePosition();
    //2.得到最后一个可见子view的位置
        int lastVisiblePosition = lv_list.getLastVisiblePosition();
        // Only a visible row is redrawn, by passing its existing child view back to getView; e.g.
        // first visible 3 and position 5 give child index 2. Rows off screen pick up the change
        // when the list next draws them.
        int indexData = position - firstVisiblePosition;
        if (indexData >= 0 && position <= lastVisiblePosition) {
            View view = lv_list.getChildAt(indexData);
            editTimingLVAdapter.getView(position, view, lv_list);
        }
    }

    /**
     * Appends one type 0 action per returned device, then one type 1 action per scene, each with
     * delay 0, switch off and the timer's current modelID; existing rows are kept. Both extras
     * must be non-null lists.
     */
    private void setSelectDevData(Intent data) {
        final List<DeviceInfo> deviceInfoList = (List<DeviceInfo>) data.getSerializableExtra("deviceInfoList");
        final List<SceneInfo> sceneInfoList = (List<SceneInfo>) data.getSerializableExtra("sceneInfoList");

        for (int i = 0; i < deviceInfoList.size(); i++) {
            DeviceInfo deviceInfo = deviceInfoList.get(i);
            TimerModelContentInfo modelContent = new TimerModelContentInfo();
            modelContent.setType(0);//0设备 1场景
            modelContent.setDelay(0);
            modelContent.setDevice_id(deviceInfo.getDevice_id());
            modelContent.setIsSwitch(false);//是否需要延时,开始的默认只能是false,要用开关控制才能变成true
            modelContent.setModelID(timerInfo.getModelID());
            setDevStatus(deviceInfo, modelContent);
            modelContentInfos.add(modelContent);
        }
        for (int i = 0; i < sceneInfoList.size(); i++) {
            SceneInfo sceneInfo = sceneInfoList.get(i);
            TimerModelContentInfo modelContent = new TimerModelContentInfo();
            modelContent.setType(1);//0设备 1场景
            modelContent.setDelay(0);
            modelContent.setScene_id(sceneInfo.getId());
            modelContent.setIsSwitch(false);//是否需要延时,开始的默认只能是false,要用开关控制才能变成true
            modelContent.setModelID(timerInfo.getModelID());
            modelContentInfos.add(modelContent);
        }
        if (deviceInfoList.size() + sceneInfoList.size() > 0) {
            editTimingLVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Light, LiftC, SwitchC and Power devices start with {"state":"on"} and onOrOff true, which
     * lets them pass the instruction check in setOnRightClick; other devices get no status until
     * an instruction screen returns one.
     */
    private void setDevStatus(DeviceInfo deviceInfo,  TimerModelContentInfo modelContent) {
        //如果是定时打开灯就设置成开灯
        if (!TextUtils.isEmpty(deviceInfo.getDevice_attr())&&(deviceInfo.getDevice_attr().equals("Light") || deviceInfo.getDevice_attr().equals("LiftC")|| deviceInfo.getDevice_attr().equals("SwitchC")|| deviceInfo.getDevice_attr().equals("Power") )) {
            try {
                JSONObject json = new JSONObject();
                json.put("state","on");
                modelContent.setOnOrOff(true);
                modelContent.setDevice_status(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setTimeResultData(Intent data) {
        boolean isOnce = data.getBooleanExtra("isOnce", true);
        String content = data.getStringExtra("content");
        String week = data.getStringExtra("week");
        int moreHours = data.getIntExtra("moreHours", 0);
        int moreMinute = data.getIntExtra("moreMinute", 0);
        // One-off result: content is expected as "date time"; text without a space updates the
        // label but leaves date and time as they were.
        if (isOnce) {
            tv_time.setText(content);
            if (content.trim().contains(" ")) {
                String[] strings = content.split(" ");
                if (strings.length > 0) {
                    date = strings[0];
                }
                if (strings.length > 1) {
                    time = strings[1];
                }
            }
            type = 0;
            timerInfo.setType(0);
            timerInfo.setTime(time);
            timerInfo.setDate(date);
        } else {//界面上设置的是周几,0:周日,1周1,2周2,3周3,4周4,5周5,6周6
            // week must be exactly seven '0'/'1' characters, index 0 Sunday to 6 Saturday; any
            // other length leaves the buffer empty, and parseInt below throws
            // NumberFormatException. Characters are reversed so Sunday becomes the lowest bit,
            // behind a leading 1 that keeps zeros when read as an int: "1100000" gives "10000011",
            // so 131.
            char[] charArray = week.toCharArray();
            StringBuffer stringBuffer = new StringBuffer();
            if (charArray.length == 7) {
                stringBuffer.append(1);
                stringBuffer.append(charArray[6]);
                stringBuffer.append(charArray[5]);
                stringBuffer.append(charArray[4]);
                stringBuffer.append(charArray[3]);
                stringBuffer.append(charArray[2]);
                stringBuffer.append(charArray[1]);
                stringBuffer.append(charArray[0]);
            }
            type = 1;
            date = "周";
            // Hours and minutes are not zero-padded, e.g. 8 and 5 give "8:5:00".
            time = moreHours + ":" + moreMinute + ":" + "00";
            int weekBits = Integer.parseInt(stringBuffer.toString());
            //把2进制的星期转换成10进制,才能存进去repeat里面
            int repeat = BinaryToDecimal(weekBits);
            LogUtil.e("stringBuffer==" + stringBuffer.toString() + "==i==" + weekBits + "==i1==" + repeat);
            timerInfo.setType(1);
            timerInfo.setTime(time);
            timerInfo.setDate("");
            timerInfo.setRepeat(repeat);
            // Rebuilds the label from timerInfo as "周", weekday names and the time.
            setTimingTime();
        }

    }

    /**
     * Reads the decimal digits of binary as base-2 digits, lowest first: 10000011 gives 1 + 2 +
     * 128 = 131. Zero returns 0, and the eight-digit values built in setTimeResultData stay within
     * int range.
     */
    public static int BinaryToDecimal(int binary) {
        int decimal = 0;
        int n = 0;
        while (true) {
            if(binary == 0)
                break;
            else {
                int a = binary % 10;
                decimal = (int) (decimal + a * Math.pow(2, n));
                binary = binary/10;
                n++;
            }
        }
        return  decimal;
    }


    /**
     * The server id becomes the timer id, and modelID becomes that id plus "BW", e.g. 12 gives
     * "12BW"; getID, the local database key, decides between update and insert.
     */
    @Override
    public void onEditAndAddTimingSuccess(int id) {
        closeLoading();
        timerInfo.setId(id);
        timerInfo.setModelID(id+"BW");
        if (timerInfo.getID() != null) {
            timerInfoDao.update(timerInfo);
        } else {
            timerInfoDao.insert(timerInfo);
        }
        // All stored actions under this modelID are deleted and the current list is inserted under
        // it, so the stored actions end up matching the screen.
        List<TimerModelContentInfo> list = timerModelContentInfoDao.queryBuilder().where(TimerModelContentInfoDao.Properties.ModelID.eq(timerInfo.getModelID())).build().list();
        //删除数据库里以前设置过的数据
        if (list != null) {
            for (int j = 0; j < list.size(); j++) {
                TimerModelContentInfo mContentInfo = list.get(j);
                timerModelContentInfoDao.delete(mContentInfo);
            }
        }
        for (int i = 0; i < modelContentInfos.size(); i++) {
            TimerModelContentInfo modelContentInfo = modelContentInfos.get(i);
            modelContentInfo.setModelID(timerInfo.getModelID());
            timerModelContentInfoDao.insert(modelContentInfo);
        }

        // Returns the saved timer and the isEdit flag to the caller, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("timerInfo", timerInfo);
        intent.putExtra("isEdit", isEdit);
        setResult(EDITTIMING_RESULTCODE, intent);
        finish();
    }
    @Override
    public void onEditAndAddTimingError(String reason) {
        // Closes loading and shows the reason; the screen stays open with its data for another
        // attempt.
        closeLoading();
        Toasts.showShort(EditTimingActivity.this, reason);
    }


    /**
     * Returns true if the name has any one character from this set of ASCII and full-width
     * punctuation; hyphen and underscore are not in it, so "a-b_c" passes.
     */
    private  boolean compileExChar(String sourceStr) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(sourceStr);
        return m.find();
    }

}
