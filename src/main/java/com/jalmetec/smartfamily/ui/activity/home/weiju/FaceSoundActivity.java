/*
 * Runs face-recognition unlock by sound. On open it reads the ApartmentInfo extra, starts the
 * ripple animation and asks the cloud, via WeijuManage, to create the apartment's face wave,
 * storing the result in faceWaveInfo. Until that succeeds, clicks do nothing. Each click then
 * fetches the wave by apartment id and wave id, and plays its audio URL through a lazily made
 * AudioPlayer. mDestroyed keeps late fetch replies from starting audio, and onDestroy stops both
 * the ripple and the player.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.wave.CreateUnlockFaceWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockFaceWaveCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.AudioPlayer;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.PlayCallback;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

/**
 * 人脸识别开锁: the apartment's face wave is made (or found) by the cloud when the screen opens; a
 * click reads its audio and plays it to the door's face panel.
 */
public class FaceSoundActivity extends BaseActivity {

    private XiuWhewView wvRipple;
    private ApartmentInfo apartmentInfo;
    /**
     * This stays null until the create command succeeds, and onViewClicked uses it as its gate.
     */
    private CreateUnlockFaceWaveInfo faceWaveInfo;

    /**
     * The player is created on the first successful fetch. It goes back to null on a playback
     * error or in onDestroy, so a later fetch builds a fresh one.
     */
    private AudioPlayer mAudioPlayer = null;
    /**
     * Set in onDestroy and checked in the fetch reply, so a reply arriving after close does not
     * start playback.
     */
    private boolean mDestroyed = false;
    /**
     * The player is built with a null handler, so these callbacks run inline on whatever thread
     * MediaPlayer reports on.
     */
    private PlayCallback mWavePlayCallback = new PlayCallback() {
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer = null;
            }
        }

        // On completion the player is kept, so the next click reuses it.
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_wave_unlock);
        wvRipple = (XiuWhewView) findViewById(R.id.wv_ripple);
        findViewById(R.id.ibtn_unclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        setTitle("人脸识别");
        // The extra must be present, since createFaceWave and onViewClicked both call
        // apartmentInfo.getId().
        apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");
        wvRipple.start();
        createFaceWave();
    }

    /**
     * 创建人脸声波
     */
    private void createFaceWave() {
        // The loading dialog opened here is closed in both the success and the failure callback.
        showLoadingDialog(true);
        CreateUnlockFaceWaveCommand command = new CreateUnlockFaceWaveCommand(getApplicationContext(), apartmentInfo.getId());
        command.setCallback(new InfoCallback<CreateUnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockFaceWaveInfo createUnlockFaceWaveInfo) {
                closeLoadingDialog();
                // On failure this field stays null, so the button stays inactive for the rest of
                // this screen's life.
                faceWaveInfo = createUnlockFaceWaveInfo;
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "创建人脸开锁声波失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(command);
    }

    /**
     * 获取人脸声波的url并播放
     */
    private void onViewClicked() {
        // A click before the wave exists returns silently, with no message.
        if (faceWaveInfo == null) {
            return;
        }
        // The wave's id is sent as text; for example, id 42 becomes "42".
        ObtainUnlockFaceWaveCommand command = new ObtainUnlockFaceWaveCommand(getApplicationContext(), apartmentInfo.getId(), String.valueOf(faceWaveInfo.getId()));
        command.setCallback(new InfoCallback<UnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(UnlockFaceWaveInfo unlockFaceWaveInfo) {
                if (mDestroyed) {
                    return;
                }
                // One player is reused across clicks, and playUrl itself stops any sound still
                // playing.
                if (mAudioPlayer == null) {
                    mAudioPlayer = new AudioPlayer(null);
                    mAudioPlayer.setPlayCallback(mWavePlayCallback);
                }
                // An empty or missing audio URL is skipped, so nothing plays and no message
                // appears.
                if (!TextUtils.isEmpty(unlockFaceWaveInfo.getAudio_url())) {
                    mAudioPlayer.playUrl(unlockFaceWaveInfo.getAudio_url());
                }
            }

            @Override
            public void onFailure(CommandError error) {
                // The toast includes the command's status code and message, and uses the
                // application context.
                Toast.makeText(getApplicationContext(), "查询人脸开锁声波失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(command);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag makes any fetch reply still in flight return early instead of creating
        // a player.
        mDestroyed = true;
        if (wvRipple != null) {
            wvRipple.stop();
        }
        // Stopping releases the MediaPlayer, and the field is cleared so nothing points at the
        // released player.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }
}
