/*
 * Shows a paged, searchable list of buildings in one community and returns the tapped building to
 * the caller. The community id comes from the launching intent. requestData posts that id with
 * currentpage, pageSize and keyword, appends the parsed reply to buildingList and moves
 * currentpage forward. Pull-to-refresh, the search button and emptying the search box all clear
 * the list and go back to page one before requesting. Loading more simply asks for the next page.
 * keyword, currentpage and buildingList are shared by all of these paths and by MyAdapter.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ChooseBuildingListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能:选择楼栋
 */

public class ChoiceHouseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private static final String TAG = "sjc--------";

    @Bind(R.id.lv_public_list)
    ListView mListview;
    @Bind(R.id.rl_public_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.ibtn_public_back)
    ImageButton ibtn_back;
    @Bind(R.id.et_public_titleText)
    EditText et_titleText;
    @Bind(R.id.ib_public_search)
    ImageButton ib_search;
    @Bind(R.id.rl_titlebar)
    RelativeLayout rl_titlebar;
    /**
     * Next page to request, starting at 1. It advances after every OK reply except an empty
     * load-more, so a failed or exhausted load-more asks for the same page again.
     */
    private int currentpage = 1 ;
    /**
     * Sent as rows. After page 1 loads, currentpage is 2, so the first load-more asks for page 2
     * with rows 10.
     */
    private int pageSize = 10 ;
    private Gson gson = null ;
    private List<ChooseBuildingListBean> buildingList = null ;
    private MyAdapter myAdapter ;
    /**
     * Read from the intent in onCreate, and null when the launcher passes no communityId extra.
     */
    private String communityId = "" ;
    /**
     * Last submitted keyword. Refresh and load-more reuse it, so paging stays inside the current
     * search.
     */
    private String keyword = "" ;

    /**
     * Result code passed to setResult together with the chosen building.
     */
    public static final int IDENTITYCHECK_BUILDINGNAME_RESULTCODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choice_house);

        ButterKnife.bind(this);
        // The base title bar is hidden because this layout has its own title row with a back
        // button and a search field.
        titleBar.setVisibility(View.GONE);

        communityId = getIntent().getStringExtra("communityId");

        gson = new Gson() ;
        buildingList = new ArrayList<>() ;
        myAdapter = new MyAdapter() ;

        initRefreshLayout();
        mListview.setAdapter(myAdapter);

        // Loads page one with no filter. The layout is not loading more at this point, so even an
        // empty reply takes the normal branch and just leaves the list empty.
        requestData("",mRefreshLayout);

        initData() ;


    }

    private void initData() {
        ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前界面
                finish();
            }
        });

        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空原有数据
                buildingList.clear();
                // Search restarts paging: the list is shown empty at once, currentpage returns to
                // 1, and the trimmed text becomes the keyword that later refreshes and load-mores
                // reuse.
                myAdapter.notifyDataSetChanged();
                //第一页
                currentpage = 1 ;
                keyword = et_titleText.getText().toString().trim();
                requestData(keyword,mRefreshLayout);
            }
        });

        et_titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box triggers a request, reloading the unfiltered first page.
                // Typed text is not searched until the search button is tapped.
                if (TextUtils.isEmpty(s)){
                    //清空原有数据
                    buildingList.clear();
                    myAdapter.notifyDataSetChanged();
                    //第一页
                    currentpage = 1 ;
                    keyword = "" ;
                    requestData(keyword,mRefreshLayout);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // No header views are added to mListview, so position indexes buildingList directly.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //返回给上一个界面
                ChooseBuildingListBean chooseBuildingListBean = buildingList.get(position);
                Intent intent = new Intent();
                intent.putExtra("chooseBuildingListBean",chooseBuildingListBean);
                setResult(IDENTITYCHECK_BUILDINGNAME_RESULTCODE,intent);
                finish();

            }
        });

    }


    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);

        // The true argument enables the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }


    /**
     * Reads buildingList directly. getItem and getItemId return null and 0, so row data is always
     * taken from buildingList by position, as the click listener does.
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return buildingList.size();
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

            ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                    convertView,parent,position,R.layout.identity_list_item);

            TextView tv_identity_item = (TextView) viewHolder.getView(R.id.tv_identity_item);

            final ChooseBuildingListBean chooseBuildingListBean = buildingList.get(position);

            // Each row shows only the building address.
            tv_identity_item.setText(chooseBuildingListBean.getBuildingAddress());

            return viewHolder.getConvertView();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //清空原有数据
        buildingList.clear();
        // Refresh starts over on page one. keyword is left as it is, so a refresh during a search
        // reloads that search.
        myAdapter.notifyDataSetChanged();
        //第一页
        currentpage = 1 ;
        requestData(keyword,refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout a load is under way. Each branch of the request's
        // callbacks later calls endLoadingMore to finish it.
        requestData(keyword,refreshLayout);
        return true ;
    }


    private void requestData(String keyword , final BGARefreshLayout refreshLayout) {

        JSONObject jsonObject = new JSONObject() ;

        String url = "https://203.0.113.22:8081/h5Server/v1/User/getBuildingByCommunityId" ;

        try {
            // Request body: rows is the page size, page is counted from 1, and buildingAddress
            // carries the keyword, which is empty for no filter.
            jsonObject.put("rows",pageSize);
            jsonObject.put("page",currentpage);//页数
            jsonObject.put("communityId",communityId);//小区Id
            jsonObject.put("buildingAddress",keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every branch of both callbacks calls endLoadingMore and endRefreshing, so whichever
        // gesture started the request, its indicator stops.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                Log.i(TAG, "onSuccess: responseData---"+new String(responseData));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String returnCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK",returnCode)){
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");
                        // An empty page during load-more is treated as the end of the list and
                        // leaves currentpage alone. If the server returned 10, 10 and 3 rows,
                        // currentpage would reach 4, and the next load-more would get 0 rows and
                        // show the no-more toast. An empty reply on the first load or on refresh
                        // goes to the else branch instead.
                        if (refreshLayout.isLoadingMore() && list.length() == 0){
                            Toast.makeText(ChoiceHouseActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }else {
                            for (int i=0;i<list.length();i++){
                                JSONObject jsonObjectData = (JSONObject)list.get(i);
                                // Each entry is turned back into text and handed to Gson, which
                                // fills the matching fields of ChooseBuildingListBean.
                                ChooseBuildingListBean chooseBuildingListBean = gson.fromJson(jsonObjectData.toString(), ChooseBuildingListBean.class);
                                buildingList.add(chooseBuildingListBean);
                            }
                            // Advancing only after the rows are appended means the next load-more
                            // requests the page that follows them.
                            currentpage++;
                            myAdapter.notifyDataSetChanged();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }
                    }else{
                        // A returnCode other than OK leaves buildingList and currentpage
                        // unchanged.
                        Toast.makeText(ChoiceHouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ChoiceHouseActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: error---"+error.getMessage());
                // A failed request leaves currentpage as it was, so the next load-more retries the
                // same page.
                Toast.makeText(ChoiceHouseActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The bound view fields are nulled before the base class finishes destroying the activity.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

}
