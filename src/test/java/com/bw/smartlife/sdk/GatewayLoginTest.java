package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILoginGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.LoginGWModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a gateway from the list: log in to it through the relay, with the refusals the list screen shows. */
@RunWith(RobolectricTestRunner.class)
public class GatewayLoginTest extends RelayTestSupport {

    @Test
    public void boundUserEntersTheGateway() {
        login(OWNER);
        Recorder<ILoginGWListener> gw = new Recorder<>(ILoginGWListener.class);
        new LoginGWModel(gw.listener).requestData(HOME_SN, "我的家");
        assertEquals(HOME_SN, gw.await(0, "onLoginGWSuccess")[0]);
    }

    @Test
    public void offlineGatewayAndExpiredUserAreTurnedAway() {
        login(OWNER);
        Recorder<ILoginGWListener> offline = new Recorder<>(ILoginGWListener.class);
        new LoginGWModel(offline.listener).requestData(OFFLINE_SN, "办公室");
        Object[] error = offline.await(0, "onLoginGWError");
        assertEquals("网关不在线!", error[0]);
        assertEquals(true, error[1]);

        login(EXPIRED);
        Recorder<ILoginGWListener> expired = new Recorder<>(ILoginGWListener.class);
        new LoginGWModel(expired.listener).requestData(HOME_SN, "我的家");
        assertEquals("用户不在有效期!", expired.await(0, "onLoginGWError")[0]);
    }
}
