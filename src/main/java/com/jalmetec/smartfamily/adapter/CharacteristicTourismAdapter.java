/*
 * Supplies a ViewPager with one tab whose TourFragment lists tour titles fetched from the server
 * page by page. Each successful response adds its tours to dataList and their titles to the list
 * adapter in the same order. When a page comes back full, the fragment requests the next one. A
 * tapped row looks up dataList at the same index to open TiannengContentActivity on that tour.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.FeatureTourListBean;
import com.jalmetec.smartfamily.ui.activity.me.TiannengContentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The feature-tour pages of the 特色教育 screen: one tab listing the tours page by page; a row opens its tour page. */
public class CharacteristicTourismAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"特色教育"};

    public CharacteristicTourismAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager has no fragment for this
        // position yet, so a new TourFragment is made once per attached page.
        return new TourFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public static class TourFragment extends Fragment {
        private static final int PAGE_SIZE = 10;
        /**
         * dataList and the titles adapter are filled together, so a row index in the list view is
         * also the index of its bean here.
         */
        private final List<FeatureTourListBean> dataList = new ArrayList<>();
        private final Gson gson = new Gson();
        private ArrayAdapter<String> titles;
        private int currentpage = 1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView listView = new ListView(getContext());
            titles = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
            listView.setAdapter(titles);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FeatureTourListBean tour = dataList.get(position);
                    // The content page is addressed by appending ?id= and the tour id to the
                    // content URL; the title is passed as a separate extra.
                    startActivity(new Intent(getContext(), TiannengContentActivity.class).putExtra("title", tour.getTitle())
                            .putExtra("url", ServerUrlUtils.URL_FEATURETOUR_CONTENT + "?id=" + tour.getId()));
                }
            });
            // A recreated view gets a new, empty titles adapter, so dataList is cleared and paging
            // restarts at page 1 to keep both lists aligned.
            dataList.clear();
            currentpage = 1;
            requestData();
            return listView;
        }

        /** Asks for the current page; a full page is followed by the next one. */
        private void requestData() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
                jsonObject.put("currentpage", currentpage);
                jsonObject.put("pageSize", PAGE_SIZE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonStringjson(getContext(), ServerUrlUtils.URL_FEATURETOUR_LIST, jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    JSONObject obj = response.optJSONObject("obj");
                    JSONArray list = obj == null ? null : obj.optJSONArray("list");
                    // The response can arrive after the fragment is detached; with no context,
                    // nothing is shown and no further page is requested.
                    if (getContext() == null) return;
                    // A returnCode other than OK, or a missing obj.list, counts as a load error
                    // and stops paging.
                    if (!"OK".equals(response.optString("returnCode")) || list == null) {
                        Toast.makeText(getContext(), "数据加载错误！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    for (int i = 0; i < list.length(); i++) {
                        FeatureTourListBean bean = gson.fromJson(list.optJSONObject(i).toString(), FeatureTourListBean.class);
                        dataList.add(bean);
                        // ArrayAdapter.add refreshes the list view after each title by default.
                        titles.add(bean.getTitle());
                    }
                    // Only a full page triggers another request. With 23 tours, the pages hold 10,
                    // 10 and 3, and paging stops after page 3. With exactly 20 tours, a third
                    // request returns an empty list and stops.
                    if (list.length() == PAGE_SIZE) {
                        currentpage++;
                        requestData();
                    }
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (getContext() != null) Toast.makeText(getContext(), "数据加载错误！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
