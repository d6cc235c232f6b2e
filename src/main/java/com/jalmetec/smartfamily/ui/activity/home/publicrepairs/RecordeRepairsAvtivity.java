/*
 * Shows the user's repair history as a paged list split into two tabs, not finished and finished.
 * isComplete picks the tab: it sets the status sent with each request and which of the two lists
 * the adapter reads. requestData posts one page for the current tab, and on success it appends the
 * items to that tab's list and advances currentpage. Pull-down refresh and tab taps clear both
 * lists and restart at page 1, while pull-up loading asks for the next page. A response for a tab
 * the user has already left is dropped.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.RecordRepairsListItemBean;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来显示历史报修信息
 */
public class RecordeRepairsAvtivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.btn_nocomment)
    Button btnNocomment;
    @Bind(R.id.btn_yes_comment)
    Button btnYesComment;
    @Bind(R.id.lv_count)
    HomeListView mListview;
    @Bind(R.id.rl_featuretour_refresh)
    BGARefreshLayout mRefreshLayout;
    /**
     * 1-based page number of the next request. It is advanced in onSuccess after a page is added,
     * but not when a load-more page comes back empty. It is reset to 1 on refresh and on a tab
     * tap.
     */
    private int currentpage=1;//当前页
    private int pageSize=10;//每页数量
    /**
     * Items of the not-finished tab, in page order. It is filled only while isComplete is false
     * and cleared on refresh and on a tab tap.
     */
    private List<RecordRepairsListItemBean> noDataList=null;
    /**
     * Items of the finished tab, filled only while isComplete is true.
     */
    private List<RecordRepairsListItemBean> yesDataList=null;
    private static final String TAG = "sjc-----";
    private Gson gson=null;
    private MyAdapter myAdapter;
    /**
     * Selects the tab: false sends status 1 and shows noDataList, true sends status 2 and shows
     * yesDataList.
     */
    private boolean isComplete=false;//是不是已完成报修
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recode_layout);
        ButterKnife.bind(this);
        setTitle("历史报修");
        noDataList=new ArrayList<>();
        yesDataList=new ArrayList<>();
        gson=new Gson();
        initView();
        // myAdapter has to exist before initData, because the response handler calls setAdapter
        // and notifyDataSetChanged on it.
        myAdapter = new MyAdapter();
        initRefreshLayout();
        mListview.setAdapter(myAdapter);
        initData();
    }

    //初始化控件的状态
    private void initView() {
        // Starts on the not-finished tab, matching the initial false of isComplete and the first
        // request made by initData.
        btnNocomment.setSelected(true);
        btnYesComment.setSelected(false);
    }



    private void initData() {
        requestData(mRefreshLayout);
        mListview.setAdapter(new MyAdapter());

    }
    //初始化刷新框架
    private void initRefreshLayout() {
        // The activity is its own delegate, so pull-down reaches onBGARefreshLayoutBeginRefreshing
        // and pull-up reaches onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        //设置刷新UI
        BGARefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both lists are cleared and the adapter notified before the request. The old rows vanish
        // at once, and page 1 is not appended after stale items.
        yesDataList.clear();
        noDataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage=1;//从第一页重新开始
        requestData(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(refreshLayout);//上拉加载更多，按当前页继续请求
        Log.i(TAG, "onBGARefreshLayoutBeginLoadingMore: 上啦加载");
        // Returning true lets the layout show its loading-more state; the handlers in requestData
        // end it with endLoadingMore.
        return true;
    }
    //请求数据的逻辑
    private void requestData(final BGARefreshLayout mrefreshLayout) {
        // Request body: rows is the page size, page the 1-based page, status 1 or 2 from
        // isComplete. For example, the second pull-up on the finished tab sends rows 10, page 3,
        // status 2.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("rows",pageSize);
            jsonObject.put("page",currentpage);
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
            jsonObject.put("status",isComplete?2:1);//2是完成，1是尚未完成状态,
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
        // Snapshot of the tab at send time. onSuccess compares it with isComplete, so a reply for
        // a tab the user switched away from is discarded instead of landing in the wrong list.
        final boolean requestComplete=isComplete;
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Complain/getComplainInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                Log.i(TAG, "onSuccess: responseData---"+new String(responseData));
                if (requestComplete!=isComplete){//已切换标签，忽略旧的响应
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(new String(responseData));
                    // getString and getJSONObject throw JSONException when returnCode or obj is
                    // absent; the catch below handles that like a bad returnCode.
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK",responseCode)){
                        //请求成功的话，只有list是jsonarray时才处理

                        JSONObject obj = jsonObject.getJSONObject("obj");
                                   Object ob=   obj.get("list");
                              if (ob instanceof JSONArray){
                                  JSONArray ja= (JSONArray) ob;
                                  // An empty page during pull-up means there is nothing more.
                                  // currentpage is not advanced, so the next pull-up asks for the
                                  // same page again. An empty page on refresh or first load goes
                                  // to the else branch instead.
                                  if (mrefreshLayout.isLoadingMore()&& ja.length()==0){//如果是上剌加载，一但是没有更多了；
                                      Toast.makeText(RecordeRepairsAvtivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                      mrefreshLayout.endLoadingMore();
                                      mrefreshLayout.endRefreshing();
                                  }else{
                                      for (int i = 0; i < ja.length(); i++) {
                                              JSONObject jsonObject1= (JSONObject) ja.get(i);
                                          RecordRepairsListItemBean recordRepairsListItemBean = gson.fromJson(jsonObject1.toString(), RecordRepairsListItemBean.class);
                                          // Because of the snapshot check, isComplete here still
                                          // names the tab that sent the request.
                                          if (isComplete==false){//未完成的
                                              noDataList.add(recordRepairsListItemBean);
                                          }else {
                                              yesDataList.add(recordRepairsListItemBean);
                                          }
                                      }
                                      currentpage++;//页数加一下
                                      // A list size equal to this page's length means the list was
                                      // empty before this page, so the adapter is set again. For
                                      // example, a first page of 10 gives 10 == 10, while a second
                                      // page of 10 gives 20 != 10 and only notifies. The other
                                      // tab's list is empty, so it matches only an empty page.
                                      if (noDataList.size()==ja.length()||yesDataList.size()==ja.length()){//第一次加载
                                            mListview.setAdapter(myAdapter);
                                      }else {//上啦刷新下拉加载后
                                          myAdapter.notifyDataSetChanged();
                                      }
                                      mrefreshLayout.endLoadingMore();
                                      mrefreshLayout.endRefreshing();
                                  }
                              }else {
                                  // A list value that is not an array, such as JSON null, adds
                                  // nothing; only the indicators are stopped.
                                  mrefreshLayout.endLoadingMore();
                                  mrefreshLayout.endRefreshing();
                              }


                    }else {
                        // Any returnCode other than OK keeps the current rows and page number and
                        // only shows an error.
                        Toast.makeText(RecordeRepairsAvtivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        mrefreshLayout.endLoadingMore();
                        mrefreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RecordeRepairsAvtivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    mrefreshLayout.endLoadingMore();
                    mrefreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Lists and currentpage are left as they were, so another pull retries the same
                // page.
                Log.i(TAG, "onFailure: error---"+error.getMessage());
                Toast.makeText(RecordeRepairsAvtivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                mrefreshLayout.endLoadingMore();
                mrefreshLayout.endRefreshing();
            }
        });
    }


    @Override
    @OnClick({R.id.btn_nocomment, R.id.btn_yes_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the tab already shown also clears it and reloads from page 1.
            case R.id.btn_nocomment://未完成
                //设置按钮的状态
                btnNocomment.setSelected(true);
                btnYesComment.setSelected(false);
                // The reset, clear and notify happen before requestData so the tab starts empty at
                // page 1. Setting isComplete before the request makes it carry the new status and
                // makes any reply still pending for the other tab stale.
                currentpage=1;
                isComplete=false;
                noDataList.clear();
                yesDataList.clear();
                myAdapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
                break;
            case R.id.btn_yes_comment://已完成
                btnNocomment.setSelected(false);
                btnYesComment.setSelected(true);
                // Same steps as the other tab, but with isComplete true, so status 2 is requested
                // and yesDataList is shown.
                isComplete=true;
                currentpage=1;
                noDataList.clear();
                yesDataList.clear();
                myAdapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Reads whichever list isComplete selects, so flipping isComplete and notifying switches the
     * rows shown.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return isComplete==true?yesDataList.size():noDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // position indexes the current tab's list, which is the same list getCount measures.
            final RecordRepairsListItemBean recordRepairsListItemBean=isComplete==true? yesDataList.get(position):noDataList.get(position);
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position,
                    R.layout.repairs_lv_item);
            //对组件进行数据设置
            TextView       tv_repairs_title= (TextView) viewHolder.getView(R.id.tv_repairs_title);
            TextView       tv_repairs_type= (TextView) viewHolder.getView(R.id.tv_repairs_type);
            TextView       tv_repairs_time= (TextView) viewHolder.getView(R.id.tv_repairs_time);

            tv_repairs_title.setText(recordRepairsListItemBean.getTitle());
            tv_repairs_time.setText(recordRepairsListItemBean.getCreateTime());
            // Only item status 3 shows as finished, in grey; any other status value shows as not
            // finished, in blue.
            if (recordRepairsListItemBean.getStatus()==3){
                tv_repairs_type.setText("已完成");
                tv_repairs_type.setTextColor(getResources().getColor(R.color.color_a7a7a7));
            }else {
                tv_repairs_type.setText("未完成");
                tv_repairs_type.setTextColor(getResources().getColor(R.color.Myblue));
            }
               // The listener is set each time a row is bound, so a tap always opens the item this
               // call bound. The bean is final so the listener can capture it.
               viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Log.i(TAG, "onClick: "+recordRepairsListItemBean.toString());
                       // RepairsDetailActivity receives the item's id under the extra key id.
                       startActivity(new Intent(RecordeRepairsAvtivity.this,RepairsDetailActivity.class).putExtra("id",recordRepairsListItemBean.getId()));
                   }
               });
               return viewHolder.getConvertView();
        }
    }
}
