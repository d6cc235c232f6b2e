package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILocalSearchLisener;
import com.jalmetec.smartfamily.model.home.baiwei.main.LocalSearchModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding the gateways on the LAN by the UDP discovery broadcast (sent to bw.search.host on this machine). */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchTest extends RelayTestSupport {

    @Test
    public void searchFindsEachGatewayOnce() {
        Recorder<ILocalSearchLisener> found = new Recorder<>(ILocalSearchLisener.class);
        LocalSearchModel search = new LocalSearchModel(found.listener);
        search.search();
        @SuppressWarnings("unchecked")
        List<GatewayInfo> gateways = (List<GatewayInfo>) found.await(0, "onLocalSearchSuccess")[0];
        await(() -> gateways.size() == 2, 10);
        search.cancelSearch();

        assertEquals(HOME_SN, gateways.get(0).getSn());
        assertEquals("127.0.0.1", gateways.get(0).getIp());
        assertEquals("我的家", gateways.get(0).getAlias());
        assertEquals(NEW_SN, gateways.get(1).getSn());
    }
}
