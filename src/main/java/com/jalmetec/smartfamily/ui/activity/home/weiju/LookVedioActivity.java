/*
 * Shows a VoIP video call with an intercom monitor and lets the user answer it, hang up, or send a
 * cloud unlock command. If the intent carries monitor and apartment info, it places an outgoing
 * call to the monitor; otherwise it takes over the incoming call held in MyApp.evVoipCall.
 * Start-up is a chain: initData reads the extras and asks for camera permission. Once permission
 * is granted, the VoIP account callback is installed. The first ONLINE state runs initView, which
 * starts a worker HandlerThread and then handleCall. Call-state callbacks post UI changes to the
 * main looper and finish the screen on END. onDestroy hangs up on a separate thread and stops the
 * worker thread.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.voip.sdk.EVVideoView;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.cynonex.voip.sdk.EVVoipCallParams;
import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.unlock.CloudUnlockByGroupCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;

public class LookVedioActivity extends CheckPermissionsActivity {

    @Bind(R.id.call_info)
    TextView callInfoView;
    @Bind(R.id.tv_call_answer)
    TextView btnReceive;
    @Bind(R.id.tv_call_unlocking)
    TextView btnUnlock;
    @Bind(R.id.tv_call_hangup)
     TextView tvCallHangup;

    /**
     * Found as a fragment in the layout by initView. It stays invisible until the call reaches
     * CONNECTED.
     */
    private EVVideoView displayView;
    /**
     * Main-looper handler, created only after the camera permission is granted. Worker-thread code
     * uses it to touch views.
     */
    private Handler mainHandler;

    /**
     * Monitor's VoIP username taken from the intent. When it is empty, handleCall takes the
     * incoming-call path instead of dialling.
     */
    private String toNumber;

    // 唯居开锁需要的
    private MonitorInfo monitorInfo;
    private String apartmentId;
    /**
     * cid, code and group are filled in just before an unlock, from the monitor info for outgoing
     * calls or from the payload for incoming ones. A cid of 0 or an empty code means no unlock
     * command is sent.
     */
    private int cid = 0;
    private String code = null;
    private String group = null;
    /**
     * Taken from the remote account of an incoming call. When it is null, the unlock button is
     * hidden.
     */
    private EVVoipAccount.PayLoad payLoad;

    /**
     * Posts to the HandleThread looper, so the outgoing call is placed off the main thread.
     */
    private Handler myHandler;
    /**
     * Written by the worker thread, the incoming path and the main-looper reset in hangup. It is
     * read by the click handler and by both callbacks.
     */
    public EVVoipCall evVoipCall;
    /**
     * Set on the first ONLINE state so that later ONLINE events do not run initView and place the
     * call again.
     */
    private boolean isPlayer = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_vedio);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Initialises the VoIP helper first and attaches the account-state listener only when the
     * helper calls back. That keeps the listener off MyApp.evVoipAccount until the helper has
     * finished.
     */
    private void initVoip() {
        YunVedioHelper.initVoip();
        YunVedioHelper.setVoipAccountStateCallback(new YunVedioHelper.VoipAccountStateCallback() {
            @Override
            public void callBack() {
                LookVedioActivity.this.setVoipAccountStateCallback();
            }
        });
    }

    private void setVoipAccountStateCallback() {
        MyApp.evVoipAccount.setAccountStateCallback(new EVVoipAccount.AccountStateCallback() {
            @Override
            public void onState(EVVoipAccount.AccountState accountState) {
                // Only the first ONLINE state builds the view and starts the call. The other
                // states just show a toast.
                if (EVVoipAccount.AccountState.ONLINE == accountState) {
                    //2.登陆成功后
                    if(!isPlayer){
                        Toasts.showShort(LookVedioActivity.this,"登录成功!");
                        isPlayer=true;
                        initView();
                    }
                } else if (EVVoipAccount.AccountState.OFFLINE == accountState) {
                    Toasts.showShort(LookVedioActivity.this,"离线");
                } else if (EVVoipAccount.AccountState.LOGINPROCESS == accountState) {
                    Toasts.showShort(LookVedioActivity.this,"登录中...");
                } else if (EVVoipAccount.AccountState.NONE == accountState) {
                    Toasts.showShort(LookVedioActivity.this,"未登录");
                }
            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        monitorInfo = (MonitorInfo) intent.getSerializableExtra("monitorInfo");
        ApartmentInfo apartmentInfo = (ApartmentInfo) intent.getSerializableExtra("apartmentInfo");
        // Both extras are needed for the outgoing mode. If either is missing, toNumber stays null,
        // so handleCall later treats the screen as an incoming call.
        if (monitorInfo != null && apartmentInfo != null) {
            String monitorName = monitorInfo.getName();
            String communityName = apartmentInfo.getCommunity();
            apartmentId = apartmentInfo.getId();
            setTitle(monitorName + "\n" + communityName);
            titleText.setTextSize(14);
            toNumber = monitorInfo.getVoip_username();
        } else {
            setTitle("来电呼叫");
        }
        // The result arrives in permissionsGrantededNext or permissionsDeniedNext with request
        // code 2. No VoIP set-up happens until permission is granted.
        checkPermissions(2,PERMISSIONS_CAMERA);
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        initVoip();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void permissionsDeniedNext(int requestCode) {
        super.permissionsDeniedNext(requestCode);
        Toasts.showLong(this,"请开启摄像头权限!");
    }

    /**
     * Called once, from the first ONLINE account state.
     */
    private void initView() {
        displayView = (EVVideoView) getFragmentManager().findFragmentById(R.id.display_view);
        displayView.setVisibility(View.INVISIBLE);
        handleThread = new HandleThread();
        // The thread must be started before getLooper. HandlerThread returns a null looper for a
        // thread that is not alive, and blocks until the looper exists once it is running.
        handleThread.start();
        myHandler = new Handler(handleThread.getLooper());
        handleCall();
    }

    @OnClick({R.id.tv_call_hangup, R.id.tv_call_answer, R.id.tv_call_unlocking})
    public void onViewClicked(View view) {
        // The unlock branch picks its command from the call direction. An outgoing call sends
        // CloudUnlockCommand with the monitor's device code, community id and the apartment id. An
        // incoming call sends CloudUnlockByGroupCommand with the payload's device code, cid and
        // group. Either way, the result is shown as a toast from the command callback.
        switch (view.getId()) {
            case R.id.tv_call_hangup:
                finish();
                break;
            case R.id.tv_call_answer://接听
                try {
                    evVoipCall.accept(displayView);
                } catch (EVVoipException e) {
                    e.printStackTrace();
                    Toasts.showShort(this, "接听失败");
                }
                break;
            case R.id.tv_call_unlocking:
                if (evVoipCall != null) {
                    if (EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection()) {
                        code = monitorInfo.getDevice_code();
                        cid = monitorInfo.getCommunity_id();
                        // Example: a monitor with community id 0 or no device code sends nothing,
                        // and shows no toast either.
                        if (cid != 0 && !TextUtils.isEmpty(code)) {
                            Log.i("xyz----------", "cid:" + cid + " code:" + code);
                            CloudUnlockCommand unlockCommand = new CloudUnlockCommand(getApplication(), cid, code, apartmentId);
                            unlockCommand.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(CommandError commandError) {
                                    Log.e("xyz----------", "错误码 " + commandError.getStatus() + " 具体信息:" + commandError.getMessage());
                                    Toast.makeText(getApplicationContext(), "开锁失败 错误码 " + commandError.getStatus(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            WeijuManage.execute(unlockCommand);
                        }
                    } else if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                        // With a null payload, cid stays at its initial 0. After the failure
                        // toast, the check below then skips the command.
                        if (payLoad != null) {
                            code = payLoad.getDeviceCode();
                            cid = payLoad.getCid();
                            group = payLoad.getGroup();
                        } else {
                            Toast.makeText(getApplicationContext(), "无法解析payload 开锁失败", Toast.LENGTH_SHORT).show();
                        }
                        if (cid != 0 && !TextUtils.isEmpty(code)) {
                            Log.i("xyz----------", "cid:" + cid + " code:" + code + " group:" + group);
                            CloudUnlockByGroupCommand unlockCommand = new CloudUnlockByGroupCommand(getApplicationContext(), cid, code, group);
                            unlockCommand.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(CommandError commandError) {
                                    Log.e("xyz----------", "错误码 " + commandError.getStatus() + " 具体信息:" + commandError.getMessage());
                                    Toast.makeText(getApplicationContext(), "开锁失败 错误码 " + commandError.getStatus(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            WeijuManage.execute(unlockCommand);
                        }
                    }
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        LogUtil.e("onDestroy");
        // Hangup runs on its own thread and resets the call through a fresh main-looper handler,
        // not mainHandler. Clearing mainHandler's queue below therefore does not cancel that
        // reset. The worker looper is quit after its pending posts are removed.
        hangup();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (handleThread != null) {
            handleThread.quit();
        }
        if(mainHandler!=null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an existing call is resumed. Before the account comes online, evVoipCall is still
        // null and this is skipped.
        if (evVoipCall != null) {
            evVoipCall.resumeIfPaused();
        }
        MyApp.evVoipAccount=null;
    }


    /**
     * Outgoing path: EVVoipManager.call runs on the worker thread, callbacks are attached only
     * after it returns, and the "calling" label is posted to the main looper. A call exception
     * closes the screen. Incoming path: adopts MyApp.evVoipCall directly, shows the answer button
     * instead of hang-up, and reads the payload that the unlock button depends on.
     */
    private void handleCall() {
        Log.i("xyz----------", "toNumber: " + toNumber);
        if (!TextUtils.isEmpty(toNumber)) {
            myHandler.post(new Runnable() {

                @Override
                public void run() {
                    EVVoipCallParams callParams = new EVVoipCallParams();
                    callParams.setDisplay(displayView);
                    try {
                        // 呼叫
                        evVoipCall = EVVoipManager.call(toNumber, callParams);
                        // Turns the loudspeaker on as soon as the call object exists, before any
                        // state callback is attached.
                        evVoipCall.enableSpeaker(true);
                        setupCallStateCallback();
                        setupApplyMicrophoneCallback();
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (evVoipCall != null) {
                                    if (EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection()) {
                                        if (monitorInfo != null) {
                                            callInfoView.setText("呼叫 " + toNumber + monitorInfo.getName());
                                        } else {
                                            callInfoView.setText("呼叫 " + toNumber);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (EVVoipException e) {
                        e.printStackTrace();
                        LogUtil.e("e==" + e.getMessage());
                        finish();
                    }
                }
            });

        } else {
            // 接听
            evVoipCall = MyApp.evVoipCall;
            // Callbacks are attached to the adopted call before the labels are set, so state
            // changes from here on reach this screen.
            setupCallStateCallback();
            setupApplyMicrophoneCallback();
            if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                callInfoView.setText("来电 " + evVoipCall.getRemoteAccount().getUsername() + evVoipCall.getRemoteAccount().getDisplayName());
            }
            btnReceive.setVisibility(View.VISIBLE);
            tvCallHangup.setVisibility(View.GONE);
            payLoad=evVoipCall.getRemoteAccount().getPayLoad();
            if(payLoad==null){
                btnUnlock.setVisibility(View.GONE);
            }
        }
    }
    private HandleThread handleThread;

    /**
     * Returns at once; the hangup itself runs on a new thread. Clearing evVoipCall is posted back
     * to the main looper, so the field is only changed on the main thread after the hangup call
     * returns. An exception from hangup is only printed, and in that case the field is not
     * cleared.
     */
    private void hangup() {
        Thread hThread = new Thread() {
            public void run() {
                try {
                    if (evVoipCall != null) {
                        evVoipCall.hangup();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // the app's pending call is this one: clear it so the next call opens this screen again
                                if (MyApp.evVoipCall == evVoipCall) {
                                    MyApp.evVoipCall = null;
                                }
                                evVoipCall = null;
                            }
                        });
                    }
                } catch (EVVoipException e) {
                    e.printStackTrace();
                }
            }
        };
        hThread.start();
    }

    /**
     * Only CONNECTED and END change anything. The other states are just logged. Every END closes
     * the screen, whatever the reason. The reason is only logged, and the finish leads to
     * onDestroy and hangup.
     */
    private void setupCallStateCallback() {
        if (evVoipCall != null) {
            evVoipCall.setCallStateCallback(new EVVoipCall.CallStateCallback() {
                @Override
                public void onState(EVVoipCall.CallState callState, EVVoipCall.EndReason endReason) {
                    Log.i("xyz----------", "onState:" + callState.toString());
                    if (EVVoipCall.CallState.INCOMING == callState) {
                        // 新来电
                        Log.d("xyz----------", "新来电");
                    } else if (EVVoipCall.CallState.OUTGOING == callState) {
                        // 呼出
                        Log.d("xyz----------", "呼出");

                    } else if (EVVoipCall.CallState.CONNECTED == callState) {
                        // 连通
                        Log.d("xyz----------", "进入通话状态 ");
                        // The button swap is posted to the main looper: the answer button is
                        // hidden and the hangup button and the video shown once connected.
                        if (evVoipCall != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    btnReceive.setVisibility(View.GONE);
                                    tvCallHangup.setVisibility(View.VISIBLE);
                                    displayView.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    } else if (EVVoipCall.CallState.END == callState) {
                        Log.d("xyz----------", "通话结束 ");
                        // A null or NONE reason counts as a normal end, so nothing beyond the end
                        // message is logged.
                        if (endReason != null && EVVoipCall.EndReason.NONE != endReason) {
                            // 非正常结束，记录原因
                            if (EVVoipCall.EndReason.BUSY == endReason) {
                                Log.e("xyz----------", "对方忙");
                            } else if (EVVoipCall.EndReason.NOTFOUND == endReason) {
                                Log.e("xyz----------", "对方不在线");
                            } else if (EVVoipCall.EndReason.TIMEOUT == endReason) {
                                Log.e("xyz----------", "呼叫超时");
                            } else if (EVVoipCall.EndReason.REJECTED == endReason) {
                                Log.e("xyz----------", "挂断电话");
                            } else if (EVVoipCall.EndReason.UNKNOW == endReason) {
                                Log.e("xyz----------", "未知错误:" + endReason.getCode());
                            }
                        }
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 抢麦、放麦结果的回调监听
     */
    private void setupApplyMicrophoneCallback() {
        // Each of the four outcomes only shows a toast; none of them changes the call or the
        // views.
        if (evVoipCall != null) {
            evVoipCall.setApplyRemoteMicrophoneCallback(new EVVoipCall.ApplyRemoteMicrophoneCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(LookVedioActivity.this, "抢麦成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(LookVedioActivity.this, "抢麦失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRelease() {
                    Toast.makeText(LookVedioActivity.this, "释放成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onTimeout() {
                    Toast.makeText(LookVedioActivity.this, "请求超时", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Worker thread named "EVVoipSDK". The value 10 is Android's background thread priority.
     */
    private class HandleThread extends HandlerThread {
        public HandleThread() {
            super("EVVoipSDK", 10);
        }
    }
}
