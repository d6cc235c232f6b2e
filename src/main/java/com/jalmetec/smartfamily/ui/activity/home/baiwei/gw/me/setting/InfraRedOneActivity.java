/*
 * Shows a numeric keypad for an infrared device and turns each key press into either a learn
 * request or a send command through InfraRedMode. onCreate reads the launch extras: the isstudy
 * flag, the sn string, the DeviceInfo, and one stored index per key, where -1 marks a key that has
 * not been learned. onViewClicked maps each view id to a key name and command index, then calls
 * controlKey if that key's stored index is not -1 and studyData otherwise. Both paths open a
 * loading indicator, which the InfraRedListener callbacks close before reporting the outcome.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.InfraRedBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.InfraRedListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.InfraRedMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InfraRedOneActivity extends BWBaseActivity implements InfraRedListener {

    private ArrayList<InfraRedBean> list;

    /**
     * Each key*Index is read from the extra named by its digit. A value of -1 means not yet
     * learned, and any other value sends the stored command. A missing extra reads as 0 from
     * getInt, so it counts as learned.
     */
    private int keyZeroIndex;//存学习按键的index
    private int keyOneIndex;//存学习按键的index
    private int keyTwoIndex;//存学习按键的index
    private int keyThreeIndex;//存学习按键的index
    private int keyFourIndex;//存学习按键的index
    private int keyFiveIndex;//存学习按键的index
    private int keySixIndex;//存学习按键的index
    private int keySevenIndex;//存学习按键的index
    private int keyEightIndex;//存学习按键的index
    private int keyNineIndex;//存学习按键的index
    /**
     * Index for the Return key, read from "numindex", with the same -1 rule.
     */
    private int numindex;//存学习按键的index
    /**
     * Index for the fuhao key, read from "fuhaoindex", with the same -1 rule.
     */
    private int fuhaoindex;//存学习按键的index

    @Bind(R.id.one)
    TextView one;
    @Bind(R.id.two)
    TextView two;
    @Bind(R.id.three)
    TextView three;
    @Bind(R.id.four)
    TextView four;
    @Bind(R.id.five)
    TextView five;
    @Bind(R.id.six)
    TextView six;
    @Bind(R.id.Seven)
    TextView Seven;
    @Bind(R.id.Eight)
    TextView Eight;
    @Bind(R.id.Nine)
    TextView Nine;
    @Bind(R.id.Return)
    TextView Return;
    @Bind(R.id.Zero)
    TextView Zero;
    @Bind(R.id.fuhao)
    TextView fuhao;


    private InfraRedMode infraRedMode;
    private String sn;

    private DeviceInfo deviceInfo;
    private int device_id;
    /**
     * When false, every key press only shows the not-learned toast and no request is made.
     */
    private boolean isstudy;//判断是否要走学习这条线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras. deviceInfo in particular is used straight away for its id
        // and name.
        Bundle extras = getIntent().getExtras();
        setContentView(R.layout.activity_infra_red_one);
        ButterKnife.bind(this);

        // getBoolean defaults to false, so an intent without "isstudy" leaves the keypad issuing
        // no requests.
        isstudy = extras.getBoolean("isstudy");
        sn = extras.getString("sn");
        deviceInfo = (DeviceInfo) extras.getSerializable("deviceInfo");
        device_id = deviceInfo.getDevice_id();
        setTitle(deviceInfo.getDevice_name());

        // The extras keyed "0" to "9" hold the per-digit indexes, so keys are matched by digit
        // rather than by field name.
        keyZeroIndex = extras.getInt("0");
        keyOneIndex = extras.getInt("1");
        keyTwoIndex = extras.getInt("2");
        keyThreeIndex = extras.getInt("3");
        keyFourIndex = extras.getInt("4");
        keyFiveIndex = extras.getInt("5");
        keySixIndex = extras.getInt("6");
        keySevenIndex = extras.getInt("7");
        keyEightIndex = extras.getInt("8");
        keyNineIndex = extras.getInt("9");
        numindex = extras.getInt("numindex");
        fuhaoindex = extras.getInt("fuhaoindex");
    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.Seven, R.id.Eight, R.id.Nine, R.id.Return, R.id.Zero, R.id.fuhao})
    public void onViewClicked(View view) {
        // Every case follows the same pattern with its own name and command index. For example,
        // tapping two with keyTwoIndex at -1 calls studyData("2", 25), and any other stored value
        // calls controlKey("2", 25). Digits one to nine use 24 to 32, Return uses 33, Zero uses 34
        // and fuhao uses 1.
        switch (view.getId()) {
            case R.id.one:
                if (isstudy) {
                    if (keyOneIndex != -1) {
                        controlKey("1", 24);
                    } else {
                        studyData("1", 24);
                    }
                } else {
                    // The toast says the key has not been learned. This branch depends only on
                    // isstudy, not on the key's stored index.
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.two:
                if (isstudy) {
                    if (keyTwoIndex != -1) {
                        controlKey("2", 25);
                    } else {
                        studyData("2", 25);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.three:
                if (isstudy) {
                    if (keyThreeIndex != -1) {
                        controlKey("3", 26);
                    } else {
                        studyData("3", 26);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.four:
                if (isstudy) {
                    if (keyFourIndex != -1) {
                        controlKey("4", 27);
                    } else {
                        studyData("4", 27);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.five:
                if (isstudy) {
                    if (keyFiveIndex != -1) {
                        controlKey("5", 28);
                    } else {
                        studyData("5", 28);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.six:
                if (isstudy) {
                    if (keySixIndex != -1) {
                        controlKey("6", 29);
                    } else {
                        studyData("6", 29);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Seven:
                if (isstudy) {
                    if (keySevenIndex != -1) {
                        controlKey("7", 30);
                    } else {
                        studyData("7", 30);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Eight:
                if (isstudy) {
                    if (keyEightIndex != -1) {
                        controlKey("8", 31);
                    } else {
                        studyData("8", 31);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Nine:
                if (isstudy) {
                    if (keyNineIndex != -1) {
                        controlKey("9", 32);
                    } else {
                        studyData("9", 32);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Zero:
                if (isstudy) {
                    if (keyZeroIndex != -1) {
                        controlKey("0", 34);
                    } else {
                        studyData("0", 34);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Return:
                if (isstudy) {
                    if (numindex != -1) {
                        controlKey("数字返回", 33);
                    } else {
                        studyData("数字返回", 33);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fuhao:
                if (isstudy) {
                    if (fuhaoindex != -1) {
                        // fuhao uses command index 1, outside the 24 to 34 range the other keys
                        // share.
                        controlKey("切换", 1);
                    } else {
                        studyData("切换", 1);
                    }
                } else {
                    Toast.makeText(this, "该按键未学习!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onInfraRedSuccess(ArrayList<InfraRedBean> infraRedBeens) {

    }


    @Override
    public void onInfraRedError(String text) {
        // Each callback that ends a request closes the loading indicator opened by studyData or
        // controlKey before it reports.
        closeLoading();
        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudySuccess() {
        closeLoading();
        Toast.makeText(this, "学习成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyError(String text) {
        closeLoading();
        Toast.makeText(this, "学习失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddKeySuccess() {

    }

    @Override
    public void onAddKeyError(String text) {

    }

    @Override
    public void controlKeySuccess() {
        // A successful send shows no toast and only dismisses the loading indicator.
        closeLoading();
    }

    @Override
    public void controlKeyError(String text) {
        closeLoading();
        // Failure is reported through the project's Toasts helper rather than Toast.makeText.
        Toasts.show(this, "控制失败", 1);
    }

    /**
     * Asks the device to learn a key by building a DeviceModelCMDList with the device id, key name
     * and command index, then handing it to InfraRedMode.study with sn. The result arrives in
     * onStudySuccess or onStudyError.
     */
    public void studyData(final String text, final int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        showLoading(true);
        DeviceModelCMDList deviceBeam = new DeviceModelCMDList();
        deviceBeam.setDeviceId(device_id);
        deviceBeam.setName(text);
        deviceBeam.setCmdIndex(index);
        infraRedMode = new InfraRedMode(this);
        infraRedMode.study(sn, deviceBeam);
    }

    /**
     * Sends a learned key by putting its name and index into a JSON status object on a DeviceState
     * for device_id. InfraRedMode.controlKey with sn then reports back through controlKeySuccess
     * or controlKeyError.
     */
    public void controlKey(String text, int index) {
        showLoading(true);
        infraRedMode = new InfraRedMode(this);
        DeviceState deviceState = new DeviceState();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", text);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        deviceState.setDeviceId(device_id);
        infraRedMode.controlKey(sn, deviceState);
    }
}
