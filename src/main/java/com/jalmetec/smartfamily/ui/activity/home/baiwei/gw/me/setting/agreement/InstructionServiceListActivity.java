/*
 * Lists the instruction files offered by the server and downloads a tapped one into local storage,
 * where InstructionListActivity finds it. initData fetches filelist.json relative to url, drops
 * names with a slash or backslash, and setData flags entries whose name + ".txt" file already has
 * text. A tap stores the entry and its name in fields, and request fetches url + name. download
 * then saves the returned array text as name + ".txt", flags the entry and refreshes the list.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.FileHelper;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.InstructionListAdaper;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InstructionsBean;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstructionServiceListActivity extends BWBaseActivity  {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Base location: the file list and each instruction file are fetched relative to it, each file
     * by its bare list name.
     */
    private String url = "https://203.0.113.10:2234/g/smartlifev30/datatransport/";
    private ArrayList<InstructionsBean> list;
    private InstructionListAdaper adaper;
    /**
     * Set on each tap and read by download once the response arrives; a second tap before the
     * first response changes which entry gets flagged.
     */
    private InstructionsBean instructionsBean;
    private FileHelper fileHelper;
    private RequestQueue mQueue;
    /**
     * Name of the file being fetched, used by download as the local file name; it is overwritten
     * by each tap.
     */
    private String name;
    private DeviceInfo deviceInfo;
    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction_list);
        ButterKnife.bind(this);
        setTitle("服务器指令文件列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initData() {
        showLoading(true);
        Gson gson = new Gson();
        list = new ArrayList<>();
        //实例化RequestQueue
        mQueue = Volley.newRequestQueue(InstructionServiceListActivity.this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url + "filelist.json",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The indicator closes as soon as the list arrives, before parsing starts.
                        closeLoading();
                        Log.d("TAG", "成功了" + response.toString());
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                InstructionsBean instructionsBean2 = gson.fromJson(jsonObject.toString(), InstructionsBean.class);
                                if (isPlainFileName(instructionsBean2.getName())) {
                                    list.add(instructionsBean2);
                                }
                                // setData runs after each element is processed, rebuilding the
                                // adapter from the entries gathered so far; after the last element
                                // it covers the full list.
                                setData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeLoading();
                // A failed list fetch is reported with a short toast.
                Toasts.showShort(getBaseContext(), "获取列表失败");
                Log.e("TAG", "错误了" + error.getMessage(), error);
            }
        });
        mQueue.add(jsonArrayRequest);
    }

    private static boolean isPlainFileName(String name) {
        return name == null || (name.indexOf('/') < 0 && name.indexOf('\\') < 0);
    }

    /**
     * Flags entries whose local file has non-empty text. A file cleared by a swipe in
     * InstructionListActivity holds empty text and stays unflagged, and a failing read leaves the
     * flag unchanged.
     */
    private void setData() {
        FileHelper fHelper2 = new FileHelper(getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            InstructionsBean instructionsBean1 = list.get(i);
            String myname = instructionsBean1.getName();
            try {
                String content = fHelper2.read(myname + ".txt");
                if (!TextUtils.isEmpty(content)) {
                    instructionsBean1.setDownload(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        adaper = new InstructionListAdaper(InstructionServiceListActivity.this, list);
        mRecyclerView.setAdapter(adaper);
        adaper.setOnitemLintenr(new InstructionListAdaper.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int pos) {
                // The indicator opened here is closed either by request's error listener or by
                // download.
                showLoading(true);
                instructionsBean = list.get(pos);
                name = instructionsBean.getName();
                request(url + name);
            }
        });
    }

    /**
     * Fetches one instruction file, which must be a JSON array. On success the array goes to
     * download; on failure the indicator closes and nothing is saved.
     */
    public void request(String urlname) {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlname,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("TAG", "成功了" + response.toString());
                        download(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeLoading();
                Log.e("TAG", "错误了" + error.getMessage(), error);
            }
        });
        mQueue.add(jsonArrayRequest);
    }

    /**
     * 保存下载的指令文件
     * @param response
     */
    public void download(JSONArray response) {
        // The saved text is the array's compact JSON form, which uploadInstructions later parses
        // back with JSONArray.
        StringBuilder stringbuffer = new StringBuilder();
        try {
            stringbuffer.append(response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileHelper fileHelper = new FileHelper(this);
        try {
            fileHelper.save(name + ".txt", stringbuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // When the save fails, the entry keeps its old flag and the list is not redrawn.
            closeLoading();
            return;
        }
        closeLoading();
        // Flags the entry tapped last and redraws, so the adapter can show it as downloaded.
        if (instructionsBean != null) {
            instructionsBean.setDownload(true);
        }
        adaper.notifyDataSetChanged();
    }
}
