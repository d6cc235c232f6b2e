/*
 * Shows a shop screen with a banner of ads, one tab per goods category in a ViewPager, three sort
 * toggles and a search bar. onCreate sets the title from the launch extras, then requests the ads
 * through setHttpData and the categories through getCategoryAll, whose success callbacks feed
 * initBanner and Initialization. Sorting and searching do no filtering here: they post
 * FragmentEVentBusMes and SearchMes events on the default EventBus for its subscribers. Tapping an
 * ad logs the click with insertclicklog and opens a web page, a product, or an activity fetched by
 * registrationDetails. When the user has no community id, the tap asks for identity verification
 * instead.
 */
package com.jalmetec.smartfamily;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.FindTabAdapter;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMall extends AppCompatActivity {
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.image_button_cart)
    ImageView imageButtonCart;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.base_linecolor)
    View baseLinecolor;
    @Bind(R.id.tab_FindFragment_title)
    TabLayout tab_FindFragment_title;
    @Bind(R.id.upsmall01)
    ImageView upsmall01;
    @Bind(R.id.upsmall011)
    ImageView upsmall011;
    @Bind(R.id.upsmall02)
    ImageView upsmall02;
    @Bind(R.id.ic_downsmall02)
    ImageView ic_downsmall02;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @Bind(R.id.xl_shengxu)
    ImageView xlShengxu;
    @Bind(R.id.xl_jiangxu)
    ImageView xlJiangxu;
    @Bind(R.id.my_banner)
    Banner banner;
    private ImageView backBtn;

    private EditText sv_sousuo;
    String TAG="HT-----";
    private TextView bt_sosuo;
    private ViewPager pager;
    private RelativeLayout xinpin;
    private RelativeLayout viewById;
    private Boolean flag = true;
    private Boolean flag1 = true;
    /**
     * Comma-joined category ids, built up by getCategoryAll. It starts empty and is never reset,
     * which holds because the category request is made once, from onCreate.
     */
    private String typeid = "";
    private RelativeLayout searchView;
    /**
     * Each of the three sort states is 0 or 1 and flips on every tap of its own header. State 0
     * sends the ascending order string.
     */
    private int newArrivalSortState = 0; // 新品排序
    private int priceSortState = 0;//价格排序

    private ArrayList<CategoryBean> categoryBeens;
    private int salesSortState = 0;//销量排序
    private FindTabAdapter adapter;
    /**
     * orderby takes the new-arrival toggle's order string and orderbyname takes the price or sales
     * string; each is set just before it is posted.
     */
    private String orderbyname = "";
    private String orderby = "";
    private String salesvolume = "";
    private ImageView im_sousuo;
    /**
     * Stays true while the search bar is hidden. The search icon and onKeyDown both read and reset
     * it to toggle searchView.
     */
    private Boolean flag2 = true;
    /**
     * Counts KEYCODE_DEL callbacks from the search box, so that only the odd-numbered ones delete
     * a character.
     */
    private int num = 0;
    private UserInfoBean userInfoBean;
    private Advertisement advertisement;
    private BGARefreshLayout mRefreshLayout;
    private SimpleDialog simpleDialog;
    /**
     * Banner image URLs, built by setHttpData in the same order as advertisements, so banner
     * position i shows the image of advertisements.get(i).
     */
    private List<String> strings;
    private ArrayList<Advertisement> advertisements = new ArrayList<>();
    /**
     * Set to "1" only when the activity is opened with both isIntegral and isflag true, otherwise
     * empty. It is handed to FindTabAdapter for every category tab.
     */
    private String isIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_mall);
        // This must come before titleText.setText below, because titleText is assigned only by
        // this binding.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        MyApp app = (MyApp) this.getApplication();
        // communityType changes only the title text; both integral branches set isIntegral to "1".
        userInfoBean = app.getUserInfoBean();
        String communityType = userInfoBean.getCommunityType();
        im_sousuo = (ImageView) findViewById(R.id.im_sousuo);
        searchView = (RelativeLayout) findViewById(R.id.searchView);
        sv_sousuo = (EditText) findViewById(R.id.sv_sousuo);
        bt_sosuo = (TextView) findViewById(R.id.bt_sosuo);
        setHttpData("https://203.0.113.10:8081/h5Server/v1/Advert/getAdvertisementList");
        boolean isIntegral = extras.getBoolean("isIntegral");
        boolean isflag = extras.getBoolean("isflag");
        // Example: isIntegral true with isflag false falls to the else branch and, since isflag is
        // false, shows 特供商城 with isIntegral empty. Only both extras true gives an integral title.
        if (isIntegral && isflag) {
            if (communityType.equals("1")) {
                this.isIntegral = "1";
                titleText.setText("积分商品");
            } else {
                this.isIntegral = "1";
                titleText.setText("积分商城");
            }

        } else {
            if (!isflag) {
                titleText.setText("特供商城");
            } else {
                titleText.setText("特供商品");
            }
            this.isIntegral = "";
        }

        // inintview must run before getCategoryAll, because the category callback calls
        // Initialization, which uses the pager that inintview assigns. simpleDialog, built by
        // initDialog, is later shown from banner taps.
        inintview();
        getCategoryAll();
        initDialog();
        im_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the bar also attaches the IME search listener through submitSearch;
                // closing it clears the typed text.
                if (flag2) {
                    searchView.setVisibility(View.VISIBLE);
                    submitSearch();
                    flag2 = false;
                } else {
                    searchView.setVisibility(View.GONE);
                    sv_sousuo.setText("");
                    flag2 = true;
                }
            }
        });
        //删除输入框中的字符
        sv_sousuo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // One press arrives as two callbacks: the first gives num 1 and deletes, the
                // second gives num 2 and does nothing. Returning true consumes every delete
                // callback, so only this code removes text. It always drops the last character and
                // moves the cursor to the end, whatever the cursor position was.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    num++;
                    //点击一次会调用两次，只执行一次
                    if (num%2!=0) {
                        String s = sv_sousuo.getText().toString();
                        //判断输入框是否有字
                        if (!TextUtils.isEmpty(s)) {
                            //删除并添加显示
                            sv_sousuo.setText(s.substring(0,s.length()-1)+"");
                            //光标定位
                            sv_sousuo.setSelection(sv_sousuo.getText().length());
                        }
                    }
                    return true;
                }
                // Other keys return false, so the EditText still handles ordinary typing.
                return false;
            }
        });
        //监听搜索
        bt_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is posted as a SearchMes and the soft keyboard is hidden. Blank
                // input posts nothing and leaves the keyboard open.
                String s = sv_sousuo.getText().toString().trim();
                if(s!=null&&!s.equals("")) {
                    EventBus.getDefault().post(new SearchMes(s));
                    //软件盘隐藏
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ShoppingMall.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    //初始化提示身份认证的dialog
    private void initDialog() {
        // Built once and reused by every banner tap from a user without a community id. Confirming
        // opens AddIdentityCheckActivity and then dismisses the dialog.
        simpleDialog = new SimpleDialog(this);
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(ShoppingMall.this, AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    //提交搜索事件
    private void submitSearch() {
        // Each call replaces the earlier editor-action listener, so reopening the bar does not
        // stack listeners. The search action posts the untrimmed text, even when it is empty, and
        // returns false so the IME still handles the action.
        sv_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EventBus.getDefault().post(new SearchMes(v.getText().toString()));
                    return false;
                }
                return false;
            }
        });
    }


    /**
     * Requests every category for goodsType "0". On an OK reply, each element of obj becomes a
     * CategoryBean in categoryBeens and adds its id to typeid. typeid is saved through
     * SharePreferenceUtils before Initialization builds the tabs.
     */
    private void getCategoryAll() {
        final Gson gson = new Gson();
        // Created before the request is sent, so the list is non-null but empty until a reply
        // fills it.
        categoryBeens = new ArrayList<>();
        String url = "https://203.0.113.10:8081/h5Server/v1/Shop/getGoodsCategories";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("goodsType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, url, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    // getString throws when returnCode is missing, which leads to the same toast
                    // as a non-OK code.
                    String optString = jsonObjectData.getString("returnCode");
                    Log.i(TAG, jsonObjectData.toString());
                    // A non-OK returnCode, a JSON error or a network failure shows a toast and
                    // leaves the pager without tabs.
                    if (TextUtils.equals(optString, "OK")) {
                        JSONArray result = jsonObjectData.getJSONArray("obj");
                        for (int i = 0; i < result.length(); i++) {
                            // Each element is read as text and parsed again before Gson sees it.
                            // An element that is not an object throws JSONException and skips
                            // Initialization, even though earlier categories were already added.
                            String obj = result.getString(i);
                            JSONObject jsonObject = new JSONObject(obj);
                            CategoryBean categoryBean = gson.fromJson(jsonObject.toString(), CategoryBean.class);
                            categoryBeens.add(categoryBean);
                            int id = categoryBean.getId();
                            // Every id is followed by a comma, so ids 3 and 5 give "3,5,".
                            typeid = typeid + id + ",";
                            if (result.length() - 1 == i) {
                                typeid = typeid.substring(0, typeid.length());
                            }
                        }
                        Log.i(TAG, "全部:" + typeid);
                        SharePreferenceUtils.setCommoditytypeid(typeid);
                        Initialization();
                    } else {
                        ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(ShoppingMall.this, "当前网络不稳定...");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void Initialization() {

        // Runs only from the OK branch of getCategoryAll. An offscreen limit equal to the category
        // count keeps every category page alive; with 6 categories, 6 pages on each side are kept,
        // which covers all of them, so switching tabs does not rebuild pages.
        if (categoryBeens != null) {
            adapter = new FindTabAdapter(getSupportFragmentManager(), categoryBeens, isIntegral);
            pager.setAdapter(adapter);
            pager.setOffscreenPageLimit(categoryBeens.size());
            // setupWithViewPager takes the tab titles from the adapter, so it has to follow
            // setAdapter. The indicator width is adjusted last because it reshapes the tab views
            // that this call creates.
            tab_FindFragment_title.setupWithViewPager(pager);
            tab_FindFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
            setUpIndicatorWidth(tab_FindFragment_title, 0, 33);
        }
    }

    /**
     * 初始化控件
     */
    private void inintview() {

        backBtn = (ImageView) findViewById(R.id.backBtn);
        pager = (ViewPager) findViewById(R.id.pager);

        // These two headers are looked up only to receive click listeners.
        xinpin = (RelativeLayout) findViewById(R.id.rv_xinping);
        viewById = (RelativeLayout) findViewById(R.id.rv_jiage);

        // Each sort header flips its own state, lights one of its two arrows (ic_upsmall02 or
        // ic_downsmall02) and resets the other headers' arrows to ic_upsmall01 and ic_downsmall01,
        // then posts its order string. The other headers' states are left alone: a price tap to
        // state 1, then a sales tap, then another price tap posts "id desc".
        xinpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 posts "id ascAll" and moves to 1; state 1 posts "id descAll" and moves
                // back to 0.
                if (newArrivalSortState == 0) {
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall02);
                    newArrivalSortState = 1;
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    orderby = "id ascAll";
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderby));
                } else if (newArrivalSortState == 1) {
                    upsmall011.setImageResource(R.drawable.ic_downsmall02);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    newArrivalSortState = 0;
                    orderby = "id descAll";
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderby));
                }
            }
        });

        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price alternates between "id asc" and "id desc", starting with ascending.
                if (priceSortState == 0) {
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    upsmall02.setImageResource(R.drawable.ic_upsmall02);
                    priceSortState = 1;
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    orderbyname = "id asc";
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));
                } else if (priceSortState == 1) {
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall02);
                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    orderbyname = "id desc";
                    priceSortState = 0;
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));
                }
            }
        });

        tvXiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sales alternates between "id ascVolume" and "id descVolume", starting with
                // ascending.
                if (salesSortState == 0) {
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall01);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall02);
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);

                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    salesSortState = 1;


                    orderbyname = "id ascVolume";
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));
                } else if (salesSortState == 1) {
                    xlJiangxu.setImageResource(R.drawable.ic_downsmall02);
                    xlShengxu.setImageResource(R.drawable.ic_upsmall01);
                    upsmall011.setImageResource(R.drawable.ic_downsmall01);
                    upsmall01.setImageResource(R.drawable.ic_upsmall01);

                    upsmall02.setImageResource(R.drawable.ic_upsmall01);
                    ic_downsmall02.setImageResource(R.drawable.ic_downsmall01);
                    orderbyname = "id descVolume";
                    salesSortState = 0;
                    EventBus.getDefault().post(new FragmentEVentBusMes(orderbyname));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Reached through the view binder's debounced listeners on backBtn and image_button_cart. The
     * cart icon opens OrderDetailsActivity.
     */
    @OnClick({R.id.backBtn, R.id.image_button_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn://返回
                finish();
                break;
            case R.id.image_button_cart:
                startActivity(new Intent(this, OrderDetailsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * With the search bar hidden, keys get the default handling. With the bar shown, any key hides
     * it and sets flag2 back to true, so the next icon tap reopens it. A back key-down is then
     * consumed and returns true, while other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long exitTime =0;
        if(searchView.getVisibility()==View.GONE) {
            return super.onKeyDown(keyCode, event);
        }else{
            searchView.setVisibility(View.GONE);
            flag2 = true;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    exitTime = System.currentTimeMillis();

                } else {
                    finish();
                    System.exit(0);

                }
                return true;
            }
        }
            return false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call every @Bind field, banner included, is null.
        ButterKnife.unbind(this);
    }

    //反射设置tabLayout下划线宽度
    private void setUpIndicatorWidth(TabLayout tabLayout, int left, int right) {
        // Reads TabLayout's private mTabStrip field by reflection to reach the LinearLayout that
        // holds the tab views. getDeclaredField searches only the runtime class itself, so this
        // relies on tabLayout being a plain TabLayout that declares that field.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            LinearLayout llTab = null;
            if (tabStrip != null) {
                llTab = (LinearLayout) tabStrip.get(tabLayout);
            }
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Each tab gets width 0 with weight 1, so all tabs share the strip equally, at
                // full height. With the 0 and 33 passed from Initialization, each tab has no start
                // margin and an end margin of DenityUtil.dip2px(this, 33).
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // setMarginStart and setMarginEnd exist only from API 17, so older devices keep
                // the equal widths without margins.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(DenityUtil.dip2px(this, left));
                    params.setMarginEnd(DenityUtil.dip2px(this, right));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel each time the screen returns to the foreground.
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        // Paired with onResume, so the carousel does not advance while the activity is stopped.
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Called from setHttpData's OK branch with every ad received. An empty list hides the banner
     * and installs nothing. Otherwise the images come from the strings field rather than from
     * list, so the two must stay in the same order for a tapped position to match its ad. Slides
     * change every 2500 ms, and start() runs after all settings are applied.
     */
    public void initBanner(final ArrayList<Advertisement> list) {
        if (banner == null) {
            return;
        }
        if (list.size()==0){
            banner.setVisibility(View.GONE);
        }else {
            banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(1);
        ImageLoader imageLoader = new ImageLoader(this);
        banner.setImageLoader(imageLoader);
        banner.setImages(strings);
        banner.setDelayTime(2500);
        banner.isAutoPlay(true);

        banner.setOnBannerListener(new OnBannerListener() {
            private Intent intent;

            // Each successful navigation below first calls insertclicklog. Without a community id,
            // nothing is logged and only the dialog appears.
            @Override
            public void OnBannerClick(int position) {
                Log.i("ht----", "广告点击");
                if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                    simpleDialog.show();
                } else {
                    Advertisement advertisement = list.get(position);
                    String remark = advertisement.getRemark();
                    // With urlType 0 and isSkip 0, HomeWeb opens with the numeric ad id and flag
                    // true, but only when remark is non-empty. Any other isSkip value is matched
                    // by its titleUrl prefix.
                    if (advertisement.getUrlType() == 0) {
                        if (advertisement.getIsSkip() == 0) {
                            if (!remark.equals("") && remark.length() > 0) {
                                Intent intent = new Intent(ShoppingMall.this, HomeWeb.class);
                                Bundle bundle = new Bundle();
                                int id = advertisement.getId();
                                bundle.putString("id", id + "");
                                bundle.putBoolean("flag", true);
                                intent.putExtras(bundle);
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            }
                        } else {
                            // indexOf(...) == 0 tests for a prefix. The id is the segment after
                            // the first '=', so "EventInfo?id=42" gives "42". EventInfo and
                            // EventRegist fetch details through registrationDetails, with type "0"
                            // or "1" choosing the screen, and a titleUrl matching none of the
                            // three prefixes does nothing.
                            if (advertisement.getTitleUrl().indexOf("EventInfo") == 0) {
                                String[] split = advertisement.getTitleUrl().split("=");
                                String rid = split[1];
                                String type = "0";
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                            }
                            if (advertisement.getTitleUrl().indexOf("EventRegist") == 0) {
                                String[] split = advertisement.getTitleUrl().split("=");
                                String rid = split[1];
                                String type = "1";
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                            }
                            // Opens CommodityDetailsActivity directly with the id text, without a
                            // details request.
                            if (advertisement.getTitleUrl().indexOf("ShowPrime") == 0) {
                                String[] split = advertisement.getTitleUrl().split("=");
                                String s = split[1];
                                Intent intent = new Intent(ShoppingMall.this, CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", s);
                                intent.putExtras(bundle);
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            }

                        }
                    } else {
                        if (advertisement.getTitleUrl().indexOf("http") == 0) {
                            String titleUrl = advertisement.getTitleUrl();
                            Intent intent = new Intent(ShoppingMall.this, HomeWeb.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", titleUrl);
                            bundle.putBoolean("flag", false);
                            intent.putExtras(bundle);
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            startActivity(intent);
                        } else {
                            String titleUrl = advertisement.getTitleUrl();
                            titleUrl = "http://" + titleUrl;
                            Intent intent = new Intent(ShoppingMall.this, HomeWeb.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", titleUrl);
                            bundle.putBoolean("flag", false);
                            intent.putExtras(bundle);
                            insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        banner.start();
        }
    }

    /**
     * Sends the user id, community id and ad id as JSON. The reply and any failure only reach the
     * log and never affect the caller's navigation.
     */
    public void insertclicklog(String userid, String communityid, String advertid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("communityId", communityid);
            jsonObject.put("advertId", advertid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String urls = "https://203.0.113.10:8080//h5clientserver/services/shoppingServer/insertClickLog";
        TCHttpUtil.httpPostJsonString(this, urls, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String responseCode = jsonObject.optString("responseCode");
                    Log.i(TAG, "insertclicklog=" + jsonObject.toString());

                } catch (JSONException e) {
                    Log.i(TAG, "网络加载错误");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "网络加载异常");
            }
        });
    }

    /**
     * Fetches an activity's details by id. On an OK reply whose obj is a JSON object, it parses a
     * HomeAdvertisement and opens ActivitiesContentActivity for type "0" or SignupContentActivity
     * for type "1". Both screens get the same extras: rid, user, community, relation id, and begin
     * and end times. An obj that is not an object, or any other type value, opens nothing.
     */
    private void registrationDetails(String rid, final String communityId, final String UserID, final String type) {
        final Gson gson = new Gson();
        String url = "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/expandActivitieDetail";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", rid);
            Log.i(TAG, "registrationDetails: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, url, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess:明细" + jsonObject.toString());
                    // A missing returnCode throws here and ends in the same toast as a non-OK
                    // reply.
                    String optString = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", optString)) {
                        Object obj = jsonObject.get("obj");
                        if (obj instanceof JSONObject) {
                            JSONObject jsonObject1 = (JSONObject) obj;
                            HomeAdvertisement hotActivity = gson.fromJson(jsonObject1.toString().trim(), HomeAdvertisement.class);
                            String communityactivitiesrelationid = hotActivity.getCommunityactivitiesrelationid() + "";
                            String begintime = hotActivity.getBegintime();
                            String endtime = hotActivity.getEndtime();
                            if (type.equals("0")) {
                                startActivity(new Intent(ShoppingMall.this, ActivitiesContentActivity.class).putExtra("isMainactivity", true).putExtra("id", rid).putExtra("userid", UserID).putExtra("communityid", communityId).putExtra("relationid", communityactivitiesrelationid).putExtra("starttime", begintime).putExtra("endtime", endtime));
                            } else if (type.equals("1")) {
                                startActivity(new Intent(ShoppingMall.this, SignupContentActivity.class).putExtra("isMainactivity", true).putExtra("id", rid).putExtra("userid", UserID).putExtra("communityid", communityId).putExtra("relationid", communityactivitiesrelationid).putExtra("starttime", begintime).putExtra("endtime", endtime));
                            }
                        }

                    } else {
                        ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(ShoppingMall.this, "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(ShoppingMall.this, "当前网络不稳定...");
            }
        });
    }

    /**
     * Requests the banner ads for the saved community id with urlPlace "1". On an OK reply, each
     * element of obj is parsed into an Advertisement appended to advertisements, and its imgUrl,
     * with a fixed host prefix, is appended to strings; then initBanner gets the whole list. A
     * non-OK code leaves the banner as it is, while a parse error or network failure shows a
     * toast.
     */
    public void setHttpData(String url) {
        // strings is replaced on each call but advertisements is not, so the two stay
        // index-aligned only while setHttpData runs once per activity, as onCreate does.
        strings = new ArrayList<>();
        final Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
            requestJson.put("urlPlace", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, url, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    String optString = result.optString("returnCode");
                    Log.i(TAG, "onSuccess: 轮播图result--" + result.toString());
                    if (TextUtils.equals("OK", optString)) {
                        JSONArray result1 = result.getJSONArray("obj");
                        Log.i(TAG, "result1==" + result1.toString());
                        for (int i = 0; i < result1.length(); i++) {
                            String obj = result1.getString(i);
                            JSONObject jsonObject = new JSONObject(obj);
                            // The advertisement field ends up holding the last ad in the response;
                            // the click handler uses its own local copy taken from list.
                            advertisement = gson.fromJson(jsonObject.toString(), Advertisement.class);
                            ((ArrayList<Advertisement>) advertisements).add(advertisement);
                            // getString throws when an element lacks imgUrl. That ad is already in
                            // advertisements by then, so the lists differ in length and initBanner
                            // is not reached.
                            String imgUrl = jsonObject.getString("imgUrl");
                            strings.add("https://203.0.113.10:8888/" + imgUrl);
                        }
                        initBanner(advertisements);
                    }

                } catch (JSONException e) {
                    Toast.makeText(ShoppingMall.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(ShoppingMall.this, "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
