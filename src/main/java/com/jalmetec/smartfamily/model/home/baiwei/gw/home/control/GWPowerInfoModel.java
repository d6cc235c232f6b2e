/*
 * Fetches a gateway device's power records through the SDK's power service and turns them into one
 * value per hour, day or month for the listener. requestData sends the query with the token and
 * user phone stored in preferences. The response callback uses the record type to choose which
 * field of each record holds its period, and collects periods and values as parallel lists.
 * getData then pads those lists up to the current period, using the shared calendar. A
 * request-building error, a timeout, a non-zero status or a JSON parse failure ends in
 * onGWPowerInfoError; a successful parse ends in onGWPowerInfoSuccess.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.home.control;

import android.util.Log;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.PowerService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWPowerInfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GWPowerInfoModel extends BWBaseMode {

    private IGWPowerInfoListener listener;

    public GWPowerInfoModel(IGWPowerInfoListener listener) {
        this.listener = listener;
        // The calendar is created once here and set to the current time whenever the hour, day
        // or month is read, so padding uses the time at response.
        calendar = Calendar.getInstance();
    }

    /**
     * deviceSn is passed in by the caller, unlike the other gateway models here, which read it
     * from preferences; recordType decides both the record field read and the padding length.
     */
    public void requestData(final String deviceSn, PowerRecord powerRecord, final PowerInfoActivity.powerRecordType recordType) {
        // The same id goes to both the command and the ResponseListener created for it.
        final String msgId = MsgTool.buildMsgId();

        PowerService powerService = new PowerService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String phone = SharePreferenceUtils.getAccessUserPhone();
        try {
            powerService.cmd_gateway_power_record_query(msgId, phone, deviceSn, baiweiToken
                    , powerRecord, nettyClient, new ResponseListener(msgId) {

                        @Override
                        public void timeout() {
                            LogUtil.i("timeout: ");
                            // On timeout no data is passed on, only the timeout message.
                            listener.onGWPowerInfoError("网络超时!");
                        }

                        @Override
                        public void onResponse(JSONObject object) {
                            super.onResponse(object);
                            String key = "";
                            // DAY reads "hour", MONTHS reads "day" and YEARS reads "month" from
                            // each record; any other type leaves key empty.
                            switch (recordType) {
                                case POWERRECORD_DAY:
                                    key = "hour";
                                    break;
                                case POWERRECORD_MONTHS:
                                    key = "day";
                                    break;
                                case POWERRECORD_YEARS:
                                    key = "month";
                                    break;
                                default:
                                    break;
                            }


                            Log.i("sjc--------", "onResponse: object--" + object.toString());

                            List<Integer> periods = new ArrayList<>();
                            List<Float> values = new ArrayList<>();
                            try {
                                int status = object.getInt("status");
                                float sum = 0;
                                // Only status 0 is parsed; any other status reports a load error
                                // with no data.
                                if (status == 0) {
                                    JSONObject device = object.getJSONObject("device");
                                    JSONArray jsonArray = device.getJSONArray("records");

                                    // Records are taken in array order, so index i of periods
                                    // matches index i of values, which getData relies on when it
                                    // looks up a period with indexOf.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        int value = jsonObject.getInt("value");
                                        int period = jsonObject.getInt(key);
                                        LogUtil.e(key + "==" + period + "==value==" + value);
                                        periods.add(period);
                                        // sum keeps the raw integers while values stores each one
                                        // divided by 1000: a record of 2500 adds 2500 to sum and
                                        // 2.5f to values.
                                        sum = sum + value;
                                        values.add(value * 1.0f / 1000);
                                    }
                                    List<Float> data = getData(recordType, periods, values);
                                    LogUtil.e("values.size===" + data.size());
                                    // The listener gets the padded series, the unscaled sum and
                                    // the record type, so it can tell how to label the entries.
                                    listener.onGWPowerInfoSuccess(data, sum, recordType);
                                } else {
                                    listener.onGWPowerInfoError("数据加载错误!");
                                }

                            } catch (JSONException e) {
                                // Reached when status, device, records, value or the period key is
                                // missing or has the wrong type.
                                listener.onGWPowerInfoError("数据加载错误!");
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            LogUtil.e("失败了");
            listener.onGWPowerInfoError("数据加载错误!");
            e.printStackTrace();

        }
    }

    // Fills in zero for every hour/day/month that has no record, up to the current one
    private List<Float> getData(PowerInfoActivity.powerRecordType recordType, List<Integer> periods, List<Float> values) {
        List<Float> data = new ArrayList<>();
        switch (recordType) {
            case POWERRECORD_DAY:
                // At 14:30 getCurrentHours() is 14, so a full day so far has 15 entries, hours 0
                // to 14. With 11 records the loop emits 15 entries, zero for each missing hour. If
                // the count already matches, values are copied in response order without checking
                // which hours they belong to.
                if (periods.size() != getCurrentHours() + 1) {
                    for (int i = 0; i <= getCurrentHours(); i++) {
                        if (!periods.contains(i)) {
                            data.add(0f);
                        } else {
                            data.add(values.get(periods.indexOf(i)));
                        }
                    }
                } else {
                    data.addAll(values);
                }
                break;
            case POWERRECORD_MONTHS:
                // Days start at 1, so on the 20th the series has 20 entries for days 1 to 20, and
                // entry i-1 holds day i.
                if (periods.size() != getCurrentDays()) {
                    for (int i = 1; i < getCurrentDays() + 1; i++) {
                        if (!periods.contains(i)) {
                            data.add(0f);
                        } else {
                            data.add(values.get(periods.indexOf(i)));
                        }
                        // data.get(i - 1) is the entry just added for day i.
                        LogUtil.e(i + "==values==" + String.valueOf(data.get(i - 1)));
                    }
                } else {
                    data.addAll(values);
                }
                break;
            case POWERRECORD_YEARS:
                // getCurrentMonths() is 1-based, so in March three entries are expected, for
                // months 1 to 3.
                if (periods.size() != getCurrentMonths()) {

                    for (int i = 1; i < getCurrentMonths() + 1; i++) {
                        if (!periods.contains(i)) {
                            data.add(0f);
                        } else {
                            data.add(values.get(periods.indexOf(i)));
                        }
                    }
                } else {
                    data.addAll(values);
                }
                break;
            // Any other record type returns an empty list.
            default:
                break;
        }
        return data;
    }

    /**
     * One instance is shared by the three getters below; each resets it to the current time before
     * reading, so one value never depends on an earlier call.
     */
    private final Calendar calendar;

    public int getCurrentMonths() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }


    public int getCurrentDays() {

        calendar.setTimeInMillis(System.currentTimeMillis());
        // DAY_OF_MONTH starts at 1, which matches the 1-based loop in getData.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getCurrentHours() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // HOUR_OF_DAY runs 0 to 23, which is why the hourly series has one more entry than this
        // value.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
