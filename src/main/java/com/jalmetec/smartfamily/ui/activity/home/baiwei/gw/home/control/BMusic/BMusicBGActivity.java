/*
 * Shows and controls one background-music device. Each control sends a MusicCMD through
 * GWControlBMusicModel. Device state reports on the control_mgmt/device_state_report listener are
 * decoded as a hex string of byte frames, and these frames update the power, play, mute, volume,
 * source and song-list views. requestData shows a loading indicator and posts an 8-second timeout
 * message; a report for this device or a model error cancels it. isClose, nowPlay and song are
 * written by the frame parser and read by later frames and by the click handler, so the title and
 * the power command depend on which frames arrived earlier.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.MusicCMD;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.HexUtils;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.BMusicLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWControlBMusicListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWControlBMusicModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.BWMaxListView;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.BMusicSrcPopuWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 背景音乐  主界面
 */
public class BMusicBGActivity extends BWBaseActivity implements IGWControlBMusicListener {
    /**
     * Bound fields are package-visible so the view binder can assign them directly.
     */
    @Bind(R.id.tv_bmusic_name)
    TextView tv_MusicName;
    @Bind(R.id.iv_bmusic_shang)
    ImageView iv_Shang;
    @Bind(R.id.lv_bmusic_list)
    BWMaxListView lv_List;
    @Bind(R.id.iv_bmusic_xia)
    ImageView iv_Xia;
    @Bind(R.id.ll_bmusic_list)
    LinearLayout llBmusicList;
    @Bind(R.id.iv_bmusic_power)
    ImageView iv_Power;
    @Bind(R.id.tv_bmusic_musicsrc)
    TextView tv_Musicsrc;
    @Bind(R.id.tv_bmusic_list)
    TextView tv_List;
    @Bind(R.id.iv_bmusic_mute)
    ImageView iv_Mute;
    @Bind(R.id.sb_bmusic_progress)
    SeekBar sb_Progress;
    @Bind(R.id.iv_bmusic_last)
    ImageView iv_Last;
    @Bind(R.id.iv_bmusic_play)
    ImageView iv_Play;
    @Bind(R.id.iv_bmusic_next)
    ImageView iv_Next;
    /**
     * Decides whether a tap on the list label hides the song list or asks the device for it.
     */
    private boolean isShowList; //是否列表显示
    /**
     * Chooses between the power-on and power-off command; it starts false, so a power tap before
     * any status report sends power-off.
     */
    private boolean isClose; //是否关机
    /**
     * Selects the playing or paused prefix when the title is rebuilt.
     */
    private boolean nowPlay; //是否播放
    private DeviceInfo deviceInfo;
    private GWChangeDeviceStatusModel changeDeviceStatusModel;

    private BMusicLVAdapter adapter; //歌曲过来lv的adapter
    /**
     * Last name decoded from an 0xf1 frame; other length-prefixed frames reuse it to rebuild the
     * title.
     */
    private String song;

    /**
     * Scratch buffer for the 0xfb playlist frame; it is cleared before each name is added, so it
     * holds at most one entry.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmusic_bg);
        ButterKnife.bind(this);

        // If the deviceInfo extra is absent, the cast yields null and getDevice_name throws,
        // ending creation.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        String device_name = deviceInfo.getDevice_name();
        setTitle(device_name);
        initData();
    }

    private void initData() {
        adapter = new BMusicLVAdapter();
        adapter.addAll(list);
        lv_List.setAdapter(adapter);
        // Caps the list view at the dm240 dimension so a long song list cannot push the controls
        // off screen.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dm240);
        lv_List.setListViewHeight(dimensionPixelSize);
        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first four rows map to song-select commands; for example position 2
                // sends 选择歌曲3, and taps on any later row send nothing.
                if (position >= 0 && position <= 3) {
                    if (position == 0) {  //歌曲1
                        requestData(MusicCMD.选择歌曲1);
                    } else if (position == 1) { //歌曲2
                        requestData(MusicCMD.选择歌曲2);
                    } else if (position == 2) { //歌曲3
                        requestData(MusicCMD.选择歌曲3);
                    } else if (position == 3) { //歌曲4
                        requestData(MusicCMD.选择歌曲4);
                    }
                }
            }
        });
        // The report listener is registered before the first status query so the reply to that
        // query is not missed.
        registerDevStateListener();
        requestData(MusicCMD.查询状态);
        setSeekBar();
    }

    //SeekBar监听
    private void setSeekBar() {
        // Volume is sent only when the finger lifts, so one drag produces one command instead of
        // one per progress step.
        sb_Progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //手指放开之后调用的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress indexes the 32-entry musicCMDs table directly, e.g. releasing at 12
                // sends 音量12; the range check keeps a larger seek bar maximum from indexing past
                // the table.
                int progress = seekBar.getProgress();
                if (progress >= 0 && progress <= 31) {
                    requestData(musicCMDs[progress]);
                }
            }
        });
    }

    //音量控制
    private MusicCMD[] musicCMDs = {
            MusicCMD.音量0,
            MusicCMD.音量1,
            MusicCMD.音量2,
            MusicCMD.音量3,
            MusicCMD.音量4,
            MusicCMD.音量5,
            MusicCMD.音量6,
            MusicCMD.音量7,
            MusicCMD.音量8,
            MusicCMD.音量9,
            MusicCMD.音量10,
            MusicCMD.音量11,
            MusicCMD.音量12,
            MusicCMD.音量13,
            MusicCMD.音量14,
            MusicCMD.音量15,
            MusicCMD.音量16,
            MusicCMD.音量17,
            MusicCMD.音量18,
            MusicCMD.音量19,
            MusicCMD.音量20,
            MusicCMD.音量21,
            MusicCMD.音量22,
            MusicCMD.音量23,
            MusicCMD.音量24,
            MusicCMD.音量25,
            MusicCMD.音量26,
            MusicCMD.音量27,
            MusicCMD.音量28,
            MusicCMD.音量29,
            MusicCMD.音量30,
            MusicCMD.音量31,
    };


    /**
     * Each call builds a fresh model and queues another timeout message, so quick taps leave
     * several what=0 messages pending; one removeMessages(0) clears them all.
     */
    public void requestData(MusicCMD musicCMD) {

        showLoading(true);
        // If no matching report or error arrives within 8000 ms, message 0 closes the loading
        // indicator and shows the timeout toast.
        handler.sendEmptyMessageDelayed(0,8000);
        GWControlBMusicModel gwControlBMusicModel = new GWControlBMusicModel(BMusicBGActivity.this);
        gwControlBMusicModel.requestData(String.valueOf(deviceInfo.getDevice_id()), musicCMD);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread and may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
                Toasts.showShort(BMusicBGActivity.this, "响应超时!");
            }
        }
    };


    /**
     * Reports arrive as JSON carrying device.device_id and device.device_status.cmd, a hex string
     * that yodaCmdParse decodes.
     */
    private void registerDevStateListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                try {
                    // A report without device or device_status throws before the id check and is
                    // only logged, so the pending timeout keeps running.
                    JSONObject object = response.getJSONObject("device");
                    int deviceId = object.optInt("device_id");
                    JSONObject deviceStateObject = object.getJSONObject("device_status");
                    // Reports for other device ids are ignored and leave the loading state and
                    // timeout untouched.
                    if (deviceInfo.getDevice_id() == deviceId) {
                        // Any report for this device ends the wait, whether or not it answers the
                        // command that started it.
                        handler.removeMessages(0);
                        closeLoading();
                       String cmd = deviceStateObject.getString("cmd");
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
     * Each case sends one command or toggles local UI; the device's answer arrives later through
     * the state report, not from this call.
     */
    @OnClick({R.id.iv_bmusic_shang, R.id.iv_bmusic_xia, R.id.iv_bmusic_power, R.id.tv_bmusic_musicsrc,
            R.id.tv_bmusic_list, R.id.iv_bmusic_mute, R.id.iv_bmusic_last, R.id.iv_bmusic_play, R.id.iv_bmusic_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bmusic_shang:  //上翻页
                requestData(MusicCMD.上翻页);
                break;
            case R.id.iv_bmusic_xia:  //下翻页
                requestData(MusicCMD.下翻页);
                break;
            case R.id.iv_bmusic_power:  //开关机
                // Power toggles from the last parsed run state, not from the button image.
                if (isClose) {
                    requestData(MusicCMD.开机);
                } else {
                    requestData(MusicCMD.关机);
                }
                break;
            case R.id.tv_bmusic_musicsrc:  //音源选择
                // The source picker is opened with a null second argument and shown directly below
                // the source label.
                BMusicSrcPopuWindow bMusicSrcPopuWindow = new BMusicSrcPopuWindow(BMusicBGActivity.this, null);
                bMusicSrcPopuWindow.showAsDropDown(tv_Musicsrc, 0, 0);
                break;
            case R.id.tv_bmusic_list:  //歌曲列表显示
                // Hiding the list is purely local; showing it asks the device, and the list
                // appears only when an 0xfb frame comes back.
                if (isShowList) { //是列表显示
                    resetMusitList();
                } else { //不是列表显示
                    requestData(MusicCMD.列表显示);
                }
                break;
            case R.id.iv_bmusic_mute:  //静音控制
                requestData(MusicCMD.静音);
                break;
            case R.id.iv_bmusic_last:  //上一曲
                requestData(MusicCMD.上一曲);
                break;
            case R.id.iv_bmusic_play:  //播放暂停切换
               requestData(MusicCMD.播放暂停);
                break;
            case R.id.iv_bmusic_next:  //下一曲
                requestData(MusicCMD.下一曲);
                break;
        }
    }

    /**
     * Hides and empties the adapter but leaves the list buffer alone; notifyDataSetInvalidated
     * makes the view drop its old rows.
     */
    private void resetMusitList() {
        llBmusicList.setVisibility(View.GONE);
        isShowList = false;
        adapter.clearData();
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Success does nothing here, so the loading indicator stays until a state report or the
     * timeout arrives.
     */
    @Override
    public void onGWControlBMusicSuccess(String commond) {

    }

    @Override
    public void onGWControlBMusicError(String msg) {
        // Cancels every queued timeout before closing the loading indicator, so no timeout toast
        // follows the error toast.
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(BMusicBGActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        // Drops pending timeout messages so none fires a toast on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Walks the decoded bytes with the cursor j, and the header byte at j selects each frame's
     * layout. Several branches return early and skip the rest of the buffer. A read past the end
     * throws and is caught below, keeping the views updated so far.
     */
    private void yodaCmdParse( String commond) {
        try {
            if (commond == null || commond.length() == 0) {
                return;
            }
            byte[] bytes = HexUtils.hexString2Bytes(commond);
            if (bytes != null) {
                // The loop has no increment, so every branch must advance j or return, otherwise
                // it never ends.
                for (int j = 0; j < bytes.length; ) {
                    System.out.printf("head[%d] = %02x\n", j, bytes[j]);
                    // Comparisons use (byte) casts because Java bytes are signed; without them
                    // headers above 0x7F would never match. This frame spans 15 bytes in both
                    // power states.
                    if (bytes[j] == (byte) 0xFC) {  //详细状态
                        j++;
                        byte playMode = bytes[j++];
                        byte playStatus = bytes[j++];
                        // Bit 6 of the status byte is the run state; e.g. 0x60 gives bit 6 = 1
                        // (powered) and bit 5 = 1, so nowPlay becomes true.
                        int statusRun = (playStatus >> 6) & 0x1;
                        if (statusRun == 1) {
                            isClose = false;
                            iv_Power.setBackgroundResource(R.mipmap.music_power1);

                        } else if (statusRun == 0) {
                            isClose = true;
                            iv_Power.setBackgroundResource(R.mipmap.music_power0);
                            tv_MusicName.setText(R.string.power_off);
                        }
                        if (statusRun == 1) {
                            int playStatu = (playStatus >> 5) & 0x1;
                            if (playStatu == 0) {
                                nowPlay = false;
                                iv_Play.setBackgroundResource(R.mipmap.play_green);
                            } else if (playStatu == 1) {
                                nowPlay = true;
                                iv_Play.setBackgroundResource(R.mipmap.music_stop);
                            }

                            // Bit 4 selects the mute icon.
                            int muteStatu = (playStatus >> 4) & 0x1;
                            System.out.println("muteState = " + muteStatu);
                            if (muteStatu == 0) {
                                iv_Mute.setBackgroundResource(R.mipmap.volume_max_green);
                            } else if (muteStatu == 1) {
                                iv_Mute.setBackgroundResource(R.mipmap.music_mute_green);
                            }
                            int listStatu = (playStatus >> 3) & 0x11;
                            int moodStatu = (playStatus >> 1) & 0x1;
                            // The signed volume byte goes straight into the seek bar progress.
                            int volume = bytes[j++];
                            sb_Progress.setProgress(volume);
                            byte equalizer = bytes[j++];
                            byte balance = bytes[j++];

                            // Source values 0 to 3 index the bgmusic_src string array; the byte is
                            // signed, so 0x80, 0x81 and 0x82 arrive as -128, -127 and -126 and
                            // match the casts below.
                            int srcList = bytes[j++];
                            if (srcList >= 0 && srcList <= 3) {
                                String[] srclist = getResources().getStringArray(R.array.bgmusic_src);
                                tv_Musicsrc.setText(srclist[srcList]);
                            }
                            if (srcList == (byte) 0x80) {
                                tv_Musicsrc.setText("AUX");
                            } else if (srcList == (byte) 0x81) {
                                tv_Musicsrc.setText("FM");
                            } else if (srcList == (byte) 0x82) {
                                tv_Musicsrc.setText(R.string.sd);
                            } else if (srcList == (byte) 0x04) {
                                tv_Musicsrc.setText(R.string.blueteeth);
                            }
                        } else {
                            int volume1 = bytes[j++];
                            sb_Progress.setProgress(volume1);
                            //跳过3字节
                            j += 3;
                        }
                        // Before this, power on and power off have both walked 7 bytes; both skip 8
                        // more.
                        j += 8;
                    } else if (bytes[j] == (byte) 0xf2) {  //歌名 上电状态
                        // Layout is header, type, length, one skipped byte, len-5 name bytes, one
                        // trailing byte, so the frame spans exactly len bytes; e.g. len 9 gives a
                        // 4-byte name. A length under 5 stops the whole parse.
                        j++;
                        byte type = bytes[j++];
                        //第3字节为帧长度
                        int len = bytes[j++];
                        if (len < 5) {
                            return;
                        }
                        j++;
                        if (len > 0) {
                            // Name bytes are decoded as GB2312.
                            String songName = new String(bytes, j, len - 5, "gb2312");
                        }
                        j += len - 5 + 1;


                    } else if (bytes[j] == (byte) 0xf1) {  //歌名 状态
                        // Same layout as the 0xf2 frame, but the name is kept in song and the
                        // title is rebuilt.
                        j++;
                        byte type = bytes[j++];
                        //第3字节为帧长度
                        int len = bytes[j++];
                        if (len < 5) {
                            return;
                        }
                        j++;
                        if (len > 0) {
                            song = new String(bytes, j, len - 5, "gb2312");
                            // The prefix uses isClose and nowPlay as left by earlier frames, so an
                            // 0xfc frame later in the same buffer does not affect this title.
                            if (song != null && !isClose) {//开机发送前缀
                                if (nowPlay) {
                                    tv_MusicName.setText(TextUtils.isEmpty(song) ? getString(R.string.is_playing) :
                                            getString(R.string.is_playing) + ":" + song);
                                } else {
                                    tv_MusicName.setText(TextUtils.isEmpty(song) ? getString(R.string.play_pause) :
                                            getString(R.string.play_pause) + ":" + song);
                                }
                            } else {
                                tv_MusicName.setText(R.string.power_off);
                            }
                        }

                        j += len - 5 + 1;

                    } else if (bytes[j] == (byte) 0xb9) {
                        // Five-byte frame: header, type, command, return value, one more byte.
                        // Command 3 or 4 sets power, 5 sets the source and 7 sets the volume.
                        j++;
                        byte type = bytes[j++];
                        int cmd = bytes[j++];
                        byte returnValue = bytes[j++];
                        byte music = bytes[j++];
                        if (cmd == 3) {
                            isClose = false;
                            iv_Power.setBackgroundResource(R.mipmap.music_power1);
                        } else if (cmd == 4) {
                            isClose = true;
                            iv_Power.setBackgroundResource(R.mipmap.music_power0);
                            tv_MusicName.setText(R.string.power_off);
                        } else if (cmd == 5) {
                            int src = returnValue;
                            System.out.println("src" + src);
                            if (src >= 0 && src <= 3) {
                                String[] srclist = getResources().getStringArray(R.array.bgmusic_src);
                                System.out.println("111111111srclist" + srclist[0]);
                                tv_Musicsrc.setText(srclist[src]);
                            }
                            if (src == (byte) 0x80) {
                                tv_Musicsrc.setText("AUX");
                            } else if (src == (byte) 0x82) {
                                tv_Musicsrc.setText(R.string.sd);
                            } else if (src == (byte) 0x81) {
                                tv_Musicsrc.setText("FM");
                            }
                            if (src == (byte) 0x84) {
                                tv_Musicsrc.setText(R.string.blueteeth);
                            }
                        } else if (cmd == 7) {
                            // The volume comes with an offset of 128; e.g. a return byte of 0x8C
                            // is 140, which gives progress 12.
                            int value = returnValue & 0xFF;
                            int newValue = value - 128;
                            sb_Progress.setProgress(newValue);
                        }
                    } else if (bytes[j] == (byte) 0xbd) {
                        // A five-byte frame whose content is skipped.
                        j++;
                        //跳过4字节
                        j += 4;
                    } else if (bytes[j] == (byte) 0xfb) {  //播放列表
                        // Carries one song name per frame; the buffer is cleared first, so each
                        // frame appends a single name to the adapter.
                        j++;
                        byte type = bytes[j++];
                        //第3字节为帧长度
                        int len = bytes[j++];
                        if (len < 5) {
                            return;
                        }
                        j++;
                        list.clear();
                        if (len > 0) {
                            String songName = new String(bytes, j, len - 5, "gb2312");
                            list.add(songName);
                        }
                        LogUtil.e("list11111===" + list.toString());
                        // When the adapter already reports four or more entries, the shown list is
                        // emptied first, so the next name starts a fresh page instead of extending
                        // it.
                        if (adapter.getListSize() >= 4) {
                            resetMusitList();
                        }
                        if (llBmusicList.getVisibility() != View.VISIBLE) {
                            llBmusicList.setVisibility(View.VISIBLE);
                        }
                        isShowList = true; //是列表显示
                        adapter.addAll(list);
                        adapter.notifyDataSetInvalidated();
                        j += len - 5 + 1;
                    } else if (bytes[j] == (byte) 0xe9) {
                        // Four-byte frame: header, type, command, value. Command 2 sets play
                        // state, with 0 meaning playing, the opposite of bit 5 in the 0xfc status
                        // byte; command 4 sets mute.
                        j++;
                        byte type = bytes[j++];
                        int cmd = bytes[j++];
                        int isplay = bytes[j++];
                        if (cmd == 2) {
                            int playStatu = isplay;
                            if (playStatu == 0) {
                                nowPlay = true;
                                iv_Play.setBackgroundResource(R.mipmap.music_stop);
                            } else if (playStatu == 1) {
                                nowPlay = false;
                                iv_Play.setBackgroundResource(R.mipmap.play_green);
                            }
                        }

                        if (cmd == 4) {
                            int muteStatu = isplay;
                            if (muteStatu == 0) {
                                iv_Mute.setBackgroundResource(R.mipmap.volume_max_green);
                            } else if (muteStatu == 1) {
                                iv_Mute.setBackgroundResource(R.mipmap.music_mute_green);
                            }
                        }
                        Log.d("BGMusicHomeActivity", "cmd:" + cmd);
                    } else if (bytes[j] == (byte) 0xe5) {
                        // Clears the list views and the buffer, then ends the parse, ignoring any
                        // bytes that follow.
                        isShowList = false;
                        llBmusicList.setVisibility(View.GONE);
                        list.clear();
                        adapter.clearData();
                        adapter.notifyDataSetInvalidated();
                        return;
                    } else {
                        // Because bytes are signed, only headers 0x80 to 0xDF fall below
                        // (byte)0xE0 and are skipped as five-byte frames; headers 0x00 to 0x7F and
                        // 0xE0 to 0xFF take the length branch.
                        if (bytes[j] < (byte) 0xE0) {
                            j++;
                            j += 4;
                        } else {
                            // An unrecognized length-prefixed frame still refreshes the title from
                            // the stored song and state.
                            if (!isClose) {
                                if (nowPlay) {
                                    tv_MusicName.setText(TextUtils.isEmpty(song) ? getString(R.string.is_playing) :
                                            getString(R.string.is_playing) + ":" + song);
                                } else {
                                    tv_MusicName.setText(TextUtils.isEmpty(song) ? getString(R.string.play_pause) :
                                            getString(R.string.play_pause) + ":" + song);
                                }
                            } else {
                                tv_MusicName.setText(R.string.power_off);
                            }
                            // The third byte gives the frame length; 0 is treated as 5, a negative
                            // value (0x80 and above) stops the parse, and e.g. 7 moves j forward 7
                            // bytes.
                            int len = bytes[j + 2];
                            if (len == 0) {
                                len = 5;
                            }
                            if (len < 0) {
                                return;
                            }
                            j += len;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as reading past the buffer or an unsupported charset, ends the
            // parse; view changes already made stay in place.
            e.printStackTrace();
        }

    }
}
