/*
 * Shows a door-opening QR code for the signed-in user, plays a door-sliding animation when a
 * broadcast arrives, and lets a button trigger an open-door call on a bound service. Once
 * permissions are granted, requestKeysAndAccounts posts the user id and turns the returned data
 * array into the keys array. It then registers MsgReceiver, starts and binds PhoneDoorService with
 * those keys, and calls showQR. showQR calls requestLingID, which fetches an id and encodes it
 * together with keys into a QR bitmap through LLingOpenDoorHandler and ZXing. keys, LingID,
 * bitmapQR, testService, isBound and isFirstOpen are shared across these callbacks, and onDestroy
 * releases the receiver, the binding and the bitmap.
 */
package com.jalmetec.smartfamily.ui.activity.home.phonedoor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvelio.api.lling.LLingOpenDoorHandler;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.AlertDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on CheckPermissionsActivity for checkPermissions, the
 * permissionsGrantededNext/permissionsDeniedNext callbacks, the title bar views and
 * onFuncBtnClick.
 */
public class PhoneDoorActivity extends CheckPermissionsActivity {

    private UserInfoBean userInfoBean;
    /**
     * Latest QR bitmap; bitMatrix2Bitmap overwrites it on every QR build, and onDestroy recycles
     * whatever it holds last.
     */
    private Bitmap bitmapQR;
    private static final String TAG = "sjc------";
    // 二维码边框padding留白
    private static final int PADDING_SIZE_MIN = 20;

    ImageView phoneDoor_QR;
    ImageView phoneDoor_left;
    ImageView phoneDoor_right;
    ImageView phoneDoor_shake;

    private String[] accounts;
    /**
     * Stays empty until a requestLingID response with status 200 is parsed, and is replaced on
     * every refresh.
     */
    private String LingID = "";
    /**
     * Null until the first key response that has data; requestLingID builds no QR while it is
     * null.
     */
    private String[] keys;
    private ArrayList<OpenKey> arrayList;
    private OpenKey openKey;
    private MsgReceiver msgReceiver;
    private SimpleDialog simpleDialog;

    // 首次获取密钥完成前为true，之后onResume时刷新二维码
    private boolean isFirstOpen = true;

    /**
     * Gson target for each element of the key response's data array; only encryptStr is read, and
     * other JSON fields are ignored.
     */
    private class OpenKey implements Serializable {
        private String encryptStr;

        public String getEncryptStr() {
            return encryptStr;
        }
    }

    /**
     * Registered in requestKeysAndAccounts for one action; any matching broadcast plays the door
     * animation without reading the intent's contents.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "myReceiver receive", Toast.LENGTH_SHORT);
            Log.i("myReceiver receive", "myReceiver receive");
            openDoorAnimation();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonedoor);
        Utils.initSystemBar(this, -16736022);
        funcBtn.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.login_statusbar));
        titleText.setTextColor(getResources().getColor(R.color.white));
        backBtn.setBackgroundResource(R.drawable.ic_turnlbai);

        // If getUserInfoBean returns null, the later getUserId call in permissionsGrantededNext
        // throws a NullPointerException.
        MyApp app = (MyApp) getApplication();
        userInfoBean = app.getUserInfoBean();
        setTitlebarLineColor(R.color.login_statusbar);
        isrightshow(false);
        initview();
        // the door keys load once the permissions are granted (permissionsGrantededNext)
        checkPermissions(1, PERMISSIONS_STORAGE);
        setTitle(R.string.phonedoor);
        setFuncBtn(true, "访客授权");

        // 弹出提示框
        simpleDialog = new SimpleDialog(this);
        // Both buttons dismiss the dialog and finish the activity, so the screen closes whichever
        // one is pressed.
        initDialog();
        simpleDialog.show();

    }

    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "敬请期待");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
                PhoneDoorActivity.this.finish();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
                PhoneDoorActivity.this.finish();
            }
        });
    }


    @Override
    protected void permissionsGrantededNext(int requestCode) {
        super.permissionsGrantededNext(requestCode);
        // Starts the network chain: keys first, then the id and QR through showQR inside the key
        // callback.
        requestKeysAndAccounts(userInfoBean.getUserId(), userInfoBean.getCommunityId());
    }

    @Override
    protected void permissionsDeniedNext(int requestCode) {
        super.permissionsDeniedNext(requestCode);
        // Without the permissions nothing is requested, and the activity closes.
        Toast.makeText(this, "请开启相应权限后使用此功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initview() {
        phoneDoor_QR = (ImageView) findViewById(R.id.pd_qr);// 生成的二维码在此显示
        phoneDoor_left = (ImageView) findViewById(R.id.door_left);//左边的门
        phoneDoor_right = (ImageView) findViewById(R.id.door_right);//右边的门
        phoneDoor_shake = (ImageView) findViewById(R.id.pd_shake);

        // Before onServiceConnected delivers the service, a tap does nothing.
        phoneDoor_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testService != null) {
                    testService.phoneOpenDoor();
                }
            }
        });
    }

    /**
     * Posts an empty JSON object. The response's data.lingLingId is itself a JSON string that is
     * parsed again, e.g. data {"lingLingId":"{\"lingLingId\":\"X\"}"} gives LingID X.
     */
    private void requestLingID() {
        //获取 领领ID
        String url = "https://203.0.113.10:8080/tc-opendoor/services/ownerServer/getLinglingId";
        JSONObject obj = new JSONObject();
        String jsonObj = obj.toString();
        TCHttpUtil.httpPostJsonString(PhoneDoorActivity.this, url, jsonObj, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject o = new JSONObject(new String(responseBody));

                    // A status other than 200 is ignored silently, and the QR stays as it was.
                    if (o.getInt("status") == 200) {
                        String Lingid = o.getJSONObject("data").getString("lingLingId");
                        JSONObject json=new JSONObject(Lingid);
                        Log.i(TAG,"++++++lingLingId"+json.toString());
                        LingID = json.getString("lingLingId");
                        Log.i(TAG,"++++++LingID"+LingID);
                        try {
                            if (keys != null) {

                                ArrayList<String> keyList = new ArrayList<>();
                                for (int i = 0; i < keys.length; i++) {
                                    keyList.add(keys[i]);
                                }
                                // 生成“手机免密开门”二维码图片
                                Log.i(TAG, "LingID==" + LingID);
                                // The numeric and string arguments are passed to the handler
                                // unchanged; the keys go in the order the server returned them.
                                String strQR = LLingOpenDoorHandler.getSingle(PhoneDoorActivity.this).createDoorControlQR(LingID, keyList, 4095, 200, 0, "123456AA");
                                // generateQRCode returns null on a WriterException, and
                                // setImageBitmap(null) then clears the image.
                                Bitmap qrBitmap = generateQRCode(strQR);
                                phoneDoor_QR.setImageBitmap(qrBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG,"++++++lingLingId"+e.toString());

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

                Toast.makeText(PhoneDoorActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Only userId goes into the request body; communityId is only forwarded to the service bundle.
     */
    private void requestKeysAndAccounts(String userId, String communityId) {

        //获取 KEY
        String url = "https://203.0.113.10:8080/tc-opendoor/services/ownerServer/getOpenKey";
        try {
            JSONObject obj = new JSONObject();
            obj.put("userId", userId);

            String jsonObj = obj.toString();
            TCHttpUtil.httpPostJsonString(PhoneDoorActivity.this, url, jsonObj, new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {

                    try {
                        JSONObject o = new JSONObject(new String(responseBody));//json字符串--json对象
                        Log.i("sjc------", "onSuccess: " + o.toString());

                        // A missing or JSON-null data field shows the alert and stops here: no
                        // receiver, no service and no QR.
                        if (!o.isNull("data")) {
                            Gson gson = new Gson();

                            JSONArray dataJsons = o.getJSONArray("data");

                            arrayList = new ArrayList<>();
                            // Each array element is read as a string and mapped by Gson, so an
                            // element that is not an object fails into the outer catch.
                            for (int i = 0; i < dataJsons.length(); i++) {
                                String opJson = dataJsons.getString(i);
                                openKey = gson.fromJson(opJson, OpenKey.class);//将json对象转换为对象
                                arrayList.add(openKey);
                            }

                            // keys keeps the same order as the response array.
                            keys = new String[arrayList.size()];
                            for (int i = 0; i < arrayList.size(); i++) {
                                keys[i] = arrayList.get(i).getEncryptStr();
                            }

                            /* 注册Receiver */
                            msgReceiver = new MsgReceiver();
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("com.example.communication.RECEIVER");
                            // The priority only affects ordered broadcasts; for normal ones it
                            // changes nothing.
                            intentFilter.setPriority(Integer.MAX_VALUE);
                            PhoneDoorActivity.this.registerReceiver(msgReceiver, intentFilter);

                            // The service is started so it runs beyond the binding, and bound so
                            // testService can be reached. isBound records whether the bind
                            // succeeded, so onDestroy unbinds only then.
                            Intent i=new Intent(PhoneDoorActivity.this,PhoneDoorService.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("keys", keys);
                            bundle.putString("communityId", communityId);
                            bundle.putString("userId", userId);

                            i.putExtras(bundle);
                            startService(i);
                            isBound = bindService(i, conn, Context.BIND_AUTO_CREATE);

                            // The QR is first shown here, now that keys is set. Clearing
                            // isFirstOpen afterwards lets onResume refresh the QR from then on.
                            showQR();
                            isFirstOpen = false;


                        } else {
                            showAlertDialog();
                        }

                    } catch (Exception e) {
                        // Any exception in parsing, Gson or service setup ends up here with a
                        // toast.
                        Toast.makeText(PhoneDoorActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                    Log.d("PhoneDoor", "error:" + statusCode);
                    Toast.makeText(PhoneDoorActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建AlertDialog
     */
    private void showAlertDialog() {
        // The button listener is empty, so the activity stays open after this notice.
        new AlertDialog(PhoneDoorActivity.this).builder().setMsg("只有本小区认证的住户才能使用手机开门，请联系小区物业！").setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume after the first successful key load starts a new id request and QR rebuild;
        // earlier resumes do nothing.
        if (!isFirstOpen) {
            showQR();
        }
    }

    @Override
    protected void onDestroy() {
        // Checking for null avoids unregistering when the key request never succeeded, since
        // unregisterReceiver throws for a receiver that was never registered.
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }

        // testService is cleared so later code cannot call a service that is no longer bound.
        if (isBound) {
            unbindService(conn);
            isBound = false;
            testService = null;
        }

        if (bitmapQR != null && !bitmapQR.isRecycled()) {
            bitmapQR.recycle();
            bitmapQR = null;
        }
        super.onDestroy();
    }

    // 生成剪裁后的二维码位图
    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];

        boolean isFrist = false;
        int black_x = 0;
        int black_y = 0;
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = 0xFFFFFFFF;
                if (matrix.get(i, j)) {
                    color = 0xFF000000;
                    if (!isFrist) {
                        isFrist = true;
                        black_x = i;
                        black_y = j;
                    }
                }
                // rawData is row-major, so pixel (x=i, y=j) goes to i + j*w for setPixels with
                // stride w.
                rawData[i + (j * w)] = color;
            }
        }
        bitmapQR = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmapQR.setPixels(rawData, 0, w, 0, 0, w, h);

        // A margin of 20 or less is left uncropped, and so is a matrix with no dark pixel, where
        // black_x stays 0.
        if (black_x <= PADDING_SIZE_MIN) {
            return bitmapQR;
        }

        int new_x = black_x - PADDING_SIZE_MIN;
        int new_y = black_y - PADDING_SIZE_MIN;
        if (new_x < 0 || new_y < 0) {
            return bitmapQR;
        }

        int new_w = w - 2 * new_x;
        int new_h = h - 2 * new_y;
        // bitmapQR now points to the cropped bitmap, so onDestroy recycles only that one.
        bitmapQR = Bitmap.createBitmap(bitmapQR, new_x, new_y, new_w, new_h);
        return bitmapQR;
    }

    private Bitmap generateQRCode(String content) {
        Bitmap bitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // Always asks ZXing for 500x500 pixels before cropping.
            bitmap = bitMatrix2Bitmap(writer.encode(content, BarcodeFormat.QR_CODE, 500, 500));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent i = new Intent(PhoneDoorActivity.this, VisitorAuthorizeActivity.class);
        // The visitor screen receives only the user id.
        i.putExtra("userId", userInfoBean.getUserId());
        startActivity(i);
    }

    private void openDoorAnimation() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each door slides half the screen width over 2000 ms, e.g. 540 px each on a 1080-px-wide
        // screen. With no fillAfter set, the views snap back when the animation ends.
        Animation animationLeft = new TranslateAnimation(0, -dm.widthPixels / 2, 0, 0);
        animationLeft.setDuration(2000);
        Animation animationRight = new TranslateAnimation(0, dm.widthPixels / 2, 0, 0);
        animationRight.setDuration(2000);
        phoneDoor_left.startAnimation(animationLeft);
        phoneDoor_right.startAnimation(animationRight);
    }

    /**
     * Every QR refresh costs a full id request; keys are not fetched again.
     */
    private void showQR() {
        requestLingID();
    }

    //定义ServiceConnection
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                testService = ((PhoneDoorService.ServiceBinder) iBinder).getService();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Null until onServiceConnected runs; the shake button checks it before use.
     */
    private PhoneDoorService testService;
    private boolean isBound = false;
}
