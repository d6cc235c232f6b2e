/*
 * Base activity that wraps each subclass screen in a shared shell: a title bar, a pull-to-refresh
 * container, two empty-state labels and a loading dialog. onCreate inflates the shell and routes
 * the back button and the refresh and load-more gestures to the overridable hooks backclick,
 * refresh and loadmore. The setContentView overrides put subclass layouts inside the content frame
 * rather than replacing the shell, so a subclass must call super.onCreate before setting its
 * content. registerBWListener records each SDK message registration in a list, and onDestroy walks
 * that list to remove the listeners, closes the loading dialog and removes the activity from the
 * app manager.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.BWReportBean;
import com.jalmetec.smartfamily.common.NetworkConnectChangedReceiver;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWLoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class BWBaseActivity extends AppCompatActivity {
    protected String TAG = "dev------";
    protected RelativeLayout rl_title;
    protected ImageButton ibtn_base_leftback;
    protected TextView tv_base_title,tv_base_right;
    protected ImageView iv_base_right;
    protected FrameLayout flContent;
    protected BWLoadingDialog loadingDialog;
    protected TextView tv_base_nodata;
    private TextView tv_base_nodata1;
    protected SmartRefreshLayout base_refreshLayout;
    /**
     * Holds the id, class and name of every message registered through registerBWListener so
     * onDestroy can remove each listener; entries are only added, never removed.
     */
    private ArrayList<BWReportBean> reportBeanList=new ArrayList<>();
    /**
     * Set on the first registration so onDestroy can skip the removal loop when nothing was
     * registered.
     */
    private boolean isRegisterListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because this class's own setContentView overrides insert into
        // flContent, which has not been looked up yet at this point.
        super.setContentView(R.layout.activity_bwbase);

        ibtn_base_leftback = (ImageButton) findViewById(R.id.ibtn_base_leftback);
        iv_base_right = (ImageView) findViewById(R.id.iv_base_right);
        tv_base_right = (TextView) findViewById(R.id.tv_base_right);
        tv_base_nodata = (TextView) findViewById(R.id.tv_base_nodata);
        tv_base_nodata1 = (TextView) findViewById(R.id.tv_base_nodata1);
        tv_base_title = (TextView) findViewById(R.id.tv_base_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        flContent = (FrameLayout) findViewById(R.id.fl_base_content);
        ibtn_base_leftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backclick();
            }
        });
        base_refreshLayout = (SmartRefreshLayout) findViewById(R.id.base_refreshLayout);
        //设置 Header 为经典样式
        base_refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为经典样式
        base_refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        base_refreshLayout.setEnableNestedScroll (true);   //启用Nested功能
        base_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            refresh();
            }
        });
        base_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadmore();
            }
        });
        // Paired with the finishActivity call in onDestroy.
        BWAppManager.getAppManager().addActivity(this);
    }

    /**
     * 返回控件
     */
    public void backclick() {
        finish();
    }

    /**
     * True only until the first window focus change, so the offline popup can appear at most once
     * per activity instance.
     */
    private boolean isPopupShowingFirst=true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change whether focus is gained or lost; the flag is cleared
        // either way, so a later focus change never shows the popup even if the device is still
        // offline.
        if (isPopupShowingFirst&&!SharePreferenceUtils.getIsNetWork()){
            NetworkConnectChangedReceiver.showPopup(this);
        }
        isPopupShowingFirst=false;
    }

    /**
     * 注册监听
     */
    public void registerBWListener(String msgClass, String msgName, BWBaseActivity.onBWListener listener) {
        isRegisterListener=true;
        // A new id is built on every call, so registering the same class and name twice gives two
        // separate listeners and two list entries.
        String msgId = MsgTool.buildMsgId();

        BWReportBean bwReportBean=new BWReportBean();
        bwReportBean.setMsgId(msgId);
        bwReportBean.setMsgClass(msgClass);
        bwReportBean.setMsgName(msgName);
        reportBeanList.add(bwReportBean);

        // Responses and timeouts are forwarded to the caller's listener; a null listener still
        // registers, and its events are simply dropped. onResponse calls super before forwarding,
        // while timeout does not call super.
        ResponseHelper.addListener(new ResponseListener(bwReportBean.getMsgId(),bwReportBean.getMsgClass(),bwReportBean.getMsgName()){
            @Override
            public void onResponse(JSONObject msg) {
                super.onResponse(msg);
                if (listener!=null){
                    listener.onResponse(msg);
                }
            }

            @Override
            public void timeout() {
                if (listener!=null){
                    listener.timeout();
                }
            }
        });
    }

    //加载
    public void loadmore() {

    }
    //刷新 加载是否进行
    public void refreshAndLoadmore(boolean isRefresh,boolean isLoadmore){
        // The two flags are applied independently, e.g. refreshAndLoadmore(true, false) keeps
        // pull-down refresh but disables pull-up loading.
        base_refreshLayout.setEnableRefresh(isRefresh);
        base_refreshLayout.setEnableLoadmore(isLoadmore);
    }

    //刷新
    public void refresh() {

    }

    //自动刷新
    public void autoRefresh() {
        // Starts the refresh animation, which fires the refresh listener set in onCreate and so
        // calls refresh(); the subclass must call finishRefresh once its data arrives to stop the
        // animation.
        base_refreshLayout.autoRefresh();
    }
    //自动加载
    public void autoLoadmore() {
        base_refreshLayout.autoLoadmore();
    }

    /**
     * 标题栏右侧按钮点击，子类重写处理
     */
    public void setOnRightClick() {

    }

    public void finishRefresh() {
        base_refreshLayout.finishRefresh();
    }

    public void finishLoadmore() {
        base_refreshLayout.finishLoadmore();
    }

    public void setTitle(String title) {
        tv_base_title.setText(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the earlier content instead of stacking it;
        // onContentChanged then gives the same notification the framework would after a content
        // change.
        flContent.removeAllViews();
        View.inflate(this,layoutResID,flContent);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        flContent.removeAllViews();
        flContent.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        flContent.removeAllViews();
        flContent.addView(view, params);
        onContentChanged();
    }

    public void goneTitlebar() {
        rl_title.setVisibility(View.GONE);
    }

    public void goneLeft() {
        ibtn_base_leftback.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏右侧文字按钮
     */
    public void setRightLayout(String text) {
        tv_base_right.setText(text);
        tv_base_right.setVisibility(View.VISIBLE);
        iv_base_right.setVisibility(View.GONE);
        tv_base_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnRightClick();
            }
        });
    }

    /**
     * Image variant: shows only the icon and hides the text button; both variants send clicks to
     * setOnRightClick.
     */
    public void setRightLayout(int id) {
        iv_base_right.setImageResource(id);
        iv_base_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnRightClick();
            }
        });
        tv_base_right.setVisibility(View.GONE);
        iv_base_right.setVisibility(View.VISIBLE);
    }

    /**
     * 展示loading
     *
     * @param isBackCancel 是否按返回键取消
     */

    public void showLoading(boolean isBackCancel) {
        // Reuses an existing dialog; a new one is created only after closeLoading has dropped the
        // old reference.
        if (loadingDialog==null){
            loadingDialog=new BWLoadingDialog(this);
        }
        // When back must not cancel, the listener consumes the first back press (repeat count 0)
        // by returning true, so the dialog stays open; any other key is left to the dialog.
        if (!isBackCancel) {
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void showLoading(boolean isBackCancel,String content) {
        // Unlike the one-argument form, this always dismisses any showing dialog and builds a new
        // one with the given text.
        closeLoading();
        loadingDialog = new BWLoadingDialog(this,content);
        if (!isBackCancel) {
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        loadingDialog.show();
    }

    public void setLoadingContent(String content) {
        // Ignored when no dialog is showing, so text set before showLoading is not kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingText(content);
        }
    }

    /**
     * 关闭loading
     */
    public void closeLoading() {
        // Only a showing dialog is dismissed and dropped; a dialog that exists but is hidden keeps
        // its reference and is reused by showLoading(boolean).
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 展示有数据
     */
    public void showData() {
        // showData, showNodata and showNodata1 each leave exactly one of the content frame, the
        // top label and the centre label visible.
        tv_base_nodata1.setVisibility(View.GONE);
        tv_base_nodata.setVisibility(View.GONE);
        flContent.setVisibility(View.VISIBLE);
    }

    /**
     * 展示上面显示的没有数据
     */
    public void showNodata(String content) {
        // Top-positioned empty message; the centre label and the content frame are hidden.
        tv_base_nodata.setText(content);
        tv_base_nodata.setVisibility(View.VISIBLE);
        tv_base_nodata1.setVisibility(View.GONE);
        flContent.setVisibility(View.GONE);
    }

    /**
     * 展示中间显示的没有数据
     */
    public void showNodata1(String content) {
        // Centre-positioned empty message; the top label and the content frame are hidden.
        tv_base_nodata1.setText(content);
        tv_base_nodata1.setVisibility(View.VISIBLE);
        tv_base_nodata.setVisibility(View.GONE);
        flContent.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (base_refreshLayout!=null){
            // Stops any running load-more or refresh animation as the screen is destroyed.
            base_refreshLayout.finishLoadmore();
            base_refreshLayout.finishRefresh();
        }
        if (isRegisterListener){
            for (int i=0;i<reportBeanList.size();i++){
                BWReportBean bwReportBean =reportBeanList.get(i);
                // Removes each listener using the same id, class and name recorded at
                // registration.
                ResponseHelper.removeListenerWithMsgclassAndName(bwReportBean.getMsgId(),bwReportBean.getMsgClass(),bwReportBean.getMsgName());
            }
            isRegisterListener=false;
        }
        closeLoading();
        BWAppManager.getAppManager().finishActivity(this);
    }

    /**
     * Callback for a message registered through registerBWListener, receiving either the JSON
     * response or a timeout.
     */
    public interface onBWListener{
        void onResponse(JSONObject object);
        void timeout();
    }
}
