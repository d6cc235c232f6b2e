/*
 * Screen that sends learned background-music commands through a data-transport device and mirrors
 * the state the device reports back. onCreate reads the DeviceInfo and sn extras; initData then
 * finds the parent "Data Transport" device in the local database, asks GWBtnIsStudyModel which
 * commands are learned, and registers a state-report listener. The learned commands fill two maps,
 * one keyed by name and one by expected reply. setViewBG tags each control 1 (usable) or 0, and
 * clicks, the seek bar and all highlight helpers check that tag before acting. requestData sends a
 * command and shows a loading state; a delayed handler message or a report from the parent device
 * clears it. Each report is matched against the reply map and also parsed byte by byte in
 * yodaCmdParse to update power, play, mute, volume, source and song name.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.MusicCMD;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.HexUtils;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWBtnIsStudyListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWControlBMusicListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddInstructionsListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWBtnIsStudyModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWControlBMusicModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddInstructionsMode;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteInstructionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

/**背景音乐定制界面
 *
 */

public class AgreementMusicActivity extends BWBaseActivity implements IGWControlBMusicListener, IGWBtnIsStudyListener,
        AddInstructionsListener, IGWChangeDeviceStatusListener {

    /**
     * For each bound control, setViewBG stores an Integer tag: 1 when the learned command of that
     * name has a non-empty control code, otherwise 0. Every click and highlight path reads it with
     * (int) getTag().
     */
    @Bind(R.id.iv_datamusic_on)
    TextView ivDatamusicOn;
    @Bind(R.id.iv_datamusic_off)
    TextView ivDatamusicOff;
    @Bind(R.id.tv_datamusic_musicname)
    TextView tvDatamusicMusicname;
    @Bind(R.id.tv_datamusic_last)
    TextView tvDatamusicLast;
    @Bind(R.id.tv_datamusic_next)
    TextView tvDatamusicNext;
    @Bind(R.id.tv_datamusic_mute)
    TextView tvDatamusicMute;
    @Bind(R.id.tv_datamusic_play)
    TextView tvDatamusicPlay;
    @Bind(R.id.tv_datamusic_stop)
    TextView tvDatamusicStop;
    @Bind(R.id.tv_datamusic_aux1)
    TextView tvDatamusicAux1;
    @Bind(R.id.tv_datamusic_fm)
    TextView tvDatamusicFm;
    @Bind(R.id.tv_datamusic_mp3)
    TextView tvDatamusicMp3;
    @Bind(R.id.tv_datamusic_aux2)
    TextView tvDatamusicAux2;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_Preservation)
    Button btPreservation;
    @Bind(R.id.dsb_datamusic_progress)
    DiscreteSeekBar discrebar;
    private InfraRedMode infraRedMode;
    private boolean isShowList;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;
    /**
     * The device whose commands this screen drives; its device id is what requestData sends with
     * each command.
     */
    private DeviceInfo deviceInfo;
    /**
     * The first database device with attr and product type "Data Transport" and the same product
     * id as deviceInfo. State reports are accepted only when their device_id equals its id. If no
     * such device exists it stays null and every report is ignored.
     */
    private DeviceInfo fatherDeviceInfo;
    private String sn;
    /**
     * The last song name decoded from an 0xF1 frame. The parser's fallback branch redraws it while
     * the device is on.
     */
    private String song;
    private boolean nowPlay;
    /**
     * Set by power reports from 0xFC and 0xB9 frames. While true, 0xF1 frames and the fallback
     * branch do not write the song name to the screen.
     */
    private boolean isClose;
    /**
     * The index equals the volume level: musicCMDs[n] is the command for level n, for n from 0 to
     * 30 (31 entries). The seek bar and the range checks elsewhere depend on this layout.
     */
    private MusicCMD[] musicCMDs = {MusicCMD.音量0, MusicCMD.音量1, MusicCMD.音量2, MusicCMD.音量3, MusicCMD.音量4, MusicCMD.音量5,
            MusicCMD.音量6, MusicCMD.音量7, MusicCMD.音量8, MusicCMD.音量9, MusicCMD.音量10, MusicCMD.音量11, MusicCMD.音量12, MusicCMD.音量13,
            MusicCMD.音量14, MusicCMD.音量15, MusicCMD.音量16, MusicCMD.音量17, MusicCMD.音量18, MusicCMD.音量19, MusicCMD.音量20,
            MusicCMD.音量21, MusicCMD.音量22, MusicCMD.音量23, MusicCMD.音量24, MusicCMD.音量25, MusicCMD.音量26, MusicCMD.音量27,
            MusicCMD.音量28, MusicCMD.音量29, MusicCMD.音量30};
    private String[] btnNames = {"上一曲", "下一曲", "静音", "播放", "暂停", "AUX1", "FM", "MP3", "AUX2"};
    /**
     * Learned commands keyed by display name, for example "开", "AUX1" or "音量12". A later bean with
     * the same name replaces an earlier one.
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap = new HashMap<>();
    /**
     * Learned commands keyed by the reply string the device sends back. Beans with an empty reply
     * are left out, and duplicate replies keep the last bean.
     */
    private HashMap<String, DataTramsportBean> back_beanHashMap = new HashMap<>();
    private boolean isDelayRequestData = false;
    /**
     * What 0 only closes the loading state. requestData posts it 8000 ms after each send, and a
     * report from the parent device removes it early. What 1 also shows a timeout toast. The
     * handler runs on the looper of the thread that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
            } else if (msg.what == 1) {
                closeLoading();
                Toasts.showShort(AgreementMusicActivity.this, "响应超时!");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so that the ids the binder looks up
        // exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_music);
        ButterKnife.bind(this);

        // Assumes the starting intent carries extras with a Serializable "DeviceInfo" and a "sn"
        // string, as InstructionListActivity is started from here with the same keys.
        Bundle bundle = getIntent().getExtras();
        deviceInfo = (DeviceInfo) bundle.getSerializable("DeviceInfo");
        sn = bundle.getString("sn");
        setTitle(deviceInfo.getDevice_name());
        changeDeviceStatusModel = new GWChangeDeviceStatusModel(this);

        // initData runs after binding because setSeekBar and the later callbacks touch the bound
        // views.
        initData();
    }

    private void initData() {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // The query narrows by attribute; the loop also requires the product type and a matching
        // product id, and the first match wins.
        List<DeviceInfo> DataTransportDeviceInfos = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i = 0; i < DataTransportDeviceInfos.size(); i++) {
            DeviceInfo device = DataTransportDeviceInfos.get(i);
            if (TextUtils.equals(device.getProduct_type(), "Data Transport") && deviceInfo.getProduct_id() == device.getProduct_id()) {
                fatherDeviceInfo = device;
                break;
            }
        }
        // This loading state is closed by whichever of the is-study callbacks (data success, IR
        // success or error) arrives.
        showLoading(true);
        GWBtnIsStudyModel gwBtnIsStudyModel = new GWBtnIsStudyModel(this);
        gwBtnIsStudyModel.requestData(deviceInfo.getDevice_id(), true);
        // The listener is registered before any command is sent, so the reply to the status query
        // sent after the learned list arrives can be caught.
        registerDevStateListener();

        // Only the stop-tracking callback sends anything, so dragging sends no command and
        // programmatic setProgress calls from reports never echo back to the device.
        setSeekBar();
    }

    private void setSeekBar() {
        discrebar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The released position maps to a name; for example releasing at 12 looks up
                // "音量12" and, if that bean has a control code, sends musicCMDs[12]. A missing name
                // and an empty code both show the same not-added toast.
                int progress = seekBar.getProgress();
                String name = "音量" + progress;
                if (name_beanHashMap.containsKey(name)) {
                    DataTramsportBean dataTramsportBean = name_beanHashMap.get(name);
                    String control = dataTramsportBean.getControl();
                    if (TextUtils.isEmpty(control)) {
                        Toasts.showShort(AgreementMusicActivity.this, "未添加指令!");
                    } else {
                        // This keeps the index inside the 31-entry array even if the bar's range
                        // is wider.
                        if (progress >= 0 && progress <= 30) {
                            requestData(musicCMDs[progress]);
                        }
                    }
                } else {
                    Toasts.showShort(AgreementMusicActivity.this, "未添加指令!");
                }

            }
        });
    }

    private void requestData(MusicCMD musicCMD) {
        // Each send posts another what-0 message. removeMessages(0) in the report listener clears
        // all pending ones at once, so the 8000 ms fallback only fires when no report from the
        // parent device arrives.
        showLoading(true);
        handler.sendEmptyMessageDelayed(0, 8000);
        GWControlBMusicModel gwControlBMusicModel = new GWControlBMusicModel(this);
        // The command goes out with this device's id as a string. The model's success and error
        // callbacks are empty here, so the result is seen only through state reports.
        gwControlBMusicModel.requestData(String.valueOf(deviceInfo.getDevice_id()), musicCMD);
    }

    private void registerDevStateListener() {
        // Expects JSON shaped {"device":{"device_id":n,"device_status":{"cmd":"<hex>"}}}. optInt
        // gives 0 for a missing id, while a missing device, device_status or cmd throws
        // JSONException, which is logged and the report dropped.
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtil.i(jsonObject);
                try {
                    JSONObject device = jsonObject.getJSONObject("device");
                    int device_id = device.optInt("device_id");
                    JSONObject device_status = device.getJSONObject("device_status");

                    if (fatherDeviceInfo != null && fatherDeviceInfo.getDevice_id() == device_id) {
                        // A report from the parent device counts as the answer to the last send,
                        // so the pending fallback close is cancelled and loading closed now.
                        handler.removeMessages(0);
                        closeLoading();
                        String cmd = device_status.getString("cmd");

                        // A recognised reply drives the UI by its bean name. A name of three or
                        // more characters that starts with "音量" followed by a number sets the bar;
                        // for example "音量15" splits into "音量" and "15" and sets progress 15. Other
                        // names, including short ones such as "开" and ones such as "AUX1", go to
                        // setGreenBG.
                        if (back_beanHashMap.containsKey(cmd)) {
                            DataTramsportBean dataTramsportBean = back_beanHashMap.get(cmd);
                            String name = dataTramsportBean.getName();
                            if (name.length() >= 3) {
                                String substring = name.substring(0, 2);
                                String substring1 = name.substring(2, name.length());
                                if (TextUtils.equals("音量", substring) && Utils.isNumber(substring1)) {
                                    int progress = Integer.parseInt(substring1);
                                    if (progress >= 0 && progress <= 30) {
                                        discrebar.setProgress(progress);
                                    }
                                } else {
                                    setGreenBG(dataTramsportBean);
                                }
                            } else {
                                setGreenBG(dataTramsportBean);
                            }
                        }

                        // The raw hex is parsed for every report from the parent device, whether
                        // or not the reply map knew it, so both paths may update the same views.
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
     * Decodes the hex string to bytes and walks them with index i. Each lead byte selects a frame
     * layout, reads its fields and advances i past the frame. Bytes are signed in Java, so the
     * lead-byte tests compare against (byte) casts. Any exception, such as reading past the end or
     * a bad length, is caught and ends the parse, keeping updates already applied.
     */
    private void yodaCmdParse(String cmd) {
        byte commandHeader;
        byte header;
        int voc;

        try {
            if (cmd == null || cmd.length() == 0) {
                return;
            }
            byte[] head = HexUtils.hexString2Bytes(cmd);
            if (head == null) {
                return;
            }
            for (int i = 0, len = head.length; i < len; ) {
                System.out.printf("head[%d] = %02x\n", i, head[i]);
                // 0xFC frame: offset +3 is a status byte whose bit 6 is power, bit 5 play (1) or
                // pause (0) and bit 4 mute. Offset +4 is the volume and +7 the source. For example
                // status 0x70 means on, playing and muted.
                if (head[i] == ((byte) 0xFC)) {
                    i++;
                    commandHeader = head[i];
                    i++;
                    header = head[i];
                    i++;
                    int status = head[i];
                    // status is a sign-extended int, but shifting and masking with 1 still
                    // isolates the single bit, so a status byte of 0xC0 reads as powered on.
                    boolean power = (status >> 6 & (byte) 0x01) == 1;
                    if (power) {//开机
                        isClose = false;
                        setSwitch("on");
                    } else if (((status >> 6) & (byte) 0x01) == 0) {//关机
                        isClose = true;
                        setSwitch("off");
                    }
                    if (power) {//开机才有后续参数
                        boolean isPause = ((status >> 5) & (byte) 0x01) == 0;
                        if (isPause) {//暂停
                            nowPlay = false;
                            setPlayAndStop("stop");
                        } else if (((status >> 5) & (byte) 0x01) == 1) {//播放
                            nowPlay = true;
                            setPlayAndStop("play");
                        }
                        boolean isSound = ((status >> 4) & (byte) 0x01) == 0;
                        System.out.println("muteState = " + ((status >> 4) & 0x01));
                        if (isSound) {//非静音
                            setMute(false);
                        } else if (((status >> 4) & (byte) 0x01) == 1) {//静音
                            setMute(true);
                        }
                        int standby = (status >> 3) & (byte) 0x11;
                        int auto = (status >> 1) & (byte) 0x01;
                        i++;
                        voc = head[i];
                        // A volume outside 0..30 is ignored so the bar is never set past the
                        // volume command range.
                        if (voc >= 0 && voc <= 30) {
                            discrebar.setProgress(voc);
                        }
                        i++;
                        int c1 = head[i];
                        i++;
                        int c2 = head[i];
                        i++;
                        int src = head[i];
                        i++;
                        // Source codes 0 to 3 are mapped through the bgmusic_src string array by
                        // its text. The case labels must match that array's entries exactly, and a
                        // text with no matching label changes nothing.
                        if (src >= 0 && src <= 3) {
                            String[] srclist = getResources().getStringArray(R.array.bgmusic_src);
                            switch (srclist[src]) {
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
                            }
                        }
                        // Codes 0x80 to 0x82 are a second encoding of the source. The comparison
                        // is against the signed byte value, so for example 0x80 matches src equal
                        // to -128.
                        if (src == (byte) 0x80) {
                            //AUX1
                            setMusicSrc("AUX1");
                        } else if (src == (byte) 0x81) {
                            //FM
                            setMusicSrc("FM");
                        } else if (src == (byte) 0x82) {
                            //MP3
                            setMusicSrc("MP3");
                        }
                    } else {
                        // When powered off, only the volume at +4 is read; the remaining bytes are
                        // skipped to reach the same offset as the powered-on path.
                        i++;
                        voc = head[i];
                        if (voc >= 0 && voc <= 30) {
                            discrebar.setProgress(voc);
                        }
                        i++;
                        i += 3;
                    }
                    // Both paths reach marker+8 before this, so the next frame is looked for at
                    // marker+16.
                    i += 8;
                } else if (head[i] == ((byte) 0xF2)) {

                    // 0xF2 frame: +2 is a length L, and a GB2312 name of L-5 bytes starts at +4.
                    // It is decoded but not shown, and the next frame starts at marker+L; for
                    // example L=10 gives name bytes +4..+8 and the next frame at +10. A length of
                    // zero or below (any byte of 0x80 or above) skips the name, and the next frame
                    // starts at +5.
                    i++;
                    commandHeader = head[i]; //CMD
                    i++;
                    int len0 = head[i];//LEN
                    i++;
                    i++;
                    String musicName;
                    // A length from 1 to 4 gives a negative byte count, which throws and ends the
                    // whole parse through the outer catch.
                    if (len0 > 0) {
                        musicName = new String(head, i, len0 - 5, "gb2312");
                        //查询状态返回歌曲
                        i = i + len0 - 5;
                    }
                    i++;
                } else if (head[i] == ((byte) 0xF1)) {

                    // 0xF1 frame: same layout as 0xF2, but the decoded name is stored in song and
                    // shown unless the device was last reported off.
                    i++;
                    header = head[i];
                    i++;

                    int len0 = head[i];//歌曲名字的长度
                    i++;
                    i++;
                    String musicName;
                    if (len0 > 0) {
                        musicName = new String(head, i, len0 - 5, "gb2312");
                        song = musicName;

                        if (musicName != null && !isClose) {//是否关机
                            tvDatamusicMusicname.setText(musicName);
                        }
                        i = i + len0 - 5;
                    }
                    i++;

                } else if (head[i] == ((byte) 0xB9)) {

                    // 0xB9 frame: +2 is a sub-command and +3 and +4 are parameters, and the next
                    // frame starts at +5. Sub-command 0x03 means on, 0x04 off, 0x05 selects the
                    // source from the first parameter, and 0x07 sets the volume.
                    i++;
                    header = head[i];
                    i++;
                    commandHeader = head[i];//CMD
                    i++;
                    int c1 = head[i];//参数
                    i++;
                    int c2 = head[i];
                    i++;
                    if (commandHeader == 0x03) {//开机
                        isClose = false;
                        setSwitch("on");
                    } else if (commandHeader == 0x04) {
                        isClose = true;
                        setSwitch("off");
                    } else if (commandHeader == 0x05) {//源选择

                        // The first parameter is taken as the source code, with the same two
                        // encodings as in the 0xFC frame.
                        int src = c1;//0，播放AUX  1，FM  2,MP3  3，AUX2

                        System.out.println("src" + src);
                        if (src >= 0 && src <= 3) {
                            String[] srclist = getResources().getStringArray(R.array.bgmusic_src);
                            System.out.println("111111111srclist" + srclist[0]);
                            switch (srclist[src]) {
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
                            }
                        }

                        if (src == (byte) 0x80) {
                            //AUX1
                            setMusicSrc("AUX1");
                        } else if (src == (byte) 0x82) {
                            //MP3
                            setMusicSrc("MP3");
                        } else if (src == (byte) 0x81) {
                            //FM
                            setMusicSrc("FM");
                        }


                    } else if (commandHeader == 0x07) {
                        // The volume is the unsigned first parameter minus 128; for example byte
                        // 0x8C is 140, which gives 12. Results outside 0..30 are ignored.
                        voc = (c1 & 0x000000ff) - 128;
                        if (voc >= 0 && voc <= 30) {
                            discrebar.setProgress(voc);
                        }
                    }

                } else if (head[i] == ((byte) 0xBD)) {

                    // 0xBD frame: five bytes in total, skipped without being read.
                    i++;
                    i += 4;
                } else if (head[i] == ((byte) 0xFB)) {

                    // 0xFB frame: same layout and length rules as 0xF2, but the name is shown
                    // immediately, whatever the power state.
                    i++;
                    commandHeader = head[i]; //CMD
                    i++;
                    int len0 = head[i];//LEN
                    i++;
                    i++;
                    String musicName;
                    if (len0 > 0) {
                        //查询状态返回歌曲
                        musicName = new String(head, i, len0 - 5, "gb2312");
                        tvDatamusicMusicname.setText(musicName);
                        i = i + len0 - 5;
                    }
                    i++;
                } else if (head[i] == ((byte) 0xE9)) {

                    // 0xE9 frame: +2 is a sub-command and +3 its parameter, and the next frame
                    // starts at +4. For 0x02, a parameter of 0 means play and 1 pause; for 0x04, 0
                    // means unmuted and 1 muted. Other values change nothing.
                    i++;
                    header = head[i];
                    i++;
                    byte subCmd = head[i];
                    i++;
                    byte param = head[i];
                    i++;
                    if (subCmd == (byte) 0x02) {//播放暂停
                        int playa = param;
                        if (playa == 0x00) {
                            //播放
                            nowPlay = true;
                            setPlayAndStop("play");
                        } else if (playa == 0x01) {
                            //暂停
                            nowPlay = false;
                            setPlayAndStop("stop");
                        }
                    } else if (subCmd == (byte) 0x04) {//静音
                        int isAM = param;
                        if (isAM == 0x00) {
                            //非静音模式
                            setMute(false);
                        } else if (isAM == 0x01) {
                            //静音模式
                            setMute(true);
                        }
                    }
                    Log.d("BGMusicHomeActivity", "cmd:" + subCmd);
                } else if (head[i] == ((byte) 0xE5)) {
                    // 0xE5 stops parsing the rest of the string at once, without an exception.
                    isShowList = false;
                    return;
                } else if (head[i] < (byte) 0xe0) {
                    // Because bytes are signed, this test matches only lead bytes 0x80 to 0xDF
                    // that no case above handled, and skips five bytes. Lead bytes 0x00 to 0x7F
                    // and 0xE0 to 0xFF fall to the last branch.
                    i++;
                    i += 4;
                } else {

                    // The fallback redraws the stored song name while the device is on. It then
                    // skips the unsigned byte at +2, or five bytes when that byte is 0, so i
                    // always moves forward; for example 0x0A skips ten bytes.
                    if (!isClose && song != null) {
                        tvDatamusicMusicname.setText(song);
                    }

                    int length = head[i + 2] & 0xFF;
                    if (length == 0) {
                        length = 5;
                    }
                    i += length;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each control sends its command only when its tag is 1 and otherwise shows the not-added
     * toast. The play and pause views both send the same toggle command, the MP3 view sends the
     * SD卡 source command, and tapping the song name does nothing.
     */
    @OnClick({R.id.iv_datamusic_on, R.id.iv_datamusic_off, R.id.tv_datamusic_musicname, R.id.tv_datamusic_last, R.id
            .tv_datamusic_next, R.id.tv_datamusic_mute, R.id.tv_datamusic_play, R.id.tv_datamusic_stop, R.id
            .tv_datamusic_aux1, R.id.tv_datamusic_fm, R.id.tv_datamusic_mp3, R.id.tv_datamusic_aux2, R.id.bt_delete, R
            .id.bt_Preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delete://删除

                // No only dismisses the dialog. Yes calls DeleteInstruction, whose success
                // callback finishes the activity.
                final DeleteInstructionDialog deleteInstructionDialog = new DeleteInstructionDialog(this);
                deleteInstructionDialog.show();
                deleteInstructionDialog.setOnNoClickListener(new DeleteInstructionDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        deleteInstructionDialog.dismiss();
                    }
                });
                deleteInstructionDialog.setOnYesClickListener(new DeleteInstructionDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        DeleteInstruction();
                    }
                });
                break;
            case R.id.bt_Preservation://指令列表


                // Passes on the same "sn" and "DeviceInfo" extras this screen was started with.
                Intent intent = new Intent(this, InstructionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                bundle.putSerializable("DeviceInfo", deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_datamusic_on://开机
                // The tag cast assumes setViewBG has already tagged the view, which happens in
                // both is-study callbacks for data commands.
                if ((int) ivDatamusicOn.getTag() == 1) {
                    requestData(MusicCMD.开机);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.iv_datamusic_off://关机
                if ((int) ivDatamusicOff.getTag() == 1) {
                    requestData(MusicCMD.关机);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_musicname://搜歌
                break;
            case R.id.tv_datamusic_last://上一曲
                if ((int) tvDatamusicLast.getTag() == 1) {
                    requestData(MusicCMD.上一曲);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_next://下一曲
                if ((int) tvDatamusicNext.getTag() == 1) {
                    requestData(MusicCMD.下一曲);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_mute://静音
                if ((int) tvDatamusicMute.getTag() == 1) {
                    requestData(MusicCMD.静音);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_play://播放
                if ((int) tvDatamusicPlay.getTag() == 1) {
                    requestData(MusicCMD.播放暂停);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_stop://暂停
                if ((int) tvDatamusicStop.getTag() == 1) {
                    requestData(MusicCMD.播放暂停);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_aux1://Aux1
                if ((int) tvDatamusicAux1.getTag() == 1) {
                    requestData(MusicCMD.AUX);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_fm://FM
                if ((int) tvDatamusicFm.getTag() == 1) {
                    requestData(MusicCMD.FM);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_mp3://MP3
                if ((int) tvDatamusicMp3.getTag() == 1) {
                    requestData(MusicCMD.SD卡);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
            case R.id.tv_datamusic_aux2://Aux2
                if ((int) tvDatamusicAux2.getTag() == 1) {
                    requestData(MusicCMD.AUX2);
                } else {
                    Toasts.showShort(this, "未添加指令!");
                }
                break;
        }
    }

    //删除指令
    private void DeleteInstruction() {
        // Builds a DeviceModel from this device's fields and submits it with an empty command list
        // under the gateway sn from preferences, not the sn extra. The success callback finishes
        // the screen, and the error callback shows the message.
        showLoading(true);
        AddInstructionsMode addInstructionsMode = new AddInstructionsMode(this);
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_name(deviceInfo.getDevice_name());
        deviceModel.setDevice_attr(deviceInfo.getDevice_attr());
        deviceModel.setDevice_id(deviceInfo.getDevice_id());
        deviceModel.setType_id(deviceInfo.getType_id());
        deviceModel.setProduct_type(deviceInfo.getProduct_type());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        deviceModel.setProduct_name(deviceInfo.getProduct_name());

        List<DeviceModelCMDList> deviceModelCMDLists = new ArrayList<>();

        addInstructionsMode.requestData(SharePreferenceUtils.getBaiweiSn(), deviceModel, deviceModelCMDLists);
    }

    @Override
    public void onGWBtnIRIsStudySuccess(ArrayList<InfraRedBean> infraRedBeans) {
        // This screen works from data-transport beans, so the IR result only ends the loading
        // state and leaves the tags unset.
        closeLoading();
    }

    @Override
    public void onGWBtnIsStudyError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
        // On error the maps are still empty unless filled earlier, so setViewBG tags every control
        // 0 and all controls answer with the not-added toast.
        setViewBG();
    }

    @Override
    public void onGWBtnDataIsStudySuccess(ArrayList<DataTramsportBean> dataTramsportBeans) {
        closeLoading();
        // Both maps are filled before anything reads them: the reply map for incoming reports, the
        // name map for clicks and the seek bar.
        for (int i = 0; i < dataTramsportBeans.size(); i++) {
            DataTramsportBean dataTramsportBean = dataTramsportBeans.get(i);
            String name = dataTramsportBean.getName();
            String back = dataTramsportBean.getBack();
            name_beanHashMap.put(name, dataTramsportBean);
            if (!TextUtils.isEmpty(back)) {
                back_beanHashMap.put(back, dataTramsportBean);
            }
        }
        // Asks the device for its current state. The reply arrives later as a state report, and
        // yodaCmdParse then lights up power, play, mute, volume and source.
        requestData(MusicCMD.查询状态);

        // Sets the tags that the highlight helpers read when that status reply is handled.
        setViewBG();

    }

    /**
     * For each control there are two outcomes. If the name exists and has a non-empty control
     * code, the tag becomes 1 and the unselected background is set. Otherwise the tag becomes 0
     * and the background is left as the layout defines it.
     */
    private void setViewBG() {
        //开
        if (name_beanHashMap.containsKey("开")) {
            String control = name_beanHashMap.get("开").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                ivDatamusicOn.setTag(1);
                ivDatamusicOn.setBackgroundResource(R.mipmap.circle0);
            } else {
                //没有值
                ivDatamusicOn.setTag(0);
            }
        } else {
            ivDatamusicOn.setTag(0);
        }
        //关
        if (name_beanHashMap.containsKey("关")) {
            String control = name_beanHashMap.get("关").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                ivDatamusicOff.setTag(1);
                ivDatamusicOff.setBackgroundResource(R.mipmap.circle0);
            } else {
                //没有值
                ivDatamusicOff.setTag(0);
            }
        } else {
            ivDatamusicOff.setTag(0);
        }
        //上一曲
        if (name_beanHashMap.containsKey("上一曲")) {
            String control = name_beanHashMap.get("上一曲").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicLast.setTag(1);
                tvDatamusicLast.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicLast.setTag(0);
            }
        } else {
            tvDatamusicLast.setTag(0);
        }
        //下一曲
        if (name_beanHashMap.containsKey("下一曲")) {
            String control = name_beanHashMap.get("下一曲").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicNext.setTag(1);
                tvDatamusicNext.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicNext.setTag(0);
            }
        } else {
            tvDatamusicNext.setTag(0);
        }
        //静音
        if (name_beanHashMap.containsKey("静音")) {
            String control = name_beanHashMap.get("静音").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicMute.setTag(1);
                tvDatamusicMute.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicMute.setTag(0);
            }
        } else {
            tvDatamusicMute.setTag(0);
        }
        //播放
        if (name_beanHashMap.containsKey("播放")) {
            String control = name_beanHashMap.get("播放").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicPlay.setTag(1);
                tvDatamusicPlay.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicPlay.setTag(0);
            }
        } else {
            tvDatamusicPlay.setTag(0);
        }
        //暂停
        if (name_beanHashMap.containsKey("暂停")) {
            String control = name_beanHashMap.get("暂停").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicStop.setTag(1);
                tvDatamusicStop.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicStop.setTag(0);
            }
        } else {
            tvDatamusicStop.setTag(0);
        }
        //AUX1
        if (name_beanHashMap.containsKey("AUX1")) {
            String control = name_beanHashMap.get("AUX1").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicAux1.setTag(1);
                tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicAux1.setTag(0);
            }
        } else {
            tvDatamusicAux1.setTag(0);
        }
        //FM
        if (name_beanHashMap.containsKey("FM")) {
            String control = name_beanHashMap.get("FM").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicFm.setTag(1);
                tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicFm.setTag(0);
            }
        } else {
            tvDatamusicFm.setTag(0);
        }
        //MP3
        if (name_beanHashMap.containsKey("MP3")) {
            String control = name_beanHashMap.get("MP3").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicMp3.setTag(1);
                tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicMp3.setTag(0);
            }
        } else {
            tvDatamusicMp3.setTag(0);
        }
        //AUX2
        if (name_beanHashMap.containsKey("AUX2")) {
            String control = name_beanHashMap.get("AUX2").getControl();
            if (!TextUtils.isEmpty(control)) {
                //有值
                tvDatamusicAux2.setTag(1);
                tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse0);
            } else {
                //没有值
                tvDatamusicAux2.setTag(0);
            }
        } else {
            tvDatamusicAux2.setTag(0);
        }
    }

    private void setGreenBG(DataTramsportBean dataTramsportBean) {
        // The bean's name, not its reply, decides which control lights up, and only controls
        // tagged 1 react.
        String back = dataTramsportBean.getName();
        if ((int) ivDatamusicOn.getTag() == 1 && TextUtils.equals("开", back)) {
            setSwitch("on");
        }
        // Only a "关" match (with off learned) skips the block below. Any other name, including
        // "开", runs it. When mute is learned, any name other than "静音" clears the mute highlight;
        // for example "FM" unmutes the look and selects FM.
        if ((int) ivDatamusicOff.getTag() == 1 && TextUtils.equals("关", back)) {
            setSwitch("off");
        } else {
            if ((int) tvDatamusicMute.getTag() == 1) {
                if (TextUtils.equals("静音", back)) {
                    setMute(true);
                } else {
                    setMute(false);
                }
            }
            if ((int) tvDatamusicPlay.getTag() == 1 && TextUtils.equals("播放", back)) {
                setPlayAndStop("play");
            }
            if ((int) tvDatamusicStop.getTag() == 1 && TextUtils.equals("暂停", back)) {
                setPlayAndStop("stop");
            }
            if ((int) tvDatamusicAux1.getTag() == 1 && TextUtils.equals("AUX1", back)) {
                setMusicSrc("AUX1");
            }
            if ((int) tvDatamusicFm.getTag() == 1 && TextUtils.equals("FM", back)) {
                setMusicSrc("FM");
            }
            if ((int) tvDatamusicMp3.getTag() == 1 && TextUtils.equals("MP3", back)) {
                setMusicSrc("MP3");
            }
            if ((int) tvDatamusicAux2.getTag() == 1 && TextUtils.equals("AUX2", back)) {
                setMusicSrc("AUX2");
            }
        }
    }

    /**
     * Empty: command outcomes are shown only through device state reports.
     */
    @Override
    public void onGWControlBMusicSuccess(String cmd) {

    }

    @Override
    public void onGWControlBMusicError(String error) {

    }

    /**
     * Radio-style highlight. The named source gets the selected background and white text, and the
     * other sources the unselected background and MyGreen text. Views tagged 0 are never touched,
     * and an unknown name changes nothing.
     */
    public void setMusicSrc(String gwCMD) {
        if (TextUtils.equals("AUX1", gwCMD)) {
            if ((int) tvDatamusicAux1.getTag() == 1) {
                tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicAux1.setTextColor(getResources().getColor(R.color.white));
            }
            if ((int) tvDatamusicFm.getTag() == 1) {
                tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicFm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicMp3.getTag() == 1) {
                tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicMp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicAux2.getTag() == 1) {
                tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("FM", gwCMD)) {
            if ((int) tvDatamusicAux1.getTag() == 1) {
                tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicFm.getTag() == 1) {
                tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicFm.setTextColor(getResources().getColor(R.color.white));
            }
            if ((int) tvDatamusicMp3.getTag() == 1) {
                tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicMp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicAux2.getTag() == 1) {
                tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("MP3", gwCMD)) {
            if ((int) tvDatamusicAux1.getTag() == 1) {
                tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicFm.getTag() == 1) {
                tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicFm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicMp3.getTag() == 1) {
                tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicMp3.setTextColor(getResources().getColor(R.color.white));
            }
            if ((int) tvDatamusicAux2.getTag() == 1) {
                tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux2.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
        if (TextUtils.equals("AUX2", gwCMD)) {
            if ((int) tvDatamusicAux1.getTag() == 1) {
                tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicAux1.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicFm.getTag() == 1) {
                tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicFm.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicMp3.getTag() == 1) {
                tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicMp3.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicAux2.getTag() == 1) {
                tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicAux2.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * "on" selects the on button and clears off, and "off" does the reverse and also resets every
     * other control. Any other string does nothing.
     */
    public void setSwitch(String gwCMD) {
        if (TextUtils.equals("on", gwCMD)) {
            if ((int) ivDatamusicOn.getTag() == 1) {
                ivDatamusicOn.setBackgroundResource(R.mipmap.circle1);
                ivDatamusicOn.setTextColor(getResources().getColor(R.color.white));
            }
            if ((int) ivDatamusicOff.getTag() == 1) {
                ivDatamusicOff.setBackgroundResource(R.mipmap.circle0);
                ivDatamusicOff.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        } else if (TextUtils.equals("off", gwCMD)) {
            if ((int) ivDatamusicOn.getTag() == 1) {
                ivDatamusicOn.setBackgroundResource(R.mipmap.circle0);
                ivDatamusicOn.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) ivDatamusicOff.getTag() == 1) {
                ivDatamusicOff.setBackgroundResource(R.mipmap.circle1);
                ivDatamusicOff.setTextColor(getResources().getColor(R.color.white));
            }
            resetView();
        }
    }

    /**
     * Called only from the "off" path of setSwitch. It sets the bar to 0 and returns every learned
     * control to its unselected look, while the song name stays on screen.
     */
    private void resetView() {
        discrebar.setProgress(0);
        if ((int) tvDatamusicLast.getTag() == 1) {
            tvDatamusicLast.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicLast.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicNext.getTag() == 1) {
            tvDatamusicNext.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicNext.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicMute.getTag() == 1) {
            tvDatamusicMute.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicMute.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicPlay.getTag() == 1) {
            tvDatamusicPlay.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicPlay.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicStop.getTag() == 1) {
            tvDatamusicStop.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicStop.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicAux1.getTag() == 1) {
            tvDatamusicAux1.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicAux1.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicFm.getTag() == 1) {
            tvDatamusicFm.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicFm.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicMp3.getTag() == 1) {
            tvDatamusicMp3.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicMp3.setTextColor(getResources().getColor(R.color.MyGreen));
        }
        if ((int) tvDatamusicAux2.getTag() == 1) {
            tvDatamusicAux2.setBackgroundResource(R.mipmap.ellipse0);
            tvDatamusicAux2.setTextColor(getResources().getColor(R.color.MyGreen));
        }

    }

    /**
     * true shows the mute control as selected and false as unselected. Nothing changes when mute
     * is not learned.
     */
    public void setMute(boolean gwCMD) {
        if (gwCMD) {
            if ((int) tvDatamusicMute.getTag() == 1) {
                tvDatamusicMute.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicMute.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            if ((int) tvDatamusicMute.getTag() == 1) {
                tvDatamusicMute.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicMute.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        }
    }

    /**
     * Play and pause are shown as mutually exclusive; a string other than "play" or "stop" changes
     * nothing.
     */
    public void setPlayAndStop(String gwCMD) {
        if (TextUtils.equals("play", gwCMD)) {
            if ((int) tvDatamusicPlay.getTag() == 1) {
                tvDatamusicPlay.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicPlay.setTextColor(getResources().getColor(R.color.white));
            }
            if ((int) tvDatamusicStop.getTag() == 1) {
                tvDatamusicStop.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicStop.setTextColor(getResources().getColor(R.color.MyGreen));
            }
        } else if (TextUtils.equals("stop", gwCMD)) {
            if ((int) tvDatamusicPlay.getTag() == 1) {
                tvDatamusicPlay.setBackgroundResource(R.mipmap.ellipse0);
                tvDatamusicPlay.setTextColor(getResources().getColor(R.color.MyGreen));
            }
            if ((int) tvDatamusicStop.getTag() == 1) {
                tvDatamusicStop.setBackgroundResource(R.mipmap.ellipse1);
                tvDatamusicStop.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }


    @Override
    public void onAddInstructionsListenerSuccess() {
        closeLoading();
        // Leaves the screen once DeleteInstruction's request succeeds.
        finish();

    }

    @Override
    public void onAddInstructionsListenerError(String error) {
        closeLoading();
        // The screen stays open with its current state so the user can retry.
        Toasts.showShort(this, error);
    }

    /**
     * Empty: status-change results from changeDeviceStatusModel are not used by this screen.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject state_json) {

    }

    @Override
    public void onGWChangeDeviceStatusError(String error) {

    }
}
