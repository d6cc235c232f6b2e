/*
 * Lets the user pick a community from a server list and hands the chosen bean back to the calling
 * screen. On start it asks GetAllCommuntityModel for every community with an empty name. The
 * search button repeats that request with the trimmed text from the search box. The model answers
 * through onSuccess or onError, which close the loading dialog and switch between the list and the
 * no-data text.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ChoiceCommunityLVAdapter;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.ilistener.me.identitycheck.IGetAllCommunityListListener;
import com.jalmetec.smartfamily.model.me.identitycheck.GetAllCommuntityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 选择已有小区
 */

public class ChoiceCommunityActivity extends BaseActivity implements IGetAllCommunityListListener{

    /**
     * This is the same list instance the adapter holds. It is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged is enough to show new data.
     */
    private List<ChooseCommunityListBean> communityListBeans;
    private ChoiceCommunityLVAdapter adapter;//服务器数据适配器

    /**
     * Set by the first search and never reset. After that it picks the search-specific error text
     * and empty text for all later replies.
     */
    private boolean isSearch = false;//是否搜索

    /**
     * Result code passed to setResult together with the chosen community.
     */
    public static final int IDENTITYCHECK_COMMUNITYNAME_RESULTCODE = 1;
    @Bind(R.id.et_choice_searchcontent)
    EditText et_searchcontent;//搜索框输入内容
    @Bind(R.id.lv_choice_list)
    ListView lv_List;//小区列表
    @Bind(R.id.tv_choice_nodata)
    TextView tv_Nodata;//无数据提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_community);
        setTitle("所在小区");
        ButterKnife.bind(this);
        // initData must run before initView, because initView installs the adapter that initData
        // creates.
        initData();
        initView();
        requestData("");//获取所有小区数据
    }


    private void initData() {
        communityListBeans = new ArrayList<>();
        adapter = new ChoiceCommunityLVAdapter(communityListBeans);
    }

    private void initView() {
        base_linecolor.setVisibility(View.GONE);
        lv_List.setAdapter(adapter);

        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // No header views are added to lv_List, so position indexes communityListBeans
            // directly.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回给上一个界面
                ChooseCommunityListBean chooseCommunityListBean = communityListBeans.get(position);
                Intent intent = new Intent();
                intent.putExtra("chooseCommunityListBean",chooseCommunityListBean);
                // The whole bean travels as an extra under the key chooseCommunityListBean.
                // putExtra accepts it, so the bean is Serializable or Parcelable.
                setResult(IDENTITYCHECK_COMMUNITYNAME_RESULTCODE,intent);
                finish();
            }
        });
    }

    /**
     * 获取关键字小区,然后显示
     */
    private void requestData(String communityname){
        // Both onSuccess and onError close this dialog, so each request relies on one of those
        // callbacks to dismiss it.
        showLoadingDialog(true);
        // A fresh model is built for every request, with this activity as its listener.
        GetAllCommuntityModel getAllCommuntityModel = new GetAllCommuntityModel(this);
        getAllCommuntityModel.getAllCommunityList(communityname);
    }

    @OnClick(R.id.ibtn_choice_search)
    public void onViewClicked() {//搜索
        isSearch = true;
        cancelKeyboard();
        requestData(et_searchcontent.getText().toString().trim());
    }

    @Override
    public void onSuccess(List<ChooseCommunityListBean> listBeans) {
        closeLoadingDialog();
        // Clearing before addAll makes each reply replace the earlier results rather than append
        // to them.
        communityListBeans.clear();
        communityListBeans.addAll(listBeans);
        adapter.notifyDataSetChanged();
        // For example, a search that returns 0 items hides the list and shows the empty text that
        // matches isSearch.
        if (listBeans.size() == 0){
            noData();
        }else {
            showData();
        }
    }

    @Override
    public void onError(String message) {
        closeLoadingDialog();
        // Before any search, the server's own message is shown. After a search, a fixed failure
        // text is shown instead.
        if (!isSearch){
            Toasts.showShort(this,message);
        }else {
            Toasts.showShort(this,"查询失败!");
        }
    }

    /**
     * 无数据时,空间显示
     */
    public void noData(){
        lv_List.setVisibility(View.GONE);
        tv_Nodata.setVisibility(View.VISIBLE);
        if (isSearch){
            tv_Nodata.setText("暂无搜索小区");
        }else {
            tv_Nodata.setText("暂无小区");
        }
    }


    /**
     * 有数据时,空间显示
     */
    public void showData(){
        lv_List.setVisibility(View.VISIBLE);
        tv_Nodata.setVisibility(View.GONE);
    }

}
