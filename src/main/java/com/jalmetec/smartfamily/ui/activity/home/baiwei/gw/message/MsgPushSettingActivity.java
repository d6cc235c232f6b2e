/*
 * Lets the user view and change which push channels are enabled for one message kind, picked by
 * the "index" extra. initData fires three reads through MsgPushGetconfigModel: channel switches,
 * SMS balance and bound email. The loading view stays up until all three callbacks have brought
 * count down to zero. Switch taps only flip local flags and redraw; nothing is saved until the
 * right-hand check button sends all four flags to MsgPushSetconfigModel, and a successful save
 * closes the screen. The email row opens SetEmailActivity and takes the new address back through
 * onActivityResult.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.IMsgpushGetconfigListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.ISetMsgConfigListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.MsgPushGetconfigModel;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.MsgPushSetconfigModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

public class MsgPushSettingActivity extends BWBaseActivity implements IMsgpushGetconfigListener, ISetMsgConfigListener {
    /**
     * Request code for SetEmailActivity, and the result code it must return for the new address to
     * be applied.
     */
    public static final int SETEMIAL_REQUESTCODE = 0;
    public static final int SETEMIAL_RESULTCODE = 1;
    @Bind(R.id.ibtn_msgsetting_appswitch)
    ImageButton ibtn_Appswitch;
    @Bind(R.id.tv_msgsetting_sms)
    TextView tv_Sms;
    @Bind(R.id.tv_msgsetting_email)
    TextView tv_Email;
    @Bind(R.id.ibtn_msgsetting_smsswitch)
    ImageButton ibtn_Smsswitch;
    @Bind(R.id.ibtn_msgsetting_wxswitch)
    ImageButton ibtn_Wxswitch;
    @Bind(R.id.ibtn_msgsetting_emailswitch)
    ImageButton ibtn_Emailswitch;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private boolean appswitch = false;
    private boolean smsswitch = false;
    private boolean wxswitch = false;
    private boolean emailswitch = false;
    private int index;
    private String email = "";
    /**
     * Number of config reads still outstanding; it starts at 3 to match the three requests in
     * initData, and each callback takes one off.
     */
    private int count = 3;
    private MsgPushSetconfigModel msgPushSetconfigModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_push_setting);
        ButterKnife.bind(this);
        index = getIntent().getIntExtra("index", -1);
        if (index == 0) {
            setTitle("安防报警消息推送设置");
        } else if (index == 1) {
            setTitle("门锁信息消息推送设置");
        } else if (index == 2) {
            setTitle("事件信息消息推送设置");
        }
        setRightLayout(R.mipmap.gou);
        initData();
    }

    private void initData() {
        showLoading(true);
        MsgPushGetconfigModel msgPushGetconfigModel = new MsgPushGetconfigModel(this);
        msgPushGetconfigModel.requestData(index);
        msgPushGetconfigModel.requestSmsData();
        msgPushGetconfigModel.requestEmailData();
        msgPushSetconfigModel = new MsgPushSetconfigModel(this);
    }

    @Override
    public void setOnRightClick() {
        showLoading(true);
        // Booleans are sent as 1 for on and 0 for off, in the order app, sms, wx, email, which
        // matches how onMsgpushGetconfigSuccess reads them back.
        msgPushSetconfigModel.requestData(index, appswitch ? 1 : 0, smsswitch ? 1 : 0, wxswitch ? 1 : 0, emailswitch ? 1 : 0);
    }

    @OnClick({R.id.ibtn_msgsetting_appswitch, R.id.cv_msgsetting_email, R.id.ibtn_msgsetting_smsswitch, R.id.ibtn_msgsetting_emailswitch, R.id.ibtn_msgsetting_wxswitch})
    public void onViewClicked(View view) {
        // Each switch case flips its flag and redraws all four buttons through setView; the wx
        // case also shows a toast. The email card does not toggle emailswitch and only opens the
        // address editor with the current email.
        switch (view.getId()) {
            case R.id.ibtn_msgsetting_appswitch:
                appswitch = !appswitch;
                setView();
                break;
            case R.id.ibtn_msgsetting_smsswitch:
                smsswitch = !smsswitch;
                setView();
                break;
            case R.id.ibtn_msgsetting_wxswitch:
                wxswitch = !wxswitch;
                setView();
                Toasts.showShort(this,"该功能正在开发中...");
                break;
            case R.id.cv_msgsetting_email:
                Intent intent = new Intent(this, SetEmailActivity.class);
                intent.putExtra("email", email);
                startActivityForResult(intent, SETEMIAL_REQUESTCODE);
                break;
            case R.id.ibtn_msgsetting_emailswitch:
                emailswitch = !emailswitch;
                setView();
                break;
        }
    }

    /**
     * Redraws every switch from its flag, so it works after a single change or after the whole
     * config arrives.
     */
    public void setView() {
        if (appswitch) {
            ibtn_Appswitch.setBackgroundResource(R.mipmap.switch_on);
        } else {
            ibtn_Appswitch.setBackgroundResource(R.mipmap.switch_off);
        }
        if (smsswitch) {
            ibtn_Smsswitch.setBackgroundResource(R.mipmap.switch_on);
        } else {
            ibtn_Smsswitch.setBackgroundResource(R.mipmap.switch_off);
        }
        if (wxswitch) {
            ibtn_Wxswitch.setBackgroundResource(R.mipmap.switch_on);
        } else {
            ibtn_Wxswitch.setBackgroundResource(R.mipmap.switch_off);
        }
        if (emailswitch) {
            ibtn_Emailswitch.setBackgroundResource(R.mipmap.switch_on);
        } else {
            ibtn_Emailswitch.setBackgroundResource(R.mipmap.switch_off);
        }
    }

    @Override
    public void onMsgpushGetconfigSuccess(int app, int sms, int wx, int email, int isdefault) {
        // Example: if the switches and SMS balance come back first, count goes 3 to 2 to 1 and
        // loading stays; the email answer takes it to 0 and closes it.
        --count;
        if (count == 0) {
            closeLoading();
        }
        llContent.setVisibility(View.VISIBLE);
        appswitch = (app == 1);
        smsswitch = (sms == 1);
        wxswitch = (wx == 1);
        emailswitch = (email == 1);
        setView();
    }

    @Override
    public void onMsgpushGetSmsSuccess(int smsbalance) {
        --count;
        if (count == 0) {
            closeLoading();
        }
        String text = "剩余条数:" + smsbalance;
        tv_Sms.setText(text);
    }

    @Override
    public void onMsgpushGetEmailSuccess(String email) {
        --count;
        if (count == 0) {
            closeLoading();
        }
        setEmail(email);
    }

    /**
     * Stores the address for the next SetEmailActivity launch; null or empty shows a prompt to
     * bind one instead.
     */
    private void setEmail(String email) {
        this.email = email;
        if (TextUtils.isEmpty(this.email)) {
            tv_Email.setText("未绑定邮箱,点击可进行绑定");
        } else {
            tv_Email.setText(email);
        }
    }

    @Override
    public void onMsgpushGetconfigError(String message) {
        --count;
        if (count == 0) {
            closeLoading();
        }
        closeLoading();
        llContent.setVisibility(View.INVISIBLE);
        Toasts.showShort(MsgPushSettingActivity.this, message);
    }

    @Override
    public void onSetMsgConfigSuccess() {
        closeLoading();
        finish();
    }

    @Override
    public void onSetMsgConfigError(String message) {
        closeLoading();
        Toasts.showShort(MsgPushSettingActivity.this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SETEMIAL_RESULTCODE result is read for an "email" extra; any other result, such
        // as a cancelled editor, leaves the address as it was.
        if (resultCode == SETEMIAL_RESULTCODE) {
            String email = data.getStringExtra("email");
            setEmail(email);
        }
    }
}
