/*
 * Shows and controls a background music player that is reached through a data transport parent
 * device, sending commands to it and reflecting reported state on screen. onCreate reads the
 * device from the intent, finds the parent row in the local database by product id, tags every
 * button 0 and requests the command entries for the device. When the entries arrive, a button is
 * tagged 1 and drawn unlit if an entry with its name has a non-empty control string, and a status
 * query is sent. Clicks and volume drags go out through requestData, which also arms an 8 second
 * timeout on the shared handler. State reports from the parent cancel that timeout, are matched
 * against the entries' reply strings, and are then decoded byte by byte in yodaCmdParse, which
 * drives setSwitch, setPlayAndStop, setMute, setMusicSrc and the seek bar.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.MusicCMD;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.HexUtils;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWControlBMusicListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWControlBMusicModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One interface delivers the send result or error for control commands; the other delivers the
 * command entries for the device's buttons.
 */
public class DataRransportMusicActivity extends BWBaseActivity implements IGWControlBMusicListener, IGWBtnIsStudyListener {

    /**
     * These thirteen fields are filled by the generated binder during ButterKnife.bind in onCreate
     * and are cleared again by its unbind.
     */
    @Bind(R.id.iv_datamusic_on)
    TextView iv_On;
    @Bind(R.id.iv_datamusic_off)
    TextView iv_Off;
    @Bind(R.id.tv_datamusic_musicname)
    TextView tv_Musicname;
    @Bind(R.id.dsb_datamusic_progress)
    DiscreteSeekBar sb_Progress;
    @Bind(R.id.tv_datamusic_last)
    TextView tv_Last;
    @Bind(R.id.tv_datamusic_next)
    TextView tv_Next;
    @Bind(R.id.tv_datamusic_mute)
    TextView tv_Mute;
    @Bind(R.id.tv_datamusic_play)
    TextView tv_Play;
    @Bind(R.id.tv_datamusic_stop)
    TextView tv_Stop;
    @Bind(R.id.tv_datamusic_aux1)
    TextView tv_Aux1;
    @Bind(R.id.tv_datamusic_fm)
    TextView tv_Fm;
    @Bind(R.id.tv_datamusic_mp3)
    TextView tv_Mp3;
    @Bind(R.id.tv_datamusic_aux2)
    TextView tv_Aux2;

    private DeviceInfo deviceInfo;
    private DeviceInfo fatherDeviceInfo;
    /**
     * Holds command entries keyed by name, such as 开, 播放 or 音量12. It is filled in
     * onGWBtnDataIsStudySuccess and read by setViewBG and the volume bar. An entry whose name
     * repeats replaces the earlier one.
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap = new HashMap<>();
    /**
     * Holds the same entries keyed by their back string, so a cmd from a state report can be
     * traced back to its entry. Entries with an empty back are left out, and when back strings
     * repeat, the last entry wins.
     */
    private HashMap<String, DataTramsportBean> back_beanHashMap = new HashMap<>();
    private String[] btnNames = {"上一曲", "下一曲", "静音", "播放", "暂停", "AUX1", "FM", "MP3", "AUX2"};
    private TextView[] views = {tv_Last, tv_Next, tv_Mute, tv_Play, tv_Stop, tv_Aux1, tv_Fm, tv_Mp3, tv_Aux2};

    /**
     * 设备是否处于关闭状态
     */
    private boolean isClose;
    /**
     * 设备是否正在播放
     */
    private boolean nowPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_rransport_music);
        ButterKnife.bind(this);
        // The intent must carry a DeviceInfo under the key deviceInfo. Its name becomes the title,
        // and its ids are used by every request and by the parent lookup.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        // This runs after ButterKnife.bind, because initData tags and recolors the bound views.
        initData();
    }

    //初始化加载数据
    private void initData() {
        // Only rows whose attribute is Data Transport are loaded. The loop also checks the product
        // type and keeps the first row with the same product id as this device as the parent. If
        // no row matches, fatherDeviceInfo stays null and every state report is ignored.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < list.size(); i++) {
            DeviceInfo deviceInfo1 = list.get(i);
            if (TextUtils.equals(deviceInfo1.getProduct_type(), "Data Transport") && (deviceInfo.getProduct_id() == deviceInfo1.getProduct_id())) {
                fatherDeviceInfo = deviceInfo1;
                break;
            }
        }
        // Both maps are still empty at this point, so this call tags every button 0.
        setViewBG();
        showLoading(true);
        GWBtnIsStudyModel btnIsStudyModel = new GWBtnIsStudyModel(this);
        // The reply arrives in onGWBtnDataIsStudySuccess, onGWBtnIRIsStudySuccess or
        // onGWBtnIsStudyError, and each of these closes the loading indicator opened above.
        btnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
        // Every (Integer) getTag() read relies on setViewBG having tagged the views first; it tags
        // them 0 before the request and again once the list arrives.
        registerDevStateListener();
        setSeekBar();
    }

    /**
     * 发送背景音乐控制指令
     */
    public void requestData(MusicCMD cmd) {
        showLoading(true);
        // Arms an 8 second timeout as message 0. A report from the parent or the error callback
        // removes it, not the control success callback. Each request queues its own message, and
        // removeMessages(0) clears them all.
        handler.sendEmptyMessageDelayed(0, 8 * 1000);
        // A new model is created for each command with this activity as its listener, so the
        // outcome lands in onGWControlBMusicSuccess or onGWControlBMusicError.
        GWControlBMusicModel infraredModel = new GWControlBMusicModel(this);
        infraredModel.requestData(String.valueOf(deviceInfo.getDevice_id()), cmd);
    }

    /**
     * 音量
     */
    private void setSeekBar() {
        // Only the release of a drag sends anything; intermediate progress values are ignored.
        sb_Progress.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // For example, releasing at 12 looks up 音量12. If that entry exists and its control
                // is non-empty, musicCMDs[12] is sent; otherwise a toast says no command has been
                // added.
                int progress = seekBar.getProgress();
                String key = "音量" + progress;
                if (name_beanHashMap.containsKey(key)) {
                    DataTramsportBean tramsportBean = name_beanHashMap.get(key);
                    String control = tramsportBean.getControl();
                    if (TextUtils.isEmpty(control)) {
                        Toasts.showShort(DataRransportMusicActivity.this, "未添加指令!");
                    } else {
                        // The 0 to 30 check keeps the index inside musicCMDs, which holds 31
                        // volume steps.
                        if (progress >= 0 && progress <= 30)
                            requestData(musicCMDs[progress]);
                    }
                } else {
                    Toasts.showShort(DataRransportMusicActivity.this, "未添加指令!");
                }
            }
        });
    }

    /**
     * 监听设备的状态
     */
    private void registerDevStateListener() {
        // Listens for device_state_report messages of the control_mgmt type. Each report carries a
        // device_id, and only reports from the parent device are acted on.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtil.i(jsonObject);
                try {
                    // getJSONObject and getString throw if device, device_status or cmd is
                    // missing, and the catch below then drops the whole report.
                    JSONObject device = jsonObject.getJSONObject("device");
                    int device_id = device.optInt("device_id");
                    JSONObject device_status = device.getJSONObject("device_status");
                    if ((fatherDeviceInfo != null) && (fatherDeviceInfo.getDevice_id() == (device_id))) {
                        // A matching report is treated as the answer to any pending command, so
                        // every queued timeout message is removed.
                        handler.removeMessages(0);
                        closeLoading();
                        String cmd = device_status.getString("cmd");
                        if (back_beanHashMap.containsKey(cmd)) {
                            DataTramsportBean tramsportBean = back_beanHashMap.get(cmd);
                            String name = tramsportBean.getName();
                            // A name of at least three characters whose first two are 音量 and whose
                            // remainder is numeric is a volume entry; for example, 音量15 moves the
                            // bar to 15. Every other matched entry, including 开 and 关, recolors
                            // its button through setGreenBG.
                            if (name.length() >= 3) {
                                String prefix = name.substring(0, 2);
                                String volumeText = name.substring(2, name.length());
                                if (TextUtils.equals("音量", prefix) && Utils.isNumber(volumeText)) {
                                    int volume = Integer.parseInt(volumeText);
                                    if (volume >= 0 && volume <= 30)
                                        sb_Progress.setProgress(volume);
                                } else {
                                    setGreenBG(tramsportBean);
                                }
                            } else {
                                setGreenBG(tramsportBean);
                            }
                        }
                        // The raw code is decoded even when no entry matched, so the bytes alone
                        // can still update the screen.
                        yodaCmdParse(cmd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Highlights the button whose entry name matches, but only for buttons tagged 1. When the name
     * is 关 and the off button is tagged, only the switch changes. Every other name also passes
     * through the mute, play and source checks, where a tagged mute button is cleared unless the
     * name is 静音.
     */
    private void setGreenBG(DataTramsportBean tramsportBean) {
        String name = tramsportBean.getName();
        if (((Integer) iv_On.getTag()) == 1 && TextUtils.equals("开", name)) {
            setSwitch("on");
        }
        if (((Integer) iv_Off.getTag()) == 1 && TextUtils.equals("关", name)) {
            setSwitch("off");
        } else {
            if (((Integer) tv_Mute.getTag()) == 1) {
                if (TextUtils.equals("静音", name)) {
                    setMute(true);
                } else {
                    setMute(false);
                }
            }
            if (((Integer) tv_Play.getTag()) == 1 && TextUtils.equals("播放", name)) {
                setPlayAndStop("play");
            }
            if (((Integer) tv_Stop.getTag()) == 1 && TextUtils.equals("暂停", name)) {
                setPlayAndStop("stop");
            }
            if (((Integer) tv_Aux1.getTag()) == 1 && TextUtils.equals("AUX1", name)) {
                setMusicSrc("AUX1");
            }
            if (((Integer) tv_Fm.getTag()) == 1 && TextUtils.equals("FM", name)) {
                setMusicSrc("FM");
            }
            if (((Integer) tv_Mp3.getTag()) == 1 && TextUtils.equals("MP3", name)) {
                setMusicSrc("MP3");
            }
            if (((Integer) tv_Aux2.getTag()) == 1 && TextUtils.equals("AUX2", name)) {
                setMusicSrc("AUX2");
            }
        }
    }

    /**
     * 重置控件颜色
     */
    private void resetView() {
        // Called from setSwitch("off"). It moves the bar to 0 and returns every tagged button
        // except the two power buttons to ellipse0 with green text.
        sb_Progress.setProgress(0);
        if (((Integer) tv_Last.getTag()) == 1) {
            tv_Last.setBackgroundResource(R.mipmap.ellipse0);
            tv_Last.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Next.getTag()) == 1) {
            tv_Next.setBackgroundResource(R.mipmap.ellipse0);
            tv_Next.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Mute.getTag()) == 1) {
            tv_Mute.setBackgroundResource(R.mipmap.ellipse0);
            tv_Mute.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Play.getTag()) == 1) {
            tv_Play.setBackgroundResource(R.mipmap.ellipse0);
            tv_Play.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Stop.getTag()) == 1) {
            tv_Stop.setBackgroundResource(R.mipmap.ellipse0);
            tv_Stop.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Aux1.getTag()) == 1) {
            tv_Aux1.setBackgroundResource(R.mipmap.ellipse0);
            tv_Aux1.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Fm.getTag()) == 1) {
            tv_Fm.setBackgroundResource(R.mipmap.ellipse0);
            tv_Fm.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Mp3.getTag()) == 1) {
            tv_Mp3.setBackgroundResource(R.mipmap.ellipse0);
            tv_Mp3.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if (((Integer) tv_Aux2.getTag()) == 1) {
            tv_Aux2.setBackgroundResource(R.mipmap.ellipse0);
            tv_Aux2.setTextColor(getResources().getColor(R.color.MyGreen));
        }
    }

    /**
     * A case sends its command only if its button is tagged 1, which setViewBG sets only when the
     * named entry has a non-empty control; otherwise a toast says no command was added. The MP3
     * button sends SD卡, and AUX1 sends AUX.
     */
    @OnClick({R.id.iv_datamusic_on, R.id.iv_datamusic_off, R.id.tv_datamusic_last, R.id.tv_datamusic_next,
            R.id.tv_datamusic_mute, R.id.tv_datamusic_play, R.id.tv_datamusic_stop, R.id.tv_datamusic_aux1, R.id.tv_datamusic_fm, R.id.tv_datamusic_mp3, R.id.tv_datamusic_aux2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_datamusic_on:
                if (((Integer) iv_On.getTag()) == 1) {
                    requestData(MusicCMD.开机);

                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.iv_datamusic_off:
                if ((Integer) iv_Off.getTag() == 1) {
                    requestData(MusicCMD.关机);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_last:
                if (((Integer) tv_Last.getTag()) == 1) {
                    requestData(MusicCMD.上一曲);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_next:
                if (((Integer) tv_Next.getTag()) == 1) {
                    requestData(MusicCMD.下一曲);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_mute:
                if (((Integer) tv_Mute.getTag()) == 1) {
                    requestData(MusicCMD.静音);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_play:
                if (((Integer) tv_Play.getTag()) == 1) {
                    // The play and pause buttons send the same 播放暂停 command, so the device's next
                    // report decides which of the two gets highlighted.
                    requestData(MusicCMD.播放暂停);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_stop:
                if (((Integer) tv_Stop.getTag()) == 1) {
                    requestData(MusicCMD.播放暂停);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_aux1:
                if (((Integer) tv_Aux1.getTag()) == 1) {
                    requestData(MusicCMD.AUX);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_fm:
                if (((Integer) tv_Fm.getTag()) == 1) {
                    requestData(MusicCMD.FM);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_mp3:
                if (((Integer) tv_Mp3.getTag()) == 1) {
                    requestData(MusicCMD.SD卡);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_aux2:
                if (((Integer) tv_Aux2.getTag()) == 1) {
                    requestData(MusicCMD.AUX2);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
        }
    }


    /**
     * Nothing happens when a send succeeds. The loading indicator and the timeout stay until a
     * parent report, an error or the timeout itself ends them.
     */
    @Override
    public void onGWControlBMusicSuccess(String cmd) {
    }

    @Override
    public void onGWControlBMusicError(String error) {
        // Removing the pending timeout keeps the error toast from being followed by a timeout
        // toast.
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> list) {
        closeLoading();
    }

    /**
     * Fills both maps, sends a status query so the following report can set up the screen, then
     * retags all buttons with setViewBG. Entries are only ever added, so a second delivery merges
     * into what is already there.
     */
    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> list) {
        closeLoading();
        for (int i = 0; i < list.size(); i++) {
            DataTramsportBean bean = list.get(i);
            String name = bean.getName();
            String back = bean.getBack();
            name_beanHashMap.put(name, bean);
            if (!TextUtils.isEmpty(back)) {
                back_beanHashMap.put(back, bean);
            }
        }
        requestData(MusicCMD.查询状态);
        setViewBG();
    }

    /**
     * 设置控件的背景
     */
    private void setViewBG() {
        // Every one of the eleven buttons follows the same rule: it gets tag 1 and the unlit
        // background if an entry with its name has a non-empty control, and tag 0 otherwise. For
        // example, an entry 上一曲 with an empty control leaves tv_Last at 0, so clicking it shows
        // the toast instead of sending.
        if (name_beanHashMap.containsKey("开")) {
            String control = name_beanHashMap.get("开").getControl();
            if (!TextUtils.isEmpty(control)) {
                iv_On.setTag(1);
                iv_On.setBackgroundResource(R.mipmap.circle0);
            }else{
                iv_On.setTag(0);
            }
        }else{
            iv_On.setTag(0);
        }
        if (name_beanHashMap.containsKey("关")) {
            String control = name_beanHashMap.get("关").getControl();
            if (!TextUtils.isEmpty(control)) {
                iv_Off.setTag(1);
                iv_Off.setBackgroundResource(R.mipmap.circle0);
            }else{
                iv_Off.setTag(0);
            }
        }else{
            iv_Off.setTag(0);
        }
        if (name_beanHashMap.containsKey("上一曲")) {
            String control = name_beanHashMap.get("上一曲").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Last.setTag(1);
                tv_Last.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Last.setTag(0);
            }
        }else{
            tv_Last.setTag(0);
        }
        if (name_beanHashMap.containsKey("下一曲")) {
            String control = name_beanHashMap.get("下一曲").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Next.setTag(1);
                tv_Next.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Next.setTag(0);
            }
        }else{
            tv_Next.setTag(0);
        }
        if (name_beanHashMap.containsKey("静音")) {
            String control = name_beanHashMap.get("静音").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Mute.setTag(1);
                tv_Mute.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Mute.setTag(0);
            }
        }else{
            tv_Mute.setTag(0);
        }
        if (name_beanHashMap.containsKey("播放")) {
            String control = name_beanHashMap.get("播放").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Play.setTag(1);
                tv_Play.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Play.setTag(0);
            }
        }else{
            tv_Play.setTag(0);
        }
        if (name_beanHashMap.containsKey("暂停")) {
            String control = name_beanHashMap.get("暂停").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Stop.setTag(1);
                tv_Stop.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Stop.setTag(0);
            }
        }else{
            tv_Stop.setTag(0);
        }
        if (name_beanHashMap.containsKey("AUX1")) {
            String control = name_beanHashMap.get("AUX1").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Aux1.setTag(1);
                tv_Aux1.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Aux1.setTag(0);
            }
        }else{
            tv_Aux1.setTag(0);
        }
        if (name_beanHashMap.containsKey("FM")) {
            String control = name_beanHashMap.get("FM").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Fm.setTag(1);
                tv_Fm.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Fm.setTag(0);
            }
        }else{
            tv_Fm.setTag(0);
        }
        if (name_beanHashMap.containsKey("MP3")) {
            String control = name_beanHashMap.get("MP3").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Mp3.setTag(1);
                tv_Mp3.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Mp3.setTag(0);
            }
        }else{
            tv_Mp3.setTag(0);
        }
        if (name_beanHashMap.containsKey("AUX2")) {
            String control = name_beanHashMap.get("AUX2").getControl();
            if (!TextUtils.isEmpty(control)) {
                tv_Aux2.setTag(1);
                tv_Aux2.setBackgroundResource(R.mipmap.ellipse0);
            }else{
                tv_Aux2.setTag(0);
            }
        }else{
            tv_Aux2.setTag(0);
        }
    }

    @Override
    public void onGWBtnIsStudyError(String error) {
        // Only the loading indicator and a toast change here. The buttons keep the tag 0 set in
        // initData, so every click shows the no-command toast.
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        // Every pending message is removed, timeouts included, so none fires after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 指令响应超时处理
     */
    private Handler handler = new Handler() {
        // Only message 0 is used. It fires 8 seconds after a request unless a report or an error
        // removed it first, then closes the loading indicator and shows a timeout toast.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
                Toasts.showShort(DataRransportMusicActivity.this, "响应超时!");
            }
        }
    };


    /**
     * 音量档位
     */
    private MusicCMD[] musicCMDs = {MusicCMD.音量0, MusicCMD.音量1, MusicCMD.音量2, MusicCMD.音量3, MusicCMD.音量4, MusicCMD.音量5,
            MusicCMD.音量6, MusicCMD.音量7, MusicCMD.音量8, MusicCMD.音量9, MusicCMD.音量10, MusicCMD.音量11, MusicCMD.音量12,
            MusicCMD.音量13, MusicCMD.音量14, MusicCMD.音量15, MusicCMD.音量16, MusicCMD.音量17, MusicCMD.音量18, MusicCMD.音量19,
            MusicCMD.音量20, MusicCMD.音量21, MusicCMD.音量22, MusicCMD.音量23, MusicCMD.音量24, MusicCMD.音量25, MusicCMD.音量26,
            MusicCMD.音量27, MusicCMD.音量28, MusicCMD.音量29, MusicCMD.音量30};

    /**
     * Walks the decoded bytes frame by frame. The byte at i picks a layout, the matching branch
     * reads its fields and moves i past them, and the loop ends once i reaches the length. A null
     * or empty command does nothing. Any exception, such as reading past the end of a short frame,
     * is caught below, so a truncated code leaves the screen only partly updated.
     */
    private void yodaCmdParse(String command) {
        try {
            if (command != null && command.length() != 0) {
                // If the conversion returns null, decoding is skipped.
                byte[] head = HexUtils.hexString2Bytes(command);
                if (head != null) {
                    int len = head.length;//数组长度
                    int i = 0;
                    while (i < len) {
                        System.out.printf("head[%d] = %02x\n", i, head[i]);
                        if (head[i] == (byte) 0xFC) {
                            //返回音频状态码
                            i++;//指向音源状态的数据
                            // After the marker come two band bytes, the status word, and then
                            // fields whose count depends on the power bit.
                            byte bandID = head[i++];
                            byte subBandID = head[i++];
                            // The status byte is sign-extended to an int, but the masks only test
                            // bits 6, 5 and 4, which sign extension leaves unchanged. For example,
                            // 0x60 gives power 1, play 1 and mute 0.
                            int statusWord = head[i++];//音源状态字
                            int powerState = (statusWord & 0x0040) >> 6;//获取第6位的开关状态，0x0040是第6位为1其余皆为0
                            if (powerState == 1) {
                                //开机
                                isClose = false;
                                setSwitch("on");
                            } else if (powerState == 0) {
                                //关机
                                isClose = true;
                                setSwitch("off");
                            }
                            // When on, volume, device type, channel and source are read (four
                            // bytes). When off, only the volume is read and the other three are
                            // skipped. Both paths then skip 8.
                            if (powerState == 1) {

                                int playState = (statusWord & 0x0020) >> 5;//获取第5位的播放状态，0x0020为第5位为1其余皆为0
                                if (playState == 0) {
                                    //暂停
                                    nowPlay = false;
                                    setPlayAndStop("stop");
                                } else if (playState == 1) {
                                    //播放
                                    nowPlay = true;
                                    setPlayAndStop("play");
                                }
                                int muteState = (statusWord & 0x0010) >> 4;//获取第4位的静音状态，0x0010是第4位为1其余皆为0
                                System.out.println("muteState = " + muteState);
                                if (muteState == 0) {
                                    //不静音
                                    setMute(false);
                                } else if (muteState == 1) {
                                    //静音
                                    setMute(true);
                                }
                                int repeatState = statusWord >> 3 & 0x11;
                                int stateBit = (statusWord & 0x0002) >> 1;//获取0x0002位的状态

                                // The volume is read as a signed byte, so 0x80 and above become
                                // negative and fail the 0 to 30 check.
                                int volume = head[i++];
                                if (volume >= 0 && volume <= 30)
                                    sb_Progress.setProgress(volume);//将音量设置到progressSeekbar.当前值
                                byte deviceType = head[i++];
                                byte channel = head[i++];

                                // Values 0 to 3 index the bgmusic_src string array, and the label
                                // found there picks the button. The checks below accept -128, -127
                                // and -126, which only a byte of 0x80, 0x81 or 0x82 can produce,
                                // and map them to AUX1, FM and MP3.
                                int musicSrc = head[i++];
                                if (musicSrc >= 0 && musicSrc <= 3) {
                                    String[] musicsrcs = getResources().getStringArray(R.array.bgmusic_src);
                                    switch (musicsrcs[musicSrc]) {
                                        case "AUX":
                                            setMusicSrc("AUX1");
                                            break;
                                        case "FM":
                                            setMusicSrc("FM");
                                            break;
                                        case "SD卡":
                                            setMusicSrc("MP3");
                                            break;
                                        case "AUX2":
                                            setMusicSrc("AUX2");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (musicSrc == -128) {
                                    setMusicSrc("AUX1");
                                } else if (musicSrc == -127) {
                                    setMusicSrc("FM");
                                } else if (musicSrc == -126) {
                                    setMusicSrc("MP3");
                                }
                            } else {
                                int volume = head[i++];
                                if (volume >= 0 && volume <= 30)
                                    sb_Progress.setProgress(volume);//将音量设置到progressSeekbar.当前值
                                i += 3;
                            }
                            i += 8;
                        } else if (head[i] == (byte) 0xF2) {//获取曲目名
                            // The layout is the marker, a command byte, a size byte, one skipped
                            // byte, then size - 5 bytes of GB2312 text; the name decoded here is
                            // not displayed. For example, size 10 reads 5 text bytes and then
                            // moves i 6 bytes on. A size of zero or below ends the whole parse.
                            i++;
                            byte cmdType = head[i++];//指令
                            int size = head[i++];
                            i++;//skip 数组中字节长度对应的数组元素
                            if (size > 0) {
                                String name = new String(head, i, size - 5, "gb2312");
                            } else {
                                return;
                            }
                            i += size - 5 + 1;
                        } else if (head[i] == (byte) 0xF1) {//获取曲目名
                            // Same layout as the frame above. The name is stored in song and shown
                            // only while isClose is false, so the fallback branch can show it
                            // again later.
                            i++;
                            byte cmdType = head[i++];//指令
                            int size = head[i++];
                            i++;//skip 数组中字节长度对应的数组元素
                            if (size > 0) {
                                song = new String(head, i, size - 5, "gb2312");
                                if (song != null && !isClose) {
                                    tv_Musicname.setText(song);
                                }

                            } else {
                                return;
                            }
                            i += size - 5 + 1;
                        } else if (head[i] == (byte) 0xB9) {
                            // This frame is five bytes long. Operations 3 and 4 set power, 5 picks
                            // a source from the high byte in the same way as the status frame, and
                            // 7 sets the volume to the high byte read unsigned minus 128. For
                            // example, 0x8C gives 12.
                            i++;
                            byte cmdType = head[i++];//指令
                            int operation = head[i++];
                            int valueH = head[i++];
                            byte valueL = head[i++];
                            if (operation == 0x03) {//开
                                //开机
                                isClose = false;
                                setSwitch("on");

                            } else if (operation == 0x04) {//关
                                //关机
                                isClose = true;
                                setSwitch("off");
                            } else if (operation == 0x05) {
                                int src = valueH;
                                System.out.println("src" + src);
                                if (src >= 0 && src <= 3) {
                                    String[] musicsrcs = getResources().getStringArray(R.array.bgmusic_src);
                                    System.out.println("111111111srclist" + musicsrcs[0]);
                                    switch (musicsrcs[src]) {
                                        case "AUX":
                                            setMusicSrc("AUX1");
                                            break;
                                        case "FM":
                                            setMusicSrc("FM");
                                            break;
                                        case "SD卡":
                                            setMusicSrc("MP3");
                                            break;
                                        case "AUX2":
                                            setMusicSrc("AUX2");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (src == -128) {
                                    setMusicSrc("AUX1");
                                } else if (src == -126) {
                                    setMusicSrc("MP3");
                                } else if (src == -127) {
                                    setMusicSrc("FM");
                                }
                            } else if (operation == 0x07) {
                                int volume = (valueH & 0xFF) - 128;

                                if (volume >= 0 && volume <= 30)
                                    sb_Progress.setProgress(volume);
                            }
                        } else if (head[i] == (byte) 0xBD) {
                            // This frame is skipped as five bytes in total.
                            i++;
                            i += 4;
                        } else if (head[i] == (byte) 0xFB) {
                            // Same layout as the 0xF1 frame, but the name is shown directly, even
                            // while the device is off, and is not stored in song.
                            i++;
                            byte cmdType = head[i++];//指令
                            int size = head[i++];
                            i++;//skip 数组中字节长度对应的数组元素
                            if (size > 0) {
                                String name = new String(head, i, size - 5, "gb2312");
                                tv_Musicname.setText(name);
                            } else {
                                return;
                            }
                            i += size - 5 + 1;

                        } else if (head[i] == (byte) 0xE9) {
                            // The layout is the marker, a command byte, a sub-command and a value.
                            // Sub-command 2 selects play for 0 and pause for 1, and sub-command 4
                            // selects mute for 1 and unmute for 0.
                            i++;
                            byte cmdType = head[i++];//指令
                            int cmd = head[i++];//指令
                            int index = head[i++];
                            if (cmd == 0x02) {//播放暂停
                                byte isplay = (byte) index;
                                if (isplay == 0) {
                                    //播放
                                    nowPlay = true;
                                    setPlayAndStop("play");

                                } else if (isplay == 1) {
                                    //暂停
                                    nowPlay = false;
                                    setPlayAndStop("stop");
                                }
                            } else if (cmd == 0x04) {
                                byte isMute = (byte) index;
                                if (isMute == 0) {
                                    //取消静音
                                    setMute(false);

                                } else if (isMute == 1) {
                                    //静音
                                    setMute(true);

                                }
                            }
                            Log.d("BGMusicHomeActivity", "cmd:" + cmd);
                        } else if (head[i] == (byte) 0xE5) {
                            //遇到列表数据时停止解析
                            isShowList = false;
                            return;
                        } else if (head[i] < (byte) 0xE0) {
                            i++;
                            i += 4;
                        } else {
                            // Any marker not handled above takes its length from its third byte,
                            // read unsigned. A length of 0 is treated as 5, so i always advances.
                            // Before skipping, the stored song name is shown again while the
                            // device is on.
                            if (!isClose && song != null) {
                                tv_Musicname.setText(song);
                            }
                            int length = head[i + 2] & 0xFF;
                            if (length == 0) {
                                length = 5;
                            }
                            i += length;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShowList;
    /**
     * Holds the last name decoded from a 0xF1 frame, which the fallback branch shows again while
     * the device is on.
     */
    private String song;

    /**
     * Lights the named source button with ellipse1 and white text and returns the other three
     * source buttons to ellipse0 with green text. Only buttons tagged 1 are touched, and an
     * unrecognized name changes nothing.
     */
    public void setMusicSrc(String sources) {
        if (TextUtils.equals("AUX1", sources)) {
            if ((Integer) tv_Aux1.getTag() == 1) {
                tv_Aux1.setBackgroundResource(R.mipmap.ellipse1);
                tv_Aux1.setTextColor(getResources().getColor(R.color.white));
            }
            if ((Integer) tv_Fm.getTag() == 1) {
                tv_Fm.setBackgroundResource(R.mipmap.ellipse0);
                tv_Fm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Mp3.getTag() == 1) {
                tv_Mp3.setBackgroundResource(R.mipmap.ellipse0);
                tv_Mp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Aux2.getTag() == 1) {
                tv_Aux2.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("FM", sources)) {
            if ((Integer) tv_Aux1.getTag() == 1) {
                tv_Aux1.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Fm.getTag() == 1) {
                tv_Fm.setBackgroundResource(R.mipmap.ellipse1);
                tv_Fm.setTextColor(getResources().getColor(R.color.white));
            }
            if ((Integer) tv_Mp3.getTag() == 1) {
                tv_Mp3.setBackgroundResource(R.mipmap.ellipse0);
                tv_Mp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Aux2.getTag() == 1) {
                tv_Aux2.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("MP3", sources)) {
            if ((Integer) tv_Aux1.getTag() == 1) {
                tv_Aux1.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Fm.getTag() == 1) {
                tv_Fm.setBackgroundResource(R.mipmap.ellipse0);
                tv_Fm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Mp3.getTag() == 1) {
                tv_Mp3.setBackgroundResource(R.mipmap.ellipse1);
                tv_Mp3.setTextColor(getResources().getColor(R.color.white));
            }
            if ((Integer) tv_Aux2.getTag() == 1) {
                tv_Aux2.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("AUX2", sources)) {
            if ((Integer) tv_Aux1.getTag() == 1) {
                tv_Aux1.setBackgroundResource(R.mipmap.ellipse0);
                tv_Aux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Fm.getTag() == 1) {
                tv_Fm.setBackgroundResource(R.mipmap.ellipse0);
                tv_Fm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Mp3.getTag() == 1) {
                tv_Mp3.setBackgroundResource(R.mipmap.ellipse0);
                tv_Mp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Aux2.getTag() == 1) {
                tv_Aux2.setBackgroundResource(R.mipmap.ellipse1);
                tv_Aux2.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void setSwitch(String onoff) {
        // Lights one power button and dims the other, skipping any untagged button. Any string
        // other than on or off changes nothing.
        if (TextUtils.equals("on", onoff)) {
            if ((Integer) iv_On.getTag() == 1) {
                iv_On.setBackgroundResource(R.mipmap.circle1);
                iv_On.setTextColor(getResources().getColor(R.color.white));
            }
            if ((Integer) iv_Off.getTag() == 1) {
                iv_Off.setBackgroundResource(R.mipmap.circle0);
                iv_Off.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        } else if (TextUtils.equals("off", onoff)) {
            if ((Integer) iv_On.getTag() == 1) {
                iv_On.setBackgroundResource(R.mipmap.circle0);
                iv_On.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) iv_Off.getTag() == 1) {
                iv_Off.setBackgroundResource(R.mipmap.circle1);
                iv_Off.setTextColor(getResources().getColor(R.color.white));
            }
            // resetView zeroes the volume bar. In the status frame the volume byte is read after
            // this call, so that frame's volume still ends up shown.
            resetView();
        }
    }

    /**
     * 设置播放暂停状态
     */
    public void setPlayAndStop(String playtag) {
        // play lights tv_Play and dims tv_Stop, and stop does the reverse. Any other string
        // changes nothing, and untagged buttons are skipped.
        if (TextUtils.equals("play", playtag)) {
            if ((Integer) tv_Play.getTag() == 1) {
                tv_Play.setBackgroundResource(R.mipmap.ellipse1);
                tv_Play.setTextColor(getResources().getColor(R.color.white));
            }
            if ((Integer) tv_Stop.getTag() == 1) {
                tv_Stop.setBackgroundResource(R.mipmap.ellipse0);
                tv_Stop.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        } else if (TextUtils.equals("stop", playtag)) {
            if ((Integer) tv_Play.getTag() == 1) {
                tv_Play.setBackgroundResource(R.mipmap.ellipse0);
                tv_Play.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((Integer) tv_Stop.getTag() == 1) {
                tv_Stop.setBackgroundResource(R.mipmap.ellipse1);
                tv_Stop.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 设置静音
     */
    public void setMute(boolean isselect) {
        // Only the mute button changes, and only if it is tagged 1.
        if (isselect) {
            if ((Integer) tv_Mute.getTag() == 1) {
                tv_Mute.setBackgroundResource(R.mipmap.ellipse1);
                tv_Mute.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            if ((Integer) tv_Mute.getTag() == 1) {
                tv_Mute.setBackgroundResource(R.mipmap.ellipse0);
                tv_Mute.setTextColor(getResources().getColor(R.color.MyGreen));
            }

        }
    }
}
