/*
 * Lets the user pick an air-conditioner brand from the fixed City.stringCitys array and opens
 * CodeLibraryAirConditionerItemActivity for that brand. The chosen brand is wrapped in a City
 * object under "City", alongside every extra this screen was started with and "nums", the brand's
 * model count from the AC IR code library JSON. Any result from the model screen other than cancel
 * is passed straight back to this screen's caller, and this screen then finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.CodeLibraryAirConditionerItemActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners.TypeBean;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.City;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 空调品牌列表: the brands of City.stringCitys; a tap opens that brand's models in
 * CodeLibraryAirConditionerItemActivity ("City", "nums" = models of the brand in the code library).
 */
public class AirConditionerBrandListActivity extends BWBaseActivity {
    private ListView lvBrandList;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        lvBrandList = (ListView) findViewById(R.id.lv_brand_list);
        setTitle("选择品牌");
        // Kept so each tap can copy all incoming extras into a new bundle for the next screen,
        // which then also receives whatever this screen was given.
        extras = getIntent().getExtras();
        lvBrandList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, City.stringCitys));
        lvBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = new City();
                // The position indexes City.stringCitys directly, which works because the adapter
                // is built on that same array in the same order.
                city.setCityName(City.stringCitys[position]);
                Intent intent = new Intent(getBaseContext(), CodeLibraryAirConditionerItemActivity.class);
                Bundle bundle = new Bundle(extras);
                bundle.putSerializable("City", city);
                // Computed on each tap by parsing the whole library again; nothing is cached
                // between taps.
                bundle.putInt("nums", countModels(city.getCityName()));
                intent.putExtras(bundle);
                // Request code 88 is never checked in onActivityResult; any result other than
                // cancel is forwarded whatever its code.
                startActivityForResult(intent, 88);
            }
        });
    }

    /** Number of models the code library lists for the brand ("初虹" stands under "长虹" there). */
    private int countModels(String brand) {
        String key = "初虹".equals(brand) ? "长虹" : brand;
        Gson gson = new Gson();
        // Scans the library entries in order and returns the content size of the first entry whose
        // brand equals key, so later entries with the same brand are ignored. No match, or a JSON
        // parse failure before a match, gives 0.
        try {
            JSONArray array = new JSONArray(CodeLibraryAirConditionerItemActivity.getIRCodeLibACData());
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into a JSON string so Gson can bind it to TypeBean.
                TypeBean typeBean = gson.fromJson(array.getJSONObject(i).toString(), TypeBean.class);
                if (key.equals(typeBean.getBrand())) {
                    return typeBean.getContent().size();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED, for example when the user backs out of the model screen, keeps
        // this list open. RESULT_OK or any other code is relayed with its data and closes this
        // screen as well, so the choice reaches the original caller in one step.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
