/*
 * Shows one community vote. It fills the header from a CommunityactivitiesListBean passed in the
 * intent, posts a usage report, then loads the vote items and renders them through the inner
 * adapter. The server reply sets single or multiple choice, avatar display and whether the user
 * has already voted, and the adapter reads these flags on every row bind. Row clicks add or remove
 * item ids in itemidsList. The submit button checks the start time, joins those ids with commas
 * into itemids and posts them, and a successful vote reloads the list so rows show the voted
 * state.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.bean.VoteListitemBean;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投票页面
 */
public class VoteActivity extends BaseActivity {


    private static final String TAG = "sjc----------";
    @Bind(R.id.dslv_vote_list)
    DisableScrollListView mListView;
    @Bind(R.id.btn_vote_submit)
    Button voteSubmit;
    @Bind(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @Bind(R.id.tv_vote_time)
    TextView tvVoteTime;
    @Bind(R.id.tv_vote_promoter)
    TextView tvVotePromoter;
    @Bind(R.id.tv_vote_content)
    TextView tvVoteContent;


    /**
     * Set once in onCreate from the intent extra; ids, times and text are all read from it, so it
     * must be non-null before initData runs.
     */
    private CommunityactivitiesListBean communityactivitiesListBean;
    private List<VoteListitemBean> listData;
    private MyAdapter adapter;
    private Gson gson;

    /**
     * Set from selectType in requestData; only the values 0 and 1 change it.
     */
    private boolean isMoreChecked = false; //用来判断单选还是多选--true为多选，其他为单选
    private boolean isImages = false; //是否显示头像
    /**
     * Once true (server isVoted equal to 1), getView attaches no click listeners and the submit
     * button is locked.
     */
    private boolean isVoted = false; //是否已经投过票
    /**
     * Used only in single-choice mode: while true any row may be toggled; after that toggle only
     * the row at currentPosition reacts until it is deselected.
     */
    private boolean isFistClick = true; //是否是第一次点击来区分单选动作
    /**
     * JSON array text of field labels from the server; getView pairs label i with value i of each
     * item's propertyVal.
     */
    private String property = null;
    /**
     * Row index of the single-choice pick, or -1 when none is held.
     */
    private int currentPosition = -1;
    /**
     * Copied from the bean in onCreate; any value other than 1 disables the submit button in
     * initData and makes every row read-only in getView.
     */
    private int activityStatus = 1;
    /**
     * Picked item ids as strings, in click order; rows check contains to restore their state when
     * rebound, and onClick joins the ids for submission.
     */
    private List<String> itemidsList;
    /**
     * Reused buffer for the comma-joined ids that vote sends; onClick empties it before each
     * rebuild.
     */
    private StringBuilder itemids = new StringBuilder("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        // Binding has to come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        setTitle("投票");
        communityactivitiesListBean = (CommunityactivitiesListBean)
                getIntent().getSerializableExtra("communityactivitiesListBean");
        // The bean is used unchecked, so a missing intent extra throws NullPointerException here.
        activityStatus = communityactivitiesListBean.getActivityStatus();
        gson = new Gson();
        listData = new ArrayList<>();
        itemidsList = new ArrayList<>();
        // initData creates the adapter that requestData calls notifyDataSetChanged on, so this
        // order must be kept.
        initData();
        requestData();
        actionAnalysis(communityactivitiesListBean.getId()+"");
    }
    /*社区活动数据分析*/
    public void actionAnalysis(String id){
        // Reports a view event for this activity id with eventType "1"; the reply is only logged,
        // so a failure here does not affect the screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType",1+"");
            jsonObject.put("relationId",id+"");
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId",SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "--jsonObject=="+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    // getString throws if returnCode is absent, which the catch below only prints.
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "社区活动分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "社区活动分析失败");
            }
        });

    }
    /**
     * 初始化数据
     */
    private void initData() {
        String s = "";
        // Only a 19-character begin time is cut to its first 10 characters, the date part per the
        // comment; any other length shows the placeholder instead of the raw value.
        if (communityactivitiesListBean.getBeginTime().length() == 19) {

            s = communityactivitiesListBean.getBeginTime().substring(0, 10); //年月日

        }else {
            s = "--:--";
        }
        tvVoteTime.setText(s);
        tvVoteTitle.setText(communityactivitiesListBean.getTitle());
        // The four leading spaces indent the first line of the content text.
        tvVoteContent.setText("    " + communityactivitiesListBean.getContent());
        tvVotePromoter.setText(communityactivitiesListBean.getPromoter());

        adapter = new MyAdapter();
        // Only activityStatus 1 keeps the button usable; otherwise it is made unclickable and
        // given the disabled background and text color before any server data arrives.
        if (activityStatus != 1) {
            voteSubmit.setClickable(false);
            voteSubmit.setBackgroundResource(R.drawable.already_signup_btn_bg);
            voteSubmit.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
        }
        mListView.setAdapter(adapter);

    }

    @OnClick(R.id.btn_vote_submit)
    public void onClick() {
        String begintime = communityactivitiesListBean.getBeginTime();
        String stampTime = "0";
        try {
            // An empty begin time ends the submit without any message.
            if (TextUtils.isEmpty(begintime)) {
                return;
            } else {
                // If dateToStamp throws ParseException, stampTime stays "0", so startTime is 0 and
                // the not-yet-started check below passes.
                stampTime = Utils.dateToStamp(begintime.trim());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long startTime = Long.valueOf(stampTime);
        long nowTime = System.currentTimeMillis();
        // The parsed start is compared with System.currentTimeMillis, so it is taken as
        // milliseconds; a start in the future only shows a toast.
        if (startTime > nowTime) {
            Toast.makeText(VoteActivity.this, "投票时间还未到!", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no ids picked only a prompt is shown and nothing is sent.
        if (itemidsList.size() == 0) {
            Toast.makeText(VoteActivity.this, "请您先进行选票", Toast.LENGTH_SHORT).show();
        } else {

            // Clears ids left from an earlier submit before rebuilding; for itemidsList ["3", "7"]
            // the loop yields "3,7", with no comma before the first id.
            itemids.delete(0,itemids.length());
            for (int i = 0; i < itemidsList.size(); i++) {
                if (i == 0) {
                    itemids.append(itemidsList.get(i));
                } else {
                    itemids.append("," + itemidsList.get(i));
                }
            }
            Log.i(TAG, "onClick: itemids--"+itemids.toString()+"--"+itemids.length());
            vote();

        }


    }

    /**
     * 数据请求
     */
    private void requestData() {
        // Empties the list and refreshes at once so old rows vanish while the request is pending;
        // this also runs after a successful vote.
        listData.clear();
        adapter.notifyDataSetChanged();

        JSONObject jsonObjectListData = new JSONObject();
        try {
            jsonObjectListData.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            jsonObjectListData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectListData.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObjectListData.put("id", communityactivitiesListBean.getId());
            Log.i(TAG, "requestData: jsonObjectListData--"+ jsonObjectListData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(VoteActivity.this, "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/expandVoteDetail", jsonObjectListData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: jsonObjectData----"+ jsonObjectData.toString());
                    // optString does not throw on a missing returnCode, so that case falls through
                    // to the load-error toast.
                    if (TextUtils.equals("OK", jsonObjectData.optString("returnCode"))) {

                        JSONObject obj = jsonObjectData.getJSONObject("obj");
                        // getString, getInt and getJSONArray throw JSONException when a key is
                        // absent, and the catch turns that into the load-error toast.
                        property = obj.getString("property");
                        int selecttype = obj.getInt("selectType"); //是单选还是多选
                        int isimage = obj.getInt("isImage");
                        int isVote = obj.getInt("isVoted");
                        // Only 0 and 1 are handled; any other selectType or isImage value keeps
                        // the previous flag.
                        if (selecttype == 0) {
                            isMoreChecked= false; //0为单选
                        } else if (selecttype == 1) {
                            isMoreChecked= true;  //1为多选
                        }
                        if (isimage == 0) {
                            isImages = false; //不显示头像
                        } else if (isimage == 1) {
                            isImages = true;  //显示头像
                        }
                        // Marking the user as voted and locking the button here, before
                        // notifyDataSetChanged, makes every row render read-only.
                        if (isVote==1){
                            isVoted = true;
                            voteSubmit.setText("已提交");
                            voteSubmit.setBackgroundResource(R.drawable.already_signup_btn_bg);
                            voteSubmit.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
                            voteSubmit.setClickable(false);
                        }else{
                            isVoted = false;
                        }


                        JSONArray voteItemVos = obj.getJSONArray("voteItemVos");

                        // Each element is mapped to a bean with Gson and appended in server order,
                        // which becomes the row order.
                        for (int i = 0; i < voteItemVos.length(); i++) {
                            JSONObject voteItemData = voteItemVos.getJSONObject(i);
                            VoteListitemBean voteListitemBean = gson.fromJson(voteItemData.toString(), VoteListitemBean.class);
                            Log.i(TAG, "voteListitemBean:"+voteListitemBean.toString());

                            listData.add(voteListitemBean);
                        }


                        // Rows are rebuilt only after all flags and items are set, since getView
                        // reads them.
                        adapter.notifyDataSetChanged();

                    } else {

                        Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {

                    Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: jsonObjectListData---"+error.getMessage());
                // A network failure leaves listData empty after the clear above, so no rows show.
                Toast.makeText(VoteActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 选票请求
     */
    private void vote() {
//        communityActivitiesRelationId 社区活动和表的id
//        userId	用户id
//        itemids 选票ID（多个ID之间用逗号分隔）传参实例 ：1,2,3
        JSONObject jsonObjectVoteData = new JSONObject();
        try {
            jsonObjectVoteData.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            jsonObjectVoteData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectVoteData.put("itemids", itemids.toString());
            Log.i(TAG, "requestData: jsonObjectVoteData--"+ jsonObjectVoteData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the relation id, user id and the comma-joined itemids built in onClick.
        TCHttpUtil.httpPostJsonString(VoteActivity.this, "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/vote", jsonObjectVoteData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: vote----"+ jsonObjectData.toString());
                    // OK shows success and reloads through requestData, which fetches isVoted
                    // again; FAIL shows the server's errMessage; any other code shows the generic
                    // error, and a missing key throws into the catch.
                    if (TextUtils.equals("OK", jsonObjectData.getString("returnCode"))) {
                        Toast.makeText(VoteActivity.this, "投票成功!", Toast.LENGTH_SHORT).show();
                        requestData();

                    }else if(TextUtils.equals("FAIL", jsonObjectData.getString("returnCode"))){
                        Toast.makeText(VoteActivity.this, jsonObjectData.getString("errMessage"), Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {

                    Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: jsonObjectVoteData---"+error.getMessage());
                Toast.makeText(VoteActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders one row per VoteListitemBean in listData, reading the activity's isImages, isVoted,
     * activityStatus, isMoreChecked, property and itemidsList each time a row is bound.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads listData by position directly rather than through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final VoteListitemBean voteListitemBean = listData.get(position); //此次listitem数据
            // The holder is built from convertView, so a recycled row may carry old child views
            // and tags; the steps below reset each of them.
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.vote_list_item);
            ImageView iv_item_personicon = viewHolder.getView(R.id.iv_item_personicon); //图片
            TextView tv_item_ticketnum = viewHolder.getView(R.id.tv_item_ticketnum); //几票
            LinearLayout ll_vote_itemInfo = viewHolder.getView(R.id.ll_vote_itemInfo); //投票项目集
            final TextView tv_item_vote = viewHolder.getView(R.id.tv_item_vote); //投票btn

            // With avatars on, the image is loaded with Glide from a fixed host plus the item's
            // relative URL, and the error drawable shows if loading fails.
            if (isImages) { //显示头像

                iv_item_personicon.setVisibility(View.VISIBLE);
                Glide.with(VoteActivity.this).load("https://203.0.113.10:8888/"+voteListitemBean.getItemImgUrl()).error(R.mipmap.im_zhanwei02).into(iv_item_personicon);

            } else {  //不显示头像

                iv_item_personicon.setVisibility(View.GONE);
            }
            tv_item_ticketnum.setText(voteListitemBean.getItemCount() + "票");
            // 投票的内容集合
            final String propertyval = voteListitemBean.getPropertyVal();
            JSONArray jsonArray1 = null;
            int jsonArray1Length = 0;
            // property is parsed on each bind; if it is empty or invalid, jsonArray1 stays null
            // with length 0 and values are shown without labels.
            try {
                if (!TextUtils.isEmpty(property)) {
                    jsonArray1 = new JSONArray(property);
                    jsonArray1Length = jsonArray1.length();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.i(TAG, "voteListitemBean.getIsVoted():"+voteListitemBean.getIsVoted());
            Log.i(TAG, "voteListitemBean.getIsVoted():"+voteListitemBean.toString());
            try {
                JSONArray jsonArray = new JSONArray(propertyval);
                // Clearing first keeps a recycled row from keeping text views from its previous
                // item.
                ll_vote_itemInfo.removeAllViews();  //移动所有控件再添加新的控件
                for (int i = 0; i < jsonArray.length(); i++) {
                    String string = jsonArray.getString(i);
                    TextView textView = new TextView(VoteActivity.this);
                    // The first value line is black and every later one grey.
                    if (i == 0) {
                        textView.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                    // Labels are used whenever property parsed to a non-empty array; e.g. labels
                    // ["A","B"] with values ["x","y"] give "A:x" and "B:y". With fewer labels than
                    // values, jsonArray1.get throws JSONException and the catch below stops adding
                    // further lines.
                    if (jsonArray1Length != jsonArray.length() && jsonArray1Length == 0) { //还没进行特制的集合封装

                        textView.setText(string);

                    } else if (null != jsonArray1) {

                        textView.setText(jsonArray1.get(i) + ":" + string); //添加对应的title：value

                    }

                    ll_vote_itemInfo.addView(textView);
                    // Full-width, wrap-height params make each value line span the row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                }
            } catch (JSONException e) {
                Log.i(TAG, "getView: jsonArray1Length--"+e.getMessage());
                e.printStackTrace();
            }
            // The tag lives on the row view, not the button, and both the click handler and later
            // binds read it from there.
            final View view = viewHolder.getConvertView();
            // The tag holds the position plus a state digit: "0" means not picked, "1" means
            // picked. For example, row 2 becomes "20" or "21". On every bind it follows itemidsList.
            final boolean isPicked = itemidsList.contains(String.valueOf(voteListitemBean.getId()));
            view.setTag(R.id.tag_first, position + (isPicked ? "1" : "0"));


            // Rows take clicks only while the user has not voted and activityStatus is 1.
            if (!isVoted && 1 == activityStatus) { //没进行选票

                // An item the server marks voted shows the voted label and color; otherwise the
                // state comes from itemidsList.
                if (1 == voteListitemBean.getIsVoted()) { //此次项目已经选了
                    tv_item_vote.setTextColor(getResources().getColor(R.color.vote_textcolor_pressed));
                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("已投票");
                } else if (isPicked) {

                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("点击取消");
                } else {

                    tv_item_vote.setSelected(false);
                    tv_item_vote.setText("我要投票");
                }
                // A new listener is attached on each bind, replacing any a recycled view held, and
                // it captures this bind's position, bean and row view.
                tv_item_vote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In multi-choice mode each row toggles on its own; the tag tells which
                        // way, and itemidsList gains or loses this id to match.
                        if (isMoreChecked) { //局部多选逻辑--isMoreChecked为true时

                            String tag = (String) view.getTag(R.id.tag_first); //用来寻找之前的状态自动选择下一个状态

                            if (TextUtils.equals(tag, position + "1")) {

                                tv_item_vote.setSelected(false);
                                tv_item_vote.setText("我要投票");
                                view.setTag(R.id.tag_first, position + "0");
                                itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                Log.i(TAG, "onClick: 多选--取消选票-itemidsList--"+ itemidsList.toString());

                            } else {

                                tv_item_vote.setSelected(true);
                                tv_item_vote.setText("点击取消");
                                view.setTag(R.id.tag_first, position + "1");
                                itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                Log.i(TAG, "onClick: 多选--确认选票-itemidsList--"+ itemidsList.toString());

                            }
                        } else {
                            //单选逻辑--isMoreChecked为false时，点击这个Btn是，需要取消已经默认点击的
                            if (isFistClick) { //第一次单击

                                // First click in single-choice mode: any row toggles,
                                // currentPosition records it (or -1 when deselected), and
                                // isFistClick then turns false so other rows stop responding.
                                String tag = (String) view.getTag(R.id.tag_first); //用来寻找之前的状态自动选择下一个状态

                                if (TextUtils.equals(tag, position + "1")) {

                                    tv_item_vote.setSelected(false);
                                    tv_item_vote.setText("我要投票");
                                    view.setTag(R.id.tag_first, position + "0");
                                    currentPosition = -1;
                                    itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                    Log.i(TAG, "onClick: 第一次单选--取消选票itemidsList--"+ itemidsList.toString());
                                } else {

                                    tv_item_vote.setSelected(true);
                                    tv_item_vote.setText("点击取消");
                                    view.setTag(R.id.tag_first, position + "1");
                                    currentPosition = position;
                                    itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                    Log.i(TAG, "onClick: 第一次单选--确认选票itemidsList--"+ itemidsList.toString());
                                }

                                isFistClick = false;
                            } else {

                                //单选--第二次点击逻辑
                                if (currentPosition == position) {

                                    // After the first pick only the row at currentPosition reacts;
                                    // deselecting it resets currentPosition to -1 and isFistClick
                                    // to true, opening every row again. E.g. after picking row 2,
                                    // clicks on row 4 only log until row 2 is clicked again.
                                    String tag = (String) view.getTag(R.id.tag_first); //用来寻找之前的状态自动选择下一个状态

                                    if (TextUtils.equals(tag, position + "1")) {

                                        tv_item_vote.setSelected(false);
                                        tv_item_vote.setText("我要投票");
                                        view.setTag(R.id.tag_first, position + "0");
                                        currentPosition = -1;
                                        isFistClick = true;
                                        itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                        Log.i(TAG, "onClick: 第二次单选--取消选票itemidsList--"+ itemidsList.toString());

                                    } else {

                                        tv_item_vote.setSelected(true);
                                        tv_item_vote.setText("点击取消");
                                        view.setTag(R.id.tag_first, position + "1");
                                        currentPosition = position;
                                        itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                        Log.i(TAG, "onClick: 第二次单选--确认选票itemidsList--"+ itemidsList.toString());
                                    }


                                } else { //单选--第二次点击逻辑(其他位置不予反应)
                                    Log.i(TAG, "onClick: 第二次单选--点击其他没反应");
                                }
                            }


                        }

                    }
                });
            } else {  //已经投过票用户

                // In read-only mode the button is made unclickable; the voted item gets the
                // pressed color and label, and every other item shows grey text.
                tv_item_vote.setClickable(false);
                if (1 == voteListitemBean.getIsVoted()) { //此次项目已经选了
                    tv_item_vote.setTextColor(getResources().getColor(R.color.vote_textcolor_pressed));
                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("已投票");

                } else {

                    tv_item_vote.setSelected(false);
                    tv_item_vote.setText("我要投票");
                    tv_item_vote.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                }
            }
            // The holder's row view is returned so ListView can recycle it with its tags.
            return view;
        }

    }
}
