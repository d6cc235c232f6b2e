/*
 * Shows one product's detail screen, driven by the product id from the starting intent. That id is
 * used to load a description page in the web view, to request the details that fill the banner,
 * labels and button state, and to send a usage report. A separate cart request sums every cart
 * line into the total label. Each add-to-cart tap then updates that label locally by parsing it
 * and adding the unit price, while a background request adds the item. The float field money
 * accumulates across cart responses, so it is reset to zero before each refetch. The add button is
 * greyed or enabled by the stock, service and closure fields and, for merchants with an agreement,
 * by the agreement checkbox.
 */
package com.jalmetec.smartfamily;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.BizierEvaluator2;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.CommodityDetailsBean;
import com.jalmetec.smartfamily.bean.Point;
import com.jalmetec.smartfamily.ui.activity.home.commodity.CommodityAgrreementActivity;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.NestedScrollWebView;
import com.jalmetec.smartfamily.ui.view.XCRoundImageView;
import com.youth.banner.Banner;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends BaseActivity {
    @Bind(R.id.image_commodity)
    Banner banner;
    /**
     * Holds the main product image once Glide has loaded it; onDestroy drops the reference.
     */
    private Bitmap bimap = null;

    @Bind(R.id.tv_commodity)
    TextView tvCommodity;
    @Bind(R.id.tv_Specifications)
    TextView tvSpecifications;
    @Bind(R.id.tv_Salesvolume)
    TextView tvSalesvolume;
    @Bind(R.id.tv_Stock)
    TextView tvStock;
    @Bind(R.id.tv_Supplier)
    TextView tvSupplier;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.bt_ShoppingCart)
    Button btShoppingCart;

    /**
     * Null until the details request succeeds. The add-to-cart path reads it only after checking
     * closingRemarks, which is set in the same DisplayData pass.
     */
    private CommodityDetailsBean commodityDetailsBean;

    @Bind(R.id.myWebView)
    NestedScrollWebView myWebView;

    @Bind(R.id.tv_Mortgage)
    TextView tv_Mortgage;//可抵积分

    @Bind(R.id.tv_integral)
    TextView tv_integral;//赠送积分

    /**
     * Copied from the details response by DisplayData and checked again in onClick: the stock as
     * text, its parsed int, the closing remark, and a service flag where 1 blocks buying.
     */
    private String goodsintrade;
    private int goodsintrade1;
    private String closingRemarks;
    private int isService;
    String imageurl;
    private String id;
    private ImageView ic_gouwuche2;//跳转结算页面
    private TextView settlement;//跳转结算页面
    private TextView tv_zongji;//总计

    @Bind(R.id.cb_register_agree)
    CheckBox cb_register_agree;

    @Bind(R.id.register_layout)
    TextView register_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity);
        // These three views are looked up directly because the binder stores no field for them.
        // They must be found before the cart callback writes the total label.
        ic_gouwuche2 = (ImageView) findViewById(R.id.ic_gouwuche2);
        settlement = (TextView) findViewById(R.id.jiesuan);
        tv_zongji = (TextView) findViewById(R.id.tv_zongji);

        ButterKnife.bind(this);
        setTitle("商品详情");
        Bundle extras = getIntent().getExtras();
        // The id has to be read before the web view and the details request are set up, because
        // both use it. The starting intent must carry extras, since a null Bundle here would
        // throw.
        id = extras.getString("id");

        ininteWebView();
        InitializationData();

        // Relies on money still being at its default of zero on first creation; onRestart resets
        // it explicitly.
        getAllPrice();

        // This listener is set after ButterKnife.bind, so it replaces the binder's listener.
        // isCanRegister first applies the state for the old flag, then flips it, and this listener
        // applies the state for the new flag. As a result the button is enabled after an odd
        // number of clicks and greyed after an even number, whatever the checkbox's own checked
        // state.
        cb_register_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanRegister()) {
                    btShoppingCart.setBackgroundResource(R.drawable.shape);
                    btShoppingCart.setClickable(true);
                } else {
                    btShoppingCart.setBackgroundResource(R.drawable.gray_button);
                    btShoppingCart.setClickable(false);
                }

            }
        });

        actionAnalysis();

    }

    /**
     * 用户行为分析信息记录
     */
    public void actionAnalysis() {


        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("eventType", "2");
            // Concatenating with an empty string sends the id as text, so a null id becomes the
            // string "null" instead of being left out.
            requestJson.put("relationId", "" + id);
            requestJson.put("userId", SharePreferenceUtils.getAccessUserID());
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());//社区id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report does not affect the screen: success is only logged when returnCode is OK, and
        // failures are ignored.
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String result = new String(responseBody);

                try {
                    JSONObject jsonRoot = null;
                    jsonRoot = new JSONObject(result);
                    String responseCode = jsonRoot.getString("returnCode");

                    if (responseCode.equals("OK")) {
                        Log.i("dev----------", "商品成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

            }
        });

    }


    /**
     * Running total of quantity times member price over all cart lines. getAllPrice only ever adds
     * to it, so it must be zeroed before a refetch or earlier lines are counted twice.
     */
    public float money;

    /**
     * 累计
     */
    private void getAllPrice() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("userid", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.10:8081/h5Server/v1/Shop/getShoppingCarts", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String result = new String(responseBody);

                JSONObject jsonRoot = null;
                try {
                    jsonRoot = new JSONObject(result);
                    String responseCode = jsonRoot.getString("returnCode");

                    if (TextUtils.equals(responseCode, "OK")) {

                        Log.i("dev----------", "获取总计成功了" + jsonRoot.toString());
                        JSONArray httparray = jsonRoot.getJSONArray("obj");
                        // An empty cart writes zero explicitly, because the loop below would write
                        // nothing.
                        if (httparray.length() == 0) {
                            tv_zongji.setText("总计:￥0.0");
                        } else {
                            // Each element is a group holding a shoppingCartVos array. The label
                            // is rewritten after each group with the total so far, so it ends with
                            // the sum of all groups. Example: a first group with 2 × 3.5 and a
                            // second with 1 × 2.25 shows 总计:￥7.0, then 总计:￥9.25.
                            for (int i = 0; i < httparray.length(); i++) {
                                String sringobj = httparray.getString(i);
                                // Each element is read as a string and parsed again; parsing its
                                // toString a second time gives the same object.
                                JSONObject obj = new JSONObject(sringobj);
                                String s1 = obj.toString();
                                JSONObject jsonRoot2 = new JSONObject(s1);
                                JSONArray httparray2 = jsonRoot2.getJSONArray("shoppingCartVos");
                                Log.i("dev----------", httparray2.toString());
                                for (int j = 0; j < httparray2.length(); j++) {

                                    String string = httparray2.getString(j);
                                    JSONObject jsonoobj2 = new JSONObject(string);

                                    // quantity and memberPrice arrive as strings and are parsed,
                                    // so the server must send numeric text for both.
                                    int quantity = Integer.parseInt(jsonoobj2.getString("quantity"));

                                    JSONObject goods = jsonoobj2.getJSONObject("goodsInfoVo");

                                    float memberPrice = Float.parseFloat(goods.getString("memberPrice"));

                                    money = money + (quantity * memberPrice);

                                }
                                BigDecimal b = new BigDecimal(money);
                                // The float total is wrapped in a BigDecimal and rounded half-up
                                // to two decimals, so 7.125 shows as 7.13, then turned back into a
                                // float for display.
                                float results_Double = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                                tv_zongji.setText("总计:￥" + results_Double);
                            }

                        }

                    }
                } catch (JSONException e) {
                    // Parse errors and transport failures show the same toast and leave the label
                    // unchanged.
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ininteWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);  // 是否开启缩放支持
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Caching is off, so each visit reloads the description page from the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);

        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Every link tapped inside the page opens in this same WebView; returning true marks the
        // load as handled here.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // 通过WebView加载url
                view.loadUrl(url);
                return true;
            }
        });


        // The product id is passed as the goodid query parameter, so the page shows this product's
        // description.
        myWebView.loadUrl("https://203.0.113.10:8888/wisdom_yz/ShowSpecialGood.html?goodid=" + id);

        Log.i("dev----------", "商品的url==https://203.0.113.10:8888/wisdom_yz/ShowSpecialGood.html?goodid=" + id);
    }

    /**
     * 获取商品详情
     */
    private void InitializationData() {
        // The Gson instance is captured by the callback and used to map the response object onto
        // CommodityDetailsBean.
        Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Shop/getGoodInfoDetail", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String result = new String(responseBody);

                JSONObject jsonRoot = null;
                try {
                    jsonRoot = new JSONObject(result);
                    String responseCode = jsonRoot.getString("returnCode");
                    if (TextUtils.equals(responseCode, "OK")) {
                        JSONObject httparray = jsonRoot.getJSONObject("obj");
                        Log.i("dev----------", "详情==" + httparray.toString());

                        // The response can arrive after onDestroy has unbound the views, which
                        // sets this field to null. Returning here avoids touching cleared views.
                        if (btShoppingCart == null) {
                            return;
                        }
                        // hasAgreement: 商户是否有店铺协议, 0 无, 1 有
                        if (!httparray.isNull("hasAgreement")) {
                            // If hasAgreement is missing or null, the checkbox and link keep their
                            // layout visibility. With 1, the button starts greyed and only the
                            // checkbox can enable it. With any other value both are hidden and
                            // DisplayData decides the button state.
                            hasAgreement = httparray.getInt("hasAgreement");
                            if (hasAgreement == 1) {
                                cb_register_agree.setVisibility(View.VISIBLE);
                                register_layout.setVisibility(View.VISIBLE);
                                btShoppingCart.setBackgroundResource(R.drawable.gray_button);
                                btShoppingCart.setClickable(false);
                            } else {
                                cb_register_agree.setVisibility(View.GONE);
                                register_layout.setVisibility(View.GONE);

                            }
                        }
                        // The bean is built only after the agreement handling, and only for an OK
                        // returnCode, so DisplayData always has a non-null bean.
                        commodityDetailsBean = gson.fromJson(httparray.toString(), CommodityDetailsBean.class);

                        DisplayData();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int hasAgreement;

    /**
     * Fills every label from commodityDetailsBean, so it must run only after the bean is set. It
     * ends by greying the add button when the merchant is closed, the stock is zero or the service
     * flag is 1.
     */
    private void DisplayData() {
        int isIntegral = commodityDetailsBean.getIsIntegral();
        // Points are shown only when isIntegral is 1. Otherwise both labels are hidden but keep
        // their space, because INVISIBLE is used rather than GONE.
        if (isIntegral == 1) {

            tv_integral.setVisibility(View.VISIBLE);
            int returnIntegration = commodityDetailsBean.getReturnIntegration();
            tv_integral.setText("赠送" + returnIntegration + "积分");//赠送积分

            tv_Mortgage.setVisibility(View.VISIBLE);
            int integralDeduction = commodityDetailsBean.getIntegralDeduction();
            tv_Mortgage.setText("可抵" + integralDeduction + "积分");//可抵积分


        } else {

            tv_integral.setVisibility(View.INVISIBLE);
            tv_Mortgage.setVisibility(View.INVISIBLE);

        }
        imageurl = commodityDetailsBean.getImageUrl();

        LogUtil.e("imageurl===" + imageurl);

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(1);
        ImageLoader fileLoader = new ImageLoader(true);
        banner.setImageLoader(fileLoader);
        banner.setIndicatorGravity(1);
        // The attachments list becomes the banner slides, shown without auto-play once start is
        // called after all the settings.
        banner.setImages(commodityDetailsBean.getAttachments());
        banner.isAutoPlay(false);
        banner.start();

        // The image URL is the bean's relative path appended to the server root. The loaded bitmap
        // is only stored in bimap.
        Glide.with(this)
                .load("https://203.0.113.10:8888/" + imageurl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        bimap = bitmap;
                    }
                });

        // factSalesVolume is compared with salesVolume only when its runtime type is String. Blank
        // text falls back to salesVolume. Otherwise both are parsed as ints and the larger is
        // shown, so 12 and 30 give 销量:30. The fallback paths put a space after 销量, while the
        // comparison path uses a colon.
        if (commodityDetailsBean.getFactSalesVolume() instanceof String) {
            String sVolume = commodityDetailsBean.getFactSalesVolume().toString().trim();
            String salesvolume = commodityDetailsBean.getSalesVolume();
            if (sVolume.equals("")) {
                tvSalesvolume.setText("销量 " + salesvolume);
            } else {
                int s = Integer.parseInt(sVolume);
                int j = Integer.parseInt(salesvolume);
                // 显示两者中较大的销量
                if (j < s) {
                    tvSalesvolume.setText("销量:" + s);
                } else {
                    tvSalesvolume.setText("销量:" + j);
                }
            }
        } else {
            String salesvolume = commodityDetailsBean.getSalesVolume();
            tvSalesvolume.setText("销量 " + salesvolume);
        }

        String goodname = commodityDetailsBean.getGoodsName();
        tvCommodity.setText(goodname);//名称

        // An empty unit skips the specification label, leaving its layout text. Units whose
        // trimmed text starts with B are codes looked up in the chain below. Any other unit is
        // shown after the count as written, so a count of 2 with 斤 gives 规格:2斤.
        if (!commodityDetailsBean.getGoodsUnit().equals("")) {
            String pre = commodityDetailsBean.getGoodsUnit().trim();
            pre = pre.substring(0, 1);
            String goodsUnitCount = commodityDetailsBean.getGoodsUnitCount();//数量
            if (pre.equals("B")) {
                String goodsunit = commodityDetailsBean.getGoodsUnit();
                // Each code maps to one unit word placed after the count, so B_W_02 with a count
                // of 5 gives 规格:5千克. A B code that is not in this chain leaves the label
                // unchanged.
                if (goodsunit.equals("B_W_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "克");
                } else if (goodsunit.equals("B_W_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "千克");
                } else if (goodsunit.equals("B_W_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "两");
                } else if (goodsunit.equals("B_W_04")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "斤");
                } else if (goodsunit.equals("B_W_05")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "公");
                } else if (goodsunit.equals("B_W_06")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "吨");
                } else if (goodsunit.equals("B_M_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "元");
                } else if (goodsunit.equals("B_M_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "角");
                } else if (goodsunit.equals("B_M_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "分");
                } else if (goodsunit.equals("B_S_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "毫米");
                } else if (goodsunit.equals("B_S_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "厘米");
                } else if (goodsunit.equals("B_S_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "分米");
                } else if (goodsunit.equals("B_S_04")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "米");
                } else if (goodsunit.equals("B_P_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "盒");
                } else if (goodsunit.equals("B_P_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "袋");
                } else if (goodsunit.equals("B_P_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "包");
                } else if (goodsunit.equals("B_P_04")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "支");
                } else if (goodsunit.equals("B_P_05")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "只");
                } else if (goodsunit.equals("B_P_06")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "条");
                } else if (goodsunit.equals("B_P_07")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "台");
                } else if (goodsunit.equals("B_P_08")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "件");
                } else if (goodsunit.equals("B_P_09")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "组");
                } else if (goodsunit.equals("B_P_10")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "箱");
                } else if (goodsunit.equals("B_P_11")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "套");
                } else if (goodsunit.equals("B_P_12")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "双");
                } else if (goodsunit.equals("B_P_13")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "桌");
                } else if (goodsunit.equals("B_D_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "秒");
                } else if (goodsunit.equals("B_D_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "分钟");
                } else if (goodsunit.equals("B_D_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "小时");
                } else if (goodsunit.equals("B_D_04")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "日/天");
                } else if (goodsunit.equals("B_D_05")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "月");
                } else if (goodsunit.equals("B_D_06")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "年");
                } else if (goodsunit.equals("B_D_07")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "次");
                } else if (goodsunit.equals("B_D_09")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "场");
                } else if (goodsunit.equals("B_V_02")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "升");
                } else if (goodsunit.equals("B_V_03")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "毫升");
                } else if (goodsunit.equals("B_V_01")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "桶");
                } else if (goodsunit.equals("B_V_04")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "罐");
                } else if (goodsunit.equals("B_V_06")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "瓶");
                } else if (goodsunit.equals("B_V_07")) {
                    tvSpecifications.setText("规格:" + goodsUnitCount + "杯");
                }
            } else {
                tvSpecifications.setText("规格:" + goodsUnitCount + commodityDetailsBean.getGoodsUnit().trim());
            }
        }

        String merchantName = commodityDetailsBean.getMerchantName();
        tvSupplier.setText("供应商:" + merchantName);//供应商

        String sintrade = commodityDetailsBean.getGoodsIntrade();
        tvStock.setText("库存:" + sintrade + "");//库存
        tvMoney.setText("￥ " + commodityDetailsBean.getMemberPrice());//价格

        //商品停业
        closingRemarks = commodityDetailsBean.getClosingRemarks();
        // The stock text is parsed as an int here, so it must be numeric, and zero stock counts as
        // unavailable.
        goodsintrade = commodityDetailsBean.getGoodsIntrade();//库存
        isService = commodityDetailsBean.getIsService();
        goodsintrade1 = Integer.parseInt(goodsintrade);
        // Any one of the three conditions greys and disables the button, and nothing here
        // re-enables it.
        if (closingRemarks.equals("停业整顿") || goodsintrade1 == 0 || isService == 1) {
            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);
        }
    }

    /**
     * Quantity sent with each add-to-cart request. It is never changed, so each tap adds one item.
     */
    int num = 1;

    /**
     * A single handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.bt_ShoppingCart, R.id.ic_gouwuche2, R.id.jiesuan, R.id.register_layout, R.id.cb_register_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ShoppingCart: {

                // closingRemarks stays null until DisplayData has run, so taps before the details
                // arrive do nothing.
                if (closingRemarks == null) {
                    return;
                }
                // Repeats DisplayData's availability check because the agreement checkbox can make
                // the button clickable again, even for a closed or out-of-stock item.
                if (closingRemarks.equals("停业整顿") || goodsintrade1 == 0 || isService == 1) {
                    ToastUtils.show(this, "该商铺已暂停营业");
                    return;
                }

                int[] location = new int[2];
                // The window coordinates of the button's top-left corner become the start point of
                // the flying image.
                btShoppingCart.getLocationInWindow(location);//获取在当前窗口内的绝对坐标

                String id = commodityDetailsBean.getId();
                String uerid = SharePreferenceUtils.getAccessUserID();
                playAnimation(location);

                // The request runs in the background while the total label is updated locally at
                // once. If the server rejects the add, joinshopping zeroes money and reloads the
                // real total.
                joinshopping(id, uerid, num + "");

                CharSequence zonge = tv_zongji.getText();
                //因为不知道zonge的具体值 所以需要将他转换成string 进行截取操作 截取总计后的内容

                String s = zonge.toString();
                // The label must hold the four-character prefix 总计:￥ written by getAllPrice, so
                // substring(4) leaves only the number. 总计:￥9.25 gives 9.25, and with a price of
                // 3.5 the label becomes 总计:￥12.75.
                String s1 = s.substring(4, s.length());
                float f = Float.parseFloat(s1);

                String memberprice = commodityDetailsBean.getMemberPrice();
                float memberprice1 = Float.parseFloat(memberprice);

                // The price is rounded half-up to two decimals before it is added, and the sum is
                // rounded again before display.
                BigDecimal b = new BigDecimal(memberprice1);
                float memberprice2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                f = f + memberprice2;

                BigDecimal b2 = new BigDecimal(f);
                float results_Double = b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                tv_zongji.setText("总计:￥" + results_Double);

            }
            break;

            case R.id.jiesuan: {
                // The settle text and the cart icon both open the order screen.
                startActivity(new Intent(this, OrderDetailsActivity.class));
            }
            break;
            case R.id.ic_gouwuche2: {
                startActivity(new Intent(this, OrderDetailsActivity.class));
            }
            break;
            case R.id.register_layout:
                // Opens the agreement screen for this product, passing the same id under the key
                // id.
                Intent intent = new Intent(getBaseContext(), CommodityAgrreementActivity.class);
                Bundle datad = new Bundle();
                datad.putString("id", id);
                intent.putExtras(datad);
                startActivity(intent);
                break;

            case R.id.cb_register_agree:
                // Flips the agreement flag and applies the button state for its previous value;
                // the returned flag is discarded.
                isCanRegister();
                break;
        }
    }

    /**
     * Moves a round placeholder image from the given start point to the centre of the cart icon.
     * The image is added to the window's decor view, and a ValueAnimator using BizierEvaluator2
     * with a computed middle point repositions it on every update. The image is removed from the
     * decor view when the animation ends.
     */
    public void playAnimation(int[] start_location) {
        XCRoundImageView mImg = new XCRoundImageView(this);
        Bitmap bt = BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.im_zhanwei02);
        mImg.setImageBitmap(bt);
        mImg.setScaleType(ImageView.ScaleType.MATRIX);

        ViewGroup parent = (ViewGroup) getWindow().getDecorView();// 获取到根布局，在其上添加View
        // Adding the image to the decor view lets it move over the whole window, in the same
        // window coordinates that getLocationInWindow returns.
        parent.addView(mImg);

        int[] end_location = new int[2];

        ic_gouwuche2.getLocationInWindow(end_location);//获取在当前窗口内的绝对坐标

        Point startP = new Point(start_location[0], start_location[1]);
        Point endP = new Point(end_location[0] + ic_gouwuche2.getWidth() / 2, end_location[1] + ic_gouwuche2.getHeight() / 2);

        // Example: with a start of (600, 1500) and an 80 × 80 icon at (100, 1800), the end point
        // is (140, 1840) and the middle point is ((600 + 140) / 2 − 100, 1500 − 200) = (270,
        // 1300), which lifts the path above the start.
        int centerx = (startP.x + endP.x) / 2 - 100;
        int centerY = startP.y - 200;
        Point centerP = new Point(centerx, centerY);// 动画中间点位置


        //属性动画移动图片
        ValueAnimator va = ValueAnimator.ofObject(new BizierEvaluator2(centerP), startP, endP);
        va.start();

        //动画的监听，也就是根据自己设定的转换规则获得起始点，中间点和结束点的坐标，并且动画过程中重新设置这个坐标
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mImg.setX(point.x);
                mImg.setY(point.y);
            }
        });

        // 动画结束后的监听
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewGroup parent = (ViewGroup) getWindow().getDecorView();// 获取到根布局，从中移除View
                // Removing the image at the end stops repeated taps from piling up extra views on
                // the decor view.
                parent.removeView(mImg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        Log.i("dev----------", "onDestroy");
        // The bitmap reference is dropped here but the bitmap is not recycled.
        if (bimap != null && !bimap.isRecycled()) {
            bimap = null;
        }
    }


    /**
     * 加入购物车
     */
    public void joinshopping(String id, String uerid, String num) {
        Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("goodsId", id);
            requestJson.put("userId", uerid);
            requestJson.put("quantity", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.10:8081/h5Server/v1/Shop/addShoppingCart", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                String result = new String(responseBody);

                try {
                    // 校验返回码, 失败时提示并重新获取总计
                    JSONObject jsonRoot = new JSONObject(result);
                    // Only a non-OK returnCode triggers the reset and reload, so an OK response
                    // keeps the locally updated total. A transport failure only shows a toast, and
                    // the label keeps the locally added amount.
                    if (!TextUtils.equals(jsonRoot.getString("returnCode"), "OK")) {
                        Toast.makeText(getBaseContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                        money = 0.0f;
                        getAllPrice();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back to this screen throws away the accumulated sum and reloads the cart total
        // from the server, because getAllPrice only adds to money.
        money = 0.0f;
        getAllPrice();
    }

    //勾选协议
    boolean isread = false;

    /**
     * Applies the button state for the current flag, then flips the flag and returns the new
     * value. The state shown is therefore one toggle behind the return value: starting from false,
     * it greys the button and returns true.
     */
    private boolean isCanRegister() {
        if (isread) {
            btShoppingCart.setBackgroundResource(R.drawable.shape);
            btShoppingCart.setClickable(true);
        } else {
            btShoppingCart.setBackgroundResource(R.drawable.gray_button);
            btShoppingCart.setClickable(false);
        }
        isread = !isread;
        return isread;
    }
}
