/*
 * Runs as an Android service, both bound and started, that opens a door when the phone is shaken.
 * Start intents supply the door keys, the community id and the user id. The shake listener set up
 * in onCreate calls phoneOpenDoor, which vibrates and passes the keys to the LLing open-door
 * handler together with one shared state listener. On success that listener plays a sound and
 * sends a broadcast. On success and on each recognised failure it disables any Wi-Fi network whose
 * SSID contains LLING, shows a toast and posts a JSON open-door log. The upload callbacks then
 * clear isOpening so the next shake can try again.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.LLingOpenDoorHandler;
import com.talvelio.api.lling.LLingOpenDoorStateListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.MyApp;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneDoorService extends Service {

    private static final String TAG = "sjc------";
    /**
     * Blocks overlapping open attempts. It is set on shake and cleared by the log upload
     * callbacks, or at once when no keys are held.
     */
    private boolean isOpening = false;
    private boolean isupLoading = false;
    /**
     * Values 1 to 5 are the codes that onOpenFaild matches errCode against.
     */
    public static final int RS_OD_SUCCESS = 1 ; // 开门成功
    public static final int RS_OD_FAILD = 2 ; // 开门失败
    public static final int RS_OD_ERROR = 3 ; // 开门异常
    public static final int RS_CONN_ERROR = 4 ; // 连接失败
    public static final int RS_CONN_NOFOUND = 5 ; // 未找到设备


    /**
     * One static client serves every instance of the service, so every log upload goes through the
     * same async HTTP client.
     */
    private static AsyncHttpClient asynClient=new AsyncHttpClient();

    /**
     * Used only as the target of runOnUiThread when the open-door listener shows toasts and starts
     * log uploads.
     */
    private PhoneDoorActivity phoneDoorActivity;
    /**
     * Created in onCreate and stopped in onDestroy.
     */
    private SensorManagerHelper sensorHelper;

    private SensorManager sensorManager;
    private Sensor sensor;
    private List<Sensor> sensors;
    /**
     * The same intent object, with no extras, is broadcast after every successful open.
     */
    private Intent intent = new Intent("com.example.communication.RECEIVER");
    /**
     * Starts empty rather than null, so phoneOpenDoor's length check already works before the
     * first start command.
     */
    private String[] keys = new String[0];
    private String[] accounts = new String[0];
    private String communityId = "";
    private String userId = "";
    /**
     * Formats the openTime field of each log upload, to the second, in the device's default time
     * zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("TSET", "Bind~~~");
        // Each bind returns a new binder, but every one returns this same service instance through
        // getService.
        return new ServiceBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("TSET", "unBind~~~");
        return super.onUnbind(intent);
    }

    public class ServiceBinder extends Binder {
        public PhoneDoorService getService() {
            return PhoneDoorService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("TSET", "Create~~~");
        phoneDoorActivity = new PhoneDoorActivity();
        sensorHelper = new SensorManagerHelper(this);
        // This shake callback is the only place in this class that starts an open attempt.
        // phoneOpenDoor is public, so a bound client can also call it directly.
        sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            public void onShake() {
                phoneOpenDoor();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TEST", "Destroy~~~");
        // Stops the shake helper that was created in onCreate.
        sensorHelper.stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("TSET", "SC~~~");
        // Each start with an intent replaces keys, community and user, so its extras bundle must
        // be present. A missing keys array leaves keys null, which phoneOpenDoor tolerates.
        if (intent != null) {
            keys = intent.getExtras().getStringArray("keys");
            communityId = intent.getExtras().getString("communityId");
            userId = intent.getExtras().getString("userId");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Kept only for callers through the getter and setter; nothing in this class reads it.
     */
    private String LingID = "";

    public String getLingID() {
        return LingID;
    }

    public void setLingID(String LingID) {
        this.LingID = LingID;
    }

    /**
     * 摇一摇开门
     */
    public void phoneOpenDoor() {
        // A shake that arrives while an attempt is in progress is ignored entirely, with no
        // vibration.
        if (!isOpening) {
            isOpening = true;
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Durations are in milliseconds: wait 100, vibrate 400, three times over, 1500 ms in all.
        // A repeat index of -1 plays the pattern once.
        long[] pattern = {100, 400, 100, 400, 100, 400};   // 停止 开启 停止 开启
        vibrator.vibrate(pattern, -1);


        // Null or empty keys end the attempt here, after the vibration.
        if (keys != null && keys.length != 0) {
            LLingOpenDoorConfig config = new LLingOpenDoorConfig(9, keys);
            // The handler is one shared instance fetched on each shake, and the same listener
            // field receives every result.
            LLingOpenDoorHandler handler = LLingOpenDoorHandler.getSingle(PhoneDoorService.this);
            handler.doOpenDoor(config, listener);
        } else {
            isOpening = false;
        }


    }
    }

    /**
     * One listener serves all attempts. communityId and userId are read when its callbacks run, so
     * a start command that arrives between the open and the callback changes what gets logged.
     */
    private LLingOpenDoorStateListener listener = new LLingOpenDoorStateListener() {

        @Override
        public void onRunning() {
            Log.i("BORTURN", "onRunning");
        }

        @Override
        public void onOpenSuccess(String deviceKey, final String sn, int openType) {
            // Plays the chime and broadcasts before touching Wi-Fi, then posts the toast and the
            // upload to the UI thread.
            playWave();
            sendBroadcast(intent);
            removeNetworkLink();
            Log.i(TAG, "onOpenSuccess: 开门成功---isOpening---");
            phoneDoorActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApp.getMycontext(), "开门成功!", Toast.LENGTH_LONG).show();
                    // Status 0 marks success in the log, and every failure path below sends 1. The
                    // time is taken when this Runnable runs, not when the shake happened.
                    uploadingOpendoorLog(simpleDateFormat.format(new Date().getTime()), 0, "开门成功", communityId, sn);
                }
            });
        }


        // 开门失败
        @Override
        public void onOpenFaild(int errCode, int openType, String deviceKey, final String sn, String desc) {
            // The Wi-Fi network is disabled for every error code, including codes the switch below
            // does nothing with.
            removeNetworkLink();
            Log.i(TAG, "onOpenFaild: 开门失败---");
            // Codes 2 to 5 each show their own toast and upload a status-1 log with the same text.
            // Code 1 and any unlisted code end here, with nothing shown or uploaded.
            switch (errCode) {
                case RS_OD_SUCCESS:
                    break;
                case RS_OD_FAILD:
                    phoneDoorActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApp.getMycontext(), "开门失败!", Toast.LENGTH_LONG).show();
                            uploadingOpendoorLog(simpleDateFormat.format(new Date().getTime()), 1, "开门失败!", communityId, sn);
                        }
                    });
                    break;
                case RS_OD_ERROR:
                    phoneDoorActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApp.getMycontext(), "开门异常!", Toast.LENGTH_LONG).show();
                            uploadingOpendoorLog(simpleDateFormat.format(new Date().getTime()), 1, "开门异常!", communityId, sn);
                        }
                    });
                    break;
                case RS_CONN_ERROR:
                    phoneDoorActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApp.getMycontext(), "设备连接失败!", Toast.LENGTH_LONG).show();
                            uploadingOpendoorLog(simpleDateFormat.format(new Date().getTime()), 1, "设备连接失败!", communityId, sn);
                        }
                    });
                    break;
                case RS_CONN_NOFOUND:
                    phoneDoorActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApp.getMycontext(), "设备未找到!", Toast.LENGTH_LONG).show();
                            uploadingOpendoorLog(simpleDateFormat.format(new Date().getTime()), 1, "设备未找到!", communityId, sn);
                        }
                    });
                    break;
            }
        }

        @Override
        public void onConnectting(String deviceKey, String sn, int openType) {
            Log.i("BORTURN", "开始连接!");
        }

        @Override
        public void onFoundDevice(String deviceKey, String sn, int openType) {
            Log.i("BORTURN", "找到可用的设备!");
        }

    };

    /**
     * 上传开门日志
     */
    private void uploadingOpendoorLog(String openTime, int openStatus, String resultMsg, String residentialId, final String deviceId) {
            // Runs on the UI thread, posted there by the listener's Runnables.
            removeNetworkLink();
            JSONObject jsonObject = new JSONObject();
            // If a value here is null, put omits that key instead of storing a value, so the body
            // simply lacks that field.
            try {
                jsonObject.put("userId", userId);
                jsonObject.put("userType", "001");
                jsonObject.put("openTime", openTime);
                jsonObject.put("openStatus", openStatus);
                jsonObject.put("residentialId", residentialId);
                jsonObject.put("deviceId", deviceId);
                jsonObject.put("resultMsg", resultMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is encoded as UTF-8 so the Chinese result messages are kept intact, and the
            // content type passed to post declares the same charset.
            StringEntity stringEntity = new StringEntity(jsonObject.toString(), "utf-8");

            asynClient.post(
                    MyApp.getMycontext(),
                    "https://203.0.113.10:8080/tc-opendoor/services/opendoorLogServer/insertOpendoorLog",
                    stringEntity,
                    "application/json;charset=UTF-8",
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            isOpening= false;
                            // Decodes the response with the platform's default charset, for
                            // logging only.
                            String response = new String(responseBody);
                            Log.i(TAG, "onSuccess: 上传开门日志成功----"  + response);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            isOpening= false;
                            Log.i(TAG, "onSuccess: 上传开门日志失败---" + (responseBody != null ? new String(responseBody) : ""));
                        }

                        // onFinish follows either success or failure, so the flag is cleared
                        // whichever of them ran.
                        @Override
                        public void onFinish() {
                            isOpening= false;
                        }
                    }

            );


    }

    /**
     * 移除网络连接
     */
    public void removeNetworkLink() {
        WifiManager wifi_service = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifi_service.getConnectionInfo();
        if (wifiinfo != null) {
            String ssid = wifiinfo.getSSID();
            // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, so a
            // substring test is used rather than equality. disableNetwork keeps the saved
            // configuration and only disables it.
            if (ssid.contains("LLING")) {
                Log.i(TAG, "removeNetworkLink:移除wifi");
                wifi_service.disableNetwork(wifiinfo.getNetworkId());
            }
        }
    }

    /**
     * Uses a new MediaPlayer on every call, and the completion listener releases it. An
     * IOException is printed and no sound plays.
     */
    private void playWave() {
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd("ding.wav");
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor may be closed once setDataSource has returned.
            fileDescriptor.close();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
