/*
 * Plays an apartment's sound-wave unlock tone. onCreate reads the ApartmentInfo from the intent,
 * starts the ripple animation and lists the apartment's waves. The first entry of type 0 is kept
 * in unlockWaveInfo; if there is none, a wave is created and the list is fetched again. A button
 * click looks up that wave's details and streams its audio URL through one AudioPlayer built on
 * first use. mDestroyed and onDestroy keep late callbacks from starting audio after the screen
 * closes.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.wave.CreateUnlockWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveDetailCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveListByPageCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.AudioPlayer;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.PlayCallback;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

import java.util.List;

/**
 * 声波开锁
 */
public class SoundWaveUnlockActivity extends BaseActivity {


    @Bind(R.id.wv_ripple)
    XiuWhewView wvRipple;
    @Bind(R.id.ibtn_unclick)
    ImageButton ibtnUnclick;
    private ApartmentInfo apartmentInfo;

    /**
     * Created lazily in the detail callback and reused for later clicks; set back to null on a
     * playback error or in onDestroy, so the next successful lookup builds a new one.
     */
    private AudioPlayer mAudioPlayer = null;
    /**
     * The detail callback checks this because a response can arrive after the activity is
     * destroyed.
     */
    private boolean mDestroyed = false;
    private PlayCallback mWavePlayCallback = new PlayCallback() {
        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer = null;
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };
    /**
     * Stays null until a listing finds a type-0 entry, and onViewClicked does nothing while it is
     * null.
     */
    private UnlockWaveInfo unlockWaveInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_wave_unlock);
        ButterKnife.bind(this);
        setTitle("声波开锁");
        initData();
        getWaveList();
    }

    private void initData() {

        apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");
        wvRipple.start();

    }

    /**
     * 获取waveList
     */
    private void getWaveList() {


        showLoadingDialog(true);
        // Reads page 0 with a page size of 100.
        ObtainUnlockWaveListByPageCommand obtainUnlockWaveListByPageCommand = new ObtainUnlockWaveListByPageCommand(getApplicationContext(), apartmentInfo.getId(), 0);
        obtainUnlockWaveListByPageCommand.setPage(0);
        obtainUnlockWaveListByPageCommand.setSize(100);
        obtainUnlockWaveListByPageCommand.setCallback(new InfoCallback<UnlockWaveInfoList>() {
            @Override
            public void onSuccess(UnlockWaveInfoList unlockWaveInfoList) {
                List<UnlockWaveInfo> list = unlockWaveInfoList.getList();
                if (list.size() != 0) {
                    // Scans in list order and stops at the first type-0 entry; the dialog is
                    // closed only when one is found.
                    for (int i = 0; i < list.size(); i++) {
                        UnlockWaveInfo unlockWaveInfo = list.get(i);
                        int type = unlockWaveInfo.getType();
                        // 查找开锁类型
                        if (type == 0) {
                            closeLoadingDialog();
                            SoundWaveUnlockActivity.this.unlockWaveInfo = unlockWaveInfo;
                            break;
                        }
                    }
                    // A non-empty list with no type-0 entry is handled like an empty one: a wave
                    // is created and, on success, getWaveList runs again, keeping the loading
                    // dialog open meanwhile.
                    if (SoundWaveUnlockActivity.this.unlockWaveInfo == null) {
                        createWave();
                    }
                } else {
                    createWave();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "查询声波列表失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(obtainUnlockWaveListByPageCommand);
    }

    /**
     * 创建wave
     */
    private void createWave() {
        CreateUnlockWaveCommand createUnlockWaveCommand = new CreateUnlockWaveCommand(getApplicationContext(), apartmentInfo.getId(), 0);
        createUnlockWaveCommand.setCallback(new InfoCallback<CreateUnlockWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockWaveInfo createUnlockWaveInfo) {
                // getWaveList reopens the loading dialog and repeats the search.
                getWaveList();
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "创建开锁声波失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
        WeijuManage.execute(createUnlockWaveCommand);
    }

    /**
     * 获取wave 的详情的url
     */
    @OnClick(R.id.ibtn_unclick)
    public void onViewClicked() {

        if (unlockWaveInfo == null) {
            return;
        }
        ObtainUnlockWaveDetailCommand obtainUnlockWaveDetailCommand = new ObtainUnlockWaveDetailCommand(getApplicationContext(), apartmentInfo.getId(), String.valueOf(unlockWaveInfo.getId()));
        obtainUnlockWaveDetailCommand.setCallback(new InfoCallback<UnlockWaveInfo>() {
            @Override
            public void onSuccess(UnlockWaveInfo unlockWaveInfo) {
                if (mDestroyed) {
                    return;
                }
                if (mAudioPlayer == null) {
                    mAudioPlayer = new AudioPlayer(null);
                    mAudioPlayer.setPlayCallback(mWavePlayCallback);

                }
                // An empty or missing URL leaves the player created but plays nothing.
                if (!TextUtils.isEmpty(unlockWaveInfo.getAudio_url())) {
                    mAudioPlayer.playUrl(unlockWaveInfo.getAudio_url());
                }

            }

            @Override
            public void onFailure(CommandError error) {
                // No loading dialog was opened for this request, so unlike the other failure
                // callbacks this one closes none.
                Toast.makeText(getApplicationContext(), "查询声波详情失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(obtainUnlockWaveDetailCommand);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the stops so a detail response arriving later returns without building a new
        // player.
        mDestroyed = true;
        // Stops the ripple animation started in initData, and any wave still playing.
        if (wvRipple != null) {
            wvRipple.stop();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }
}
