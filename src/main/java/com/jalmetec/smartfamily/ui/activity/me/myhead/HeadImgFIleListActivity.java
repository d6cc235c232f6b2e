/*
 * Fetches the local image list through GetImagePath on a background task, then shows one list row
 * per ImgFileInfo with its folder name, first image path and image count. The scan result is kept
 * in the data field: the background step writes it, and the UI step and the row click listener
 * read it later. Tapping a row opens HeadImgsActivity with that entry under the extra "data". A
 * failed scan, a null result or an empty result each show the same short toast.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.GetImagePath;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.ImgListAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImageBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeadImgFIleListActivity extends ImageBaseActivity {

    /**
     * Result codes returned by doInBackground and compared in onPostExecute.
     */
    public final static int SUCCESS = 1;
    public final static int FAIL = 2;

    private ListView mListView;
    private ProgressBar mProgressbar;

    /**
     * Row positions in the adapter match indexes in this list, so a clicked position can index it
     * directly.
     */
    private ArrayList<ImgFileInfo> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_file_list);
        initView();
        initListener();
        initToolbar("从相册选择", "");
        Utils.addActivityToList(this);

        // Started only after initView, because the completion step uses mListView.
        new ImgAsyncTask().execute();
    }

    @Override
    protected void initView() {
        getIntent();
        mListView = (ListView) findViewById(R.id.list_view);
        mProgressbar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void initData() {

    }

    private void initListener() {

    }

    private void showNoData() {
        Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
    }

    /**
     * 扫描sd卡，获取相册
     */
    private class ImgAsyncTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            try {

                GetImagePath getImagePath = new GetImagePath(mContext);
                // If this throws, data keeps its earlier value (null on first launch) and FAIL is
                // returned.
                data = getImagePath.getLocalImgPath();

                return SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
                return FAIL;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == SUCCESS) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result is treated like a failed scan.
                        if (data != null && data.size() != 0) {
                            List<HashMap<String, String>> listData = new ArrayList<>();
                            // One map per entry, built in list order so that row i stays tied to
                            // data.get(i).
                            for (int i = 0; i < data.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("folder_name", data.get(i).folderName);
                                // The first path of each entry serves as its preview image, and
                                // the count text appends 张 to the size, so 12 paths give "12张".
                                hashMap.put("img_path", data.get(i).imgPaths.get(0) == null ? null : data.get(i).imgPaths.get(0));
                                hashMap.put("img_count", data.get(i).imgPaths.size() + "张");
                                listData.add(hashMap);
                            }

                            ImgListAdapter adapter = new ImgListAdapter(listData);
                            mListView.setAdapter(adapter);
                            // The listener is set together with the adapter, so clicks only arrive
                            // once data holds the entries that position indexes.
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(HeadImgFIleListActivity.this, HeadImgsActivity.class);
                                    // HeadImgsActivity reads this back with getParcelableExtra
                                    // under the same "data" key.
                                    intent.putExtra("data", data.get(position));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            showNoData();
                        }
                    }
                });
            } else {
                showNoData();
            }
        }
    }
}
