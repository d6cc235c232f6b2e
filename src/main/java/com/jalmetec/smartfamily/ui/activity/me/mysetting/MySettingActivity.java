/*
 * Nickname editor. The field starts with the cached nickname. The function button trims and checks
 * the text, then sends it through the user update model while a dialog that cannot be cancelled is
 * shown. Success closes the screen with RESULT_OK; an error keeps it open and shows a toast.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;

/** My settings: change the nickname ("保存"). */
public class MySettingActivity extends BaseActivity implements IUpdateUserInfoListener {
    private EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        setTitle("我的设置");
        setFuncBtn(true, "保存");
        etNickname = (EditText) findViewById(R.id.et_mysetting_nickname);
        etNickname.setText(MyApp.getMycontext().getUserInfoBean().getUserNickName());
    }

    @Override
    protected void onFuncBtnClick() {
        // Trimming first means input of only spaces counts as empty and is refused before any
        // request is sent.
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(this, "昵称不能为空!");
            return;
        }
        showLoadingDialog(false, "保存中...");
        new UpdateUserInfoModel(this).updateUserNickname(nickname);
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        closeLoadingDialog();
        ToastUtils.show(this, "修改成功!");
        // Set before finish so the caller learns that the nickname changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateUserInfoError(String error) {
        closeLoadingDialog();
        ToastUtils.show(this, error);
    }
}
