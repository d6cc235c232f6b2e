/*
 * Shows a dry-cleaning storefront. On create it posts the community id to fetch top-level
 * categories, then builds one icon RadioButton per category in a horizontal scroll view and fills
 * the ViewPager and TabLayout from those categories. Checking a button maps its child index to the
 * same position in the category list, posts that category's id, and swaps the pager to an adapter
 * over the returned second-level items. That mapping relies on buttons being added in list order.
 * A loading overlay is shown before each request and hidden in both callbacks, and the two buttons
 * open the order center and the booking screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DenityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.DrycleaningAdapter;
import com.jalmetec.smartfamily.adapter.DrycleaningSecondAdapter;
import com.jalmetec.smartfamily.bean.DryCleanseClassifyBean;
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：干洗店
 * 思路：1、主分类获取，获取主分类图片和主分类名称 2、次分类获取
 * 3、点击主分类同时获取次分类 4、点击“一键预约”进入一键预约页面
 */
public class DryCleanerActivity extends BaseActivity {

    @Bind(R.id.my_type)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.bt_Onekey)
    Button btOnekey;
    @Bind(R.id.activity_dry_cleaner)
    LinearLayout activityDryCleaner;
    @Bind(R.id.iv_visiting_loading)
    ImageView iv_loading;
    @Bind(R.id.ll_visiting_loading)
    LinearLayout ll_loading;
    @Bind(R.id.my_layout)
    LinearLayout my_layout;
    /**
     * Taken from a layout inflated without a parent, so it starts detached and can later become
     * the scroll view's only child.
     */
    private RadioGroup mRadioGroup;
    private String TAG = "--ht";
    private int INT_Mark = 0;
    /**
     * Child index of the checked button; classifiedChoice uses it as an index into
     * mydryCleanseClassifyBeens.
     */
    private int item_check_id;
    private int screenWidth = 0;
    private int temporary = 0;
    /**
     * True until the first category load builds the group; initType clears it so the listener is
     * attached only once.
     */
    private boolean isinint = true;

    private ArrayList<SecondLevelBean> secondlevelbeanlists;
    private String classifyId;
    DrycleaningAdapter adapter;
    private DrycleaningSecondAdapter myadpter;
    /**
     * Top-level categories in server order; element i backs RadioButton i.
     */
    private ArrayList<DryHomeBean> mydryCleanseClassifyBeens;
    private Drawable myImage;
    private ArrayList<DryCleanseClassifyBean> dryCleanseClassifyBeens;
    private LinearLayout.LayoutParams params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_cleaner);
        // Must run before initTopTypeAssortment, because showLoading uses the bound loading views.
        ButterKnife.bind(this);
        setTitle("干洗店");

        setFuncBtn(true, "订单中心");

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        mRadioGroup = (RadioGroup) inflater.inflate(R.layout.radiogroup_view, null).findViewById(R.id.radio_group);
        initTopTypeAssortment();
    }


    /**
     * 功能：获取顶部分类
     */

    private void initTopTypeAssortment() {
        // The overlay stays up until one of the callbacks calls closeLoading.
        showLoading();
        final Gson gson = new Gson();
        mydryCleanseClassifyBeens = new ArrayList<>();
        JSONObject requestJson = new JSONObject();
        try {
            // If put fails, the request is still sent, just without communityId.
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String initTopTypeAssortmentURL = "https://203.0.113.10:8081/h5Server/v1/Dry/dryIndexCleanseClassifyVoList";
        TCHttpUtil.httpPostJsonString(this, initTopTypeAssortmentURL, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                closeLoading();
                try {
                    JSONObject obj = new JSONObject(new String(responseData));
                    // Any returnCode other than "OK" leaves the overlay closed with no buttons
                    // built and no message shown.
                    if (obj.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "获取分类成功" + obj);
                        JSONArray object = obj.getJSONArray("obj");
                        for (int i = 0; i < object.length(); i++) {
                            JSONObject jsonObject = object.getJSONObject(i);
                            DryHomeBean dryCleanseClassifyBean = gson.fromJson(jsonObject.toString().trim(), DryHomeBean.class);
                            mydryCleanseClassifyBeens.add(dryCleanseClassifyBean);
                        }
                        for (int i = 0; i < mydryCleanseClassifyBeens.size(); i++) {
                            String image = mydryCleanseClassifyBeens.get(i).getImage();
                            String classifyName = mydryCleanseClassifyBeens.get(i).getClassifyName();
                            // One button per category, with text from the parsed bean and an icon
                            // added later by transformationBitmap.
                            final RadioButton rb = new RadioButton(getBaseContext());
                            rb.setText(classifyName);
                            rb.setTextSize(14);
                            rb.setLines(1);
                            rb.setGravity(Gravity.CENTER);

                            transformationBitmap(image, rb);

                            // addView must come first: the group gives the button its
                            // RadioGroup.LayoutParams only when the button is added, and the cast
                            // below depends on that.
                            mRadioGroup.addView(rb);
                            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rb
                                    .getLayoutParams();
                            // With more than four categories, each button is a quarter of the
                            // width and the rest scroll; for example, WIDTH 1080 gives 270 by 180.
                            // With three categories, each is 360 by 216, filling the row. The
                            // division is reached only when the list is non-empty.
                            if (mydryCleanseClassifyBeens.size() > 4) {
                                params.width = Variable.WIDTH / 4;
                                params.height = Variable.WIDTH / 6;
                            } else {
                                params.width = Variable.WIDTH / mydryCleanseClassifyBeens.size();
                                params.height = Variable.WIDTH / 5;
                            }
                            rb.setLayoutParams(params);
                            rb.setBackgroundResource(R.drawable.radiobutton_bg_selector);
                            // A transparent button drawable hides the radio circle, so only the
                            // icon and text show.
                            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                            rb.setTextColor(getResources().getColorStateList(R.color.createorder_check_text_color));
                        }
                        // Both calls need at least one button: initType checks child 0.
                        if (mydryCleanseClassifyBeens.size() > 0) {
                            initType(isinint);
                            initTabView();
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "异常==" + e);
                    closeLoading();
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "数据加载异常");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
                ToastUtils.show(getBaseContext(), "网络异常");
            }
        });
    }

    /**
     * 功能：图片加载
     */
    public void transformationBitmap(final String image, final RadioButton rb) {

        // A null or empty image path uses the local icon straight away, with no thread.
        if (TextUtils.isEmpty(image)) {
            Drawable top = getResources().getDrawable(R.drawable.ic_gx_chuanglian);
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first: here an 80-wide, 60-tall box starting 20 px down.
            top.setBounds(0, 20, 80, 80);
            rb.setCompoundDrawables(null, top, null, null);
            rb.setCompoundDrawablePadding(-5);
        } else {
            // Glide's get() blocks until the image is loaded, so it runs on its own thread, one
            // per category that has an image.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {

                        //访问网络的操作;

                        Bitmap bitmap = null;
                        final Drawable top;
                        bitmap = Glide.with(getBaseContext())
                                .load("https://203.0.113.10:8888/" + image)
                                .asBitmap().into(60, 60).get();
                        if (bitmap == null) {
                            top = getResources().getDrawable(R.drawable.ic_gx_chuanglian);

                        } else {

                            top = new BitmapDrawable(bitmap);
                        }
                        top.setBounds(0, 20, 80, 80);
                        // Views may only be changed on the UI thread, so the icon is posted back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rb.setCompoundDrawables(null, top, null, null);
                                rb.setCompoundDrawablePadding(-5);
                            }
                        });
                    } catch (Exception e) {
                        // Any failure (network, decode or interruption) falls back to the local
                        // icon, with smaller bounds of 60 wide by 50 tall.
                        final Drawable top = getResources().getDrawable(R.drawable.ic_gx_chuanglian);
                        top.setBounds(0, 10, 60, 60);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rb.setCompoundDrawables(null, top, null, null);
                                rb.setCompoundDrawablePadding(-5);
                            }
                        });

                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * 功能：分类初始化
     */
    private void initType(boolean isinint) {
        // First call: child 0 is checked before the listener exists, so this first check starts no
        // second-level request, and the pager keeps the top-level adapter from initTabView.
        if (isinint) {
            this.isinint = false;
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup mRadioGroup, int checkedId) {
                    // The checked button is found through the id the group tracks, then turned
                    // back into a child index.
                    int RadiobuttonId = mRadioGroup.getCheckedRadioButtonId();
                    Log.i(TAG, "onCheckedChanged: RadiobuttonId--" + RadiobuttonId);
                    Log.i(TAG, "onCheckedChanged: checkedId--" + checkedId);
                    RadioButton bt = (RadioButton) mRadioGroup
                            .findViewById(RadiobuttonId);
                    int index = mRadioGroup.indexOfChild(bt);
                    Log.i(TAG, "onCheckedChanged: index--" + index);
                    int left = bt.getLeft();
                    Log.i(TAG, "onCheckedChanged: left--" + left);
                    Log.i(TAG, "onCheckedChanged: Variable.WIDTH/4--" + Variable.WIDTH / 4);
                    // Scrolls so the checked button's left edge sits a quarter width from the
                    // left. With WIDTH 1080, a button at left 810 scrolls to 540; left 0 gives
                    // -270, which the scroll view clamps to 0.
                    mHorizontalScrollView.smoothScrollTo(left - Variable.WIDTH / 4, 0);
                    // Every check change reloads the second-level items for the button at this
                    // index.
                    item_check_id = index;
                    Log.i(TAG,"item_check_id===" + item_check_id);
                    if (item_check_id==0){
                        classifiedChoice();
                    }else {
                        classifiedChoice();
                        Log.i(TAG, "wode" + item_check_id);
                    }
                }
            });
            // A HorizontalScrollView accepts only one child, so the group is added once here.
            mHorizontalScrollView.addView(mRadioGroup);
        }else {
            // Removing first keeps the single-child rule when the group is added again.
            mHorizontalScrollView.removeAllViews();
            mHorizontalScrollView.addView(mRadioGroup);
        }
    }
/**
 * 功能：分类选择
 */
private void classifiedChoice() {
        // Relies on button index equalling list position, since buttons were added in list order.
        DryHomeBean dryHomeBean = mydryCleanseClassifyBeens.get(item_check_id);
        String classifyId = dryHomeBean.getClassifyId();
        updateType(classifyId);
}


private void updateType(String classifyId) {
        Log.i(TAG, "干洗id===="+classifyId);
        // A fresh list each time; the adapter set earlier keeps its reference to the old list.
        secondlevelbeanlists = new ArrayList<>();
        showLoading();
    final Gson gson=new Gson();
    JSONObject requestJson = new JSONObject();
    try {
            requestJson.put("classifyId",classifyId);
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
    } catch (JSONException e) {
            e.printStackTrace();
    }
    String initTopTypeAssortmentURL = "https://203.0.113.10:8081/h5Server/v1/Dry/getSecondDryCleanseClassify";
    TCHttpUtil.httpPostJsonString(this, initTopTypeAssortmentURL, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, byte[] responseData) {
            closeLoading();
            try {
                JSONObject obj = new JSONObject(new String(responseData));
                // On a non-"OK" reply the pager keeps showing its previous content.
                if (obj.getString("returnCode").equals("OK")) {
                    Log.i(TAG, "获取成功" + obj.toString());
                    JSONArray object = obj.getJSONArray("obj");
                    for (int i = 0; i < object.length(); i++) {
                        JSONObject jsonObject = object.getJSONObject(i);
                        SecondLevelBean secondLevelBean = gson.fromJson(jsonObject.toString().trim(), SecondLevelBean.class);
                        secondlevelbeanlists.add(secondLevelBean);

                    }
                         // Replaces the pager adapter with one over the items just parsed.
                         updateSecondlevelTab();
            }
        }catch(
        JSONException e
        )

        {
            // Only logged; the overlay was already closed at the start of onSuccess.
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
        closeLoading();
        ToastUtils.show(getBaseContext(), "网络异常");
    }
});
    }

    private void initTabView() {
        // The first adapter is built over the top-level categories, so the tabs start as category
        // pages.
        adapter = new DrycleaningAdapter( getSupportFragmentManager(),mydryCleanseClassifyBeens);
        pager.setAdapter(adapter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Runs after setupWithViewPager so that the tab views it adjusts already exist.
        setUpIndicatorWidth(tabFindFragmentTitle,0,33);
    }

    private void updateSecondlevelTab() {

        // Builds a new adapter on each category change rather than refilling the old one.
        myadpter = new DrycleaningSecondAdapter( getSupportFragmentManager(),secondlevelbeanlists);
        pager.setAdapter(myadpter);
        tabFindFragmentTitle.setupWithViewPager(pager);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        myadpter.notifyDataSetChanged();
        // Re-applied because setupWithViewPager recreated the tab views.
        setUpIndicatorWidth(tabFindFragmentTitle,0,33);
    }

    /**
     * Handles the title-bar button enabled in onCreate by setFuncBtn.
     */
    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent intent = new Intent(this, OrderCenterActivityList.class);
        startActivity(intent);
    }

    public void showLoading() {
        // Two full turns about the image centre every 1500 ms, at steady speed and without end,
        // until closeLoading clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);

        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);

        ll_loading.setVisibility(View.VISIBLE);
        // The content is hidden while loading, and closeLoading shows it again.
        my_layout.setVisibility(View.GONE);
    }

    public void closeLoading() {
        // Guards against the bound fields being null, for example after unbind clears them, when a
        // network callback arrives late.
        if (iv_loading != null && ll_loading != null && my_layout != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            my_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置 tablayout 指示器左右间距
     */
    private void setUpIndicatorWidth(TabLayout tabs ,int left,int right) {
        // Reaches TabLayout's field named "mTabStrip" by reflection to get the LinearLayout that
        // holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            LinearLayout ll_tab = null;
            if (tabStrip != null) {
                ll_tab = (LinearLayout) tabStrip.get(tabs);
            }
            // Each tab gets zero padding and weight 1 with zero width, so all tabs share the strip
            // width equally.
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Start and end margins (left and right, in dp, converted by dip2px) are applied
                // only on API 17 and above, where setMarginStart and setMarginEnd exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(DenityUtil.dip2px(getBaseContext(),left));
                    params.setMarginEnd(DenityUtil.dip2px(getBaseContext(),right));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through the debounced listener set by the view binder; the switch matches the one id
     * bound to it.
     */
    @OnClick(R.id.bt_Onekey)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_Onekey:
                Intent intent = new Intent(getBaseContext(), BespeakActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Does no cleanup: icon threads still running will post to their buttons after this.
        super.onDestroy();
        Log.i(TAG,"onDestroy");

    }


}
