/*
 * Lets the user bind an email address or replace one that is already bound. The caller passes any
 * current address as the "email" extra, and onCreate picks the title and prefills the input from
 * it. Confirm checks the trimmed input, and if it passes sends it through MsgPushSetemailModel.
 * The model reports back through the ISetMsgEmailListener callbacks. On success the new address
 * goes back to the caller with SETEMIAL_RESULTCODE.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AccountValidatorUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.ISetMsgEmailListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.MsgPushSetemailModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

/**
 * 绑定邮箱的Activity,或者修改已绑定邮箱
 * 修改email地址;
 */
public class SetEmailActivity extends BWBaseActivity  implements ISetMsgEmailListener{

    @Bind(R.id.tv_setemail_text)
    TextView tv_Text;
    @Bind(R.id.et_setemail_email)
    EditText et_Email;

    public static final int SETEMIAL_RESULTCODE=1;

    /**
     * Holds the caller's address until confirm is pressed, then the trimmed input.
     * onSetMsgEmailSuccess returns whatever value it holds at that moment.
     */
    private String email;
    private MsgPushSetemailModel msgPushSetemailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_email);
        ButterKnife.bind(this);
        //判断用户有没有绑定邮箱
        email=getIntent().getStringExtra("email");
        // A missing extra and an empty one both count as no address bound, so the input is left
        // blank.
        if (TextUtils.isEmpty(email)){
            setTitle("绑定邮箱号");
            tv_Text.setText("绑定邮箱号");
        }else {
            setTitle("修改已绑定的邮箱号");
            tv_Text.setText("修改已绑定的邮箱号");
            et_Email.setText(email);
        }
    }

    private void requestData() {
        // The model is created on the first valid confirm and reused for later attempts on this
        // screen.
        if (msgPushSetemailModel==null){
            msgPushSetemailModel=new MsgPushSetemailModel(this);
        }
        showLoading(true);
        msgPushSetemailModel.requestData(email);
    }

    @OnClick({R.id.cv_setemail_confirm})
    public void onViewClicked(){
        // Trimming happens before both checks, so input of only spaces is reported as empty rather
        // than as a bad format.
        email=et_Email.getText().toString().trim();
        if (TextUtils.isEmpty(email)){
            Toasts.showShort(this,"邮箱不能为空!");
        }else if (!AccountValidatorUtil.isEmail(email)){
            Toasts.showShort(this,"邮箱格式不正确,请重新输入!");
        }else {
            requestData();
        }
    }

    @Override
    public void onSetMsgEmailSuccess() {
        closeLoading();
        // The caller reads the new address from the "email" extra of this result.
        Intent data=new Intent();
        data.putExtra("email",email);
        setResult(SETEMIAL_RESULTCODE,data);
        finish();
    }

    @Override
    public void onSetMsgEmailError(String message) {
        closeLoading();
        Toasts.showShort(this,message);
    }

}
