/*
 * Builds the home tab: a fragment that, once its layout is inflated and bound, sends several
 * independent HTTP requests and fills the screen from their JSON replies. initdata creates the
 * shared lists, dialog and Gson, then requests the weather for a fixed city, the advertisements
 * feeding the banner, the recommendations feeding a horizontal RecyclerView, and the first page of
 * notices feeding a ListView with load-more paging. Clicks on the banner, the recommendations and
 * three of the four menu entries are gated on the user having a community id, otherwise an
 * identity-check dialog is shown. Every navigation from a banner tap also posts a click log.
 * Replies can arrive after the views are unbound, which is why some callbacks null-check the bound
 * fields.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.HomeoneNoticeLVAdapter;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.Recommend;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.convenienceservice.ConveniencephoneActivity;
import com.jalmetec.smartfamily.ui.activity.home.feedback.CitizenFeedbackActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.MyRecyclerViewViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides initview, initdata and permissionsGrantededNext from CheckPermissionsFragment, and
 * implements the BGA delegate only to drive load-more paging of the notice list.
 */
public class HomeOneFragment extends CheckPermissionsFragment implements BGARefreshLayout.BGARefreshLayoutDelegate  {
    private View view;
    /**
     * Cached by getMyContext and then read directly by some callbacks and by the recommendation
     * adapter.
     */
    private Context context;
    /**
     * Banner image URLs, appended in the same order as advertisements so that banner position i
     * corresponds to advertisements.get(i).
     */
    private List<String> strings;
    private ArrayList<Business> businessList;
    private ArrayList<Advertisement> advertisements;
    private Advertisement advertisement;
    private Recommend recommend;
    private Gson gson;
    /**
     * Recommendations from the last setHttpparameter call; recreated at the start of each call and
     * shared by reference with the adapter built for it.
     */
    private List<Recommend> list;
    private MyApp myApp;
    /**
     * Backing list of the notice adapter; pages are appended to it, never replaced, and it holds
     * only urgent notices.
     */
    private List<Ggao> noticeList;
    /**
     * Appended to a tel: URI when the permission request with code 5 is granted.
     */
    private String phoneString = "";
    private final static String TAG = "sjc-------";
    /**
     * Next notice page to request; starts at 1 and advances after each OK reply except an empty
     * page beyond the first.
     */
    private int pageNo = 1;//默认页数
    /**
     * Sent as "rows", so each notice request asks for this many items before filtering.
     */
    private int pageSize = 10;//默认条数
    private HomeoneNoticeLVAdapter noticeLVAdapter;
    private SimpleDialog simpleDialog;
    private UserInfoBean userInfoBean;
    /**
     * The bound fields below are package-private so the generated binder in this package can
     * assign them; ButterKnife.bind fills them and unbind sets them to null.
     */
    @Bind(R.id.homeone_banner)
    Banner banner;
    @Bind(R.id.myimg)
    ImageView myimgview;
    @Bind(R.id.lv_homeone_news)
    ListView lv_news;//公告
    @Bind(R.id.rl_homeone_refresh)
    BGARefreshLayout mRefreshLayout;//刷新
    @Bind(R.id.iv_weather)
    ImageView weather_icon;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_current_place)
    TextView tvCurrentPlace;
    @Bind(R.id.tv_current_temper)
    TextView weather_temperature;
    @Bind(R.id.rv_me_rement)
    RecyclerView rvMeRement;

    @Override
    public View initview() {
        // Inflated without a parent, then bound so the annotated fields and the click handler
        // point at this root.
        view = View.inflate(getMyContext(), R.layout.fragment_homeone, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initdata() {
        // Order matters here: the lists, Gson, dialog and userInfoBean must exist before any
        // request is sent, because response callbacks and click handlers read them. rvMeRement
        // gets its layout manager before the recommendation callback sets an adapter, and
        // initRefreshLayout creates noticeLVAdapter before getNotice appends to it. The four
        // requests are independent, so their callbacks can finish in any order.
        gson = new Gson();
        noticeList = new ArrayList<>();
        simpleDialog = new SimpleDialog(getMyContext());
        myApp = (MyApp) getActivity().getApplication();
        // Read once; later click handlers test its community id to choose between navigating and
        // showing the identity dialog.
        userInfoBean = myApp.getUserInfoBean();
        initDialog();
        strings = new ArrayList<>();
        advertisements = new ArrayList<>();
        setWeather();
        setHttpData("https://203.0.113.10:8081/h5Server/v1/Advert/getAdvertisementList");//加载广告图片条目
        LinearLayoutManager layout = new LinearLayoutManager(getMyContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMeRement.setLayoutManager(layout);
        /***
         * 请求服务器推荐数据
         */
        setHttpparameter("https://203.0.113.10:8081/h5Server/v1/Recommend/getRecommendInfo");//加载recycler条目

        initRefreshLayout();
        // Reset so the first getNotice call asks for page 1 before any load-more.
        pageNo = 1;
        getNotice(mRefreshLayout);
    }

    private void initDialog() {
        // Configures the shared dialog once: cancel only dismisses, confirm opens the
        // identity-check screen and then dismisses. Every click that is gated on a missing
        // community id shows this same instance.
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

    @Override
    public void onResume() {
        super.onResume();
        // The check covers the case where the views are not bound; autoplay is paused again in
        // onStop.
        if (banner != null) {
            banner.startAutoPlay();//轮播
        }
    }

    @OnClick({R.id.tv_homeone_gonggao, R.id.tv_homeone_huodong, R.id.tv_homeone_service, R.id.tv_feedback})
    public void onClick(View view) {
        // Feedback is reachable without a community id; the other three entries show the identity
        // dialog when the id is empty. Otherwise navigation also requires getIsAlreadyCheckUpdate
        // to be true, and a false flag makes the tap do nothing. Example: empty community id,
        // tv_feedback tapped, flag true gives CitizenFeedbackActivity.
        if (TextUtils.isEmpty(userInfoBean.getCommunityId()) && view.getId() != R.id.tv_feedback) {
            simpleDialog.show();
        } else {
            boolean isAlreadyCheckUpdate = SharePreferenceUtils.getIsAlreadyCheckUpdate();
            if (isAlreadyCheckUpdate) {
                switch (view.getId()) {
                    case R.id.tv_homeone_gonggao:
                        Intent intent = new Intent(getMyContext(), NoticeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_homeone_huodong:
                        Intent intent1 = new Intent(getMyContext(), CommunityactivitiesActivity.class).putExtra("ismy", false);
                        startActivity(intent1);
                        break;
                    case R.id.tv_homeone_service:
                        Intent intent2 = new Intent(getMyContext(), ConveniencephoneActivity.class);
                        startActivity(intent2);
                        break;
                    case R.id.tv_feedback:
                        Intent intent3 = new Intent(getMyContext(), CitizenFeedbackActivity.class);
                        startActivity(intent3);
                        break;
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Paired with onResume so the carousel does not cycle while the fragment is stopped.
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 公告
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // Pull-down refresh is disabled, so only load-more at the bottom reaches the delegate. The
        // adapter wraps noticeList itself, which is why appending to that list and calling
        // notifyDataSetChanged is all it takes for a page to appear.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getMyContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        mRefreshLayout.setPullDownRefreshEnable(false);
        noticeLVAdapter = new HomeoneNoticeLVAdapter(noticeList);
        lv_news.setAdapter(noticeLVAdapter);
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes noticeList directly, the same list the adapter was given, so
                // the tapped row and the notice match.
                Ggao ggaos = noticeList.get(position);
                Intent intent = new Intent(getMyContext(), NoticeWebActivity.class);
                Bundle bundle = new Bundle();
                int noticeid = ggaos.getId();
                // The notice id travels as a string extra together with the stored user id.
                bundle.putString("noticeid", noticeid + "");
                bundle.putString("userid", SharePreferenceUtils.getAccessUserID());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Public hooks that let callers put the layout into its refresh or load-more state
     * programmatically.
     */
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh that does start is ended at once without reloading anything.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more indicator showing until getNotice's callback calls
        // endLoadingMore, which it does on both success and failure.
        getNotice(refreshLayout);
        return true;
    }

    /***
     * 获取公告数据
     */
    private void getNotice(final BGARefreshLayout refreshLayout) {
        // Requests page pageNo of pageSize notices for the stored community and user. The reply is
        // filtered to urgentLevel 1, so a page of 10 may add fewer rows, or none at all, while
        // pageNo still advances.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("page", pageNo);
            requestJson.put("rows", pageSize);
            requestJson.put("communityId", SharePreferenceUtils.getCommunityId());
            requestJson.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8081/h5Server/v1/Notice/getNoticeList", requestJson.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        // Ended before parsing, so the indicator stops even when the JSON below
                        // fails to parse.
                        refreshLayout.endLoadingMore();
                        try {
                            List<Ggao> ggaos = new ArrayList<Ggao>();
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: 紧急公告jsonObjectData==" + jsonObjectData.toString());
                            if (jsonObjectData.getString("returnCode").equals("OK")) {
                                JSONArray list = jsonObjectData.getJSONObject("obj").getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    Ggao ggao = gson.fromJson(list.get(i).toString().trim(), Ggao.class);
                                    int urgentlevel = ggao.getUrgentLevel();
                                    if (urgentlevel == 1) {//只显示紧急公告
                                        ggaos.add(ggao);
                                    }
                                }
                                // The emptiness test uses the raw list, not the filtered one.
                                // Example: page 1 returns 0 items, so the else branch runs, pageNo
                                // becomes 2 and nothing is added. Page 3 returning 0 items shows
                                // the toast and keeps pageNo at 3, so the next load-more asks for
                                // page 3 again.
                                if (list.length() == 0 && pageNo != 1) {
                                    Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Advanced before appending. A reply whose returnCode is not
                                    // OK skips this block and leaves pageNo unchanged, so that
                                    // page is requested again.
                                    pageNo++;
                                    noticeList.addAll(ggaos);
                                    noticeLVAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        refreshLayout.endLoadingMore();
                    }
                });
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // Only request code 5 is handled; it opens the dialer prefilled with phoneString rather
        // than placing the call.
        if (requestCode == 5) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again to the root the base class returns, so the fields refer to that view until
        // onDestroyView unbinds them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After this the bound fields are null, so callbacks arriving later must check them before
        // use, as setWeather and initBanner do.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setWeather() {
        // Asks for the forecast of a fixed city name. On an OK reply, obj.weatherDetail holds a
        // JSON string that is parsed a second time, and the first forecast entry supplies today's
        // label, date and icon.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityChName", "上海市");
            TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8081/h5Server/v1/Weather/getCityWeather", jsonObject.toString(),
                    new TCHttpUtil.TCHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, byte[] responseData) {
                            try {
                                JSONObject response = new JSONObject(new String(responseData));
                                Log.i(TAG, "onSuccess: 天气--" + response.toString());
                                String returnCode = response.getString("returnCode");
                                if (TextUtils.equals(returnCode, "OK")) {
                                    JSONObject obj = response.getJSONObject("obj");
                                    String weatherDetail = obj.getString("weatherDetail");
                                    JSONObject weatherDetailInfo = new JSONObject(weatherDetail);
                                    JSONArray forecast = weatherDetailInfo.getJSONArray("forecast");
                                    JSONObject weatherInfo = forecast.getJSONObject(0);
                                    String type = weatherInfo.getString("type");
                                    String highInfo = weatherInfo.getString("high");
                                    // substring(2) keeps everything after the first two characters
                                    // of the high and low values. Example: "ab12" becomes "12",
                                    // and the label reads type + low + "~" + high.
                                    String high = highInfo.substring(2, highInfo.length());
                                    String lowInfo = weatherInfo.getString("low");
                                    String low = lowInfo.substring(2, lowInfo.length());
                                    if (weather_temperature != null) {
                                        weather_temperature.setText(type + low + "~" + high);
                                    }
                                    long currentTime = System.currentTimeMillis();
                                    String stringTime = Utils.stampToDate(String.valueOf(currentTime));
                                    if (tvCurrentTime != null) {
                                        // Takes characters 0–3, 5–6 and 8–9 of the stamped string
                                        // and joins them with the year and month characters, so
                                        // the text relies on stampToDate placing year, month and
                                        // day at those offsets.
                                        tvCurrentTime.setText(stringTime.substring(0, 4) + "年" + stringTime.substring(5, 7) + "月" + stringTime.substring(8, 10));
                                    }
                                    // The icon is chosen from the same type string used in the
                                    // label.
                                    setWeatherIcon(type);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                            Log.i(TAG, "onError: 获取天气失败--error===" + error.getMessage());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setWeatherIcon(String type) {
        // Maps the weather type to a drawable. An empty type gets the placeholder, while a type
        // matching no case leaves the current image unchanged. Range names spelled with "到" or
        // with "-" share one icon: both spellings of light-to-moderate rain map to day21, and
        // three heavy-rain variants share day24.
        if (TextUtils.isEmpty(type)) {
            weather_icon.setImageResource(R.mipmap.b_nothing);
        } else {
            switch (type) {
                case "晴":
                    weather_icon.setImageResource(R.mipmap.day00);
                    break;
                case "多云":
                    weather_icon.setImageResource(R.mipmap.day01);
                    break;
                case "阴":
                    weather_icon.setImageResource(R.mipmap.day02);
                    break;
                case "阵雨":
                    weather_icon.setImageResource(R.mipmap.day03);
                    break;
                case "雷阵雨":
                    weather_icon.setImageResource(R.mipmap.day04);
                    break;
                case "雷阵雨并伴有冰雹":
                    weather_icon.setImageResource(R.mipmap.day05);
                    break;
                case "雨夹雪":
                    weather_icon.setImageResource(R.mipmap.day06);
                    break;
                case "小雨":
                    weather_icon.setImageResource(R.mipmap.day07);
                    break;
                case "中雨":
                    weather_icon.setImageResource(R.mipmap.day08);
                    break;
                case "大雨":
                    weather_icon.setImageResource(R.mipmap.day09);
                    break;
                case "阵雪":
                    weather_icon.setImageResource(R.mipmap.day13);
                    break;
                case "小雪":
                    weather_icon.setImageResource(R.mipmap.day14);
                    break;
                case "中雪":
                    weather_icon.setImageResource(R.mipmap.day15);
                    break;
                case "大雪":
                    weather_icon.setImageResource(R.mipmap.day16);
                    break;
                case "暴雪":
                    weather_icon.setImageResource(R.mipmap.day17);
                    break;
                case "雾":
                    weather_icon.setImageResource(R.mipmap.day18);
                    break;
                case "冻雨":
                    weather_icon.setImageResource(R.mipmap.day19);
                    break;
                case "沙尘暴":
                    weather_icon.setImageResource(R.mipmap.day20);
                    break;
                case "小到中雨":
                    weather_icon.setImageResource(R.mipmap.day21);
                    break;
                case "小雨-中雨":
                    weather_icon.setImageResource(R.mipmap.day21);
                    break;
                case "中到大雨":
                    weather_icon.setImageResource(R.mipmap.day22);
                    break;
                case "中雨-大雨":
                    weather_icon.setImageResource(R.mipmap.day22);
                    break;
                case "大到暴雨":
                    weather_icon.setImageResource(R.mipmap.day23);
                    break;
                case "大雨-暴雨":
                    weather_icon.setImageResource(R.mipmap.day23);
                    break;
                case "暴雨":
                    weather_icon.setImageResource(R.mipmap.day24);
                    break;
                case "大暴雨":
                    weather_icon.setImageResource(R.mipmap.day24);
                    break;
                case "暴雨-大暴雨":
                    weather_icon.setImageResource(R.mipmap.day24);
                    break;
                case "特大暴雨":
                    weather_icon.setImageResource(R.mipmap.day25);
                    break;
                case "大暴雨-特大暴雨":
                    weather_icon.setImageResource(R.mipmap.day25);
                    break;
                case "小到中雪":
                    weather_icon.setImageResource(R.mipmap.day26);
                    break;
                case "小雪-中雪":
                    weather_icon.setImageResource(R.mipmap.day26);
                    break;
                case "中到大雪":
                    weather_icon.setImageResource(R.mipmap.day27);
                    break;
                case "中雪-大雪":
                    weather_icon.setImageResource(R.mipmap.day27);
                    break;
                case "大到暴雪":
                    weather_icon.setImageResource(R.mipmap.day28);
                    break;
                case "大雪-暴雪":
                    weather_icon.setImageResource(R.mipmap.day28);
                    break;
                case "浮尘":
                    weather_icon.setImageResource(R.mipmap.day29);
                    break;
                case "扬沙":
                    weather_icon.setImageResource(R.mipmap.day30);
                    break;
                case "强沙尘暴":
                    weather_icon.setImageResource(R.mipmap.day31);
                    break;
                case "雾霾":
                    weather_icon.setImageResource(R.mipmap.day53);
                    break;
                case "霾":
                    weather_icon.setImageResource(R.mipmap.day53);
                    break;
            }
        }
    }

    /**
     * 轮播图
     */
    public void initBanner(final ArrayList<Advertisement> list) {
        // Returns early when the views are unbound, which happens when the advertisement reply
        // lands after onDestroyView.
        if (banner == null || myimgview == null) {
            return;
        }
        // An empty list swaps the carousel for the static image.
        if (list.size() == 0) {
            myimgview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            myimgview.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            //设置样式
            banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(1);
            //设置图片加载器
            ImageLoader imageLoader = new ImageLoader(getActivity());
            banner.setImageLoader(imageLoader);
            // Images come from strings, not from list, so both must keep the same order and length
            // for a click position to find the right advertisement; each slide shows for 2500 ms.
            banner.setImages(strings);//设置图片资源
            banner.setDelayTime(2500);
            banner.isAutoPlay(true);
            banner.start();
            // The listener closes over list, which is the fragment's advertisements field, so it
            // sees that list as it stands at tap time.
            banner.setOnBannerListener(new OnBannerListener() {
                private Intent intent;

                @Override
                public void OnBannerClick(int position) {
                    // Same gate as onClick: without a community id only the identity dialog is
                    // shown.
                    if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                        simpleDialog.show();
                    } else {
                        // Branches on urlType: 0 lets isSkip and the titleUrl prefix decide the
                        // target, and any other value opens titleUrl in HomeWeb as a web page.
                        final Advertisement advertisement = list.get(position);
                        String remark = advertisement.getRemark();
                        if (advertisement != null) {//先确定url要跳转的类型
                            //链接
                            if (advertisement.getUrlType() == 0) {
                                // With isSkip 0, HomeWeb opens with the advertisement id and flag
                                // true, but only when remark is non-empty; otherwise the tap does
                                // nothing.
                                if (advertisement.getIsSkip() == 0) {
                                    if (!remark.equals("") && remark.length() > 0) {
                                        //跳转到普通web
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

                                    // titleUrl is matched by prefix and the text after "=" is
                                    // taken as the target id. Example: "EventInfo=42" splits into
                                    // ["EventInfo", "42"], giving id "42" and type "0" for the
                                    // activity details. EventRegist gives type "1" for the sign-up
                                    // screen. If a second "=" appears, only the text between the
                                    // first and second is used.
                                    if (advertisement.getTitleUrl().indexOf("EventInfo") == 0) {
                                        String[] split = advertisement.getTitleUrl().split("=");
                                        // split[1]:为id
                                        final String id = split[1];
                                        String type = "0";
                                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                        registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                                    }
                                    if (advertisement.getTitleUrl().indexOf("EventRegist") == 0) {
                                        String[] split = advertisement.getTitleUrl().split("=");
                                        // split[1]:为id
                                        String id = split[1];
                                        String type = "1";
                                        insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                        registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                                    }
                                    // ShowPrime opens commodity details directly with the id, with
                                    // no detail request first, unlike the two event cases.
                                    if (advertisement.getTitleUrl().indexOf("ShowPrime") == 0) {
                                        String[] split = advertisement.getTitleUrl().split("=");
                                        // split[1]:为id
                                        String id = split[1];
                                        final Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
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
                                    // Here id carries the full URL and flag is false, whereas the
                                    // isSkip 0 path puts the numeric advertisement id under the
                                    // same key with flag true.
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

                }
            });
        }
    }

    private void registrationDetails(final String rid, final String communityId, final String UserID, final String type) {
        // Fetches the activity detail for rid. On responseCode R001 with an object result, type
        // "0" opens the details screen and type "1" the sign-up screen, each with the relation id
        // and the begin and end times from the reply. Another type or a non-object result opens
        // nothing. This reply is read as responseCode/result rather than the returnCode/obj used
        // elsewhere here.
        final Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", rid);
            requestJson.put("communityid", communityId);
            requestJson.put("userid", UserID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/expandActivitieDetail", requestJson.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                            Log.i(TAG, "onSuccess:明细" + jsonObject.toString());
                            String responseCode = jsonObject.getString("responseCode");
                            if (TextUtils.equals("R001", responseCode)) {
                                Object resultObj = jsonObject.get("result");
                                if (resultObj instanceof JSONObject) {
                                    JSONObject result = (JSONObject) resultObj;
                                    HomeAdvertisement homeAdvertisement = gson.fromJson(result.toString().trim(), HomeAdvertisement.class);
                                    // Appending "" turns the relation id into a string, whatever
                                    // its type in HomeAdvertisement.
                                    final String communityactivitiesrelationid = homeAdvertisement.getCommunityactivitiesrelationid() + "";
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
                                // A code other than R001, a JSON parse error and a network failure
                                // each end in a toast instead of navigation.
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
     * 打广告：
     * 按小区id向服务器请求广告信息
     */

    public void setHttpData(String url) {
        // Requests the advertisements for the stored community with urlPlace "0". On an OK reply
        // each array element is parsed twice, once into an Advertisement and once to read imgUrl,
        // whose relative path is joined to the image host and added to strings.
        final Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {
            object.put("communityId", SharePreferenceUtils.getCommunityId());
            object.put("urlPlace", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "小区ID===" + object.toString());
        TCHttpUtil.httpPostJsonString(getMyContext(), url, object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    String responseCode = result.optString("returnCode");
                    Log.i(TAG, "onSuccess: 广告" + result);
                    if (TextUtils.equals("OK", responseCode)) {
                        JSONArray result1 = result.getJSONArray("obj");
                        for (int i = 0; i < result1.length(); i++) {
                            String obj = result1.getString(i);
                            JSONObject jsonObject = new JSONObject(obj);
                            // The advertisement field is overwritten on every pass; only the list
                            // keeps every item.
                            advertisement = gson.fromJson(jsonObject.toString(), Advertisement.class);
                            advertisements.add(advertisement);
                            String imgUrl = jsonObject.getString("imgUrl");
                            strings.add("https://203.0.113.10:8888/" + imgUrl);
                        }
                        // Runs even when the array is empty, which shows the static image. A
                        // second call appends to the existing lists rather than replacing them.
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
     * 有关recycler的代码
     */

    public void setHttpparameter(String url) {
        // Fetches the first 10 recommendations and builds a new adapter each time; list is
        // recreated at the start, so earlier results are dropped.
        final Gson gson = new Gson();
        list = new ArrayList<>();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rows", 10);
            requestJson.put("page", 1);
            Log.i(TAG, "setHttpparameter: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), url, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    // obj is read before returnCode is checked, so a reply without obj goes
                    // straight to the catch and its toast.
                    JSONObject obj = result.getJSONObject("obj");
                    if (result.optString("returnCode").equals("OK")) {
                        JSONArray listArray = obj.getJSONArray("list");
                        for (int i1 = 0; i1 < listArray.length(); i1++) {
                            String objStr = listArray.getString(i1);
                            JSONObject jsonObject = new JSONObject(objStr);
                            recommend = gson.fromJson(jsonObject.toString(), Recommend.class);
                            list.add(recommend);
                        }
                    }
                    // The adapter is built even when returnCode is not OK; with an empty list it
                    // still shows its single trailing "more" card.
                    MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, list);
                    adapter.setOnitemLintenr(new MyRecyclerViewAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else if (position > list.size() - 1) {
                                startActivity(new Intent(getMyContext(), ForRecommendActvity.class));
                            } else {
                                startActivity(new Intent(getMyContext(), MoreRecommendContentActivity.class)
                                        .putExtra("id", list.get(position).getId()));
                            }
                        }
                    });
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
    public void onDestroy() {
        super.onDestroy();
        // Empties and drops the collections filled by the network callbacks, then unbinds the
        // views.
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
        ButterKnife.unbind(this);
    }

    /**
     * 获取上下文
     */
    public Context getMyContext() {
        // Caches getContext() on first use. While the fragment is detached getContext() returns
        // null, so the cache stays empty and is tried again on the next call.
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    /**
     * 添加打点记录的方法
     */
    public void insertclicklog(String userId, String communityId, String advertId) {
        // Fire-and-forget: posts the user, community and advertisement ids and only logs the reply
        // or failure. The banner listener starts its activity right after calling this, without
        // waiting for the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("communityId", communityId);
            jsonObject.put("advertId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getContext(), "https://203.0.113.10:8080//h5clientserver/services/shoppingServer/insertClickLog", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    result.optString("responseCode");
                    Log.i(TAG, "insertclicklog=" + result.toString());

                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "insertclicklog网络加载异常");
            }
        });
    }

    /**
     * Static, so it holds no reference to the fragment, and clicks go back through OnitemLintenr
     * instead. It shows one card per Recommend plus a final fixed "more" card.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewViewHolder> {
        private Context context;
        private ArrayList<Recommend> list;
        private MyRecyclerViewViewHolder myRecyclerViewAdapter;
        private OnitemLintenr onitemLintenr;

        public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
            this.onitemLintenr = onitemLintenr;
        }

        public MyRecyclerViewAdapter(Context context, List<Recommend> list) {
            this.context = context;
            // The cast requires an ArrayList, which setHttpparameter supplies; the list is kept by
            // reference, so later changes to it show up here.
            this.list = (ArrayList<Recommend>) list;
        }

        @Override
        public MyRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout params from XML are not
            // resolved against the RecyclerView.
            View item_translate = LayoutInflater.from(context).inflate(R.layout.item_translate, null);
            myRecyclerViewAdapter = new MyRecyclerViewViewHolder(item_translate);
            return myRecyclerViewAdapter;
        }

        @Override
        public void onBindViewHolder(final MyRecyclerViewViewHolder holder, int position) {
            // position equal to list.size() is the extra card counted by getItemCount; it uses a
            // bundled drawable and fixed texts.
            if (position == list.size()) {
                Glide.with(context).load(R.drawable.im_gdtj).into(holder.imageButto);
                holder.title.setText("更多内容为你..");
                holder.content.setText("更多为您服务...");
            } else {
                Recommend rendererCommon = list.get(position);
                Glide.with(context).load("https://203.0.113.10:8888/" + rendererCommon.getImgUrl()).into(holder.imageButto);
                String title = rendererCommon.getTitle();
                // Titles longer than 7 characters are cut to 6 plus "...". Example: a 9-character
                // title shows its first 6 characters and "...", while a title of exactly 7 is
                // shown whole.
                if (title.length() > 7) {
                    String substring = title.substring(0, 6);
                    holder.title.setText(substring + "...");
                } else {
                    holder.title.setText(title);
                }
                holder.content.setText(rendererCommon.getRecommendRemark());
            }
            // The click listener is attached only if one was set before binding; the fragment sets
            // it before calling setAdapter.
            if (onitemLintenr != null) {
                holder.imageButto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than the bound position, so the
                        // index stays right if items have moved since binding.
                        int pos = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(holder.imageButto, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The +1 is the trailing "more" card, so an empty list still shows one item.
            return list.size() + 1;
        }

        public interface OnitemLintenr {
            void OnItemClick(View view, int position);
        }
    }

}
