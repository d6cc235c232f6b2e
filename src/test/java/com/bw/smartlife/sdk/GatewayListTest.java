/*
 * Robolectric test: it logs in as a member rather than the administrator and asks DeleteGWModel to
 * dissolve the home gateway. The first argument of the first onDeleteGWError call must be the
 * administrator-only refusal text.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.jalmetec.smartfamily.ilistener.home.baiwei.main.IDeleteGWListener;
import com.jalmetec.smartfamily.model.home.baiwei.main.DeleteGWModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gateway list's refusal: only the gateway's administrator may dissolve it. */
@RunWith(RobolectricTestRunner.class)
public class GatewayListTest extends RelayTestSupport {

    @Test
    public void aMemberCannotDissolveTheGateway() {
        login(MEMBER);
        Recorder<IDeleteGWListener> delete = new Recorder<>(IDeleteGWListener.class);
        new DeleteGWModel(delete.listener).requestData(HOME_SN, 0);
        assertEquals("您不是管理员,无权操作!", delete.await(0, "onDeleteGWError")[0]);
    }
}
