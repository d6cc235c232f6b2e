/*
 * Enters the owner's home gateway through the shared helper, asks it to run a scene id it should
 * not hold, and checks the message the error callback gets.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.SceneModel;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWDoSceneListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWDoSceneModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Running a scene that is gone: the gateway refuses it. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest extends RelayTestSupport {

    /**
     * Builds a scene that carries nothing but its id.
     */
    private static SceneModel scene(int id) {
        SceneModel s = new SceneModel();
        s.setId(id);
        return s;
    }

    @Test
    public void aSceneThatIsGoneIsReported() {
        enterHome();
        Recorder<IGWDoSceneListener> run = new Recorder<>(IGWDoSceneListener.class);
        // Id 99 is expected to be unknown to the gateway.
        new GWDoSceneModel(run.listener).requestData(scene(99));
        assertEquals("场景不存在!", run.await(0, "onGWDoSceneError")[0]);
    }
}
