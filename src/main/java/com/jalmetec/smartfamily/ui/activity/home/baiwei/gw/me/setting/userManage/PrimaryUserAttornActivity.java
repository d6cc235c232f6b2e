/*
 * Lets the primary user pass the primary role to another user of the sn. onCreate loads the user
 * list through UserListMode, and onUserListSuccess removes privilege-0 entries and shows the rest.
 * Tapping an entry opens a confirmation dialog, and confirming sends the sn and that user's phone
 * number through PrimaryUserAttornMode. On success BWAppManager.finishAllActivity is called, and
 * on error the message is shown as a toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.adapter.UserManageAdaper;
import com.jalmetec.smartfamily.bean.UserManageBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserListListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.PrimaryUserAttornMode;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.UserListMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.ArrayList;

/**
 *  功能：权限转让
 */

public class PrimaryUserAttornActivity extends BWBaseActivity implements UserListListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private UserListMode userList;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_attorn);
        ButterKnife.bind(this);
        setTitle("主用户权限转让");
        // The "sn" extra is required. EditUserActivity supplies it when opening this screen.
        sn = getIntent().getExtras().getString("sn");
        initData();
    }

    private void initData() {
        userList = new UserListMode(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The reply arrives in onUserListSuccess or onUserListError, because this activity was
        // handed to UserListMode as its listener.
        userList.requestData(sn);
    }

    @Override
    public void onUserListSuccess(final ArrayList<UserManageBean> list) {
        // Entries with privilege 0, the current primary user, are taken out while walking the
        // list, so the list offers other users as transfer targets.
        for (int i = 0; i < list.size(); i++) {
            int privilege = list.get(i).getPrivilege();
            if (privilege == 0) {
                list.remove(list.get(i));
            }
        }
        UserManageAdaper adapter = new UserManageAdaper(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnitemLintenr(new UserManageAdaper.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                //弹出对话框...
                UserManageBean userManageBean = list.get(position);
                final String phone_num = userManageBean.getPhone_num();
                final BWSimpleDialog bwSimpleDialog = new BWSimpleDialog(PrimaryUserAttornActivity.this);
                bwSimpleDialog.setTitlebar(true, "提示");
                bwSimpleDialog.setMessage(true, "是否转让权限");
                // Cancel has no listener, so the dialog closes without sending a request.
                bwSimpleDialog.setOnNoClickListener("取消", null);
                bwSimpleDialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        PrimaryUserAttornMode primaryUserAttornMode = new PrimaryUserAttornMode(PrimaryUserAttornActivity.this);
                        primaryUserAttornMode.requestData(sn, phone_num);
                        // The dialog is dismissed right after the request is sent, before its
                        // result is known.
                        bwSimpleDialog.dismiss();
                    }
                });
                bwSimpleDialog.show();
            }
        });
    }

    /**
     * Load failures are ignored, so no adapter is set and the list stays blank.
     */
    @Override
    public void onUserListError(String msg) {

    }

    /**
     * After a successful transfer, BWAppManager closes all tracked screens, not only this one.
     */
    @Override
    public void onPrimaryUserAttornSuccess() {
        //关闭所有界面
        BWAppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onPrimaryUserAttornError(String msg) {
        // Transfer errors are shown as a short toast, and the screen stays open.
        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
