/*
 * Shows a bottom popup that shares a text plus a URL to WeChat, SMS or QQ through ShareSDK. Each
 * click builds share parameters from content and shareUrl and registers this window as the
 * platform action listener. ShareSDK callbacks post message codes 0, 1 or 2 to a Handler, which
 * reports to the optional onShareSuccessListener and dismisses the popup. The isWechat and isSMS
 * flags record which button started the share so the callbacks can treat the platforms
 * differently, and dismiss resets all three flags.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatHelper;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;

import java.util.HashMap;

public class SharePopUpWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener, PlatformActionListener {
    private static final String TAG = "sjc---------";
    private String shareUrl;
    /**
     * When true, WeChat shares a web page; when false, it shares plain text. It is fixed at
     * construction.
     */
    private boolean isLoadUrl = false;
    private String content = "";
    private Context myContext;
    private onShareSuccessListener listener;
    /**
     * Set when a WeChat share is sent, and cleared by every handler outcome and by dismiss;
     * nothing in this class reads it.
     */
    public boolean isSuccess = false;
    public boolean isWechat = false;
    public boolean isSMS = false;
    /**
     * Created without an explicit Looper, so it is tied to the looper of the thread that builds
     * the window. Message code 0 means completion, 1 cancel and 2 error; codes 1 and 2 are
     * reported to the listener in the same way.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (isWechat){
                        isSuccess = false;
                    }
                    if (listener != null ) listener.onShareSuccess();
                    dismiss();
                    break;
                case 1:
                    isSuccess = false;
                    if (listener != null ) listener.onShareError();
                    dismiss();
                    break;
                case 2:
                    isSuccess = false;
                    if (listener != null ) listener.onShareError();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected View generateCustomView(Void data) {
        // Inflates with the base class's context field and makes this window handle the clicks of
        // all four buttons.
        View view = View.inflate(context, R.layout.popup_share_qr_layout, null);
        view.findViewById(R.id.shareWeiXin).setOnClickListener(this);
        view.findViewById(R.id.shareSMS).setOnClickListener(this);
        view.findViewById(R.id.shareQQ).setOnClickListener(this);
        view.findViewById(R.id.cancelShare).setOnClickListener(this);
        return view;
    }

    public SharePopUpWindow(Context context,boolean isLoadUrl) {
        super(context, null);
        this.myContext = context;
        this.isLoadUrl = isLoadUrl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareWeiXin:
                // Without WeChat installed, only a toast is shown and the flags keep their earlier
                // values.
                if (!Utils.isHaveApp(myContext, "com.tencent.mm")) {
                    Toast.makeText(myContext, myContext.getString(R.string.no_weixin_tips), Toast.LENGTH_SHORT).show();
                } else {
                    WechatHelper.ShareParams wechat_sp = new Wechat.ShareParams();
                    wechat_sp.setTitle(myContext.getString(R.string.share));
                    // With content X and URL u the text becomes X：u, joined by a full-width colon;
                    // the QQ and SMS branches build the same text.
                    wechat_sp.setText(content + "："+ shareUrl);
                    if (isLoadUrl) {
                        wechat_sp.setImageUrl("");
                        wechat_sp.setShareType(Platform.SHARE_WEBPAGE);
                        Log.i(TAG, "onClick: SHARE_WEBPAGE=="+shareUrl);
                    }else {
                        wechat_sp.setShareType(Platform.SHARE_TEXT);
                        Log.i(TAG, "onClick: SHARE_TEXT=="+shareUrl);
                    }
                    // The URL is set in both modes, and the text above carries it as well.
                    wechat_sp.setUrl(shareUrl);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this);
                    wechat.share(wechat_sp);
                    isSuccess = true;
                    isWechat = true;
                    isSMS = false;
                }
                break;
            case R.id.shareSMS:
                isWechat = false;
                isSMS = true;
                ShortMessage.ShareParams sms_sp = new ShortMessage.ShareParams();
                sms_sp.setTitle(myContext.getString(R.string.share));
                sms_sp.setText(content + "："+ shareUrl);
                Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
                sms.authorize();
                sms.setPlatformActionListener(this);
                sms.share(sms_sp);
                break;
            case R.id.shareQQ:
                // QQ clears both flags, so its completion takes the general success path.
                isWechat = false;
                isSMS = false;
                if (!Utils.isHaveApp(myContext, "com.tencent.mobileqq")) {
                    Toast.makeText(myContext, myContext.getString(R.string.no_qq_tips), Toast.LENGTH_SHORT).show();
                } else {
                    QQ.ShareParams qq_sp = new QQ.ShareParams();
                    qq_sp.setTitle(myContext.getString(R.string.share));
                    qq_sp.setText(content + "："+ shareUrl);
                    qq_sp.setTitleUrl(shareUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(this);
                    qq.share(qq_sp);
                }
                break;
            case R.id.cancelShare:
                dismiss();
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.i(TAG, "onCancel: 取消分享");
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.i(TAG, "onComplete: 分享成功");
        // An SMS completion posts nothing, so neither the listener nor dismiss is called; an SMS
        // cancel or error still posts.
        if (!isSMS)
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.i(TAG, "onError: 分享失败");
        handler.sendEmptyMessage(2);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setContent(String str){
        this.content = str;
    }

    public void setonShareSuccessListener(onShareSuccessListener listener){
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        isSuccess = false;
        isWechat = false;
        isSMS = false;
        super.dismiss();
    }

    public interface onShareSuccessListener{
        void onShareSuccess();
        void onShareError();
    }
}
