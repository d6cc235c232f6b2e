package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDoSceneListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWDoSceneModel;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running a scene: every step's device changes and is reported; an unknown scene is refused. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest extends RelayTestSupport {

    private static SceneModel scene(int id) {
        SceneModel s = new SceneModel();
        s.setId(id);
        return s;
    }

    @Test
    public void comingHomeSwitchesItsDevices() throws Exception {
        enterHome();
        List<JSONObject> reports = reports("control_mgmt", "device_state_report");
        Recorder<IGWDoSceneListener> run = new Recorder<>(IGWDoSceneListener.class);
        new GWDoSceneModel(run.listener).requestData(scene(1));
        run.await(0, "onGWDoSceneSuccess");

        await(() -> reports.size() == 2, 10);
        assertEquals(1, reports.get(0).getJSONObject("device").getInt("device_id"));
        assertEquals(3, reports.get(1).getJSONObject("device").getInt("device_id"));
        assertEquals("on", reports.get(1).getJSONObject("device").getJSONObject("device_status").getString("state"));
    }

    @Test
    public void aSceneThatIsGoneIsReported() {
        enterHome();
        Recorder<IGWDoSceneListener> run = new Recorder<>(IGWDoSceneListener.class);
        new GWDoSceneModel(run.listener).requestData(scene(99));
        assertEquals("场景不存在!", run.await(0, "onGWDoSceneError")[0]);
    }
}
