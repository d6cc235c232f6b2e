/*
 * Circle posts screen. It reads the circle item from the intent, titles the page with the item's
 * name and loads the posts page for that circle and the current user into a web view. The function
 * button opens the publish screen for a result, and when that screen answers with code 1 the posts
 * page is loaded again.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;

/** One neighbourhood circle: its posts (web page) and "发帖" to publish a new one. */
public class TalkContentActivity extends BaseActivity {
    private NeighborListItemBean neighborListItemBean;
    private MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // This extra is required: the title, every page load and the publish screen all read from
        // it.
        neighborListItemBean = (NeighborListItemBean) getIntent().getSerializableExtra("neighborListItemBean");
        setTitle(neighborListItemBean.getName());
        setFuncBtn(true, "发帖");
        webView = (MyWebView) findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view rather than passing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        loadPosts();
    }

    private void loadPosts() {
        // Both the circle id and the current user id go into the query, so the page is specific to
        // this user.
        webView.loadUrl(ServerUrlUtils.URL_NEIGHBOR_TALKCONTENT + "?coterierelationid=" + neighborListItemBean.getCoteRierelationId()
                + "&userid=" + MyApp.getMycontext().getUserInfoBean().getUserId());
    }

    @Override
    protected void onFuncBtnClick() {
        startActivityForResult(new Intent(this, PublishTalkActivity.class)
                .putExtra("neighborListItemBean", neighborListItemBean), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload, and the request code is not checked; any other
        // answer leaves the page as it is.
        if (resultCode == 1) {
            loadPosts();
        }
    }
}
