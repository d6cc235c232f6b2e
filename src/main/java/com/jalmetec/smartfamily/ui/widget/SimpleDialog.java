/*
 * A two-button confirmation dialog whose title, message and button labels are set through setters
 * before it is shown. The setters only record values in fields. onCreate inflates the layout,
 * looks up the views, copies the recorded values onto them and wires the buttons to the stored no
 * and yes listeners. Dialog runs onCreate once, when the dialog is first shown, so setter calls
 * after that change the fields but not what is displayed.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SimpleDialog extends Dialog {

    private TextView title;
    private TextView message;
    private Button no;
    private Button yes;

    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;

    //------显示属性------
    private boolean isshowTitle;
    /**
     * Both visibility flags default to false, so title and message stay hidden unless setTitle or
     * setMessage passes true.
     */
    private boolean isshowMessage;

    //------显示内容------
    private String titleStr;
    private String messageStr;
    private String noStr;
    private String yesStr;



    public SimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);

        // The order matters: initData and initEvent use the view fields that initView assigns.
        initView();
        initData();
        initEvent();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //设置标题和内容
        if (isshowTitle){
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.GONE);
        }
        if (isshowMessage){
            message.setVisibility(View.VISIBLE);
        }else {
            message.setVisibility(View.GONE);
        }
        // A null or empty string leaves the layout's own text in place, so passing null keeps the
        // default label.
        if (!TextUtils.isEmpty(titleStr)){
            title.setText(titleStr);
        }
        if(!TextUtils.isEmpty(messageStr)){
            message.setText(messageStr);
        }
        if(!TextUtils.isEmpty(noStr)){
            no.setText(noStr);
        }
        if(!TextUtils.isEmpty(yesStr)){
            yes.setText(yesStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        title = (TextView)findViewById(R.id.tv_simple_title);
        message = (TextView)findViewById(R.id.tv_simple_message);
        no = (Button)findViewById(R.id.btn_simple_no);
        yes = (Button)findViewById(R.id.btn_simple_yes);
    }

    /**
     * 初始化界面控件的事件
     */
    private void initEvent() {
        //设置取消按钮的取消事件
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons never dismiss the dialog themselves; a listener has to call dismiss,
                // and with no listener a tap does nothing.
                if (nolistener != null){
                  nolistener.onClickListener(v);
                }
            }
        });

        //设置确定按钮的确认事件
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeslistener != null){
                    yeslistener.onClickListener(v);
                }
            }
        });
    }

    /**
     * 定义结果回调接口
     */
    public interface OnNoClickListener{
        public void onClickListener(View v);
    }

    public interface OnYesClickListener{
        public void onClickListener(View v);
    }


    //------定义使用接口------
    /**
     * 设置标题显示
     * @param isshow  true显示  false隐藏
     * @param str 内容
     */
    public void setTitle(boolean isshow, String str){
        // Only stored here; the value is applied when onCreate runs, so this must be called before
        // the first show.
        isshowTitle = isshow;
        titleStr = str;
    }

    /**
     * 设置主要内容显示
     * @param isshow  true显示  false隐藏
     * @param str 内容
     */
    public void setMessage(boolean isshow, String str){
        isshowMessage = isshow;
        messageStr = str;
    }

    /**
     * 设置对话框取消事件
     * @param str
     * @param listener
     */
    public void setOnNoClickListener(String str,OnNoClickListener listener) {
        // A null listener leaves the button visible but inert, and a null string keeps its layout
        // label.
        noStr = str;
        nolistener = listener;
    }

    /**
     * 设置对话框确认事件
     * @param str
     * @param listener
     */
    public void setOnYesClickListener(String str,OnYesClickListener listener) {
        yesStr = str;
        yeslistener = listener;
    }
}
