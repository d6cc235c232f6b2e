/*
 * Shows a bottom popup while a scene runs on the gateway, revealing one row per device step at
 * that step's delay and then closing itself. The constructor loads the scene's stored steps from
 * the GreenDao database by model ID. initData builds and schedules a row for each device step, and
 * requestData asks the gateway to run the scene through GWDoSceneModel, which answers through the
 * IGWDoSceneListener callbacks. The handler is the shared state: message 1 appends a prepared row
 * and scrolls down, and message 2 closes the popup two seconds after the longest delay.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.SceneInfoContentDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDoSceneListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWDoSceneModel;

import java.util.ArrayList;
import java.util.List;

/**
     执行中...
     状态 状态 状态   延时
     状态 状态 状态   延时
    */
public class ScenePopuWindow extends BottomPushPopupWindow implements IGWDoSceneListener {
    private TextView tv_scene_name;
    private LinearLayout ll_scene_content;
    private ScrollView sv_scroll;
    private View contentView;
    /**
     * Searched by device ID to name each step's row; only the first match is used.
     */
    private List<DeviceInfo> deviceInfos;
    private SceneInfo sceneInfo;

    /**
     * Steps are loaded before initData, and the rows are scheduled before the run request is sent.
     * An empty model ID skips the query, so the popup shows only the title and closes after 2000
     * ms.
     */
    public ScenePopuWindow(Context context, Object obj, SceneInfo sceneInfo, List<DeviceInfo> deviceInfos) {
        super(context, obj);
        this.deviceInfos = deviceInfos;

        this.context = context;
        this.sceneInfo = sceneInfo;//情景内容

        String modelID = sceneInfo.getModelID();
        if (!TextUtils.isEmpty(modelID)) {
            LogUtil.e("modelID===" + modelID);
            SceneInfoContentDao sceneInfoContentDao = GreenDaoManager.getInstance().getSession().getSceneInfoContentDao();
            List<SceneInfoContent> list = sceneInfoContentDao.queryBuilder().where(SceneInfoContentDao.Properties.ModelID.eq(modelID)).build().list();
            if (list != null) {
                LogUtil.e("list.size()==" + list.size());
                sceneInfoContents.addAll(list);
            } else {
                LogUtil.e("list==null");
            }
        }
        initData();
        requestData();
    }

    @Override
    protected View generateCustomView(Object o) {
        // initData reads tv_scene_name directly, and through queued messages ll_scene_content and
        // sv_scroll, so this must have run before initData.
        contentView = View.inflate(context, R.layout.popu_gvitem_scene, null);
        initView();
        return contentView;
    }

    private void initData() {
        if (sceneInfo != null) {
            String name = sceneInfo.getName()+"执行中...";
            tv_scene_name.setText(name);
        }
        // Only type 0 steps get rows; other types, and steps whose device ID matches nothing in
        // deviceInfos, are skipped and do not count toward maxDelay.
        for (int i = 0; i < sceneInfoContents.size(); i++) {
            SceneInfoContent sceneInfoContent = sceneInfoContents.get(i);
            int type = sceneInfoContent.getType();
            int device_id = sceneInfoContent.getDevice_id();
            if (type == 0) {//子设备
                for (int j = 0; j < deviceInfos.size(); j++) {
                    DeviceInfo deviceInfo = deviceInfos.get(j);
                    int infoDeviceId = deviceInfo.getDevice_id();
                    if (infoDeviceId == device_id) {
                        View inflate = View.inflate(context, R.layout.scene_popu_item, null);
                        TextView tv_item_name = (TextView) inflate.findViewById(R.id.tv_item_name);
                        TextView tv_item_state = (TextView) inflate.findViewById(R.id.tv_item_state);
                        TextView tv_item_delay = (TextView) inflate.findViewById(R.id.tv_item_delay);
                        tv_item_name.setText(deviceInfo.getDevice_name());
                        // Cleared first so that a status PopuDeviceStatus cannot render leaves the
                        // row blank.
                        tv_item_state.setText("");

                        int delay = sceneInfoContent.getDelay();
                        maxDelay = maxDelay < delay ? delay : maxDelay;
                        // Delays are in milliseconds and truncated to whole seconds: 2500 shows
                        // "2s".
                        tv_item_delay.setText((delay / 1000) + "s");

                        Message message = new Message();
                        message.what = 1;
                        message.obj = inflate;
                        String device_status = sceneInfoContent.getDevice_status();
                        PopuDeviceStatus.setStatus(device_id,tv_item_state,device_status,deviceInfo);
                        // The prepared row is added only after its own delay, so rows appear in
                        // delay order: steps at 0 and 3000 ms appear at once and after three
                        // seconds.
                        handler.sendMessageDelayed(message, delay);
                        break;
                    }
                }
            }
        }
        // Closing comes two seconds after the last row: with a longest delay of 3000 ms the popup
        // closes at 5000 ms.
        handler.sendEmptyMessageDelayed(2,maxDelay+2000);
    }

    private List<SceneInfoContent> sceneInfoContents = new ArrayList<>();
    private int maxDelay = 0;
    /**
     * Created without a Looper argument, so it runs on the constructing thread's looper, and rows
     * are added on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                View inflate = (View) msg.obj;
                ll_scene_content.addView(inflate);
                scrollToBottom(sv_scroll, ll_scene_content);
            }
            if (msg.what == 2) {
                // If the popup was already dismissed, message 2 does nothing.
                if(isShowing()){
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    dismiss();
                }
            }
        }
    };

    private void initView() {
        tv_scene_name = (TextView) contentView.findViewById(R.id.tv_scene_name);
        ll_scene_content = (LinearLayout) contentView.findViewById(R.id.ll_scene_content);
        sv_scroll = (ScrollView) contentView.findViewById(R.id.sv_scroll);
    }

    private void requestData() {
        GWDoSceneModel gwDoSceneModel = new GWDoSceneModel(this);
        SceneModel sceneModel = new SceneModel();
        // Copies the stored scene into the SDK's SceneModel; with no scene, no request is sent.
        if(sceneInfo!=null) {
            sceneModel.setDevice_id(sceneInfo.getDevice_id());
            sceneModel.setId(sceneInfo.getId());
            sceneModel.setName(sceneInfo.getName());
            sceneModel.setRoom_id(sceneInfo.getRoom_id());
            sceneModel.setType(sceneInfo.getType());
            sceneModel.setCreate_time(sceneInfo.getCreate_time());
            sceneModel.setDelay(sceneInfo.getDelay());
            sceneModel.setModelID(sceneInfo.getModelID());

            gwDoSceneModel.requestData(sceneModel);
        }
    }

    @Override
    public void onGWDoSceneSuccess() {
    }

    @Override
    public void onGWDoSceneError(String msg) {
        // Errors are only toasted; the scheduled rows and the close timer still run.
        Toasts.showShort(context,msg);
    }

    public static void scrollToBottom(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        // Deferred to a later message on the looper rather than run right after addView.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // Scroll distance is content height minus viewport height, e.g. 900 − 600 = 300;
                // shorter content gives a negative value, which is clamped to 0 so the view stays
                // at the top.
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }

}
