/*
 * Builds the home screen: a feature grid in a pager, a weather header, an ad banner, a horizontal
 * row of recommendations and a vertical list of products. The last four are each filled by their
 * own HTTP request, started from initdata and parsed with org.json and Gson into beans that go to
 * adapters or the banner. Each onStart also runs a login chain when a stored token exists:
 * getPlatformSid (looping through getTokent while the token is invalid), then getAppsid,
 * BoundCommunity, setCommunity and localCommunity, which configures JTalkLibs. Those steps share
 * the params field and the LoginUserManager singleton for sid and username, so each step depends
 * on the one before. Taps on the grid, both lists and the banner first check the user's community
 * id, and open the identity dialog when it is empty.
 */
package com.jalmetec.smartfamily.ui.fragment;

import ainit.JTalkLibs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.BusinessAdapter;
import com.jalmetec.smartfamily.adapter.HomeGvAdapter;
import com.jalmetec.smartfamily.adapter.ViewPagerAdatper;
import com.jalmetec.smartfamily.adapter.WrapContentHeightViewPager;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.Recommend;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.model.home.WeatherIconModel;
import com.jalmetec.smartfamily.model.home.baiwei.common.ServiceConnectModel;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.fragment.hadler.HomeHandler;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.MyRecyclerViewViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 主页面
 */

public class HomeFragment extends CheckPermissionsFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = "sjc-------";
    private View view;

    /**
     * These scratch fields are reused by the parsing loops in setBusiness, setHttpData and
     * setHttpparameter. Each loop sets them for one element and nulls them once the bean is added
     * to its list.
     */
    private JSONObject jsonObject;
    private Business business;
    private Recommend recommend;

    private Advertisement advertisement;

    @Bind(R.id.mViewPager)
    WrapContentHeightViewPager viewPager;
    private HomeGridView homeGridViewone, homeGridViewtwo;

    @Bind(R.id.iv_weather)
    ImageView weather_icon;
    @Bind(R.id.tv_current_temper)
    TextView weather_temperature;

    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_current_place)
    TextView tvCurrentPlace;

    @Bind(R.id.rv_me_rement)
    RecyclerView rvMeRement;
    @Bind(R.id.rv_shop_remment)
    RecyclerView rvShopRemment;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.myimg)
    ImageView myimgview;
    @Bind(R.id.layout_point)
    LinearLayout layout_point;
    @Bind(R.id.layout_frame)
    FrameLayout layout_frame;
    ImageView img_colorPoint;
    int pointSpacing;
    List<ImageView> list_pointView = new ArrayList<>();
    /**
     * setHttpparameter sends these as rows and page. Nothing in the class changes them, so the
     * recommendation request asks for page 1 with 10 rows.
     */
    private int size = 10;
    private int page = 1;
    /**
     * simpleDialog asks the user to verify their identity. It is shown wherever a tap needs a
     * community id on userInfoBean.
     */
    private SimpleDialog simpleDialog, simpleDialog1;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private Context context;
    /**
     * strings holds banner image URLs and advertisements holds the matching Advertisement beans.
     * setHttpData appends to both in the same order, so one banner position indexes both lists.
     */
    private List<String> strings;
    private List<Recommend> list;
    /**
     * Each request method replaces its list with a new one before parsing: businessList in
     * setBusiness, list in setHttpparameter.
     */
    private ArrayList<Business> businessList;
    private ArrayList<Advertisement> advertisements;
    /**
     * These are the pages shown by viewPager. initviewPager clears the list first, so calling it
     * again does not stack extra pages.
     */
    private List<View> list_view = new ArrayList<>();

    @Override
    public View initview() {
        // Binding straight after inflation fills the @Bind fields that initdata and the network
        // callbacks read.
        view = View.inflate(getContext(), R.layout.fragment_home_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Creates the dialogs and list holders, then starts four independent requests: weather, banner
     * ads, recommendations and products. strings and advertisements must exist before
     * setHttpData's reply arrives, because that reply appends to them.
     */
    @Override
    public void initdata() {
        initviewPager();
        simpleDialog = new SimpleDialog(getContext());
        simpleDialog1 = new SimpleDialog(getContext());
        // The cached UserInfoBean is read once here. Every community-id check in the click
        // handlers uses this instance.
        myApp = (MyApp) getActivity().getApplication();
        userInfoBean = myApp.getUserInfoBean();
        initDialog();
        initDialog1();
        strings = new ArrayList<>();
        advertisements = new ArrayList<>();
        // setWeather calls getMyContext, which fills the context field. As a result, the uses of
        // context below, and later in setHttpparameter's reply, get the activity instead of null.
        setWeather();
        setHttpData("https://203.0.113.10:8081/h5Server/v1/Advert/getAdvertisementList");
        // The recommendation row is laid out horizontally and the product list vertically. The
        // product divider's 20 dp spacing is converted to pixels for the decoration.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvShopRemment.setNestedScrollingEnabled(false);
        rvShopRemment.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.listdivider_two, DensityUtil.dp2px(context, 20)));
        rvMeRement.setLayoutManager(layout);
        rvShopRemment.setLayoutManager(linearLayoutManager);
        setHttpparameter("https://203.0.113.10:8081/h5Server/v1/Recommend/getRecommendInfo");
        setBusiness("https://203.0.113.10:8081/h5Server/v1/Shop/getRefinementGoodsTop");

    }

    /**
     * Grid labels and icons are paired by index. HomeGvAdapter receives both arrays, and
     * gvItemClick switches on the same index, so reordering one array means reordering the other
     * and the switch cases too.
     */
    private String[] titles = {"云对讲", "报修", "缴物业费", "社区活动", "智能家居", "特供商城", "特色教育", "敬请期待"};
    private int[] gv_imgs = new int[]{R.mipmap.ic_ydj, R.mipmap.ic_ggbx, R.mipmap.ic_wujf, R.mipmap.ic_sqhd, R.mipmap.ic_znjj, R.mipmap.ic_tgsc, R.mipmap.ic_tsjy, R.mipmap.ic_jqqd};

    /**
     * Builds one grid page from view_pager_home_page, gives it HomeGvAdapter, and installs it in
     * viewPager through ViewPagerAdatper.
     */
    private void initviewPager() {
        list_view.clear();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewone = inflater.inflate(R.layout.view_pager_home_page, null);
        inflater.inflate(R.layout.view_pager_home_page, null);

        homeGridViewone = (HomeGridView) viewone.findViewById(R.id.gv_home_model);
        homeGridViewone.setAdapter(new HomeGvAdapter(titles, gv_imgs));

        // Only viewone is added, so the pager holds a single grid page.
        list_view.add(viewone); //添加viewpager对象到动态数组
        ViewPagerAdatper adapter = new ViewPagerAdatper(list_view);
        viewPager.setAdapter(adapter);
        // The fragment itself is registered as the page listener; its three page callbacks do
        // nothing.
        viewPager.setOnPageChangeListener(this);
        // gvItemClick dereferences homeGridViewone, so it must run after the findViewById above
        // has assigned it.
        gvItemClick();
    }

    private int mCurrentIndex = 0;

    private void gvItemClick() {
        homeGridViewone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // No grid item reacts until the stored update-check flag is true. Taps before that
                // are ignored without any message.
                boolean isAlreadyCheckUpdate = SharePreferenceUtils.getIsAlreadyCheckUpdate();
                if (isAlreadyCheckUpdate) {
                    switch (i) {
                        // Items 0 to 2 need a community id on the user. Without one, the
                        // identity-verification dialog opens instead of the feature.
                        case 0://云对讲
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                startActivity(new Intent(getMyContext(), CloudLntercomActivity.class));
                            }
                            break;
                        case 1://报修
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                startActivity(new Intent(getMyContext(), PublicRepairsActivity.class));
                            }
                            break;
                        case 2://物业费缴纳
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                startActivity(new Intent(getMyContext(), PayFeesActivity.class));
                            }
                            break;
                        case 3://社区活动
                            // Community activities open for every user, with ismy set to false.
                            Intent intent = new Intent(getMyContext(), CommunityactivitiesActivity.class);
                            intent.putExtra("ismy", false);
                            startActivity(intent);
                            break;
                        case 4://智能家居
                            gotoBW();
                            break;
                        case 5:
                            // The mall opens with both isIntegral and isflag set to false.
                            Intent intent1 = new Intent(getMyContext(), ShoppingMall.class);
                            Bundle bundle4 = new Bundle();
                            bundle4.putBoolean("isIntegral", false);
                            bundle4.putBoolean("isflag", false);
                            intent1.putExtras(bundle4);
                            startActivity(intent1);
                            break;
                        case 6:
                            startActivity(new Intent(getMyContext(), FeatureTourActivity.class));
                            break;
                        // The last item has no action.
                        case 7://敬请期待
                            break;

                    }

                }
            }
        });
    }

    /**
     * Does nothing when the fragment has no context. The listener's start and stop callbacks use
     * runOnUiThread, so the loading dialog is shown and closed on the main thread whichever thread
     * HomeHandler calls them from.
     */
    private void gotoBW() {
        if (getMyContext() != null) {
            HomeHandler homeHandler = new HomeHandler(getMyContext());
            homeHandler.setOnBWLoginStateListener(new HomeHandler.OnBWLoginStateListener() {
                @Override
                public void onStart() {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            showLoadingDialog(false, "智能家居登录中...");
                        }
                    });
                }

                @Override
                public void onStop() {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            closeLoadingDialog();
                        }
                    });
                }
            });
            // The order of steps: message 1 goes to the handler first, then the three preference
            // flags are set, then requestData starts, and message 0 follows 1500 ms later.
            homeHandler.sendEmptyMessage(1);
            ServiceConnectModel serviceConnectModel = new ServiceConnectModel();
            SharePreferenceUtils.setIsLoginBWSuccess(false);
            SharePreferenceUtils.setIsAtGW(false);
            SharePreferenceUtils.setIsNetWork(true);
            serviceConnectModel.requestData();
            homeHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }


    /**
     * Runs the login chain on every start, not only the first. The sid and the active community
     * are therefore requested again each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        toConfigure();
    }

    /**
     * Looks up the token stored for the current phone. With no token the chain never starts, and
     * LoginUserManager keeps whatever it already held. requestNumber is reset so that a new chain
     * gets its full set of token retries.
     */
    private void toConfigure() {
        String ydjToken = SharePreferenceUtils.getYdjToken(SharePreferenceUtils.getAccessUserPhone());
        if (!TextUtils.isEmpty(ydjToken)) {//token存在时获取平台sid
            requestNumber = 0;
            getPlatformSid(ydjToken);
        }
    }


    /**
     * Token lifetime, copied from the reply in getTokent.
     */
    private int expires_in;//token有效时长

    /**
     * Exchanges the token for a platform sid and username, stores both in LoginUserManager, then
     * calls getAppsid. When the server reports the token as invalid, getTokent fetches a new one
     * and calls back in here. getTokent raises requestNumber each time, so the loop ends after
     * three refreshes: count 0 fails, refresh; 1 fails, refresh; 2 fails, refresh; 3 fails, log
     * only.
     */
    private void getPlatformSid(final String access_token) {
        // Replaces the shared params field. All four login-chain requests go through this field,
        // and each one rebuilds it before sending.
        params = new RequestParams("https://portal.example/eldf-portal-web/auth/pfUserInfo");
        params.addBodyParameter("access_token", access_token);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws when success is absent, and the catch below then ends the
                    // chain.
                    final boolean success = jsonObject.getBoolean("success");
                    if (success) {//token有效
                        // A valid token clears the retry counter, so a later invalid token starts
                        // counting from zero again.
                        requestNumber = 0;
                        String object = jsonObject.getString("object");
                        JSONObject objectjson = new JSONObject(object);
                        String current_jsessionid_ = objectjson.getString("CURRENT_JSESSIONID_");
                        String username = objectjson.getString("username");
                        LoginUserManager.getInstance().setSid(current_jsessionid_);
                        LoginUserManager.getInstance().setUsername(username);
                        getAppsid();
                    } else {//token无效
                        if (requestNumber == 3) {
                            Log.i(TAG, "获取平台的sid失败！");
                        } else {
                            getTokent();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Requests a new access token with the username and password body fields. It saves the token
     * under the current phone, so the next toConfigure finds it, counts the attempt and passes the
     * token back to getPlatformSid.
     */
    private void getTokent() {
        params = new RequestParams("https://portal.example/eldf-sso/oauth/token");
        params.addBodyParameter("username", "YOUR_USERNAME");
        params.addBodyParameter("password", "YOUR_PASSWORD");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG, "object-tokent");
                    String access_token = jsonObject.getString("access_token");
                    // getInt throws if expires_in is missing or not numeric. In that case the
                    // token already read is neither saved nor retried.
                    expires_in = jsonObject.getInt("expires_in");
                    SharePreferenceUtils.setYdjToken(SharePreferenceUtils.getAccessUserPhone(), access_token);
                    // The count is raised before the retry, so getPlatformSid sees the new value
                    // when it decides whether to try again.
                    requestNumber++;
                    getPlatformSid(access_token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks for the app-level user by the stored phone, sending the platform sid from
     * getPlatformSid in a header. A successful reply overwrites the sid and username in
     * LoginUserManager, and BoundCommunity then runs from onFinished.
     */
    private void getAppsid() {
        params = new RequestParams("https://portal.example/eldf-portal-web/auth/getAppUserInfo");
        // This system header is the same JSON text that BoundCommunity sends and localCommunity
        // puts into httpHead.
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", "acme");
            jsonObject.put("appuserid", SharePreferenceUtils.getAccessUserPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes as a single form field named params, not as the raw request body.
        params.addBodyParameter("params", jsonObject.toString());
        Log.i(TAG, "params==" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG, "sid==111=" + jsonObject.optBoolean("success"));
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        String object = jsonObject.getString("object");
                        JSONObject jsonObj = new JSONObject(object);
                        String current_jsessionid_ = jsonObj.getString("CURRENT_JSESSIONID_");
                        String username = jsonObj.getString("username");
                        LoginUserManager.getInstance().setSid(current_jsessionid_);
                        LoginUserManager.getInstance().setUsername(username);
                        Log.i(TAG, "Name====" + LoginUserManager.getInstance().getUsername());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, "获取sid失败" + e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "获取sid-onError" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "获取sid-onError" + cex.toString());
            }

            // xUtils calls onFinished after success, error or cancellation. BoundCommunity
            // therefore runs even when this lookup failed, using whatever sid and username
            // LoginUserManager already held.
            @Override
            public void onFinished() {
                BoundCommunity();
            }
        });

    }

    /**
     * Shared by every request in the login chain. The URL given here is replaced before each use.
     */
    private RequestParams params = new RequestParams("https://portal.example/community.manage-app/communityClient/app/bindedComp");
    /**
     * listall receives every community in the reply and listres only those whose status is binded.
     * BoundCommunity empties both first, so running the chain again does not duplicate entries.
     */
    private ArrayList<ResidentialBean> listall = new ArrayList<>();
    private ArrayList<ResidentialBean> listres = new ArrayList<>();
    /**
     * Header map passed to JTalkLibs. It is created once in localCommunity and receives the
     * current sid on every call.
     */
    private Map<String, String> httpHead;

    /**
     * Fetches the communities linked to the username set by getAppsid, fills listall and listres,
     * and hands over to setCommunity. A reply whose success is false, or one that fails to parse,
     * stops the chain here.
     */
    private void BoundCommunity() {
        listall.clear();
        listres.clear();
        params = new RequestParams("https://portal.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        Log.i(TAG, "sssid");
        JSONObject bindParams = new JSONObject();
        try {
            bindParams.put("appuserid", LoginUserManager.getInstance().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", bindParams.toString());
        x.http().request(HttpMethod.POST, params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Log.i(TAG, "获取绑定社区jsonObject==" + jsonObject.toString());
                            if (jsonObject.getBoolean("success")) {
                                Log.i(TAG, "获取绑定社区" + jsonObject.toString());
                                String busObject = jsonObject.getString("busObject");
                                JSONArray jsonArray = new JSONArray(busObject);
                                for (int index = 0; index < jsonArray.length(); index++) {
                                    String string = jsonArray.getString(index);
                                    Log.i(TAG, "sfdsds===" + string);
                                    JSONObject object = new JSONObject(string);
                                    String status = object.getString("status");
                                    // Each element becomes its own bean in listall. A second,
                                    // separate bean is parsed for listres when the status matches.
                                    ResidentialBean residentialBeaninfo = gson.fromJson(object.toString(), ResidentialBean.class);
                                    listall.add(residentialBeaninfo);
                                    // The comparison is exact and case-sensitive, and getString
                                    // throws when status is absent, which aborts the whole loop.
                                    if (status.equals("binded")) {
                                        ResidentialBean residentialBean = gson.fromJson(object.toString(), ResidentialBean.class);
                                        listres.add(residentialBean);
                                    }
                                }
                                // setCommunity runs only after the whole array has been read,
                                // because when nothing is saved it takes the first entry of
                                // listall.
                                setCommunity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i(TAG, "获取错误" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i(TAG, "获取错误了" + ex.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.i(TAG, "获取错误了.." + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Picks the active community: the one saved in preferences for the current phone if there is
     * one, otherwise the first entry of listall, whatever its status. With nothing saved and an
     * empty list, ResidentialManager is left unchanged.
     */
    private void setCommunity() {
        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
        if (TextUtils.isEmpty(bean)) {
            Log.i(TAG, "----------");
            ResidentialBean residentialBean;
            if (listall.size() > 0) {
                residentialBean = listall.get(0);
                localCommunity(residentialBean);
            }
        } else {
            Gson gson = new Gson();
            try {
                // The saved string is parsed as a JSONObject first. Text that is not a JSON object
                // is dropped with a stack trace and never reaches Gson.
                JSONObject jsonObject = new JSONObject(bean);
                ResidentialBean residentialBean = gson.fromJson(jsonObject.toString(), ResidentialBean.class);
                localCommunity(residentialBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the bean into the ResidentialManager singleton, with numeric values turned into text
     * by + "". It then reads them back to configure JTalkLibs with the current sid and username.
     */
    private void localCommunity(ResidentialBean residentialBean) {
        ResidentialManager residentialManager = ResidentialManager.getInstance();
        residentialManager.setCertificatesType(residentialBean.getCertificatesType() + "");
        residentialManager.setAppBindId(residentialBean.getAppBindId() + "");
        residentialManager.setAddress(residentialBean.getAddress());
        residentialManager.setStatus(residentialBean.getStatus());
        residentialManager.setName(residentialBean.getName());
        residentialManager.setCertificatesNo(residentialBean.getCertificatesNo());
        residentialManager.setPeopleType(residentialBean.getPeopleType() + "");
        residentialManager.setCommunityId(residentialBean.getCommunityId() + "");
        residentialManager.setMobile(residentialBean.getMobile());
        residentialManager.setCompanyCode(residentialBean.getCompanyCode());
        // parseInt throws NumberFormatException if areaId is null or not numeric. The same holds
        // for communityId and appBindId in the config call below.
        residentialManager.setAreaId(Integer.parseInt(residentialBean.getAreaId()));
        // The map is kept across calls, so after the first call only its sid entry changes.
        if (httpHead == null) {
            httpHead = new HashMap<>();
            httpHead.put("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        }
        httpHead.put("sid", LoginUserManager.getInstance().getSid());//sid
        String communityId = ResidentialManager.getInstance().getCommunityId();//获取当前活动社区ID
        String companyCode = ResidentialManager.getInstance().getCompanyCode();
        int areaId = ResidentialManager.getInstance().getAreaId();
        String appBindId = ResidentialManager.getInstance().getAppBindId();
        String username = LoginUserManager.getInstance().getUsername();
        // JTalkLibs is configured only when both ids are non-empty. Ids stored as text such as 12
        // and 34 pass this check and are parsed back to int for the call.
        if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(appBindId)) {
            JTalkLibs.getInstance().config(getMyContext(),//context
                    "https://203.0.113.20", httpHead,
                    username,//用户APPid，确保唯一
                    Integer.parseInt(communityId),//楼盘ID
                    companyCode,//公司编码
                    areaId,//城市ID
                    Integer.parseInt(appBindId));//认证后获取的绑定Id
        }


    }


    /**
     * Confirm opens identity verification and then closes the dialog; cancel only closes it.
     */
    private void initDialog() {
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
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    private void initDialog1() {
        simpleDialog1.setTitle(true, "温馨提示");
        simpleDialog1.setMessage(true, "敬请期待");
        simpleDialog1.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog1.dismiss();
            }
        });
        simpleDialog1.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog1.dismiss();
            }
        });
    }

    /**
     * Posts page 1 with 10 rows, turns each element of obj into a Business, and builds the adapter
     * for the vertical product list. Tapping a product needs a community id; with one, the
     * product's id goes to CommodityDetailsActivity.
     */
    private void setBusiness(String string) {
        final Gson gson = new Gson();
        // A new list is made on every call, and the adapter built below receives this list.
        businessList = new ArrayList<>();
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("page", 1);
            requestJson.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), string, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    Log.i(TAG, "商推荐" + result.toString());

                    // getJSONArray throws when obj is absent or not an array, and the catch then
                    // shows the load-error toast.
                    JSONArray jsonArray = result.getJSONArray("obj");
                    Log.i(TAG, jsonArray.toString());
                    for (int index = 0; index < jsonArray.length(); index++) {
                        String obj = jsonArray.getString(index);
                        jsonObject = new JSONObject(obj);
                        business = gson.fromJson(jsonObject.toString().trim(), Business.class);
                        businessList.add(business);
                        business = null;
                        jsonObject = null;
                    }
                    //创建适配器
                    final BusinessAdapter businessAdapter = new BusinessAdapter(getContext(), businessList);
                    businessAdapter.setOnitemLintenr(new BusinessAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", businessList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    });
                    // rvShopRemment is null when the reply arrives after onDestroyView has unbound
                    // the views. Returning here skips setting the adapter and the scroll listener.
                    if (businessAdapter == null || rvShopRemment == null) {
                        return;
                    }
                    rvShopRemment.setAdapter(businessAdapter);
                    //设置滑动监听，判断是否在滑动
                    rvShopRemment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        /**
                         * @param recyclerView
                         * @param newState 0停止滑动，1是滑动，2是惯性滑动
                         */
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Tells the adapter whether the list is moving. On idle it rebinds
                            // every row once, so rows bound while the flag was set are drawn again
                            // with it cleared.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                businessAdapter.setScrolling(false);
                                businessAdapter.notifyDataSetChanged();
                            } else {
                                businessAdapter.setScrolling(true);
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });

                } catch (JSONException e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // A failed request only shows a toast; the product list keeps its previous
                // adapter, or none.
                Toast.makeText(getMyContext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "联网失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts on resume and stops in onStop. The null check covers a resume after
        // the views were unbound.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again to the view returned by the parent class, so the fields point at that view's
        // children.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field; several callbacks check for that before they touch
        // the views.
        ButterKnife.unbind(this);
    }

    /**
     * 获取实时天气
     */
    public void setWeather() {
        // Requests weather for a fixed city and fills the header only when returnCode is OK. Any
        // JSON problem is logged and leaves the header as it was.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityChName", "沈阳");
            TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8081/h5Server/v1/Weather/getCityWeather", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject response = new JSONObject(new String(responseData));
                        Log.i(TAG, "onSuccess: 天气--" + response.toString());
                        String returnCode = response.getString("returnCode");
                        if (TextUtils.equals(returnCode, "OK")) {  //根据returnCode的值进行处理
                            JSONObject obj = response.getJSONObject("obj");//获取数据中的obj对象
                            String weatherDetail = obj.getString("weatherDetail");//String 类型的 主要数据
                            JSONObject weatherDetailInfo = new JSONObject(weatherDetail);

                            JSONArray forecast = weatherDetailInfo.getJSONArray("forecast");//get forecast
                            // Index 0 of forecast is taken as today. An empty array throws, and
                            // that ends in the JSONException log.
                            JSONObject weatherInfo = forecast.getJSONObject(0);// 找到今天的天气信息
                            //获取天气状况
                            String type = weatherInfo.getString("type");
                            //获取气温信息
                            String highInfo = weatherInfo.getString("high");
                            // The first two characters of each temperature string are dropped
                            // before display. A string shorter than two characters throws
                            // StringIndexOutOfBoundsException.
                            String high = highInfo.substring(2, highInfo.length());
                            String lowInfo = weatherInfo.getString("low");
                            String low = lowInfo.substring(2, lowInfo.length());

                            // The text reads as the weather type, then low, a tilde and high.
                            if (weather_temperature != null)
                                weather_temperature.setText(type + low + "~" + high);// 气温
                            //获取当前时间
                            String date = Utils.stampToDate(String.valueOf(System.currentTimeMillis()));
                            // Characters 0 to 3, 5 to 6 and 8 to 9 of the formatted time are used
                            // as year, month and day. stampToDate's output must therefore follow
                            // that layout and be at least ten characters long.
                            if (tvCurrentTime != null)
                                tvCurrentTime.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10));
                            //设置天气图标
                            WeatherIconModel.setWeatherIcon(type, weather_icon);
                        }
                    } catch (JSONException e) {
                        Log.i(TAG, "JSONException: 获取天气失败" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    Log.i(TAG, "onError: 获取天气失败");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the fallback image when list is empty and the banner otherwise. Image URLs come from
     * the strings field while clicks index into list, so the two must share order and length, as
     * setHttpData builds them. Returns at once if the views have been unbound.
     */
    public void initBanner(final ArrayList<Advertisement> list) {
        if (banner == null || myimgview == null) {
            return;
        }
        if (list.size() == 0) {
            myimgview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            myimgview.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(1);
            ImageLoader imageLoader = new com.jalmetec.smartfamily.ImageLoader(getActivity());
            banner.setImageLoader(imageLoader);
            banner.setImages(strings);
            banner.setDelayTime(2500);//设置轮播时间
            banner.isAutoPlay(true);//设置自动轮播
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                private Intent intent;

                @Override
                public void OnBannerClick(int position) {
                    // Every banner click needs a community id; without one, the identity dialog
                    // opens.
                    if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                        simpleDialog.show();
                    } else {
                        Advertisement advertisement = list.get(position);
                        String remark = advertisement.getRemark();
                        // urlType 0 is handled as internal and any other value as external. For
                        // internal ads, isSkip 0 opens the ad's own page by its id when remark is
                        // non-empty; any other isSkip value routes by the prefix of titleUrl.
                        if (advertisement.getUrlType() == 0) {//取到url 0:内部  1:外部
                            if (advertisement.getIsSkip() == 0) {//不跳转
                                if (remark.equals("")) {
                                } else if (remark.length() > 0) {
                                    Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                    Bundle bundle = new Bundle();
                                    int id = advertisement.getId();
                                    bundle.putString("id", id + "");
                                    bundle.putBoolean("flag", true);
                                    intent.putExtras(bundle);
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    startActivity(intent);
                                }
                            } else {
                                // The three prefixes are tested separately with indexOf == 0, and
                                // the id is the text after the first =. A titleUrl of
                                // EventInfo?id=7 splits into EventInfo?id and 7, giving rid 7. A
                                // titleUrl with no = throws on split[1].
                                if (advertisement.getTitleUrl().indexOf("EventInfo") == 0) {
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String rid = split[1];//活动ID
                                    // Type 0 makes registrationDetails open the activity detail
                                    // screen; the EventRegist branch passes type 1 for the sign-up
                                    // screen.
                                    String type = "0";
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                                }
                                if (advertisement.getTitleUrl().indexOf("EventRegist") == 0) {
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String rid = split[1];//报名ID
                                    String type = "1";
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    registrationDetails(rid, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                                }
                                if (advertisement.getTitleUrl().indexOf("ShowPrime") == 0) {
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String rid = split[1];//商品ID
                                    Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", rid);
                                    intent.putExtras(bundle);
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            if (advertisement.getTitleUrl().indexOf("http") == 0) {
                                String titleUrl = advertisement.getTitleUrl();
                                Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", titleUrl);
                                bundle.putBoolean("flag", false);
                                intent.putExtras(bundle);
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            } else {
                                String titleUrl = advertisement.getTitleUrl();
                                titleUrl = "http://" + titleUrl;
                                Intent intent = new Intent(getMyContext(), HomeWeb.class);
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
        }
    }


    /**
     * Loads one community activity by rid, then opens ActivitiesContentActivity for type 0 or
     * SignupContentActivity for type 1. Both screens receive the relation id and the begin and end
     * times from the reply. A non-OK code or bad JSON shows a toast; any other type opens nothing.
     */
    private void registrationDetails(final String rid, final String communityId, final String UserID, final String type) {
        final Gson gson = new Gson();
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", rid);
            Log.i(TAG, "registrationDetails: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/expandActivitieDetail", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess:明细" + jsonObject.toString());
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", responseCode)) {
                        Object resultObj = jsonObject.get("obj");
                        // Only an object in obj opens a screen. An array or a null there falls
                        // through without a message.
                        if (resultObj instanceof JSONObject) {
                            JSONObject result = (JSONObject) resultObj;
                            HomeAdvertisement homeAdvertisement = gson.fromJson(result.toString().trim(), HomeAdvertisement.class);
                            String communityactivitiesrelationid = homeAdvertisement.getCommunityactivitiesrelationid() + "";
                            String begintime = homeAdvertisement.getBegintime();
                            String endtime = homeAdvertisement.getEndtime();
                            if (type.equals("0")) {
                                startActivity(new Intent(getMyContext(), ActivitiesContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", rid)
                                        .putExtra("userid", UserID)
                                        .putExtra("communityid", communityId)
                                        .putExtra("relationid", communityactivitiesrelationid)
                                        .putExtra("starttime", begintime)
                                        .putExtra("endtime", endtime));
                            } else if (type.equals("1")) {
                                startActivity(new Intent(getMyContext(), SignupContentActivity.class)
                                        .putExtra("isMainactivity", true)
                                        .putExtra("id", rid)
                                        .putExtra("userid", UserID)
                                        .putExtra("communityid", communityId)
                                        .putExtra("relationid", communityactivitiesrelationid)
                                        .putExtra("starttime", begintime)
                                        .putExtra("endtime", endtime));
                            }

                        }
                    } else {
                        ToastUtils.show(getMyContext(), "加载数据异常!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(getMyContext(), "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getMyContext(), "当前网络不稳定...");
            }
        });
    }

    /**
     * Counts token refreshes in the login chain. toConfigure and every valid-token reply reset it,
     * getTokent raises it, and getPlatformSid checks it against 3.
     */
    private int requestNumber;

    /**
     * 请求轮播图数据
     */
    public void setHttpData(String string) {

        // Asks for the ads of the community id saved in preferences, with urlPlace 0. Each ad and
        // its full image URL are appended side by side, then the banner is shown. Both lists are
        // only appended to here, so calling this twice on the same lists would add every ad a
        // second time.
        final Gson gson = new Gson();
        final JSONObject object = new JSONObject();
        try {
            object.put("communityId", SharePreferenceUtils.getCommunityId());//社区id&地址类型
            object.put("urlPlace", 0 + "");//社区id&地址类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "小区ID===" + object.toString());
        TCHttpUtil.httpPostJsonString(getMyContext(), string, object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    // optString gives an empty string when returnCode is missing, so such a reply
                    // is skipped without an error.
                    String responseCode = result.optString("returnCode");
                    Log.i(TAG, "onSuccess: 轮播图result--" + result.toString());
                    if (TextUtils.equals("OK", responseCode)) {
                        JSONArray result1 = result.getJSONArray("obj");
                        Log.i(TAG, "result1==" + result1.toString());
                        for (int index = 0; index < result1.length(); index++) {
                            String obj = result1.getString(index);
                            jsonObject = new JSONObject(obj);
                            advertisement = gson.fromJson(jsonObject.toString(), Advertisement.class);
                            advertisements.add(advertisement);
                            String imgUrl = jsonObject.getString("imgUrl");
                            // The image path from the reply is appended to a fixed server prefix
                            // to make the URL the banner loads.
                            strings.add("https://203.0.113.10:8888/" + imgUrl);
                            advertisement = null;
                            jsonObject = null;
                        }
                        initBanner(advertisements);
                    }
                } catch (JSONException e) {
                    Toast.makeText(getContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(getContext(), "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Adapter for the horizontal recommendation row. getItemCount reports one more item than list
     * holds, and that extra last position shows a fixed more-content card.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewViewHolder> {
        private ArrayList<Recommend> list;
        private Context context;
        private MyRecyclerViewViewHolder myRecyclerViewAdapter;
        private OnitemLintenr onitemLintenr;

        //定义一个接口
        public interface OnitemLintenr {
            void OnItemClick(View view, int position);
        }

        public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
            this.onitemLintenr = onitemLintenr;
        }

        public MyRecyclerViewAdapter(Context context, List<Recommend> list) {
            this.context = context;
            // The cast needs an ArrayList at runtime; setHttpparameter passes one.
            this.list = (ArrayList<Recommend>) list;
        }

        // 创建新View，被LayoutManager所调用
        @Override
        public MyRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item_translate = LayoutInflater.from(context).inflate(
                    R.layout.item_translate, null);
            myRecyclerViewAdapter = new MyRecyclerViewViewHolder(item_translate);
            return myRecyclerViewAdapter;
        }

        @Override
        public void onBindViewHolder(final MyRecyclerViewViewHolder holder, int position) {
            // A position equal to list.size() is the extra slot added by getItemCount. With 3
            // recommendations, positions 0 to 2 show data and position 3 shows the more card.
            if (position == this.list.size()) {
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.im_gdtj).into(holder.imageButto);
                holder.title.setText("更多内容为你..");
                holder.content.setText("更多为您服务...");
            } else {
                Recommend rendererCommon = list.get(position);
                Glide.with(context.getApplicationContext())
                        .load("https://203.0.113.10:8888/" + rendererCommon.getImgUrl())
                        .into(holder.imageButto);

                String title = rendererCommon.getTitle();
                // Titles longer than seven characters are cut to six plus an ellipsis. An
                // eight-character title shows six characters and "...", while a seven-character
                // title is shown whole.
                if (title.length() > 7) {
                    String substring = title.substring(0, 6);
                    holder.title.setText(substring + "...");
                } else {
                    holder.title.setText(title);
                }

                holder.content.setText(rendererCommon.getRecommendRemark());
            }

            //如果设置了回调，则设置点击事件
            if (onitemLintenr != null) {
                // A click listener is attached only when a callback was set before binding.
                // Setting one later leaves rows that were already bound without a listener.
                holder.imageButto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        //点击时再取当前位置
                        int pos = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(holder.imageButto, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return this.list.size() + 1;
        }
    }

    /**
     * 请求推荐信息
     */
    public void setHttpparameter(String string) {
        // Requests the first page of recommendations and parses obj.list into Recommend beans when
        // returnCode is OK. It then installs a new adapter on the row, so a non-OK code still
        // leaves a row with just the more card.
        final Gson gson = new Gson();
        list = new ArrayList<>();
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rows", this.size);
            requestJson.put("page", this.page);
            Log.i(TAG, "setHttpparameter: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), string, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    // obj is read before returnCode is checked, so a reply without an obj object
                    // goes straight to the toast and no adapter is set.
                    JSONObject obj = result.getJSONObject("obj");
                    String returnCode = result.optString("returnCode");
                    if (returnCode.equals("OK")) {
                        JSONArray listArray = obj.getJSONArray("list");
                        for (int i = 0; i < listArray.length(); i++) {
                            String objStr = listArray.getString(i);
                            jsonObject = new JSONObject(objStr);
                            recommend = gson.fromJson(jsonObject.toString(), Recommend.class);
                            list.add(recommend);
                            jsonObject = null;
                            recommend = null;
                        }
                    }
                    final MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, list);
                    adapter.setOnitemLintenr(new MyRecyclerViewAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                // Positions past the last recommendation mean the more card. With
                                // 3 items, position 3 opens ForRecommendActvity; lower positions
                                // pass that recommendation's id.
                                if (position > list.size() - 1) {
                                    startActivity(new Intent(getMyContext(), ForRecommendActvity.class));
                                } else {
                                    startActivity(new Intent(getMyContext(), MoreRecommendContentActivity.class)
                                            .putExtra("id", list.get(position).getId()));
                                }
                            }

                        }
                    });
                    // Replaces any earlier adapter on the row.
                    rvMeRement.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (list != null) {
            list.clear();
            list = null;
        }

        if (strings != null) {
            strings.clear();
            strings = null;
        }

        if (businessList != null) {
            businessList.clear();
            businessList = null;
        }

        if (advertisements != null) {
            advertisements.clear();
            advertisement = null;
        }

        if (businessList != null) {
            businessList.clear();
            businessList = null;
        }
    }

    /**
     * Caches the activity on the first call that finds one. Before attachment getActivity gives
     * null, which is not cached, so a later call tries again.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getActivity();
        }
        return context;
    }

    /**
     * 记录广告点击量
     */
    public void insertclicklog(String userId, String communityId, String advertId) {
        // Reports an ad click to the server before each banner navigation. The reply is only
        // logged, so neither success nor failure reaches the user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("communityId", communityId);
            jsonObject.put("advertId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8080//h5clientserver/services/shoppingServer/insertClickLog", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    result.optString("responseCode");
                    Log.i(TAG, "insertclicklog=" + result.toString());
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

}
