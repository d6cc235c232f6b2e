/*
 * First step of adding a user to a gateway: the user types a phone number and confirms with the
 * check-mark button. setOnRightClick strips spaces and rejects an empty number or one already in
 * the "list" of current gateway users. It then asks IsRegisterMode whether the number is
 * registered, and the answer comes back through the UserIsRegisterListener callbacks. A registered
 * number opens AddUserInfoActivity with "sn" and "phone" and closes this screen; otherwise a toast
 * gives the reason.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.UserManageBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserIsRegisterListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.IsRegisterMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;

/**
 * 添加用户, first step: the phone number. A number already on the gateway ("list") or not
 * registered on the platform is refused; otherwise AddUserInfoActivity takes the details.
 */
public class AddUserActivity extends BWBaseActivity implements UserIsRegisterListener {
    private EditText etPhone;
    private String sn;
    private ArrayList<UserManageBean> list;
    /**
     * Stored at click time so the asynchronous callback forwards the number that was checked, even
     * if the field has changed since.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add);
        etPhone = (EditText) findViewById(R.id.et_adduser_phone);
        setTitle("添加用户");
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        list = extras.getParcelableArrayList("list");
        setRightLayout(R.mipmap.gou);
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // Only spaces are removed, so "1 2 3" is compared as "123"; other separators such as
        // dashes stay in the number.
        phone = etPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            Toasts.showShort(this, "请输入手机号");
            return;
        }
        // Without a "list" extra the duplicate check is skipped, and only the registration check
        // applies.
        if (list != null) {
            for (UserManageBean bean : list) {
                if (phone.equals(bean.getPhone_num())) {
                    Toasts.showShort(this, "该用户已存在");
                    return;
                }
            }
        }
        // The loading indicator stays up until one of the two callbacks below closes it.
        showLoading(true);
        new IsRegisterMode(this).requestData(phone);
    }

    @Override
    public void onUserIsRegisListSuccess(boolean registered) {
        closeLoading();
        if (!registered) {
            Toasts.showShort(this, "该用户未注册");
            return;
        }
        Intent intent = new Intent(getBaseContext(), AddUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means that backing out of the details screen skips past this step.
        finish();
    }

    @Override
    public void onUserIsRegisListError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }
}
