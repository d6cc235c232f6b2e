/*
 * Renders the video-call screen and forwards user actions to an AVChatUIListener.
 * onCallStateChange takes each call state, binds the views once through findViews for video-mode
 * states, then shows or hides the top, middle and bottom panels and the manager's wait layout; it
 * always ends by showing the whole root for video-mode states and hiding it otherwise. Every
 * button click and toggle callback funnels through onClick into a single listener method, so this
 * class holds only display state. Two chronometers push their base to the AVChatUI on each tick
 * and call onHangUp when their text reads "02:00". The bottom controls start disabled, and
 * enableToggle switches them on in the VIDEO state.
 */
package mellario;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mellario.constant.JCallStateEnum;
import mellario.entity.JCallInInfoEntity;
import mellario.utils.L;
import mellario.widgets.ToggleListener;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.avchat.AVChatManager;

public class AVChatVideo implements View.OnClickListener, ToggleListener {
    private View root;
    private AVChatUIListener listener;
    private Context context;

    private AVChatUI manager;

    private View topRoot;
    private Chronometer time;

    private View middleRoot;
    private ImageView spinKitView;
    private AnimationDrawable animationDrawable;
    private TextView notifyTV;
    private Chronometer time2;

    private View bottomRoot;
    public ImageView thumbnail_IV;
    ImageView muteIV;
    FrameLayout muteFL;

    /**
     * Both heights use 0 to mean not yet measured, so each is read only on the first call that
     * sees a non-zero value.
     */
    private int topRootHeight = 0;
    private int bottomRootHeight = 0;
    /**
     * Set at the end of findViews so the lookups and listener wiring run only once; closeSession
     * checks it because the view fields stay null until then.
     */
    private boolean init = false;
    /**
     * Set by OUTGOING_VIDEO_CALLING and VIDEO_CONNECTING and cleared by enableToggle, so the
     * controls are enabled at most once per setting.
     */
    private boolean shouldEnableToggle = false;
    private boolean isInSwitch = false;
    FrameLayout screenshotFL;
    FrameLayout talkbackFL;
    FrameLayout soundFL;
    ImageView screenshotIV;
    private TextView nickNameTV;
    private TextView receiveTV;
    private TextView refuseTV;
    FrameLayout openDoorFL;
    FrameLayout hangUpImgFL;
    ImageView openDoorIV;
    ImageView hangUpImgIV;
    private RelativeLayout rl_call;
    /**
     * Decides in the VIDEO state whether to show the talkback button (incoming) or to start the
     * call timer right away (outgoing).
     */
    private boolean isCallIn;
    private TextView communityNameTV;
    private TextView deviceNameTV;

    public AVChatVideo(Context context, View root, AVChatUIListener listener, AVChatUI manager) {
        this.context = context;
        this.root = root;
        this.listener = listener;
        this.manager = manager;
    }

    private void findViews() {
        // Returns early once bound, or if there is no root to search.
        if (init || root == null) {
            return;
        }

        thumbnail_IV = (ImageView) root.findViewById(R.id.thumbnail_IV);

        // top
        topRoot = root.findViewById(R.id.avchat_video_top_control);
        time = (Chronometer) topRoot.findViewById(R.id.avchat_video_time);

        // middle
        middleRoot = root.findViewById(R.id.avchat_video_middle_control);
        spinKitView = (ImageView) middleRoot.findViewById(R.id.avchat_video_progress);
        // The cast requires the progress image's drawable to be an AnimationDrawable, and the
        // animation starts as soon as the views are bound, whatever the state.
        animationDrawable = ((AnimationDrawable) spinKitView.getDrawable());
        animationDrawable.start();
        nickNameTV = (TextView) middleRoot.findViewById(R.id.avchat_video_nickname);
        notifyTV = (TextView) middleRoot.findViewById(R.id.avchat_video_notify);
        time2 = (Chronometer) middleRoot.findViewById(R.id.avchat_video_time2);
        // These four views come from manager.waitLayout, not root, so the manager must have that
        // layout ready before the first video-mode state arrives.
        refuseTV = (TextView) manager.waitLayout.findViewById(R.id.refuse_TV);
        receiveTV = (TextView) manager.waitLayout.findViewById(R.id.receive_TV);
        communityNameTV = (TextView) manager.waitLayout.findViewById(R.id.communityName_TV);
        deviceNameTV = (TextView) manager.waitLayout.findViewById(R.id.deviceName_TV);

        refuseTV.setOnClickListener(this);
        receiveTV.setOnClickListener(this);
        rl_call = (RelativeLayout) root.findViewById(R.id.rl_call);
        //bottom
        bottomRoot = root.findViewById(R.id.avchat_video_bottom_control);
        muteIV = (ImageView) bottomRoot.findViewById(R.id.avchat_video_mute);
        muteFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_mute_FL);
        soundFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_sound_FL);
        muteFL.setOnClickListener(this);
        // Mute, talkback, screenshot and open-door stay disabled until enableToggle runs; only
        // hang-up is usable from the start.
        muteFL.setEnabled(false);

        talkbackFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_talkback);
        talkbackFL.setOnClickListener(this);
        talkbackFL.setEnabled(false);

        screenshotIV = (ImageView) bottomRoot.findViewById(R.id.avchat_video_screenshot);
        screenshotFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_screenshot_FL);
        screenshotFL.setEnabled(false);
        screenshotFL.setOnClickListener(this);

        openDoorIV = (ImageView) bottomRoot.findViewById(R.id.avchat_video_open);
        openDoorFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_open_FL);
        openDoorFL.setOnClickListener(this);
        openDoorFL.setEnabled(false);

        hangUpImgIV = (ImageView) bottomRoot.findViewById(R.id.avchat_video_logout);
        hangUpImgFL = (FrameLayout) bottomRoot.findViewById(R.id.avchat_video_logout_FL);
        hangUpImgFL.setOnClickListener(this);

        init = true;
    }

    // state change

    public void onCallStateChange(JCallStateEnum state) {
        if (JCallStateEnum.isVideoMode(state)) {
            findViews();
        }

        switch (state) {

            case OUTGOING_VIDEO_CALLING:
                isCallIn = false;
                manager.waitLayout.setVisibility(View.GONE);
                // Shows the gateway name from DemoCache in the nickname field.
                showProfile( DemoCache.getJCallEntity().getGatewayName());
                shouldEnableToggle = true;
                setTopRoot(false);
                setMiddleRoot(true);
                setBottomRoot(true);
                setTime2(true);
                setTalk(false);
                // An outgoing call starts with local audio muted, talkback hidden, and the sound
                // and open-door buttons gone.
                AVChatManager.getInstance().muteLocalAudio(true);
                L.e("关闭音频");
                soundFL.setVisibility(View.GONE);
                openDoorFL.setVisibility(View.GONE);
                break;

            case INCOMING_VIDEO_CALLING:
                isCallIn=true;
                manager.waitLayout.setVisibility(View.VISIBLE);
                setTopRoot(false);
                setMiddleRoot(true);
                setBottomRoot(false);
                break;

            case VIDEO:
                manager.waitLayout.setVisibility(View.GONE);
                isInSwitch = false;
                // Enables the controls only if an earlier calling or connecting state set
                // shouldEnableToggle.
                enableToggle();
                setTime2(false);
                setTopRoot(true);
                setMiddleRoot(false);
                setBottomRoot(true);
                // An incoming call shows the talkback button, and its timer starts later in
                // talkbackSuccess. An outgoing call starts the timer here.
                if(isCallIn){
                    setTalk(true);
                }else {
                    setTime(true);
                    setTalk(false);
                }
                // Local video is muted on entering VIDEO, as it is in the audio-to-video switch
                // below.
                AVChatManager.getInstance().muteLocalVideo(true);
                break;

            case VIDEO_CONNECTING:
                manager.waitLayout.setVisibility(View.GONE);
                shouldEnableToggle = true;
                break;

            case OUTGOING_AUDIO_TO_VIDEO:
                isInSwitch = true;
                setTime(true);
                setTopRoot(true);
                setMiddleRoot(false);
                setBottomRoot(true);
                AVChatManager.getInstance().muteLocalVideo(true);
                break;
            case REFERSH_USERNAME:
                JCallInInfoEntity callInInfo = DemoCache.getJCallInInfoEntity();
                // Fills the wait layout's labels only when DemoCache holds call-in info; otherwise
                // the old text stays.
                if (callInInfo!=null) {
                    communityNameTV.setText(callInInfo.getCommunityName());
                    deviceNameTV.setText(callInInfo.getGatewayName());
                }
                break;
        }
        // Runs after every case, including states the switch does not list, so root visibility
        // always follows isVideoMode.
        setRoot(JCallStateEnum.isVideoMode(state));
    }

    private void setTalk(boolean visible) {
        if (talkbackFL != null) {
            if (visible) {
                talkbackFL.setVisibility(View.VISIBLE);
            } else {
                talkbackFL.setVisibility(View.GONE);
                // Hiding talkback also hides rl_call, but showing it does not bring rl_call back.
                rl_call.setVisibility(View.GONE);
            }
        }
    }

    private void showProfile(String account) {
        manager.getAccount();
        nickNameTV.setText(account);
    }

    private void showNotify(int resId) {
        notifyTV.setText(resId);
        notifyTV.setVisibility(View.VISIBLE);
    }

    // views

    private void setRoot(boolean show) {
        root.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setTopRoot(boolean show) {
        topRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        // getGlobalVisibleRect yields screen coordinates, and the rect stays empty if the panel is
        // not visible or laid out. In that case bottom is 0 and the measurement is tried again on
        // the next call.
        if (topRootHeight == 0) {
            Rect rect = new Rect();
            topRoot.getGlobalVisibleRect(rect);
            topRootHeight = rect.bottom;
        }
    }

    private void setMiddleRoot(boolean show) {
        middleRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setBottomRoot(boolean show) {
        bottomRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        if (bottomRootHeight == 0) {
            bottomRootHeight = bottomRoot.getHeight();
        }
    }

    private void setTime(boolean show) {
        time.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Resetting the base to now makes the display start at 00:00. Each call replaces the
            // tick listener, so only one listener is active at a time.
            time.setBase(SystemClock.elapsedRealtime());
            time.start();
            time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    manager.setTimeBase(chronometer.getBase());
                    // With the default MM:SS format, the text reads "02:00" 120 seconds after the
                    // base. For example, a base set at t fires onHangUp on the tick at t+120 s.
                    // Each tick also sends the base to the manager so it can track elapsed time.
                    if("02:00".equals(chronometer.getText().toString())){
                        listener.onHangUp();
                    }
                }
            });
        }
    }

    private void setTime2(boolean show) {
        time2.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            time2.setBase(SystemClock.elapsedRealtime());
            time2.start();
            time2.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    manager.setTimeBase(chronometer.getBase());
                    if("02:00".equals(chronometer.getText().toString())){
                        listener.onHangUp();
                    }
                }
            });
        } else {
            // Unlike setTime, hiding this chronometer also stops it. The main timer is stopped
            // only in closeSession.
            time2.stop();
        }
    }

    private void enableToggle() {
        if (shouldEnableToggle) {
            screenshotFL.setEnabled(true);
            muteFL.setEnabled(true);
            talkbackFL.setEnabled(true);
            openDoorFL.setEnabled(true);
            // If audio is already muted, the mute button is just marked selected. Otherwise
            // performClick goes through onClick to listener.toggleMute, so the listener handles
            // the change.
            if (AVChatManager.getInstance().isLocalAudioMuted()) {
                muteFL.setSelected(true);
            } else {
                muteFL.performClick();
            }
            shouldEnableToggle = false;
        }
    }

    /**
     * Lets outside code keep the mute button's selected look in sync with the actual mute state.
     */
    public void setMuteSelected(boolean isSelected){
        muteFL.setSelected(isSelected);
    }

    /**
     * After a successful talkback, this hides the talkback button (and rl_call), starts the call
     * timer, and clicks mute so the listener toggles audio.
     */
    public void talkbackSuccess() {
        setTalk(false);
        setTime(true);
        muteFL.performClick();
    }

    // ui listener
    @Override
    public void onClick(View v) {
        // Each view id maps to exactly one listener call. Ids not listed here are ignored.
        int viewId = v.getId();
        if (viewId == R.id.avchat_video_logout_FL) {
            listener.onHangUp();

        } else if (viewId == R.id.refuse_TV) {
            listener.onRefuse();

        } else if (viewId == R.id.receive_TV) {
            listener.onReceive();

        } else if (viewId == R.id.avchat_video_mute_FL) {
            listener.toggleMute();
        }
        else if(viewId==R.id.avchat_video_talkback){
            listener.talkback();

        }else if(viewId==R.id.avchat_video_open_FL){
            listener.openDoor();

        }else if(viewId==R.id.avchat_video_screenshot_FL){
            listener.togglecSreenshot();
        }
    }

    /**
     * The audio flag plays no part. A true result enables and selects the screenshot icon, and a
     * false result only deselects it, leaving its enabled state as it was.
     */
    public void showRecordView(boolean result, boolean audio) {
        if(result){
            screenshotIV.setEnabled(true);
            screenshotIV.setSelected(true);
        }else {
            screenshotIV.setSelected(false);
        }
    }

    public void showNoneCameraPermissionView(boolean show) {

    }

    @Override
    public void toggleOn(View v) {
        // Toggling on and off both forward the view to onClick, so the listener is not told which
        // way the toggle went.
        onClick(v);
    }

    @Override
    public void toggleOff(View v) {
        onClick(v);
    }

    @Override
    public void toggleDisable(View v) {

    }

    public void closeSession(int exit) {

        // Runs only after findViews, since the fields are null before then. It stops the main
        // timer and disables the screenshot, answer, refuse and hang-up views, but time2 keeps its
        // current state.
        if (init) {
            time.stop();
            screenshotIV.setEnabled(false);
            receiveTV.setEnabled(false);
            refuseTV.setEnabled(false);
            hangUpImgIV.setEnabled(false);
        }
    }
}
