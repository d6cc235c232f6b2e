/*
 * Runs a local search for gateways and lets the user bind one that it finds. Each search, started
 * from onCreate or from the right title-bar button, shows a loading view and sets a five-second
 * timeout message on handler before asking LocalSearchModel. Every search callback removes that
 * message, so the timeout fires only when no answer arrives in time. Tapping a found gateway asks
 * for confirmation and binds it through AddGWModel. On success the activity finishes with
 * LOCALSEARCH_RESULTCODE, so BWMainActivity reloads its list.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.LocalsearchLVAdapter;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IAddGWListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILocalSearchLisener;
import com.jalmetec.smartfamily.model.home.baiwei.main.AddGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.LocalSearchModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.BWSimpleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *本地扫描
 */
public class LocalSearchActivity extends BWBaseActivity implements IAddGWListener,ILocalSearchLisener{

    @Bind(R.id.lv_localsearch_list)
    ListView lv_List;
    /**
     * Created in initData and given to the adapter, so search results are copied into it rather
     * than replacing it.
     */
    private ArrayList<GatewayInfo> dataList;
    private LocalsearchLVAdapter adapter;
    private LocalSearchModel localSearchModel;
    /**
     * Holds the latest confirmation dialog, which the yes listener dismisses through this field.
     */
    private BWSimpleDialog dialog;

    /**
     * Value 1, the same as BWMainActivity.LOCALSEARCH_RESULTCODE, which that screen treats as a
     * reason to reload.
     */
    public static final int LOCALSEARCH_RESULTCODE=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_search);
        ButterKnife.bind(this);
        setTitle("本地扫描");
        setRightLayout(R.mipmap.search);
        // initData must run before search so that localSearchModel exists when search uses it.
        initData();
        //开始扫描
        search();
    }

    private void initData() {
        dataList=new ArrayList<>();
        adapter=new LocalsearchLVAdapter(dataList);
        lv_List.setAdapter(adapter);

        localSearchModel=new LocalSearchModel(this);

        adapter.setOnItemClickListener(new LocalsearchLVAdapter.onItemClickListener() {
            @Override
            public void onClick(int position,String sn) {
                //弹出对话框,是否绑定网关
                showDialog(sn);
            }
        });
    }

    private void showDialog(final String sn) {
        dialog=new BWSimpleDialog(this);
        dialog.setTitlebar(true,"提示");
        dialog.setMessage(true,"是否绑定该网关?");
        dialog.setOnNoClickListener("取消",null);
        dialog.setOnYesClickListener("确定", new BWSimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                dialog.dismiss();
                showLoading(false);
                AddGWModel model=new AddGWModel(LocalSearchActivity.this);
                // String.valueOf returns a String unchanged, except that null becomes the text
                // "null".
                model.requestData(String.valueOf(sn));
            }
        });
        dialog.show();

    }

    @Override
    public void setOnRightClick() {
        search();
    }

    /**
     * 开始扫描
     * 5s超时时间
     */
    private void search() {
        showLoading(true);
        // Removing any pending timeout first means a repeated search restarts the five-second
        // window instead of adding a second timeout. For example, searches at 0 s and again at 3 s
        // leave a single timeout at 8 s.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,5*1000);
        localSearchModel.search();
    }

    /**
     * Only message 0, the search timeout, is handled. It closes the loading view, cancels the
     * running search and shows a timeout toast.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // handler is created on the main thread when this activity is constructed, so
                    // this code already runs there and runOnUiThread runs the block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeLoading();
                            if (localSearchModel!=null){
                                localSearchModel.cancelSearch();
                            }
                            Toasts.showShort(LocalSearchActivity.this,"搜索超时!");
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 绑定成功
     * 回到主界面,重新刷新
     */
    @Override
    public void onAddGWSuccess() {
        closeLoading();
        Toast.makeText(this,"绑定成功!",Toast.LENGTH_SHORT).show();
        // The empty Intent only carries the result code back, because BWMainActivity reads no
        // extras for it.
        setResult(LOCALSEARCH_RESULTCODE,new Intent());
        finish();
    }

    @Override
    public void onAddGWError(String message) {
        closeLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    //扫描网关成功
    @Override
    public void onLocalSearchSuccess(List<GatewayInfo> list) {
        // The pending timeout is cancelled first so that it cannot close the loading view or show
        // its toast after results have arrived.
        handler.removeMessages(0);
        closeLoading();
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        handler.removeMessages(0);
        closeLoading();
        showNodata("暂无网关");
    }

    @Override
    public void onLocalSearchError(String message) {
        handler.removeMessages(0);
        closeLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops a timeout from firing after the activity has been
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
