/*
 * Lists the device's image folders and opens the photo grid for the folder the user taps. The
 * folders are loaded off the main thread through GetImagePath, and each becomes a row with its
 * name, first image and image count. A tap forwards the folder, together with the allow_count and
 * is_multi_photo extras this screen received, to ImgsActivity. A local receiver for
 * ImgsActivity.SELECT_IMAGE_ACTION is registered while this screen is alive. When the grid
 * broadcasts a selection, this list closes too, and the receiver is unregistered in onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.GetImagePath;
import com.jalmetec.smartfamily.adapter.ImgListAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Album folders of the device (extras allow_count, is_multi_photo); a folder opens ImgsActivity, and this
 * screen closes once the photos were sent back.
 */
public class ImgFileListActivity extends ImageBaseActivity {
    private ListView mListView;
    private ProgressBar mProgressbar;
    private ArrayList<ImgFileInfo> data;
    private int allowCount;
    private boolean isMultiPhoto;
    /**
     * The receiver ignores the intent's photo extras and only finishes this screen, so that after
     * a pick both album screens leave the stack.
     */
    private final BroadcastReceiver picked = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_file_list);
        // initView must run before initData, because it reads allowCount and isMultiPhoto, which
        // the row click listener passes on to ImgsActivity.
        initView();
        initToolbar("从相册选择", "");
        // The receiver is registered before the folder scan starts, and it stays registered until
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(picked, new IntentFilter(ImgsActivity.SELECT_IMAGE_ACTION));
        initData();
    }

    @Override
    protected void initView() {
        // Without the extra, at most one photo is allowed and single mode is used.
        allowCount = getIntent().getIntExtra("allow_count", 1);
        isMultiPhoto = getIntent().getBooleanExtra("is_multi_photo", false);
        mListView = (ListView) findViewById(R.id.list_view);
        mProgressbar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData() {
        new AsyncTask<Void, Void, ArrayList<ImgFileInfo>>() {
            @Override
            protected ArrayList<ImgFileInfo> doInBackground(Void... params) {
                // Any exception during the scan becomes null, which onPostExecute handles the same
                // way as an empty result.
                try {
                    return new GetImagePath(mContext).getLocalImgPath();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<ImgFileInfo> result) {
                // The progress bar is hidden whatever the outcome, including the no-data case
                // below.
                mProgressbar.setVisibility(View.GONE);
                data = result;
                // With nothing to show, only a toast appears, and the list gets no adapter or
                // click listener.
                if (data == null || data.isEmpty()) {
                    Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<HashMap<String, String>> listData = new ArrayList<>();
                for (ImgFileInfo info : data) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("folder_name", info.folderName);
                    // The row thumbnail is the folder's first path, so each folder is expected to
                    // hold at least one path.
                    row.put("img_path", info.imgPaths.get(0));
                    // The count label is the number of paths followed by 张; for example, a folder
                    // with 12 paths shows "12张".
                    row.put("img_count", info.imgPaths.size() + "张");
                    listData.add(row);
                }
                mListView.setAdapter(new ImgListAdapter(listData));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The rows were built from data in the same order, so the clicked position
                        // indexes the matching ImgFileInfo, which ImgsActivity reads back as a
                        // Parcelable.
                        startActivity(new Intent(mContext, ImgsActivity.class)
                                .putExtra("data", data.get(position))
                                .putExtra("allow_count", allowCount)
                                .putExtra("is_multi_photo", isMultiPhoto));
                    }
                });
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so a later broadcast no
        // longer reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(picked);
        super.onDestroy();
    }
}
