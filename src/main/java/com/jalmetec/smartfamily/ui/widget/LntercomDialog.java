/*
 * A dialog that lists CloudMagerBean entries and starts an intercom call to the chosen one through
 * JTalkLibs. The caller sets the call type and the data before showing it. onCreate then builds
 * the list, sets the heading from the type and wires the close icon. Tapping an entry places an
 * audio or video call according to the type, notifies the optional item listener and dismisses the
 * dialog.
 */
package com.jalmetec.smartfamily.ui.widget;

import ainit.JTalkLibs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mellario.constant.JCallTypeEnum;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.adapter.LntercomAdapter;
import com.jalmetec.smartfamily.bean.CloudMagerBean;

import java.util.List;

public class LntercomDialog extends  Dialog {
    private Activity activity;
    /**
     * Values 0, 1 and 2 select both the heading and the kind of call; it is read in onCreate and
     * again on each item click.
     */
    private int type;
    private TextView call_type;
    private List<CloudMagerBean> beans;
    private DialogClickItemListener dialogClickItemListener;
    private RecyclerView mRecyclerview;
    private LntercomAdapter lntercomAdapter;
    private ImageView img_close;

    public interface  DialogClickItemListener{
        void DialogClickItem(View view,int pos);
    }

    public LntercomDialog(Activity context) {
        super(context, R.style.customDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lntercom);
        // initView hands type and beans to the adapter, so setType and setMagData must come before
        // the first show. A later setType changes the call placed on click, but not the type
        // already given to the adapter.
        initView();
        initData();
        initEvent();
    }

    public void setType(int type){
        this.type = type;
    }

    private void initEvent() {
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  dismiss();
            }
        });
    }

    private void initData() {
        // Types 0, 1 and 2 set the heading to the administrator, gatekeeper and video call text;
        // any other type keeps the layout's text.
        if(type==0){
            call_type.setText("呼叫管理员");
        }else if(type==1){
            call_type.setText("呼叫门卫");
        }else if(type == 2){
            call_type.setText("呼叫视像");
        }else if(type == 3){
        }
    }

    private void initView() {
        call_type = (TextView) findViewById(R.id.tv_call_type);
        img_close = (ImageView) findViewById(R.id.img_close);
        mRecyclerview = (RecyclerView)findViewById(R.id.mRecyclerview);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        lntercomAdapter = new LntercomAdapter();
        lntercomAdapter.setType(type);
        if(beans != null ){
            lntercomAdapter.setMagData(beans);
        }
        mRecyclerview.setAdapter(lntercomAdapter);
        lntercomAdapter.setItemClick(new LntercomAdapter.ItemClick() {
            @Override
            public void ClickItem(View view, int pos) {
                // pos indexes the same list that was given to the adapter, so beans must still be
                // set when a row is tapped.
                CloudMagerBean cloudMagerBean = beans.get(pos);
                String gatewayName = cloudMagerBean.getGatewayName();
                String callClientId =cloudMagerBean.getCallClientId();
                LogUtil.e("callClientId==="+callClientId +"==gatewayName=="+gatewayName);
                // Types 0 and 1 place audio calls with JCallTypeEnum u2m and u2e, and type 2
                // places a video call with u2d. Any other type places no call, but the dialog
                // still notifies the listener and closes.
                if(type==0){
                    JTalkLibs.getInstance().call(activity,callClientId, AVChatType.AUDIO,JCallTypeEnum.u2m,gatewayName);
                }else if(type==1){
                    JTalkLibs.getInstance().call(activity,callClientId, AVChatType.AUDIO,JCallTypeEnum.u2e,gatewayName);
                }else if(type == 2){
                    JTalkLibs.getInstance().call(activity,callClientId, AVChatType.VIDEO,JCallTypeEnum.u2d,gatewayName);
                }
                if(dialogClickItemListener != null){
                    dialogClickItemListener.DialogClickItem(view,pos);
                }
                // The dialog closes after every tap, whether or not a call was placed.
                dismiss();
            }
        });

    }
    public void setDialogClickItem(DialogClickItemListener dialogClickItemListener){
        this.dialogClickItemListener = dialogClickItemListener;
    }
    public void setMagData(List<CloudMagerBean> beans){
        this.beans=beans;
    }
}
