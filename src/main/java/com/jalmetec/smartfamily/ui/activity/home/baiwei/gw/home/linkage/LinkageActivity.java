/*
 * Shows the gateway's linkages from the local database in a list and lets the user switch each one
 * on or off. initData loads three tables, the linkages plus their link rows and origin rows, which
 * are tied together by linkage id, and gives all three lists to the adapter. Only when at least
 * one linkage exists does it register listeners for the linkage_add, linkage_del and linkage_edit
 * reports; these edit the same lists in place and then refresh the adapter. Tapping a row's image
 * sends the flipped state through GWLinkageControlModel, and the list changes only when
 * onGWLinkageControlSuccess reports back.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.linkage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.LinkageModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.LinkageLVAdapter;
import com.jalmetec.smartfamily.bean.LinkageInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.LinkageInfoDao;
import com.jalmetec.smartfamily.greendao.LinkageInfoOriginDao;
import com.jalmetec.smartfamily.greendao.LinkageInfolLinkDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.linkage.IGWLinkageControlListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.linkage.GWLinkageControlModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 联动控制页面
 */
public class LinkageActivity extends BWBaseActivity implements IGWLinkageControlListener {
    @Bind(R.id.lv_linkage_list)
    ListView lv_List;
    /**
     * The list the adapter shows; the add, delete and edit listeners change it in place, so they
     * keep the on-screen rows and this list in step.
     */
    private List<LinkageInfo> linkageInfos;
    /**
     * Link rows for every linkage mixed together; each row belongs to a linkage through its
     * linkage_id.
     */
    private List<LinkageInfolLink> linkageInfolLinks;
    /**
     * Origin rows for every linkage, also grouped only by linkage_id.
     */
    private List<LinkageInfoOrigin> linkageInfoOrigins;
    private LinkageLVAdapter adapter;
    /**
     * Created in initData with this activity as its listener, so results come back through
     * onGWLinkageControlSuccess and onGWLinkageControlError.
     */
    private GWLinkageControlModel gwLinkageControlModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage);
        // Binding comes before initData, which uses lv_List.
        ButterKnife.bind(this);
        setTitle(getString(R.string.linkage));
        initData();
    }

    private void initData() {
        // Created before the empty check, so the control model exists even when the list is empty.
        gwLinkageControlModel = new GWLinkageControlModel(this);
        LinkageInfoDao linkageInfoDao = GreenDaoManager.getInstance().getSession().getLinkageInfoDao();
        LinkageInfolLinkDao linkageInfolLinkDao = GreenDaoManager.getInstance().getSession().getLinkageInfolLinkDao();
        LinkageInfoOriginDao linkageInfoOriginDao = GreenDaoManager.getInstance().getSession().getLinkageInfoOriginDao();
        linkageInfolLinks = linkageInfolLinkDao.loadAll();
        linkageInfoOrigins = linkageInfoOriginDao.loadAll();
        linkageInfos = linkageInfoDao.loadAll();
        // With no linkages the method returns before the adapter exists and before any listener is
        // registered, so linkages added later by the gateway do not show up until the screen is
        // opened again.
        if (linkageInfos.size() == 0) {
            showNodata1("没有联动\n请主用户到“我的->设置->设备管理”中入网设置");
            return;
        }
        adapter = new LinkageLVAdapter(linkageInfos, linkageInfolLinks, linkageInfoOrigins);
        lv_List.setAdapter(adapter);
        adapter.setOnImageItemClickListener(new LinkageLVAdapter.OnImageItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                //切换该联动的开关状态
                LinkageInfo linkageInfo = linkageInfos.get(position);
                requestData(linkageInfo);
            }
        });
        // Registered only after adapter is set, since every callback ends with
        // adapter.notifyDataSetChanged.
        registerLinkageAddListener();
        registerLinkageDelListener();
        registerLinkageEditListener();
    }

    /**
     * Applies a linkage_edit report: fields present in the report overwrite the matching linkage,
     * and link or origin arrays, when present, replace all rows for that id.
     */
    private void registerLinkageEditListener() {
        registerBWListener("linkage_mgmt", "linkage_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    // A report without a linkage object changes nothing and does not refresh the
                    // list.
                    if (!result.isNull("linkage")) {
                        JSONObject linkage = result.getJSONObject("linkage");
                        int id = linkage.getInt("id");
                        for (int i = 0; i < linkageInfos.size(); i++) {
                            LinkageInfo linkageInfo = linkageInfos.get(i);
                            // Finds the linkage by id; keys absent or null in the report leave the
                            // old values in place.
                            if (linkageInfo.getId() != id) {
                                continue;
                            }
                            if (!linkage.isNull("state")) {
                                String state = linkage.getString("state");
                                linkageInfo.setState(state);
                            }
                            if (!linkage.isNull("name")) {
                                String name = linkage.getString("name");
                                linkageInfo.setName(name);
                            }
                            if (!linkage.isNull("delay")) {
                                int delay = linkage.getInt("delay");
                                linkageInfo.setDelay(delay);
                            }
                            if (!linkage.isNull("create_time")) {
                                String create_time = linkage.getString("create_time");
                                linkageInfo.setCreate_time(create_time);
                            }
                            if (!linkage.isNull("delay")) {
                                int delay = linkage.getInt("delay");
                                linkageInfo.setDelay(delay);
                            }
                            if (!linkage.isNull("mode")) {
                                int mode = linkage.getInt("mode");
                                linkageInfo.setMode(mode);
                            }
                            break;
                        }

                        // The link array, when present, is the complete new set for this linkage:
                        // old rows with this id are dropped first, so a rule that shrinks from
                        // three links to one ends with exactly one row.
                        if (!linkage.isNull("link")) {
                            // Removing through the iterator lets rows be deleted while the list is
                            // being walked without a ConcurrentModificationException.
                            for (Iterator<LinkageInfolLink> it = linkageInfolLinks.iterator(); it.hasNext(); ) {
                                LinkageInfolLink item = it.next();
                                if (item.getLinkage_id() == id) {
                                    it.remove();
                                }
                            }
                            // Each link needs type and delay, and getInt throws JSONException when
                            // either is missing; device_status, device_id and scene_id are
                            // optional and stay unset when absent.
                            JSONArray link = linkage.getJSONArray("link");
                            for (int j = 0; j < link.length(); j++) {
                                LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                                JSONObject jsonObject = link.getJSONObject(j);
                                int type = jsonObject.getInt("type");
                                int delay = jsonObject.getInt("delay");
                                if (!jsonObject.isNull("device_status")) {
                                    JSONObject device_status = jsonObject.getJSONObject("device_status");
                                    linkageInfolLink.setDevice_status(device_status.toString());
                                }
                                if (!jsonObject.isNull("device_id")) {
                                    int device_id = jsonObject.getInt("device_id");
                                    linkageInfolLink.setDevice_id(device_id);
                                }
                                if (!jsonObject.isNull("scene_id")) {
                                    int scene_id = jsonObject.getInt("scene_id");
                                    linkageInfolLink.setScene_id(scene_id);
                                }
                                linkageInfolLink.setDelay(delay);
                                linkageInfolLink.setType(type);
                                // Rows are tied to the linkage only through this id, since they
                                // are added to the shared list and not to the linkage object.
                                linkageInfolLink.setLinkage_id(id);
                                linkageInfolLinks.add(linkageInfolLink);
                            }
                        }

                        // Same replace-all rule as for links; here condition, device_id and
                        // device_status are all required for every origin entry.
                        if (!linkage.isNull("origin")) {
                            for (Iterator<LinkageInfoOrigin> it = linkageInfoOrigins.iterator(); it.hasNext(); ) {
                                LinkageInfoOrigin item = it.next();
                                if (item.getLinkage_id() == id) {
                                    it.remove();
                                }
                            }
                            JSONArray origin = linkage.getJSONArray("origin");
                            for (int k = 0; k < origin.length(); k++) {
                                LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                                JSONObject jsonObject = origin.getJSONObject(k);
                                int condition = jsonObject.getInt("condition");
                                int device_id = jsonObject.getInt("device_id");
                                JSONObject device_status = jsonObject.getJSONObject("device_status");
                                linkageInfoOrigin.setCondition(condition);
                                linkageInfoOrigin.setDevice_id(device_id);
                                linkageInfoOrigin.setDevice_status(device_status.toString());
                                linkageInfoOrigin.setLinkage_id(id);
                                linkageInfoOrigins.add(linkageInfoOrigin);
                            }
                        }
                        // Runs only after every part parsed; a JSONException halfway leaves the
                        // changes made so far in the lists but skips this refresh.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Applies a linkage_add report by building a new LinkageInfo from the fields present and
     * appending it, then adding its link and origin rows the same way as the edit listener.
     */
    private void registerLinkageAddListener() {
        registerBWListener("linkage_mgmt", "linkage_add", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    if (!result.isNull("linkage")) {
                        JSONObject linkage = result.getJSONObject("linkage");
                        LinkageInfo linkageInfo = new LinkageInfo();
                        // The id is required; without it getInt throws before anything is added.
                        int id = linkage.getInt("id");
                        linkageInfo.setId(id);
                        if (!linkage.isNull("state")) {
                            String state = linkage.getString("state");
                            linkageInfo.setState(state);
                        }
                        if (!linkage.isNull("name")) {
                            String name = linkage.getString("name");
                            linkageInfo.setName(name);
                        }
                        if (!linkage.isNull("delay")) {
                            int delay = linkage.getInt("delay");
                            linkageInfo.setDelay(delay);
                        }
                        if (!linkage.isNull("create_time")) {
                            String create_time = linkage.getString("create_time");
                            linkageInfo.setCreate_time(create_time);
                        }
                        if (!linkage.isNull("delay")) {
                            int delay = linkage.getInt("delay");
                            linkageInfo.setDelay(delay);
                        }
                        if (!linkage.isNull("mode")) {
                            int mode = linkage.getInt("mode");
                            linkageInfo.setMode(mode);
                        }
                        // Appended at the end of the list, so the new linkage appears as the last
                        // row.
                        linkageInfos.add(linkageInfo);

                        // Rows already stored under this id are dropped before the new ones are
                        // added, so the lists end up holding only the rows from this report for
                        // that id.
                        if (!linkage.isNull("link")) {
                            for (Iterator<LinkageInfolLink> it = linkageInfolLinks.iterator(); it.hasNext(); ) {
                                LinkageInfolLink item = it.next();
                                if (item.getLinkage_id() == id) {
                                    it.remove();
                                }
                            }
                            JSONArray link = linkage.getJSONArray("link");
                            for (int j = 0; j < link.length(); j++) {
                                LinkageInfolLink linkageInfolLink = new LinkageInfolLink();
                                JSONObject jsonObject = link.getJSONObject(j);
                                int type = jsonObject.getInt("type");
                                int delay = jsonObject.getInt("delay");
                                if (!jsonObject.isNull("device_status")) {
                                    JSONObject device_status = jsonObject.getJSONObject("device_status");
                                    linkageInfolLink.setDevice_status(device_status.toString());
                                }
                                if (!jsonObject.isNull("device_id")) {
                                    int device_id = jsonObject.getInt("device_id");
                                    linkageInfolLink.setDevice_id(device_id);
                                }
                                if (!jsonObject.isNull("scene_id")) {
                                    int scene_id = jsonObject.getInt("scene_id");
                                    linkageInfolLink.setScene_id(scene_id);
                                }
                                linkageInfolLink.setDelay(delay);
                                linkageInfolLink.setType(type);
                                linkageInfolLink.setLinkage_id(id);
                                linkageInfolLinks.add(linkageInfolLink);
                            }
                        }

                        if (!linkage.isNull("origin")) {
                            for (Iterator<LinkageInfoOrigin> it = linkageInfoOrigins.iterator(); it.hasNext(); ) {
                                LinkageInfoOrigin item = it.next();
                                if (item.getLinkage_id() == id) {
                                    it.remove();
                                }
                            }
                            // Each origin entry must carry condition, device_id and device_status,
                            // or parsing stops with a JSONException that the catch below handles.
                            JSONArray origin = linkage.getJSONArray("origin");
                            for (int k = 0; k < origin.length(); k++) {
                                LinkageInfoOrigin linkageInfoOrigin = new LinkageInfoOrigin();
                                JSONObject jsonObject = origin.getJSONObject(k);
                                int condition = jsonObject.getInt("condition");
                                int device_id = jsonObject.getInt("device_id");
                                JSONObject device_status = jsonObject.getJSONObject("device_status");
                                linkageInfoOrigin.setCondition(condition);
                                linkageInfoOrigin.setDevice_id(device_id);
                                linkageInfoOrigin.setDevice_status(device_status.toString());
                                linkageInfoOrigin.setLinkage_id(id);
                                linkageInfoOrigins.add(linkageInfoOrigin);
                            }
                        }
                        // Refreshed only when the whole report parsed; on an exception the linkage
                        // may already be in the list but stays unseen until the next refresh.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Applies a linkage_del report, which can name several linkages, and drops each one along with
     * its link and origin rows.
     */
    private void registerLinkageDelListener() {
        registerBWListener("linkage_mgmt", "linkage_del", new onBWListener() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtil.i(result);
                try {
                    // A report with no linkage_list throws JSONException, so nothing is removed
                    // and the list is not refreshed.
                    JSONArray linkage_list = result.getJSONArray("linkage_list");
                    for (int i = 0; i < linkage_list.length(); i++) {
                        JSONObject jsonObject = linkage_list.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        // Linkage ids are treated as unique, so the search stops at the first
                        // match; the break also keeps the loop from going on over a list that has
                        // just shrunk.
                        for (int k = 0; k < linkageInfos.size(); k++) {
                            LinkageInfo linkageInfo = linkageInfos.get(k);
                            if (linkageInfo.getId() == id) {
                                linkageInfos.remove(linkageInfo);
                                break;
                            }
                        }
                        // All link rows and origin rows for the id are removed, even when no
                        // matching linkage was found above.
                        for (Iterator<LinkageInfolLink> it = linkageInfolLinks.iterator(); it.hasNext(); ) {
                            LinkageInfolLink item = it.next();
                            if (item.getLinkage_id() == id) {
                                it.remove();
                            }
                        }
                        for (Iterator<LinkageInfoOrigin> it = linkageInfoOrigins.iterator(); it.hasNext(); ) {
                            LinkageInfoOrigin item = it.next();
                            if (item.getLinkage_id() == id) {
                                it.remove();
                            }
                        }
                    }
                    // A single refresh after every id has been handled; for example, deleting ids
                    // 3 and 5 updates the lists twice but redraws once.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Builds the control request from the stored linkage with its state flipped, and leaves the
     * local list unchanged until the gateway confirms.
     */
    private void requestData(LinkageInfo linkageInfo) {
        LinkageModel linkageModel = new LinkageModel();
        linkageModel.setId(linkageInfo.getId());
        linkageModel.setName(linkageInfo.getName());
        String state = linkageInfo.getState();
        // Only the exact string "on" becomes "off"; "off", null or any other value becomes "on".
        if (TextUtils.equals("on", state)) {
            linkageModel.setState("off");
        } else {
            linkageModel.setState("on");
        }
        linkageModel.setDelay(linkageInfo.getDelay());
        linkageModel.setMode(linkageInfo.getMode());
        linkageModel.setCreate_time(linkageInfo.getCreate_time());
        // The loading indicator is closed again in both onGWLinkageControlSuccess and
        // onGWLinkageControlError.
        showLoading(true);
        gwLinkageControlModel.requestData(linkageModel);
    }

    /**
     * Uses the state and id that come back rather than the value that was requested, so the row
     * shows what the gateway reports.
     */
    @Override
    public void onGWLinkageControlSuccess(String state, int id) {
        closeLoading();
        // If the id is no longer in the list, for example because a delete report arrived first,
        // nothing changes and only the loading indicator is closed.
        for (int i = 0; i < linkageInfos.size(); i++) {
            LinkageInfo linkageInfo = linkageInfos.get(i);
            if (linkageInfo.getId() == id) {
                linkageInfo.setState(state);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The linkage's stored state is left as it was, so the row still shows the state from before
     * the tap.
     */
    @Override
    public void onGWLinkageControlError(String error) {
        closeLoading();
        Toasts.showShort(this, error);
    }
}
