/*
 * Shows a television remote for one brand of the built-in IR code library and lets the user page
 * through that brand's code sets until one works. onCreate reads the serial, device, brand and
 * page count from the extras, then isType parses the JSON catalogue once and takes the entry at
 * index current from the matching brand as the shown code set and the title. Each remote key goes
 * through onViewClicked to controlKey, which sends the key name and instruction with the shown
 * entry's type id. It also opens a loading indicator that the CodeLibraryListener callbacks close.
 * Next and previous move current and reload the entry, and the top-right action returns the shown
 * type id as the activity result.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.CodeLibraryListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.CodeLibraryMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.TVName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：电视码库遥控器页面
 */
public class CodeLibraryTVActivity extends BWBaseActivity implements CodeLibraryListener {

    /**
     * Page label in the form "current+1/nums", for example "3/7". ButterKnife.bind assigns it in
     * onCreate, so it is null before that call and after the binder's unbind.
     */
    @Bind(R.id.tv_num)
    TextView tvNum;
    /**
     * Read from the extras key "sn". It is passed as the first argument of every controlKey
     * request and handed back unchanged with the chosen code set.
     */
    private String sn;
    /**
     * Read from the extras key "deviceInfo". Its device id goes into every key request and its
     * product id into the returned DeviceModel, so it must be present before any key tap or the
     * top-right action.
     */
    private DeviceInfo deviceInfo;
    /**
     * Replaced by a new instance on every controlKey call. This activity is passed to the
     * constructor, and it implements CodeLibraryListener through controlKeySuccess and
     * controlKeyError.
     */
    private CodeLibraryMode codeLibraryMode;
    /**
     * Read from the extras key "TVName". isType compares its getCityName() value with each
     * catalogue object's "brand" string using equals, so it must match a brand exactly, with the
     * same characters and case and no extra spaces.
     */
    private TVName tvName;
    /**
     * Number of pages the user may step through, read from the extras key "nums"; Bundle.getInt
     * gives 0 when the key is absent. Next stops once current+1 equals it, so it must not exceed
     * the length of the chosen brand's content list, or isType asks for an index that list does
     * not have.
     */
    private int nums;
    /**
     * Assigned only in setOnRightClick. The local of the same name in onCreate shadows it, so the
     * incoming extras are never stored here.
     */
    public Bundle bundle;
    /**
     * Parsed catalogue, one TypeBean per brand object, in the order they appear in the JSON. It
     * stays null until the first isType call and is reused on every page change, so the JSON is
     * parsed once per activity instance.
     */
    private ArrayList<TypeBean> lists;
    /**
     * The code set now shown and tested. isType sets it only when a brand matches. Until then it
     * is null, and controlKey and setOnRightClick both read its type id, so they rely on isType
     * having found the brand first.
     */
    private TypeBean.ContentBean contentBean;
    /**
     * Zero-based index into the chosen brand's content list; the label shows it plus one.
     * onViewClicked keeps it between 0 and nums-1: with nums 7, previous stops at 0 and next stops
     * at 6.
     */
    private int current = 0;
    private int mycurrent = 0;
    /**
     * Passed to setResult by setOnRightClick in place of RESULT_OK. Whatever receives the result
     * sees this value as the result code.
     */
    private int TVCODE = 89;//电视

    /**
     * Reads the launch extras, binds the views, shows the first page and loads the first code set,
     * so the screen opens on entry 0 of the chosen brand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the launching intent carries no extras, and the getString
        // call below would then throw a NullPointerException. Callers must always supply "sn",
        // "deviceInfo", "TVName" and "nums".
        Bundle bundle = getIntent().getExtras();
        // The layout must be inflated before ButterKnife.bind, because bind searches it for every
        // required view and throws when one is missing.
        setContentView(R.layout.activity_code_library_tv);
        ButterKnife.bind(this);
        // Stored unchanged; it is the first argument of each controlKey request and is copied into
        // the result bundle.
        sn = bundle.getString("sn");
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        // The deserialized brand holder is used only for its getCityName() value when isType looks
        // up the brand.
        tvName = (TVName) bundle.getSerializable("TVName");
        // Sets the R.mipmap.gou image in the top-right slot; the action taken there is in
        // setOnRightClick.
        setRightLayout(R.mipmap.gou);
        // Missing key gives 0 here, which makes the first label read "1/0".
        nums = bundle.getInt("nums");
        // current is still 0 here, so with nums 7 the label starts as "1/7".
        tvNum.setText((current+1)+"/"+nums);
        // Runs last because it needs tvName and current already set. It fills contentBean before
        // the user can press any key.
        isType();
    }

    /**
     * 控制方法
     */
    public void controlKey(String name,String inst) {
        // A fresh CodeLibraryMode is made for every key press with this activity as its listener,
        // so each request reports back through controlKeySuccess or controlKeyError below.
        codeLibraryMode = new CodeLibraryMode(this);
        // The indicator stays up until one of the two listener callbacks calls closeLoading.
        showLoading(true);
        DeviceState deviceState = new DeviceState();
        // The device status sent for a key has three fields. Tapping the up key on page 3 gives
        // name "上", inst "T_UP" and type_id equal to the typeID of the third object in the brand's
        // content list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",name);
            // Uses the entry isType chose for the current page, so the same key sends a different
            // type_id after next or previous. contentBean must not be null here.
            jsonObject.put("type_id",contentBean.getTypeID());
            jsonObject.put("inst",inst);
            Log.i(TAG, "iid"+contentBean.getTypeID());
        } catch (JSONException e) {
            // A failed put is only logged, and the request below still goes out with whatever
            // fields were added.
            e.printStackTrace();
        }
        // The device id from the launch extras tells the request which device should emit the
        // infrared code.
        deviceState.setDeviceId(deviceInfo.getDevice_id());
        deviceState.setDeviceStatus(jsonObject);
        // Sends the key with the serial from the extras. The outcome arrives asynchronously
        // through the listener callbacks, not as a return value.
        codeLibraryMode.controlKey(sn, deviceState);

    }

    /**
     * 右上角点击事件
     */
    @Override
    public void setOnRightClick() {
        // The base class handling runs first; afterwards this method builds the result from the
        // code set now on screen.
        super.setOnRightClick();
        // Describes the chosen remote: product type "IR", the shown entry's type id turned into a
        // String by concatenation with an empty string, and the product id of the device from the
        // extras.
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setProduct_type("IR");
        // contentBean must be set, so this action needs isType to have found the brand; the value
        // sent is whichever page is on screen when the user taps.
        deviceModel.setType_id(""+contentBean.getTypeID());
        deviceModel.setProduct_id(deviceInfo.getProduct_id());
        // An intent with no target is used only to carry the result extras back through setResult.
        Intent intent = new Intent();
        // A new Bundle is built for each tap, so extras from an earlier tap never leak into the
        // next result.
        bundle = new Bundle();
        // The same serial that arrived in the extras is passed back.
        bundle.putString("sn", sn);
        // The key here is "DeviceInfo" with a capital D, while onCreate reads "deviceInfo". Bundle
        // keys are case-sensitive, so a receiver must use this spelling.
        bundle.putSerializable("DeviceInfo", deviceInfo);
        // "isadd" and "TV" go back with the result; AddDeviceActivity tells a television by the
        // result code and reads only "deviceModel".
        bundle.putBoolean("isadd",true);
        bundle.putBoolean("TV",true);
        bundle.putSerializable("deviceModel",deviceModel);
        // putExtras adds every entry of the bundle to the intent's extras.
        intent.putExtras(bundle);
        // setResult must come before finish for the result to reach whatever started this
        // activity. TVCODE is the result code, not RESULT_OK.
        setResult(TVCODE, intent);
        // The result goes back through the brand list and the code library choice to the
        // AddDeviceActivity that opened them, which shows the type and keeps the name and room.
        finish();
    }

    /**
     * A successful key only closes the indicator: no message is shown and the page stays as it is,
     * so the user can go on testing the same code set.
     */
    @Override
    public void controlKeySuccess() {
        closeLoading();
    }

    /**
     * On failure the indicator is closed and the message from the request is shown as a short
     * toast. current and contentBean are left unchanged, so the key can be retried on the same
     * page.
     */
    @Override
    public void controlKeyError(String msg) {
        closeLoading();
        Toasts.showShort(this, msg);
    }

    /**
     * All seventeen ids get a debounced listener in the binder. tv_num and info have no case in
     * the switch below, so a tap on either one does nothing.
     */
    @OnClick({R.id.home,R.id.tv_num,R.id.tv_no, R.id.tv_ok, R.id.tv_zuo, R.id.tv_you, R.id.tv_xia,R.id.shang, R.id.yljia, R.id.yljian, R.id.chshang, R.id.chxia, R.id.info, R.id.tvav,R.id.yingjin,R.id.the_previous,R.id.tv_next})
    public void onViewClicked(View view) {
        // Each of the thirteen remote key cases calls controlKey with a display name and an
        // instruction code. Only the next and previous cases change current instead of sending a
        // key.
        switch (view.getId()) {
            //返回
            case R.id.home:
                // The first argument goes into the request's "name" field and the second into
                // "inst". Each pair sits next to its key's view id, so a new key needs its id
                // here, in the @OnClick list and in the binder.
                controlKey("返回","T_RETURN");
                break;
            //开关
            case R.id.tv_no:
                controlKey("开/关","T_ONOFF");
                break;
            //▲
            case R.id.shang:
                controlKey("上","T_UP");
                break;
            //▼
            case R.id.tv_xia:
                controlKey("下","T_DOWN");
                break;
            //◀
            case R.id.tv_zuo:
                controlKey("左","T_LEFT");
                break;
            //▶
            case R.id.tv_you:
                controlKey("右","T_RIGHT");
                break;
            //ok
            case R.id.tv_ok:
                controlKey("OK","T_OK");
                break;
            //声音+
            case R.id.yljia:
                // The volume and channel instructions end in "+" or "-" as part of the code string
                // itself.
                controlKey("声音+","T_V+");
                break;
            //声音-
            case R.id.yljian:
                controlKey("声音-","T_V-");
                break;
            //频道+
            case R.id.chshang:
                controlKey("频道+","T_P+");
                break;
            //频道-
            case R.id.chxia:
                controlKey("频道-","T_P-");
                break;
            //tv/av
            case R.id.tvav:
                controlKey("TV/AV","T_AVTV");
                break;
            //静音
            case R.id.yingjin:
                controlKey("静音","T_MUTE");
                break;
            //下一个
            case R.id.tv_next:
                // Stops at the last page. With nums 7 and current 6, 6+1 equals 7, so only the
                // toast is shown and nothing changes.
                if (current + 1 == nums){
                    // The toast uses the base context rather than the activity; current and the
                    // label stay as they are.
                    Toasts.showShort(getBaseContext(), "当前已经最后一页");
                }else {
                    // With nums 7 and current 2, current becomes 3 and the label reads "4/7".
                    current++;
                    tvNum.setText((current + 1) + "/" + nums);
                    // After the guard above current is at most nums-1, so this test always holds
                    // and isType always runs.
                    if (current <= nums) {
                        // Reloads the entry at the new index from the cached list and sets it as
                        // the title, so the next key press uses the new type_id.
                        isType();
                    }
                    Initialization();
                }
                break;
            //上一个
            case R.id.the_previous:
                // Stops at the first page; only the toast is shown when current is already 0.
                if (current == 0) {
                    Toasts.showShort(getBaseContext(), "当前已经是第一页");
                } else {
                    // current stays at 0 or above, because this branch runs only when current is
                    // at least 1.
                    current--;
                    // From "4/7" a tap gives current 2 and the label "3/7".
                    tvNum.setText((current + 1) + "/" + nums);
                    if (current <= nums) {
                        // current is below nums at this point, so isType always runs and takes the
                        // entry one index lower.
                        isType();
                    }
                    Initialization();
                }
                break;
        }
    }

    private void Initialization() {

    }

    //判断品牌
    public void isType() {
        // Finds the shown code set: it parses the catalogue on the first call only, then scans the
        // brands for the one matching tvName and takes its entry at index current. contentBean and
        // the title change only when a brand matches.
        if (lists==null){
            Gson gson = new Gson();
            // The list is created before parsing starts. If parsing fails partway, lists keeps the
            // brands read so far and stays non-null, so later calls reuse that partial list
            // instead of parsing again.
            lists = new ArrayList<TypeBean>();
            try {
                // The catalogue string is parsed as a top-level JSON array; each element is one
                // brand object.
                JSONArray myJsonObject = new JSONArray(getIRCodeLibTelevisionData());
                for (int i = 0; i < myJsonObject.length(); i++) {
                    JSONObject jsonObject = myJsonObject.getJSONObject(i);
                    // Each element is turned back into text and handed to Gson. Gson fills a
                    // TypeBean by matching the JSON keys "brand" and "content", and inside content
                    // "typeName" and "typeID", to fields of the same names.
                    TypeBean type = gson.fromJson(jsonObject.toString(), TypeBean.class);
                    lists.add(type);
                }
            } catch (JSONException e) {
                // A malformed catalogue only prints a stack trace. The brand scan below then runs
                // over whatever was parsed.
                e.printStackTrace();
            }
            // Every brand is checked. If more than one object matched, the last one would set
            // contentBean and the title. If none matches, both keep their previous values, which
            // on the first call means contentBean stays null.
            for (int i = 0; i < lists.size(); i++) {
                TypeBean typeBean = lists.get(i);
                String brand = typeBean.getBrand();
                // Exact, case-sensitive match between the catalogue's brand string and
                // getCityName(); a brand spelled differently is never found.
                if (brand.equals(tvName.getCityName())) {
                    List<TypeBean.ContentBean> content = typeBean.getContent();
                    // List.get throws IndexOutOfBoundsException when current is not below the
                    // content list's size, so nums from the extras must not exceed that size. On
                    // page "3/7", current is 2 and the third object is taken.
                    contentBean = content.get(current);
                    String typeName = contentBean.getTypeName();
                    // The title shows the code set's typeName, so the user can see which entry the
                    // keys now use.
                    setTitle(typeName);
                }
            }
        }else {
            // Later calls skip parsing and run the same brand lookup on the cached list with the
            // new current.
            for (int i = 0; i < lists.size(); i++) {
                TypeBean typeBean = lists.get(i);
                String brand = typeBean.getBrand();
                if (brand.equals(tvName.getCityName())) {
                    List<TypeBean.ContentBean> content = typeBean.getContent();
                    // Same indexing rule as the first call: current must be below the content
                    // list's size.
                    contentBean = content.get(current);
                    String typeName = contentBean.getTypeName();
                    setTitle(typeName);
                }
            }
        }


    }

    /**
     * Built-in IR television catalogue as JSON text: an array of objects, each with a "brand"
     * string and an ordered "content" array of objects holding "typeName" and "typeID". The order
     * of a brand's content array is the page order of this screen, and page k shows entry k-1.
     */
    public static String getIRCodeLibTelevisionData(){
        // A chain of string literals joined with + is a compile-time constant in Java, so this
        // string is built once and not rebuilt on each call. The embedded newlines and indentation
        // are whitespace the JSON parser ignores.
        String str= "[\n" +
                "            {\n" +
                "                \"brand\":\"APPLETV\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"APPLE_TV\",\n" +
                "                        \"typeID\":\"T31005\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"LETV\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"LETV\",\n" +
                "                        \"typeID\":\"T31007\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"LG\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG_Toshiba_0528\",\n" +
                "                        \"typeID\":\"T08004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG_0525\",\n" +
                "                        \"typeID\":\"T11013\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG_0501\",\n" +
                "                        \"typeID\":\"T15004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG-0477\",\n" +
                "                        \"typeID\":\"T24020\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG-0486\",\n" +
                "                        \"typeID\":\"T24021\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG-TV\",\n" +
                "                        \"typeID\":\"T31001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"LG_Toshiba_Konka_Haier_0518\",\n" +
                "                        \"typeID\":\"T31054\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"TCL\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"TCL-0722\",\n" +
                "                        \"typeID\":\"T31095\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"三星\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0568\",\n" +
                "                        \"typeID\":\"T05002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0160\",\n" +
                "                        \"typeID\":\"T07001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0600\",\n" +
                "                        \"typeID\":\"T07002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0639\",\n" +
                "                        \"typeID\":\"T08003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0691\",\n" +
                "                        \"typeID\":\"T09003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0482\",\n" +
                "                        \"typeID\":\"T10002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0026\",\n" +
                "                        \"typeID\":\"T11010\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0403\",\n" +
                "                        \"typeID\":\"T11011\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0503\",\n" +
                "                        \"typeID\":\"T11012\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0599\",\n" +
                "                        \"typeID\":\"T13005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_LG_Philips_Xiahua_0678\",\n" +
                "                        \"typeID\":\"T13006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0437\",\n" +
                "                        \"typeID\":\"T14001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0527\",\n" +
                "                        \"typeID\":\"T14005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0424\",\n" +
                "                        \"typeID\":\"T15001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0675\",\n" +
                "                        \"typeID\":\"T15002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0043\",\n" +
                "                        \"typeID\":\"T19010\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0215\",\n" +
                "                        \"typeID\":\"T19011\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0033\",\n" +
                "                        \"typeID\":\"T24007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0175\",\n" +
                "                        \"typeID\":\"T24008\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Panasonic_0212\",\n" +
                "                        \"typeID\":\"T24009\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0271\",\n" +
                "                        \"typeID\":\"T24010\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0272\",\n" +
                "                        \"typeID\":\"T24011\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_LG_0299\",\n" +
                "                        \"typeID\":\"T24012\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0356\",\n" +
                "                        \"typeID\":\"T24013\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0393\",\n" +
                "                        \"typeID\":\"T24014\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0394\",\n" +
                "                        \"typeID\":\"T24015\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0577\",\n" +
                "                        \"typeID\":\"T24016\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0693\",\n" +
                "                        \"typeID\":\"T24017\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_LG_Philips_0694\",\n" +
                "                        \"typeID\":\"T29002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0159\",\n" +
                "                        \"typeID\":\"T31038\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0170\",\n" +
                "                        \"typeID\":\"T31039\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_LG_Philips_Konka_Panasonic_0280\",\n" +
                "                        \"typeID\":\"T31040\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0285\",\n" +
                "                        \"typeID\":\"T31041\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0398\",\n" +
                "                        \"typeID\":\"T31044\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0399\",\n" +
                "                        \"typeID\":\"T31045\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0400\",\n" +
                "                        \"typeID\":\"T31046\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0402\",\n" +
                "                        \"typeID\":\"T31047\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0426\",\n" +
                "                        \"typeID\":\"T31048\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_LG_0476\",\n" +
                "                        \"typeID\":\"T31049\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0606\",\n" +
                "                        \"typeID\":\"T31050\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0617\",\n" +
                "                        \"typeID\":\"T31051\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0624\",\n" +
                "                        \"typeID\":\"T31052\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0704\",\n" +
                "                        \"typeID\":\"T31053\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_Philips_0407\",\n" +
                "                        \"typeID\":\"T32002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0420\",\n" +
                "                        \"typeID\":\"T32003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SAMSUNG_0470\",\n" +
                "                        \"typeID\":\"T36001\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"东芝\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0301\",\n" +
                "                        \"typeID\":\"T02003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0465\",\n" +
                "                        \"typeID\":\"T05004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0642\",\n" +
                "                        \"typeID\":\"T11017\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0022\",\n" +
                "                        \"typeID\":\"T15005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0553\",\n" +
                "                        \"typeID\":\"T15006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0458\",\n" +
                "                        \"typeID\":\"T18001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0138\",\n" +
                "                        \"typeID\":\"T19017\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0139\",\n" +
                "                        \"typeID\":\"T19018\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0141\",\n" +
                "                        \"typeID\":\"T19019\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0142\",\n" +
                "                        \"typeID\":\"T19020\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0329\",\n" +
                "                        \"typeID\":\"T19021\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0545\",\n" +
                "                        \"typeID\":\"T24033\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0684\",\n" +
                "                        \"typeID\":\"T24034\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0641\",\n" +
                "                        \"typeID\":\"T30003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0276\",\n" +
                "                        \"typeID\":\"T31075\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0328\",\n" +
                "                        \"typeID\":\"T31076\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0339\",\n" +
                "                        \"typeID\":\"T31077\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0340\",\n" +
                "                        \"typeID\":\"T31078\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0530\",\n" +
                "                        \"typeID\":\"T31080\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0558\",\n" +
                "                        \"typeID\":\"T31081\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_Xiahua_0681\",\n" +
                "                        \"typeID\":\"T31083\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_TCL_Xiahua_0707\",\n" +
                "                        \"typeID\":\"T31084\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_Xiahua_0710\",\n" +
                "                        \"typeID\":\"T31085\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Toshiba_0094\",\n" +
                "                        \"typeID\":\"T32005\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"创维\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_TCL_Xiahua_0727\",\n" +
                "                        \"typeID\":\"T13007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_0728\",\n" +
                "                        \"typeID\":\"T21003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_0714\",\n" +
                "                        \"typeID\":\"T30001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_0724\",\n" +
                "                        \"typeID\":\"T31056\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_0726\",\n" +
                "                        \"typeID\":\"T31057\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Skyworth_Toshiba_Konka_0733\",\n" +
                "                        \"typeID\":\"T31058\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"厦华\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Xiahua_0709\",\n" +
                "                        \"typeID\":\"T31096\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"夏普\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0419\",\n" +
                "                        \"typeID\":\"T08002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0124\",\n" +
                "                        \"typeID\":\"T11007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0630\",\n" +
                "                        \"typeID\":\"T11009\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0227\",\n" +
                "                        \"typeID\":\"T13002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0451\",\n" +
                "                        \"typeID\":\"T13003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_SAMSUNG_长虹_0670\",\n" +
                "                        \"typeID\":\"T13004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0657\",\n" +
                "                        \"typeID\":\"T14002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_Philips_0044\",\n" +
                "                        \"typeID\":\"T19006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0196\",\n" +
                "                        \"typeID\":\"T19007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0198\",\n" +
                "                        \"typeID\":\"T19008\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0225\",\n" +
                "                        \"typeID\":\"T19009\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_GA921WJSA\",\n" +
                "                        \"typeID\":\"T21001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0054\",\n" +
                "                        \"typeID\":\"T24006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0479\",\n" +
                "                        \"typeID\":\"T31035\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_0602\",\n" +
                "                        \"typeID\":\"T31036\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SHARP_SAMSUNG_Hisense_Skyworth_Xiahua_0679\",\n" +
                "                        \"typeID\":\"T31037\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"康佳\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0683\",\n" +
                "                        \"typeID\":\"T04003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0496\",\n" +
                "                        \"typeID\":\"T05005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0686\",\n" +
                "                        \"typeID\":\"T09004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0620\",\n" +
                "                        \"typeID\":\"T18002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_Xiahua_0734\",\n" +
                "                        \"typeID\":\"T18003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0735\",\n" +
                "                        \"typeID\":\"T18004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0671\",\n" +
                "                        \"typeID\":\"T24035\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0300\",\n" +
                "                        \"typeID\":\"T31086\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0523\",\n" +
                "                        \"typeID\":\"T31087\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0638\",\n" +
                "                        \"typeID\":\"T31088\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0688\",\n" +
                "                        \"typeID\":\"T31089\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0708\",\n" +
                "                        \"typeID\":\"T31090\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0723\",\n" +
                "                        \"typeID\":\"T31091\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0729\",\n" +
                "                        \"typeID\":\"T31092\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0730\",\n" +
                "                        \"typeID\":\"T31093\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Konka_0732\",\n" +
                "                        \"typeID\":\"T31094\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"松下\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0106\",\n" +
                "                        \"typeID\":\"T04004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0366\",\n" +
                "                        \"typeID\":\"T04005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0019\",\n" +
                "                        \"typeID\":\"T11018\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0001\",\n" +
                "                        \"typeID\":\"T15007\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0040\",\n" +
                "                        \"typeID\":\"T19022\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0112\",\n" +
                "                        \"typeID\":\"T19024\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0367\",\n" +
                "                        \"typeID\":\"T19026\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0368\",\n" +
                "                        \"typeID\":\"T19027\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0037\",\n" +
                "                        \"typeID\":\"T24036\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0111\",\n" +
                "                        \"typeID\":\"T24037\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0114\",\n" +
                "                        \"typeID\":\"T24038\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0388\",\n" +
                "                        \"typeID\":\"T24040\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0369\",\n" +
                "                        \"typeID\":\"T31097\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Panasonic_0469\",\n" +
                "                        \"typeID\":\"T35001\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"海信\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_Skyworth_0699\",\n" +
                "                        \"typeID\":\"T05003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_Toshiba_0455\",\n" +
                "                        \"typeID\":\"T12002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_Toshiba_0661\",\n" +
                "                        \"typeID\":\"T15003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_Skyworth_Philips_Toshiba_0700\",\n" +
                "                        \"typeID\":\"T16001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_0660\",\n" +
                "                        \"typeID\":\"T24018\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Hisense_Toshiba_0669\",\n" +
                "                        \"typeID\":\"T24019\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"海信电视319\",\n" +
                "                        \"typeID\":\"T31004\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"索尼\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0345\",\n" +
                "                        \"typeID\":\"T02001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_SHARP_Toshiba_0119\",\n" +
                "                        \"typeID\":\"T04002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_SHARP_Toshiba_0634\",\n" +
                "                        \"typeID\":\"T08001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0632\",\n" +
                "                        \"typeID\":\"T09002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0028\",\n" +
                "                        \"typeID\":\"T11001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0126\",\n" +
                "                        \"typeID\":\"T11002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0127\",\n" +
                "                        \"typeID\":\"T11003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0316\",\n" +
                "                        \"typeID\":\"T11004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_SHARP_0446\",\n" +
                "                        \"typeID\":\"T11005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0659\",\n" +
                "                        \"typeID\":\"T11006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0633\",\n" +
                "                        \"typeID\":\"T13001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0461\",\n" +
                "                        \"typeID\":\"T14004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0182\",\n" +
                "                        \"typeID\":\"T19004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0344_Panasonic_0110_0134\",\n" +
                "                        \"typeID\":\"T19005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_SAMSUNG_LG_Skyworth_0700_Philips_Konka_0513\",\n" +
                "                        \"typeID\":\"T21002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0199\",\n" +
                "                        \"typeID\":\"T24002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0346_0347\",\n" +
                "                        \"typeID\":\"T24003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0607\",\n" +
                "                        \"typeID\":\"T24005\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0462\",\n" +
                "                        \"typeID\":\"T29001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0128\",\n" +
                "                        \"typeID\":\"T31023\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0129\",\n" +
                "                        \"typeID\":\"T31024\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0130\",\n" +
                "                        \"typeID\":\"T31025\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0228\",\n" +
                "                        \"typeID\":\"T31026\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0260\",\n" +
                "                        \"typeID\":\"T31027\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0317\",\n" +
                "                        \"typeID\":\"T31028\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0348\",\n" +
                "                        \"typeID\":\"T31029\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0460\",\n" +
                "                        \"typeID\":\"T31030\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0502\",\n" +
                "                        \"typeID\":\"T31031\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0631\",\n" +
                "                        \"typeID\":\"T31032\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_0695\",\n" +
                "                        \"typeID\":\"T31033\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"SONY_TV\",\n" +
                "                        \"typeID\":\"T32001\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"金正\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"金正\",\n" +
                "                        \"typeID\":\"T31079\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"长虹\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Hisense_Toshiba_0654\",\n" +
                "                        \"typeID\":\"T05001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹0706\",\n" +
                "                        \"typeID\":\"T09001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Hisense_0664\",\n" +
                "                        \"typeID\":\"T14003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹0663\",\n" +
                "                        \"typeID\":\"T19002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹0721\",\n" +
                "                        \"typeID\":\"T19003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹0712\",\n" +
                "                        \"typeID\":\"T24001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_SAMSUNG_Konka_Xiahua_0665\",\n" +
                "                        \"typeID\":\"T26001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_SAMSUNG_Hisense_Toshiba_0662\",\n" +
                "                        \"typeID\":\"T31008\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹0680\",\n" +
                "                        \"typeID\":\"T31009\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Toshiba_0682\",\n" +
                "                        \"typeID\":\"T31010\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Hisense_0711\",\n" +
                "                        \"typeID\":\"T31011\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Skyworth_Konka_TCL_0725\",\n" +
                "                        \"typeID\":\"T31021\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"长虹_Hisense_Toshiba_0668\",\n" +
                "                        \"typeID\":\"T33001\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"brand\":\"飞利浦\",\n" +
                "                \"content\":[\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0504\",\n" +
                "                        \"typeID\":\"T01001\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0113\",\n" +
                "                        \"typeID\":\"T02002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_Konka_0027\",\n" +
                "                        \"typeID\":\"T11014\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0155\",\n" +
                "                        \"typeID\":\"T11015\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0404\",\n" +
                "                        \"typeID\":\"T11016\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0667\",\n" +
                "                        \"typeID\":\"T14006\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_Panasonic_0242\",\n" +
                "                        \"typeID\":\"T19012\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0406\",\n" +
                "                        \"typeID\":\"T19013\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0574\",\n" +
                "                        \"typeID\":\"T19014\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0623\",\n" +
                "                        \"typeID\":\"T19015\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips-0677\",\n" +
                "                        \"typeID\":\"T19016\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0003\",\n" +
                "                        \"typeID\":\"T21004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0046\",\n" +
                "                        \"typeID\":\"T24022\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0073\",\n" +
                "                        \"typeID\":\"T24023\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0115\",\n" +
                "                        \"typeID\":\"T24024\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_Panasonic_0191\",\n" +
                "                        \"typeID\":\"T24025\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0193\",\n" +
                "                        \"typeID\":\"T24026\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0230\",\n" +
                "                        \"typeID\":\"T24027\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0266\",\n" +
                "                        \"typeID\":\"T24028\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0360\",\n" +
                "                        \"typeID\":\"T24029\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0397\",\n" +
                "                        \"typeID\":\"T24030\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0447\",\n" +
                "                        \"typeID\":\"T24031\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0546\",\n" +
                "                        \"typeID\":\"T24032\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0514\",\n" +
                "                        \"typeID\":\"T29003\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0648\",\n" +
                "                        \"typeID\":\"T30002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0192\",\n" +
                "                        \"typeID\":\"T31059\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0194\",\n" +
                "                        \"typeID\":\"T31060\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0223\",\n" +
                "                        \"typeID\":\"T31061\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_Panasonic_0306\",\n" +
                "                        \"typeID\":\"T31062\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0336\",\n" +
                "                        \"typeID\":\"T31063\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0401\",\n" +
                "                        \"typeID\":\"T31064\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0405\",\n" +
                "                        \"typeID\":\"T31065\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0410\",\n" +
                "                        \"typeID\":\"T31066\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0411\",\n" +
                "                        \"typeID\":\"T31067\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_Toshiba_0425\",\n" +
                "                        \"typeID\":\"T31068\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0481\",\n" +
                "                        \"typeID\":\"T31069\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0512\",\n" +
                "                        \"typeID\":\"T31070\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0539\",\n" +
                "                        \"typeID\":\"T31071\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0618\",\n" +
                "                        \"typeID\":\"T31072\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0625\",\n" +
                "                        \"typeID\":\"T31073\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0408\",\n" +
                "                        \"typeID\":\"T32004\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0409\",\n" +
                "                        \"typeID\":\"T33002\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"typeName\":\"Philips_0489\",\n" +
                "                        \"typeID\":\"T33003\"\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ]";

        // Returns the same constant text on every call, so parsing it again in isType always gives
        // the same brands in the same order.
        return  str;
    }

}
