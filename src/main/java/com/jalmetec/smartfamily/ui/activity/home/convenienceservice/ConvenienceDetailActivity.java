/*
 * Shows the details of one convenience service item passed in through the launching Intent: cover
 * image, title, phone number, service time, address and an HTML body in a WebView. onCreate sets
 * the layout, binds the views, reads the serialized item, configures the WebView and only then
 * fills the views. initData depends on both the bound views and the prepared WebView. Tapping the
 * call button opens the dialer with the item's number rather than placing a call.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.HtmlFormat;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;

/*
* 便民服务详情
* */
public class ConvenienceDetailActivity extends BaseActivity {
    private static final String TAG = "sjc-----------";
    @Bind(R.id.iv_conveniencedetail_icon)
    ImageView iv_icon;                              // 封面
    @Bind(R.id.tv_conveniencedetail_name)
    TextView tv_name;                               // 标题
    @Bind(R.id.tv_conveniencedetail_phone)
    TextView tv_phone;                              // 号码
    @Bind(R.id.ib_conveniencedetail_call)
    ImageButton ib_call;                            // 打电话
    @Bind(R.id.tv_conveniencedetail_time)
    TextView tv_time;                               // 服务时间
    @Bind(R.id.tv_conveniencedetail_address)
    TextView tv_address;                            // 地址
    @Bind(R.id.wv_conveniencedetail_myWebView)
    MyWebView myWebView;                            // 自定义WebView
    /**
     * Item read from the Intent extra "conveniencePhoneItemBean"; initData dereferences it for
     * every field, so it must be present when the screen opens.
     */
    private ConveniencePhoneItemBean conveniencePhoneItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_detail);
        // Binding has to follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        setTitle("便民服务");
        // The key must match the one ConveniencephoneActivity uses when it puts the item into the
        // Intent.
        conveniencePhoneItemBean =
                (ConveniencePhoneItemBean) getIntent().getSerializableExtra("conveniencePhoneItemBean");
        // initWebView runs before initData so the settings and client are already in place when
        // initData loads the HTML body.
        initWebView();
        initData();
    }

    private void initData() {
        // The item's image path is appended to a fixed server base, and if loading fails Glide
        // shows the placeholder drawable in the icon view instead.
        Glide.with(this).load("https://203.0.113.1:8888/"+conveniencePhoneItemBean.getImgUrl()).error(R.mipmap.im_zhanwei02).into(iv_icon);
        tv_name.setText(conveniencePhoneItemBean.getTitle());
        // Declared final so the click listener below can capture it.
        final String phone = conveniencePhoneItemBean.getServicePhone();
        tv_phone.setText(phone);
        ib_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number leaves the button without effect; otherwise ACTION_DIAL
                // opens the dialer prefilled with a URI such as "tel:12345" and the user still has
                // to confirm the call.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        // Labels are prefixed in code, and string concatenation turns a null service time or
        // address into the text "null" after the prefix.
        String serviceTime = "服务时间: " + conveniencePhoneItemBean.getServiceTime();
        tv_time.setText(serviceTime);
        String address = "地址: " + conveniencePhoneItemBean.getAddress();
        tv_address.setText(address);
        if (NetWorkUtils.isNetworkConnected(this) && NetWorkUtils.isNetWorkAvailable(this)) {
            String url = "https://203.0.113.1:8888/wisdom_yz/ShowConvenience.html?id=" + conveniencePhoneItemBean.getId();
        }
        // The body is passed through HtmlFormat and loaded with a null base URL and null history
        // URL, so relative links in it have no page address to resolve against.
        String content = conveniencePhoneItemBean.getContent();
        // 对获取的html文本内容进行格式化
        myWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html; charset=UTF-8", null,null);

    }

    // 配置webView设置
    private void initWebView() {
        // JavaScript and windows opened by scripts are allowed, and LOAD_NO_CACHE makes the
        // WebView fetch resources from the network instead of its cache.
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        // A wide viewport combined with the SINGLE_COLUMN layout fits the content to the view's
        // width instead of a fixed page width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置及显示缩放控制
        webSettings.setDisplayZoomControls(true);

        // Returning false keeps link navigation inside this WebView instead of handing the URL to
        // another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

    }
}
