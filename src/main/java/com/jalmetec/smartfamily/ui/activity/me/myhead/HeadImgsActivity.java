/*
 * Shows the image paths of one ImgFileInfo, received as the parcelable extra "data", in a grid
 * backed by HeadImgsAdapter; the back button just finishes. sendBroadCast publishes a chosen file
 * path as a local broadcast with action SELECT_IMAGE_ACTION and extra "photos", then finishes this
 * screen and calls Utils.clearActivity.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.HeadImgsAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

public class HeadImgsActivity extends AppCompatActivity {
    private GridView vGridView;
    private HeadImgsAdapter adapter;
    private static final String TAG = "sjc------------";
    /**
     * Receivers must register for this exact action string through LocalBroadcastManager to get
     * the chosen path.
     */
    public static final String SELECT_IMAGE_ACTION = "add.business.select.image.action";
    private ImgFileInfo imgFileInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_imgs);
        // The caller must supply this extra, since initMyView reads imgPaths from it right away.
        imgFileInfo = getIntent().getParcelableExtra("data");
        initMyView();
    }

    private void initMyView(){
        vGridView = (GridView) findViewById(R.id.grid_view);
        ImageButton ib_backBtn = (ImageButton) findViewById(R.id.ib_backBtn);
        // The adapter gets this activity as well as the paths, so it can reach public members such
        // as sendBroadCast.
        adapter = new HeadImgsAdapter(this, imgFileInfo.imgPaths);
        vGridView.setAdapter(adapter);
        ib_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void sendBroadCast(String filepath)
    {
        // The broadcast stays inside this app's process, and the path goes under the key "photos".
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent mIntent = new Intent(SELECT_IMAGE_ACTION);
        mIntent.putExtra("photos", filepath);
        mLocalBroadcastManager.sendBroadcast(mIntent);
        // The broadcast is handed off before this screen finishes, and Utils.clearActivity runs
        // last.
        finish();
        Utils.clearActivity();
    }
}
