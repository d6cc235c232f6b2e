/*
 * Profile photo screen whose change path runs through other screens. The function button opens an
 * album list, and the chosen file path comes back as a local broadcast that this activity listens
 * for. The receiver reads the file, sends it as a base64 data URI through the user update model,
 * and the success callback reloads the photo and reports RESULT_OK to the caller. The receiver is
 * registered in onCreate and unregistered in onDestroy, so a selection reaches this screen only
 * while it exists.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;

/** My head photo: shows it; "更换" picks a picture from the albums and uploads it. */
public class MyHeadActivity extends BaseActivity implements IUpdateUserInfoListener {
    private ImageView ivHead;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra holds a file path; if the bytes come back null, nothing is sent and no
            // loading dialog is shown.
            byte[] bytes = Utils.getFileToByte(intent.getStringExtra("photos"));
            if (bytes != null) {
                showLoadingDialog(false, "上传中...");
                // The body is a data URI: a fixed JPEG prefix followed by the base64 text of the
                // file bytes.
                new UpdateUserInfoModel(MyHeadActivity.this)
                        .updateUserPhoto("data:image/jpeg;base64," + MD5AndBase64.base64fromBytes(bytes));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_head);
        setTitle("我的头像");
        setFuncBtn(true, "更换");
        ivHead = (ImageView) findViewById(R.id.iv_myhead_photo);
        showHead();
        // Listens only for the selection action named by HeadImgsActivity, through the app-local
        // broadcast manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(HeadImgsActivity.SELECT_IMAGE_ACTION));
    }

    private void showHead() {
        // The photo path from the cached user info is appended to a fixed server base; if the load
        // fails, the default head image is shown.
        Glide.with(this).load("https://203.0.113.1:8888/" + MyApp.getMycontext().getUserInfoBean().getPhoto())
                .error(R.mipmap.im_headzw).into(ivHead);
    }

    @Override
    protected void onFuncBtnClick() {
        startActivity(new Intent(this, HeadImgFIleListActivity.class));
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        closeLoadingDialog();
        ToastUtils.show(this, "头像修改成功!");
        showHead();
        setResult(RESULT_OK);
    }

    @Override
    public void onUpdateUserInfoError(String error) {
        closeLoadingDialog();
        ToastUtils.show(this, error);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means a later selection broadcast cannot reach an activity
        // that is being destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
