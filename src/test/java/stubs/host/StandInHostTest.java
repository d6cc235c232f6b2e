package stubs.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request to one of the app's fixed hosts reaches the stand-in host (through the JVM proxy settings) and nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInHostTest {
    private final Store store = StandInHost.ensureStarted().store();

    private JsonObject lastRequest() {
        List<JsonObject> requests = store.table("requests");
        return requests.get(requests.size() - 1);
    }

    @Test
    public void httpUrlConnectionPostGoesThroughTheHttpProxy() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:8081//h5Server/v1/x?a=1").openConnection();
        c.setDoOutput(true);
        c.setChunkedStreamingMode(4);
        try (OutputStream out = c.getOutputStream()) {
            out.write("name=stand-in".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(404, c.getResponseCode());
        JsonObject r = lastRequest();
        assertEquals("POST 203.0.113.10 8081 /h5Server/v1/x a=1 name=stand-in", r.get("method").getAsString() + " "
                + r.get("host").getAsString() + " " + r.get("port").getAsInt() + " " + r.get("path").getAsString() + " "
                + r.get("query").getAsString() + " " + r.get("body").getAsString());
    }

    @Test
    public void httpsUrlConnectionTunnelsAndTrustsTheStandInCertificate() throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://manager.portal.example/img/a.png").openConnection();
        assertEquals(200, c.getResponseCode());
        byte[] body;
        try (InputStream in = c.getInputStream()) {
            body = in.readAllBytes();
        }
        assertEquals("PNG", new String(body, 1, 3, StandardCharsets.US_ASCII));
        assertEquals("manager.portal.example:443/img/a.png",
                lastRequest().get("host").getAsString() + ":" + lastRequest().get("port").getAsInt() + lastRequest().get("path").getAsString());
    }

    @Test
    public void loopjPostGoesThroughSocks() throws Exception {
        final int[] status = {0};
        new AsyncHttpClient().post(null, "http://203.0.113.22:8080/userAuth/login", new StringEntity("{\"a\":1}", "utf-8"),
                "application/json", new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int code, Header[] headers, byte[] body) {
                        status[0] = code;
                    }

                    @Override
                    public void onFailure(int code, Header[] headers, byte[] body, Throwable error) {
                        status[0] = code;
                    }
                });
        for (int i = 0; i < 500 && status[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(404, status[0]);
        assertEquals("203.0.113.22:8080/userAuth/login {\"a\":1}", lastRequest().get("host").getAsString() + ":"
                + lastRequest().get("port").getAsInt() + lastRequest().get("path").getAsString() + " " + lastRequest().get("body").getAsString());
    }
}
