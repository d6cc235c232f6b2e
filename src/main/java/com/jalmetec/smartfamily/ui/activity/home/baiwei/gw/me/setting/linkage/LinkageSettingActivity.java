/*
 * Lists the stored linkages and lets the user add, edit or delete them. initData loads the
 * LinkageInfo, LinkageInfolLink and LinkageInfoOrigin tables from the local GreenDao session into
 * three lists that feed LinkageSettingAdapter. The edit icon opens EditorialLinkageActivity for a
 * row. The delete icon asks for confirmation, then sends a deletion request through
 * DeleteLinkageMode. When the server confirms, onEditorialLinkageSuccess removes the linkage's
 * rows from all three tables and reloads the lists, and onResume reloads the same way so changes
 * made in the add or edit screens show up on return.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.LinkageSettingAdapter;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.EditorialLinkageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.DeleteLinkageMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype.AddLinkageActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeleteLinkageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 联动设置
 */
public class LinkageSettingActivity extends BWBaseActivity implements EditorialLinkageListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LinkageSettingAdapter linkageSettingAdapter;
    private LinkageInfoDao linkageInfoDao;
    /**
     * This list, linkageInfoOrigins and linkageInfos are refilled in place on every reload and are
     * not reassigned after initData.
     */
    private List<LinkageInfolLink> linkageInfolLinks;
    private LinkageInfoOriginDao linkageInfoOriginDao;
    private LinkageInfolLinkDao linkageInfolLinkDao;
    private List<LinkageInfoOrigin> linkageInfoOrigins;
    /**
     * Holds the link row picked for deletion, set when the request is sent and read by
     * onEditorialLinkageSuccess to know what to remove locally.
     */
    private LinkageInfolLink linkageInfolLinkinfo;
    private List<LinkageInfo> linkageInfos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("联动设置");
        setRightLayout(R.mipmap.ic_tianjia);
        initData();


    }


    /**
     * The add button opens AddLinkageActivity without asking for a result, and the new linkage is
     * picked up by the reload in onResume.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        Intent intent = new Intent(this, AddLinkageActivity.class);
        startActivity(intent);
    }

    private void initData() {
        linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
        linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        linkageInfolLinks = linkageInfolLinkDao.loadAll();
        linkageInfoOrigins = linkageInfoOriginDao.loadAll();
        linkageInfos = linkageInfoDao.loadAll();
        linkageSettingAdapter = new LinkageSettingAdapter(linkageInfos, linkageInfolLinks, linkageInfoOrigins);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(linkageSettingAdapter);
        linkageSettingAdapter.setOnItemClick(new LinkageSettingAdapter.OnItemClick() {
            @Override
            public void onitemClick(View view, int position) {
                // One listener serves both icons of a row, told apart by the clicked view's id,
                // and other ids are ignored.
                switch (view.getId()) {
                    case R.id.img_edit:
                        // The row to edit is taken from linkageInfos by position and passed whole
                        // as "linkageInfo".
                        LinkageInfo linkageInfo = linkageInfos.get(position);
                        Intent intent = new Intent(LinkageSettingActivity.this, EditorialLinkageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("linkageInfo", linkageInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.ibtn_item_delete:
                        final DeleteLinkageDialog deleteLinkageDialog;
                        deleteLinkageDialog = new DeleteLinkageDialog(LinkageSettingActivity.this);
                        deleteLinkageDialog.show();
                        deleteLinkageDialog.setOnNoClickListener(new DeleteLinkageDialog.OnNoClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                deleteLinkageDialog.dismiss();
                            }
                        });

                        deleteLinkageDialog.setOnYesClickListener(new DeleteLinkageDialog.OnYesClickListener() {
                            @Override
                            public void onClickListener(View view) {
                                // The linkage id to delete is read from linkageInfolLinks at the
                                // same position. That link row is stored in linkageInfolLinkinfo
                                // before the request goes out so the success callback can find it.
                                DeleteLinkageMode deleteLinkageModel = new DeleteLinkageMode(LinkageSettingActivity.this);
                                ArrayList<Integer> listID = new ArrayList<>();
                                int linkage_id = linkageInfolLinks.get(position).getLinkage_id();
                                listID.add(linkage_id);
                                linkageInfolLinkinfo = linkageInfolLinks.get(position);
                                showLoading(true);
                                deleteLinkageDialog.dismiss();
                                deleteLinkageModel.requestData(listID);
                            }
                        });

                        break;
                }
            }
        });


        // Shows the empty-state message when no LinkageInfo rows exist.
        if (linkageInfos.size() == 0) {
            showNodata1("没有联动\n请点击右上角的按钮进行添加");
        }

    }

    @Override
    public void onEditorialLinkageSuccess(JSONObject data) {
        closeLoading();
        // With no pending link row the local tables are left alone and only the reload below runs.
        if (linkageInfolLinkinfo != null) {
            int linkageId = linkageInfolLinkinfo.getLinkage_id();
            List<LinkageInfo> linkageInfos1 = linkageInfoDao.loadAll();
            List<LinkageInfoOrigin> linkageInfoOrigins1 = linkageInfoOriginDao.loadAll();

            // A LinkageInfo row belongs to the linkage when its own id equals the linkage id,
            // while origin rows are matched by their linkage_id field. For linkage id 7, the
            // LinkageInfo with id 7 and every origin with linkage_id 7 are deleted, then the link
            // row itself.
            for (int i = 0; i < linkageInfos1.size(); i++) {
                int id = linkageInfos1.get(i).getId();
                if (id == linkageId) {
                    linkageInfoDao.delete(linkageInfos1.get(i));
                }
            }
            for (int i = 0; i < linkageInfoOrigins1.size(); i++) {
                LinkageInfoOrigin infoOrigin = linkageInfoOrigins1.get(i);
                int linkage_id = infoOrigin.getLinkage_id();
                if (linkageId == linkage_id) {
                    linkageInfoOriginDao.delete(infoOrigin);
                }
            }

            linkageInfolLinkDao.delete(linkageInfolLinkinfo);
        }


        // Refills the existing list objects instead of replacing them, keeping the ones handed to
        // the adapter, then calls notifyDataSetChanged so the rows are redrawn.
        linkageInfolLinks.clear();
        linkageInfolLinks.addAll(linkageInfolLinkDao.loadAll());
        linkageInfoOrigins.clear();
        linkageInfoOrigins.addAll(linkageInfoOriginDao.loadAll());
        linkageInfos.clear();
        linkageInfos.addAll(linkageInfoDao.loadAll());
        if (linkageSettingAdapter != null) {
            linkageSettingAdapter.notifyDataSetChanged();
        }
        // The empty state depends only on linkageInfos; otherwise showData is called.
        if (linkageInfos.size() == 0) {
            showNodata1("没有联动\n请点击右上角的按钮进行添加");
        } else {
            showData();
        }

    }

    @Override
    public void onEditorialLinkageError(String message) {
        // On failure nothing is deleted locally, and the request's message is shown as a toast.
        closeLoading();
        Toasts.showShort(this, message);
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first display the tables are read twice,
        // and initData has already set the adapter by then.
        super.onResume();

        linkageInfolLinks.clear();
        linkageInfolLinks.addAll(linkageInfolLinkDao.loadAll());
        linkageInfoOrigins.clear();
        linkageInfoOrigins.addAll(linkageInfoOriginDao.loadAll());
        linkageInfos.clear();
        linkageInfos.addAll(linkageInfoDao.loadAll());
        if (linkageSettingAdapter != null) {
            linkageSettingAdapter.notifyDataSetChanged();
        }
        if (linkageInfos.size() == 0) {
            showNodata1("没有联动\n请点击右上角的按钮进行添加");
        } else {
            showData();
        }
    }
}
