/*
 * Shows one device's instruction files that are already stored locally, and sends a chosen file's
 * commands through InfraRedMode.addKey. initData fetches the remote file list with Volley and
 * keeps names that contain no slash or backslash. setData then shows only those names whose name +
 * ".txt" file has non-empty text. Tapping a row's image opens that text in
 * InstructionsDetailsAcitivity, and tapping the row itself asks for confirmation before
 * uploadInstructions parses the file into commands. The result of the upload returns through the
 * InfraRedListener callbacks, and a right-side swipe clears an entry's file.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.FileHelper;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.InstructionAdaper;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.bean.InstructionsBean;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.InstructionsDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstructionListActivity extends BWBaseActivity implements InfraRedListener {
    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    private DeviceInfo fatherDeviceInfo;
    /**
     * Entries from the remote list that passed the name filter; it is replaced by a new list on
     * each initData call.
     */
    private ArrayList<InstructionsBean> list;
    private InstructionAdaper adaper;
    /**
     * Entry of the row tapped last; the dialog's confirm handler uploads whatever this field holds
     * when confirm is pressed.
     */
    private InstructionsBean instructionsBean;
    /**
     * Recreated by setData, detele and uploadInstructions; the item click handler reads through
     * whichever instance was assigned last.
     */
    private FileHelper fHelper;
    private RequestQueue mQueue;
    /**
     * Device passed in by the caller; its name becomes the title and its identity fields are
     * copied into every DeviceModel that uploadInstructions sends.
     */
    private DeviceInfo deviceInfo;
    private String sn;
    /**
     * Entries whose local file has non-empty text. This is the adapter's backing list, so click
     * and swipe positions index this list and not list.
     */
    private ArrayList<InstructionsBean> list2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction_list);
        ButterKnife.bind(this);

        // The starting intent must carry extras with a DeviceInfo under this key, because
        // deviceInfo is dereferenced right after it is read.
        Bundle data = getIntent().getExtras();
        deviceInfo = (DeviceInfo) data.getSerializable("DeviceInfo");
        sn = data.getString("sn");
        setTitle(deviceInfo.getDevice_name());
        setRightLayout(R.mipmap.bwadd);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // Every row gets the same single right-side item, at full row height with a width from
        // dm089; taps on it go to mMenuItemClickListener.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(InstructionListActivity.this);
                deleteItem.setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);


        // Loading starts only after the layout manager and swipe menu are set, because setData
        // attaches its adapter to mRecyclerView.
        initData();

    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers together with the activity; the queue is null only if
        // initData never ran.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // Opens the server list, where files are downloaded; coming back to this screen runs
        // onRestart, which reloads so that new downloads appear.
        Intent intent = new Intent(InstructionListActivity.this, InstructionServiceListActivity.class);
        startActivity(intent);
    }

    private void initData() {
        // The indicator shown here is closed by setData or by the error listener.
        showLoading(true);

        Gson gson = new Gson();
        // A fresh list on every call, so a reload does not append to the previous entries.
        list = new ArrayList<>();
        //实例化RequestQueue
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(InstructionListActivity.this);
        }
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://203.0.113.10:2234/g/smartlifev30/datatransport/filelist.json",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("TAG", "成功了" + response.toString());
                        // Gson maps each element to an InstructionsBean. An element that is not an
                        // object is skipped, and the loop goes on. For example, names A, B/C and D
                        // keep A and D.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                InstructionsBean instructionsBean = gson.fromJson(jsonObject.toString(), InstructionsBean.class);
                                if (isPlainFileName(instructionsBean.getName())) {
                                    list.add(instructionsBean);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                closeLoading();
                            }

                        }
                        // setData runs once after the whole array; an empty array gives an empty
                        // list on screen.
                        setData();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the indicator closes, and the adapter from an earlier load stays
                // on screen.
                closeLoading();
                Log.e("TAG", "错误了" + error.getMessage(), error);
            }
        });
        mQueue.add(jsonArrayRequest);
    }

    /**
     * Accepts a name with no slash or backslash, so name + ".txt" names a single file rather than
     * a path; a null name is accepted as well.
     */
    private static boolean isPlainFileName(String name) {
        return name == null || (name.indexOf('/') < 0 && name.indexOf('\\') < 0);
    }

    /**
     * Builds list2 by reading name + ".txt" for each entry in list and keeping those with
     * non-empty text; a read that throws IOException just leaves that entry out. A new adapter is
     * built over list2 each time, and the indicator from initData is closed at the end.
     */
    private void setData() {
        list2 = new ArrayList<>();
        fHelper = new FileHelper(getApplicationContext());
        for (int i = 0; i < list.size(); i++) {
            InstructionsBean instructionsBean1 = list.get(i);
            String myname = instructionsBean1.getName();
            try {
                String content = fHelper.read(myname + ".txt");
                if (!TextUtils.isEmpty(content)) {
                    list2.add(instructionsBean1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        adaper = new InstructionAdaper(this, list2);
        mRecyclerView.setAdapter(adaper);
        // The id of the tapped view selects the action: img opens the details, rlayout asks before
        // uploading, and any other id does nothing.
        adaper.setOnitemLintenr(new InstructionAdaper.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.img:
                        instructionsBean = list2.get(pos);
                        String myname = instructionsBean.getName();
                        if (fHelper != null) {
                            try {
                                // The whole file text travels as the detail extra, which
                                // InstructionsDetailsAcitivity shows as it is.
                                String detail = fHelper.read(myname + ".txt");
                                Intent intent = new Intent(getBaseContext(), InstructionsDetailsAcitivity.class);
                                Bundle mdata = new Bundle();
                                mdata.putString("detail", detail);
                                intent.putExtras(mdata);
                                startActivity(intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.rlayout:
                        instructionsBean = list2.get(pos);
                        InstructionsDialog instructionsDialog = new InstructionsDialog(InstructionListActivity.this);
                        instructionsDialog.show();
                        // Confirm uploads the bean held in the field at the moment of the press
                        // and then closes the dialog; cancel only closes it.
                        instructionsDialog.setOnYesClickListener(new InstructionsDialog.OnYesClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                uploadInstructions(instructionsBean);//上传服务器
                                instructionsDialog.dismiss();
                            }
                        });
                        instructionsDialog.setOnNoClickListener(new InstructionsDialog.OnNoClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                instructionsDialog.dismiss();
                            }
                        });
                        break;
                    default:
                        break;

                }
            }
        });
        closeLoading();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Only a right-side menu tap acts: it clears that entry's file and drops the entry from list2.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            // -1: 右侧菜单
            if (direction == -1) {
                // The bean is read before remove so that detele still gets its name;
                // notifyDataSetChanged then redraws from the shortened list2.
                InstructionsBean mInstructionsBean = list2.get(adapterPosition);
                detele(mInstructionsBean);
                list2.remove(adapterPosition);//移除该对象
                adaper.notifyDataSetChanged();
            }
        }
    };

    /**
     * Clears rather than deletes, by saving empty text under name + ".txt". setData treats empty
     * text as absent, so the entry stays hidden after a reload, and InstructionServiceListActivity
     * no longer flags it as downloaded. A failing save is only logged.
     */
    public void detele(InstructionsBean instructionsBean) {
        fHelper = new FileHelper(getApplicationContext());
        String myname = instructionsBean.getName();
        try {
            fHelper.save(myname + ".txt", "");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * 上传服务器
     *
     * @param instructionsBean
     */
    public void uploadInstructions(InstructionsBean instructionsBean) {
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();//数据传输的模块获取
        List<DeviceInfo> child = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_attr.eq("Data Transport")).list();
        for (int i1 = 0; i1 < child.size(); i1++) {
            DeviceInfo deviceInfo = child.get(i1);
            String product_type = deviceInfo.getProduct_type();
            if (TextUtils.equals(product_type, "Data Transport") && this.deviceInfo.getProduct_id() == deviceInfo.getProduct_id()) {
                fatherDeviceInfo = deviceInfo;
            }
        }
        // The indicator shown here is closed by onAddKeySuccess or onAddKeyError, or by the catch
        // block below when parsing fails.
        showLoading(true);
        String myname = instructionsBean.getName();
        // InfraRedMode receives this activity, which implements InfraRedListener and so gets the
        // addKey outcome.
        InfraRedMode infraRedMode = new InfraRedMode(InstructionListActivity.this);
        // The model copies the identity fields of the deviceInfo that came with the intent.
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDevice_id(this.deviceInfo.getDevice_id());//设备id
        deviceModel.setDevice_name(this.deviceInfo.getDevice_name());//设备名称
        deviceModel.setRoom_id(this.deviceInfo.getRoom_id());//设备房间
        deviceModel.setProduct_type(this.deviceInfo.getProduct_type());//product_type
        deviceModel.setProduct_name(this.deviceInfo.getProduct_name());//product_name
        deviceModel.setProduct_id(this.deviceInfo.getProduct_id());//product_id
        deviceModel.setType_id(this.deviceInfo.getType_id());//type_id
        deviceModel.setDevice_attr(this.deviceInfo.getDevice_attr());//device_attr
        ArrayList<DeviceModelCMDList> cmdlist = new ArrayList<>();//key的集合
        fHelper = new FileHelper(this);
        try {
            // The file text must be a JSON array of objects, each with string fields control,
            // name, back and query. A missing field or text that is not an array throws, so no
            // partial command list is ever sent.
            String content = fHelper.read(myname + ".txt");
            StringBuilder stringpath = new StringBuilder(content);
            JSONArray jsonKey = new JSONArray(content);
            Log.i(TAG, "大声道是" + jsonKey.toString());
            for (int i = 0; i < jsonKey.length(); i++) {
                JSONObject jsonObject = jsonKey.getJSONObject(i);//子content
                //数据模型
                DeviceModelCMDList cmd = new DeviceModelCMDList();
                cmd.setControl(jsonObject.getString("control"));
                cmd.setName(jsonObject.getString("name"));
                cmd.setBack(jsonObject.getString("back"));
                cmd.setQuery(jsonObject.getString("query"));
                // delay is optional. If it is absent, the command's delay is left unset. An empty
                // string sets null. Any other value must parse as an int: 500 gives 500, while 5s
                // throws NumberFormatException, which is caught below and ends the upload.
                if (jsonObject.has("delay")) {
                    String delay = jsonObject.getString("delay");
                    if (!delay.equals("")) {
                        cmd.setDelay(Integer.parseInt(delay));
                    } else {
                        cmd.setDelay(null);
                    }
                }

                cmdlist.add(cmd);
            }
        } catch (Exception e) {
            closeLoading();
            Log.i(TAG, "错误信息" + e.toString());
            e.printStackTrace();
            return;
        }

        // Sends the commands in file order under the serial returned by
        // SharePreferenceUtils.getBaiweiSn.
        infraRedMode.addKey(SharePreferenceUtils.getBaiweiSn(), deviceModel, cmdlist);
    }


    /**
     * This screen calls only addKey, so the remaining listener callbacks have nothing to handle
     * and are left empty.
     */
    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> list) {

    }

    @Override
    public void onInfraRedError(String msg) {

    }

    @Override
    public void onStudySuccess() {

    }

    @Override
    public void onStudyError(String msg) {

    }

    @Override
    public void onAddKeySuccess() {
        // Closes the indicator opened by uploadInstructions.
        closeLoading();
    }

    @Override
    public void onAddKeyError(String msg) {
        closeLoading();
        // Shows the error text from InfraRedMode as a short toast after closing the indicator.
        Toasts.showShort(InstructionListActivity.this, msg);
    }

    @Override
    public void controlKeySuccess() {

    }

    @Override
    public void controlKeyError(String msg) {

    }
}
