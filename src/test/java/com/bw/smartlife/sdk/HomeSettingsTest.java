/*
 * Robolectric test: it switches timer 1 off through GWTimerControlModel and reads the gateway's
 * timer list back through GwService. The state must now be off while the time stays 07:30, so only
 * the state changed. Then it switches the timer on again and checks the second success callback.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.serviceImpl.GwService;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.timing.IGWTimerControlListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.timing.GWTimerControlModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A timer of the gateway is switched off by the app and read back as changed, then on again. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest extends RelayTestSupport {
    private final GwService gw = new GwService();

    /**
     * Linear scan by id that returns the first match, or null when none matches; for ids [2, 1]
     * and id 1 it returns the second entry.
     */
    private JSONObject find(JSONArray list, int id) throws Exception {
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getInt("id") == id) return list.getJSONObject(i);
        return null;
    }

    /**
     * Both helpers read the stored values on each call, so they see what enterHome's login saved.
     */
    private String phone() {
        return SharePreferenceUtils.getAccessUserPhone();
    }

    private String token() {
        return SharePreferenceUtils.getBaiweiToken();
    }

    @Test
    public void timerIsSwitchedOffAndOn() throws Exception {
        enterHome();
        Recorder<IGWTimerControlListener> timers = new Recorder<>(IGWTimerControlListener.class);
        TimerModel timer = new TimerModel();
        timer.setId(1);
        timer.setState("off");
        new GWTimerControlModel(timers.listener).requestData(timer);
        // The first success callback's TimerInfo must already report off.
        assertEquals("off", ((TimerInfo) timers.await(0, "onGWTimerControlSuccess")[0]).getState());
        // The lambda passes ask's two arguments through to the timer query for the home gateway,
        // and the reply is read as a JSON object.
        JSONObject list = ask((m, l) -> gw.cmd_gateway_timer_query(m, phone(), HOME_SN, token(), 1, RemoteNettyClient.getInstance(), l));
        assertEquals("off", find(list.getJSONArray("timer_list"), 1).getString("state"));
        // The time is checked as well, to show that switching the timer did not alter it.
        assertEquals("07:30", find(list.getJSONArray("timer_list"), 1).getString("time"));

        timer.setState("on");
        new GWTimerControlModel(timers.listener).requestData(timer);
        // The same recorder is reused, so the second success call is index 1.
        assertEquals("on", ((TimerInfo) timers.await(1, "onGWTimerControlSuccess")[0]).getState());
    }
}
