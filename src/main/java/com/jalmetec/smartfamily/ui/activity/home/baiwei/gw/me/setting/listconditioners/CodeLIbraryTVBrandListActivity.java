/*
 * Shows the TV brands of the TV IR code library sorted by pinyin and opens CodeLibraryTVActivity
 * for the brand the user taps. onCreate parses each library entry into a TypeBean and wraps each
 * brand name in a TVName with a sort key. It sorts those with MyPinyinComparator, then fills names
 * and counts in sorted order so that they line up with brands by position. A tap passes on the
 * TVName, the code-set count and all incoming extras, and any result other than cancel is relayed
 * to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.content.Intent;
import android.icu.text.Transliterator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.MyPinyinComparator;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.TVName;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 电视品牌列表: the brands of the TV code library sorted by pinyin; a tap opens
 * CodeLibraryTVActivity for that brand ("TVName", "nums" = its code sets).
 */
public class CodeLIbraryTVBrandListActivity extends BWBaseActivity {
    private ListView lvBrandList;
    private final List<TVName> brands = new ArrayList<>();
    /**
     * Parallel to brands: counts.get(i) is the number of code sets for brands.get(i), and the
     * click handler reads both lists at the same position.
     */
    private final List<Integer> counts = new ArrayList<>();
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        lvBrandList = (ListView) findViewById(R.id.lv_brand_list);
        setTitle("选择品牌");
        extras = getIntent().getExtras();
        final List<TypeBean> types = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray array = new JSONArray(CodeLibraryTVActivity.getIRCodeLibTelevisionData());
            for (int i = 0; i < array.length(); i++) {
                types.add(gson.fromJson(array.getJSONObject(i).toString(), TypeBean.class));
            }
        } catch (JSONException e) {
            // A malformed library stops parsing at the bad element, and entries already read are
            // still listed.
            e.printStackTrace();
        }
        // Pinyin from the platform's ICU (API 29+); older systems sort by the names themselves.
        Transliterator toPinyin = Build.VERSION.SDK_INT >= 29 ? Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper") : null;
        for (TypeBean type : types) {
            TVName tvName = new TVName();
            tvName.setCityName(type.getBrand());
            // On API 29 and later the sort key is the brand in uppercase ASCII Latin letters, so a
            // name in Han characters sorts by its romanised spelling. On earlier versions the key
            // is the brand name unchanged.
            tvName.setCityPinyin(toPinyin != null ? toPinyin.transliterate(type.getBrand()) : type.getBrand());
            brands.add(tvName);
        }
        // Only brands is reordered, which is why counts is built afterwards by looking up each
        // sorted name in types again.
        Collections.sort(brands, new MyPinyinComparator());
        List<String> names = new ArrayList<>();
        for (TVName tvName : brands) {
            names.add(tvName.getCityName());
            // Matches by brand name, so each sorted brand gets the content size of its library
            // entry.
            for (TypeBean type : types) {
                if (type.getBrand().equals(tvName.getCityName())) {
                    counts.add(type.getContent().size());
                }
            }
        }
        lvBrandList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getBaseContext(), CodeLibraryTVActivity.class);
                Bundle bundle = new Bundle(extras);
                bundle.putSerializable("TVName", brands.get(position));
                bundle.putInt("nums", counts.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 89);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel keeps the list open; any other result is passed up with its data and this screen
        // closes.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
