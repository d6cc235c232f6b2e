/*
 * Gets a lock password for an apartment and shows the newest one. onCreate reads the ApartmentInfo
 * passed in the intent under "apartmentInfo", then requests a password for one use. A successful
 * create triggers a list query, and that list's first entry fills the password, last-time and
 * remaining-count views. If the list comes back empty, another one-use password is created, so
 * create and list alternate until an entry exists or a request fails. The loading dialog opened
 * before a request is closed on either failure, or once a password is shown.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.passwords.CreateUnlockPasswordCommand;
import com.cynonex.weiju.command.passwords.ObtainUnlockPasswordListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;

import java.util.List;

/**
 * 密码开锁
 */
public class PwdUnlockActivity extends BaseActivity {


    @Bind(R.id.et_pwdunlock_usecount)
    EditText etPwdunlockUsecount;
    @Bind(R.id.tv_pwdunlock_pwd)
    TextView tvPwdunlockPwd;
    @Bind(R.id.tv_pwdunlock_lasttime)
    TextView tvPwdunlockLasttime;
    @Bind(R.id.tv_pwdunlock_usecount)
    TextView tvPwdunlockUsecount;
    @Bind(R.id.btn_pwdunlock_getpwd)
    Button btnPwdunlockGetpwd;
    /**
     * Set once in initData from the intent; every command built here uses its id, so both request
     * methods need it non-null.
     */
    private ApartmentInfo apartmentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_unlock);
        // Binding comes after setContentView because the bindings look the views up in that
        // layout; initData must run before createPwd, which reads apartmentInfo.
        ButterKnife.bind(this);
        setTitle("密码开锁");
        initData();
        showLoadingDialog(true);
        // Passing "1" asks for a password with a count of one.
        createPwd("1");
    }

    private void initData() {
        apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");
    }


    @OnClick(R.id.btn_pwdunlock_getpwd)
    public void onViewClicked() {
        // The trimmed text goes straight to createPwd, which does the parsing; an empty field
        // sends the request with no count set.
        String count = etPwdunlockUsecount.getText().toString().trim();
        createPwd(count);

    }

    /**
     * 创建密码
     *
     * @param count
     */
    private void createPwd(String count) {
        CreateUnlockPasswordCommand createUnlockPasswordCommand = new CreateUnlockPasswordCommand(getApplicationContext(), apartmentInfo.getId());
        createUnlockPasswordCommand.setCallback(new InfoCallback<UnlockPasswordInfo>() {
            @Override
            public void onSuccess(UnlockPasswordInfo unlockPasswordInfo) {
                // This password is not shown directly: the list is read again and its first entry
                // displayed, while the toast still shows the password just created.
                getPWlist();
                Toast.makeText(getApplicationContext(), "创建密码成功:" + unlockPasswordInfo.getPassword(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "创建密码失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Example: "5" sets a count of 5, while "abc" or a number beyond int range such as
        // "9999999999" throws, shows a toast and returns without executing the command.
        if (!TextUtils.isEmpty(count)) {
            int i = 0;
            try {
                i = Integer.valueOf(count);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "请输入有效数字", Toast.LENGTH_LONG).show();
                return;
            }
            showLoadingDialog(true);
            createUnlockPasswordCommand.setCount(i);
        }
        WeijuManage.execute(createUnlockPasswordCommand);
    }

    /**
     * 获取密码列表
     */
    private void getPWlist() {
        final ObtainUnlockPasswordListCommand obtainUnlockPasswordListCommand = new ObtainUnlockPasswordListCommand(getApplicationContext(), apartmentInfo.getId());
        obtainUnlockPasswordListCommand.setCallback(new InfoCallback<UnlockPasswordInfoList>() {
            @Override
            public void onSuccess(UnlockPasswordInfoList unlockPasswordInfoList) {
                List<UnlockPasswordInfo> list = unlockPasswordInfoList.getList();
                // Only a non-empty list closes the dialog here; an empty one keeps it open through
                // the next create.
                if (list.size() != 0) {
                    closeLoadingDialog();
                    UnlockPasswordInfo unlockPasswordInfo = list.get(0);
                    long create_time = unlockPasswordInfo.getCreate_time();
                    int rest_count = unlockPasswordInfo.getRest_count();
                    String password = unlockPasswordInfo.getPassword();
                    tvPwdunlockPwd.setText(password);
                    String stampToDate = "最后一次获取密码: " + Utils.stampToDate(String.valueOf(create_time));
                    tvPwdunlockLasttime.setText(stampToDate);
                    String use_count = "剩余使用次数: " + rest_count;
                    tvPwdunlockUsecount.setText(use_count);
                } else {
                    createPwd("1");
                }
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "查询密码列表失败 错误码 " + error.getStatus() +
                        " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(obtainUnlockPasswordListCommand);
    }
}
