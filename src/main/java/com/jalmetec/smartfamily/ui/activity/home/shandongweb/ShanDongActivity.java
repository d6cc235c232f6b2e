/*
 * Shows one of two menus, chosen by the "name" extra the activity is started with, and opens
 * ShanDongWebViewActivity with a "name" extra naming the clicked entry. onCreate reads the extra
 * into name, uses it as the title, relabels and shows or hides views in initData, then builds the
 * one Intent that every click reuses. onViewClicked maps the clicked view id plus the current name
 * to an entry label that the web activity matches in its own switch, so the labels here must equal
 * the cases there exactly.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;


public class ShanDongActivity extends BaseActivity {

    /**
     * These fields are filled by ShanDongActivity$$ViewBinder. The first four text views are
     * relabelled for each menu, while tsg and dbdk are shown only in the second menu.
     */
    @Bind(R.id.zhzw)
    TextView zhzw;
    @Bind(R.id.zhdj)
    TextView zhdj;
    @Bind(R.id.bsyy)
    TextView bsyy;
    @Bind(R.id.swgg)
    TextView swgg;
    @Bind(R.id.tsg)
    TextView tsg;
    @Bind(R.id.dbdk)
    TextView dbdk;
    /**
     * These dividers are shown and hidden together with tsg and dbdk.
     */
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.view_line2)
    View viewLine2;

    /**
     * Built once in onCreate and reused for every click. putExtras merges into the existing
     * extras, so each click overwrites the previous "name" value before startActivity.
     */
    private Intent intent;
    /**
     * Menu key taken from the launching Intent; it selects both the labels set in initData and the
     * extra sent on each click.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong);
        // Binding must follow setContentView so the required lookups can find the ids, and must
        // come before initData, which writes to the bound fields.
        ButterKnife.bind(this);
        // getExtras returns null when the launcher added no extras, and a null name makes the
        // String switch in initData throw NullPointerException, so callers must always supply
        // "name".
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        setTitle(name);
        initData();
        intent = new Intent(ShanDongActivity.this, ShanDongWebViewActivity.class);

    }

    private void initData() {
        // Only the two literal keys change anything; any other name leaves the views as the layout
        // declares them. The first case hides two text views and both dividers, leaving four
        // entries, and the second shows all six.
        switch (name) {
            case "党政服务":
                zhzw.setText("智慧政务");
                zhdj.setText("智慧党建");
                bsyy.setText("办事预约");
                swgg.setText("三务公开");
                tsg.setVisibility(View.GONE);
                dbdk.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
                break;
            case "文化教育":
                tsg.setVisibility(View.VISIBLE);
                dbdk.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.VISIBLE);
                zhzw.setText("天府教育");
                zhdj.setText("数字博物馆");
                bsyy.setText("非遗传承");
                swgg.setText("数字文化馆");
                break;
        }
    }

    /**
     * Each case puts the label for the clicked slot under the current menu. For example, zhdj with
     * name "文化教育" sends "数字博物馆", which ShanDongWebViewActivity matches to choose the URL it loads.
     */
    @OnClick({R.id.zhzw, R.id.zhdj, R.id.bsyy, R.id.swgg, R.id.tsg, R.id.dbdk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhzw:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "智慧政务");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "天府教育");
                    intent.putExtras(bundle);
                }
                // When name matches neither key, no extra is added here, and the Intent carries
                // whatever value an earlier click left.
                startActivity(intent);
                break;
            case R.id.zhdj:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "智慧党建");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "数字博物馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.bsyy:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "办事预约");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "非遗传承");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.swgg:
                if (name.equals("党政服务")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "三务公开");
                    intent.putExtras(bundle);
                } else if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "数字文化馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            // tsg and dbdk are visible only in the second menu, so only that key is checked.
            case R.id.tsg:
                if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "数字图书馆");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.dbdk:
                if (name.equals("文化教育")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "党报党刊");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
        }
    }
}
