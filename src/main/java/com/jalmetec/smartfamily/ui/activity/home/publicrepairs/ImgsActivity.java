/*
 * Shows the image paths of one ImgFileInfo in a GridView through ImgsAdapter, handing the adapter
 * the selectPaths list and an allowCount/isMultiPhoto setting. The toolbar's 确定 button exists only
 * in multi mode, and it broadcasts selectPaths via sendBroadCast. sendBroadCast sends the list as
 * "photos" on SELECT_IMAGE_ACTION, which also closes ImgFileListActivity, and then finishes this
 * screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.GridView;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.ImgsAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

import java.util.ArrayList;

/**
 * The photos of one album folder. In multi mode up to allow_count are ticked and 确定 sends them; in single
 * mode a tap sends one. Both go out as the LocalBroadcast SELECT_IMAGE_ACTION with the list "photos".
 */
public class ImgsActivity extends ImageBaseActivity {
    /**
     * ImgFileListActivity listens on this same action string to close itself after a pick.
     */
    public static final String SELECT_IMAGE_ACTION = "add.business.select.image.action";
    /**
     * This one list instance goes to the adapter and is also what the 确定 button sends. Whatever it
     * holds at that moment is broadcast, which is an empty list if nothing was added.
     */
    private final ArrayList<String> selectPaths = new ArrayList<>();
    private ImgFileInfo imgFileInfo;
    private int allowCount;
    private boolean isMultiPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgs);
        // initView must come first, since the toolbar reads imgFileInfo.folderName and
        // isMultiPhoto. If the "data" extra is missing, imgFileInfo is null and the next line
        // throws.
        initView();
        // An empty right text makes initToolbar hide the function button, so single mode shows no
        // 确定.
        initToolbar(imgFileInfo.folderName, isMultiPhoto ? "确定" : "");
        initData();
    }

    @Override
    protected void initView() {
        imgFileInfo = getIntent().getParcelableExtra("data");
        allowCount = getIntent().getIntExtra("allow_count", 1);
        isMultiPhoto = getIntent().getBooleanExtra("is_multi_photo", false);
    }

    @Override
    protected void initData() {
        GridView gridView = (GridView) findViewById(R.id.grid_view);
        ImgsAdapter adapter = new ImgsAdapter(this, imgFileInfo.imgPaths, allowCount, isMultiPhoto);
        adapter.notifyDataSetChanged(selectPaths);
        adapter.setOnSelectImageListener(new ImgsAdapter.OnSelectImageListener() {
            @Override
            public void onErrorMessage(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            // Both add and remove callbacks are empty, so this activity keeps no count of its own
            // beyond the shared list.
            @Override
            public void onAddImage(int position) {
            }

            @Override
            public void onRemoveImage(int position) {
            }
        });
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onFuncBtnClick() {
        sendBroadCast(selectPaths);
    }

    /**
     * The method is public so that code holding this activity can send a given list. It always
     * finishes the screen right after broadcasting.
     */
    public void sendBroadCast(ArrayList<String> photos) {
        Intent intent = new Intent(SELECT_IMAGE_ACTION);
        intent.putStringArrayListExtra("photos", photos);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
