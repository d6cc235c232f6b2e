/*
 * Lists the users of the sn and routes to the add and edit screens. onCreate requests the list via
 * UserListMode. onUserListSuccess stores the list and builds an adapter whose item taps open
 * EditUserActivity with the chosen bean. The title bar's right button opens AddUserActivity with
 * the stored list. onRestart requests the list again, so changes made on those screens show up on
 * return.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.UserManageAdaper;
import com.jalmetec.smartfamily.bean.UserManageBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserListListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.UserListMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

/**
 *  功能：用户管理
 */

public class UserManageActivity extends BWBaseActivity implements UserListListener {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String sn;
    /**
     * Stays null until the first successful load. Until then the add screen is opened without a
     * "list" extra.
     */
    private ArrayList<UserManageBean> list;

    private UserListMode userList;
    /**
     * onRestart sets this to an empty string before testing it against null, so the reload there
     * runs on every restart.
     */
    private String isRestart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manage);
        ButterKnife.bind(this);
        setTitle("用户管理");
        sn = getIntent().getExtras().getString("sn");
        initData();
        setRightLayout(R.mipmap.ic_tianjia);
    }

    private void initData() {
        userList = new UserListMode(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        userList.requestData(sn);
    }

    /**
     * 添加用户
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        Intent intent = new Intent(getBaseContext(), AddUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        if (list != null) {
            bundle.putParcelableArrayList("list", list);

        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onUserListSuccess(final ArrayList<UserManageBean> list) {
        // Each load replaces the stored list and builds a fresh adapter over it.
        this.list = list;
        UserManageAdaper adapter = new UserManageAdaper(this, list);
        adapter.setOnitemLintenr(new UserManageAdaper.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                //跳到编辑界面
                UserManageBean userManageBean = list.get(position);
                Intent intent = new Intent(getBaseContext(), EditUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                // EditUserActivity reads exactly these two extras: "sn" and the parcelable
                // "userManageBean".
                bundle.putParcelable("userManageBean", userManageBean);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Load errors are ignored, which leaves the previous adapter, if any, in place.
     */
    @Override
    public void onUserListError(String msg) {

    }

    /**
     * The transfer callbacks belong to UserListListener and do nothing on this screen.
     */
    @Override
    public void onPrimaryUserAttornSuccess() {

    }

    @Override
    public void onPrimaryUserAttornError(String msg) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestart = "";
        if (isRestart != null) {
            userList = new UserListMode(this);
            userList.requestData(sn);
        }
    }
}
