package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IAddGWListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IDeleteGWListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IGWListListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.AddGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.DeleteGWModel;
import com.jalmetec.smartfamily.model.home.baiwei.main.GWListModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gateway list screen's work: list my gateways, bind one, dissolve it, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class GatewayListTest extends RelayTestSupport {

    @Test
    public void ownerSeesHisGatewaysBindsANewOneAndDissolvesIt() {
        login(OWNER);
        Recorder<IGWListListener> list = new Recorder<>(IGWListListener.class);
        new GWListModel(list.listener).requestData();
        @SuppressWarnings("unchecked")
        List<GatewayInfo> gateways = (List<GatewayInfo>) list.await(0, "onGWListSuccess")[0];
        assertEquals(HOME_SN, gateways.get(0).getSn());
        assertEquals(1, gateways.get(0).getOnline());
        assertEquals(0, gateways.get(0).getPrivilege());
        assertEquals(OFFLINE_SN, gateways.get(1).getSn());
        assertEquals(0, gateways.get(1).getOnline());

        Recorder<IAddGWListener> add = new Recorder<>(IAddGWListener.class);
        new AddGWModel(add.listener).requestData(NEW_SN);
        add.await(0, "onAddGWSuccess");
        new AddGWModel(add.listener).requestData(NEW_SN);
        assertEquals("该网关已经被绑定!", add.await(1, "onAddGWError")[0]);

        Recorder<IDeleteGWListener> delete = new Recorder<>(IDeleteGWListener.class);
        new DeleteGWModel(delete.listener).requestData(NEW_SN, 0);
        assertEquals("解散成功!", delete.await(0, "onDeleteGWSuccess")[0]);
    }

    @Test
    public void aMemberCannotDissolveTheGateway() {
        login(MEMBER);
        Recorder<IDeleteGWListener> delete = new Recorder<>(IDeleteGWListener.class);
        new DeleteGWModel(delete.listener).requestData(HOME_SN, 0);
        assertEquals("您不是管理员,无权操作!", delete.await(0, "onDeleteGWError")[0]);
    }
}
