/*
 * Runs one intercom call per screen. onCreate reads the intent and treats the call as incoming
 * (AVChatData from outside the app) or outgoing (account, call type, JCallTypeEnum), then hands it
 * to AVChatUI. Two NetEase observers end the call when the peer refuses, is busy or hangs up.
 * Panel buttons arrive through the AVChatUIListener methods. Caller lookup, talkback, door opening
 * and the call log are POSTs built by callParams from the community and AVChatUI's account and
 * chat id. endCall is the guarded exit that hangs up, logs and finishes.
 */
package mellario.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import ainit.JTalkLibs;
import mellario.AVChatProfile;
import mellario.AVChatUI;
import mellario.AVChatUIListener;
import mellario.DemoCache;
import mellario.constant.JCallTypeEnum;
import mellario.constant.JServerConstants;
import mellario.entity.JCallInInfoEntity;
import mellario.entity.JCommunityEntity;
import mellario.net.JHttpCallbackCustom;
import mellario.net.JHttpHead;
import mellario.net.JHttpHelperCustom;
import mellario.utils.GsonUtil;
import mellario.utils.L;
import mellario.utils.SToastUtil;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;

/**
 * The intercom call screen: an outgoing call to a manager, guard or door station, or an incoming
 * door-station call. Door opening, talkback and the call log go to the platform (JServerConstants).
 */
public class JAVChatActivity extends Activity implements AVChatUIListener {
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    private static final String KEY_CALL_ENUM = "KEY_CALL_ENUM";
    /**
     * Values for the source extra; a missing extra reads as FROM_BROADCASTRECEIVER, and only
     * FROM_INTERNAL forces an outgoing call.
     */
    public static final int FROM_BROADCASTRECEIVER = 0;
    public static final int FROM_INTERNAL = 1;

    private AVChatUI avChatUI;
    private JCallTypeEnum callTypeEnum;
    /**
     * Decides the log's direction and which cached entity supplies the gateway name.
     */
    private boolean incoming;
    /**
     * Set by endCall or onDestroy; it stops a second hang-up or log, and a caller refresh after
     * the screen has ended.
     */
    private boolean finished;
    /**
     * Wall-clock millis when the call was answered, or 0 if it never was; gives the logged
     * duration.
     */
    private long startTime;

    public static void launch(Context context, String account, int callType, int source, JCallTypeEnum callTypeEnum) {
        Intent intent = new Intent(context, JAVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_CALL_ENUM, callTypeEnum);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, JAVChatActivity.class);
        intent.putExtra(KEY_CALL_CONFIG, data);
        intent.putExtra(KEY_SOURCE, source);
        // Always added, because this path runs from outside a screen; SINGLE_TOP avoids stacking a
        // second copy when this screen is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avchat_activity);
        avChatUI = new AVChatUI(this, findViewById(R.id.avchat_video_layout), findViewById(R.id.avchat_wait_layout), this);
        // Registered before any call starts, so no ack or hang-up is missed; onDestroy removes
        // both with false.
        AVChatManager.getInstance().observeCalleeAckNotification(ackObserver, true);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, true);
        Intent intent = getIntent();
        AVChatData data = (AVChatData) intent.getSerializableExtra(KEY_CALL_CONFIG);
        // Incoming needs both: launch(ctx, data, FROM_BROADCASTRECEIVER) is incoming, and the
        // account-based launch carries no data, so it is outgoing whatever its source.
        incoming = intent.getIntExtra(KEY_SOURCE, FROM_BROADCASTRECEIVER) != FROM_INTERNAL && data != null;
        if (incoming) {
            callTypeEnum = JCallTypeEnum.u2d;
            avChatUI.inComingCalling(data);
            // Runs after inComingCalling, so callParams already carries the peer account and chat
            // id.
            getCallingName(data.getAccount());
        } else {
            callTypeEnum = (JCallTypeEnum) intent.getSerializableExtra(KEY_CALL_ENUM);
            // Only the outgoing path sets the flag here; endCall and onDestroy clear it.
            AVChatProfile.getInstance().setAVChatting(true);
            // With no call-type extra, AUDIO's value is used.
            avChatUI.outGoingCalling(intent.getStringExtra(KEY_ACCOUNT), AVChatType.typeOfValue(intent.getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue())));
        }
    }

    private final Observer<AVChatCommonEvent> ackObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            // Events for any other chat id are ignored.
            if (event.getChatId() != avChatUI.getChatId()) {
                return;
            }
            // Any reply other than agree ends the call; busy and refused get their own toasts.
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // Answer time for outgoing calls; incoming ones set it in onReceive.
                startTime = System.currentTimeMillis();
                avChatUI.onConnected();
            } else {
                SToastUtil.toast(JAVChatActivity.this, event.getEvent() == AVChatEventType.CALLEE_ACK_BUSY ? "对方正忙" : "对方拒绝接听");
                endCall();
            }
        }
    };

    private final Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            if (event.getChatId() == avChatUI.getChatId()) {
                SToastUtil.toast(JAVChatActivity.this, "对方已挂断");
                endCall();
            }
        }
    };

    /** Platform params: the current community, the user and this call's peer and chat id. */
    private Map<String, String> callParams(Map<String, Object> extra) {
        JSONObject json = new JSONObject();
        try {
            JCommunityEntity community = JTalkLibs.getInstance().getCurrentCommunity();
            // With no current community, the four community keys are left out of the JSON.
            if (community != null) {
                json.put("communityId", community.getCommunityId());
                json.put("companyCode", community.getCompanyCode());
                json.put("areaId", community.getAreaId());
                json.put("appBindId", community.getAppBindId());
            }
            json.put("appuserid", JTalkLibs.getInstance().getUserId());
            json.put("callClientId", avChatUI.getAccount());
            json.put("chatId", avChatUI.getChatId());
            // Extra entries go in last, so a key of the same name replaces the built-in value.
            if (extra != null) {
                for (Map.Entry<String, Object> e : extra.entrySet()) {
                    json.put(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        Map<String, String> body = new HashMap<>();
        // The platform gets a single form field, params, holding the whole JSON text.
        body.put("params", json.toString());
        return body;
    }

    private void post(String url, Map<String, Object> extra, JHttpCallbackCustom callback) {
        JHttpHelperCustom.getInstance(this).query_Map(false, HttpMethod.POST, url, JHttpHead.getHead(), callParams(extra), callback);
    }

    private void getCallingName(String account) {
        post(JServerConstants.getInstance().getGetCallingName(), null, new JHttpCallbackCustom() {
            @Override
            public void onSuccess(String result) {
                // The lookup result is cached even after the call ends; only the panel refresh is
                // skipped.
                DemoCache.setJCallInInfoEntity(GsonUtil.creatSipmleGson().fromJson(result, JCallInInfoEntity.class));
                if (!finished) {
                    avChatUI.refreshCaller();
                }
            }

            @Override
            public void onFailed(String ex) {
                L.e("getCallingName " + ex);
            }
        });
    }

    /** Reports the finished call: who, which way, whether it was answered and how long it lasted. */
    private void uploadCallLog() {
        Map<String, Object> extra = new HashMap<>();
        // A missing call type is logged as an empty string.
        extra.put("callType", callTypeEnum == null ? "" : callTypeEnum.name());
        extra.put("direction", incoming ? "in" : "out");
        // 3 when AVChatUI saw the call connect, otherwise 1.
        extra.put("isAnswer", avChatUI.isConnected() ? 3 : 1);
        // Incoming calls take the gateway name from the caller lookup, outgoing ones from the
        // cached JCallEntity, and either falls back to an empty string.
        extra.put("gatewayName", incoming ? (DemoCache.getJCallInInfoEntity() == null ? "" : DemoCache.getJCallInInfoEntity().getGatewayName())
                : (DemoCache.getJCallEntity() == null ? "" : DemoCache.getJCallEntity().getGatewayName()));
        // Whole seconds, truncated: answered 65,400 ms ago gives 65; never answered gives 0.
        extra.put("duration", startTime == 0 ? 0 : (System.currentTimeMillis() - startTime) / 1000);
        post(JServerConstants.getInstance().getUploadCallLog(), extra, new JHttpCallbackCustom() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String ex) {
                L.e("uploadCallLog " + ex);
            }
        });
    }

    private void endCall() {
        // The peer's hang-up, a refusal, the back key and the panel's buttons can all arrive here;
        // only the first does the work.
        if (finished) {
            return;
        }
        finished = true;
        // Hang up before logging; the log still reads the account, chat id and connected flag,
        // which hangUp leaves in place.
        avChatUI.hangUp();
        uploadCallLog();
        AVChatProfile.getInstance().setAVChatting(false);
        finish();
    }

    @Override
    public void onHangUp() {
        endCall();
    }

    @Override
    public void onRefuse() {
        endCall();
    }

    @Override
    public void onReceive() {
        // The clock starts at the tap, before the SDK confirms the accept.
        startTime = System.currentTimeMillis();
        avChatUI.receive();
    }

    @Override
    public void toggleMute() {
        avChatUI.toggleMute();
    }

    @Override
    public void talkback() {
        post(JServerConstants.getInstance().getTalkback(), null, new JHttpCallbackCustom() {
            @Override
            public void onSuccess(String result) {
                // The elapsedRealtime clock is stored as the time base before the panel is told
                // talkback is on.
                avChatUI.setTimeBase(SystemClock.elapsedRealtime());
                avChatUI.getAVChatVideo().talkbackSuccess();
            }

            @Override
            public void onFailed(String ex) {
                SToastUtil.toast(JAVChatActivity.this, "抢麦失败");
            }
        });
    }

    @Override
    public void openDoor() {
        post(JServerConstants.getInstance().getOpenDoor(), null, new JHttpCallbackCustom() {
            @Override
            public void onSuccess(String result) {
                SToastUtil.toast(JAVChatActivity.this, "开门成功");
            }

            @Override
            public void onFailed(String ex) {
                SToastUtil.toast(JAVChatActivity.this, "开门失败");
            }
        });
    }

    @Override
    public void togglecSreenshot() {
        avChatUI.screenshot();
    }

    @Override
    public void onBackPressed() {
        // Back ends the call through the same path as hanging up, not just closing the screen.
        endCall();
    }

    @Override
    protected void onDestroy() {
        AVChatManager.getInstance().observeCalleeAckNotification(ackObserver, false);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, false);
        // Reached when the screen goes away without endCall: the call is hung up and the flag
        // cleared, but no call log is sent.
        if (!finished) {
            finished = true;
            avChatUI.hangUp();
            AVChatProfile.getInstance().setAVChatting(false);
        }
        super.onDestroy();
    }
}
