/*
 * Lets the user enter a plate number, phone, name and address plus one driving-license photo, then
 * submits them to the server in two posts. Photo paths live in photoPaths. The camera result and
 * the local broadcasts from the album picker and preview screen change that list, and each change
 * rebuilds the grid adapter from it. Submission first uploads the photo as a base64 data URI. Only
 * when that reply carries a value in "obj" does it post the car record, and on success it finishes
 * with MYCAR_ADDCAR_RESULTCODE.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCarActivity extends CheckPermissionsActivity {
    /**
     * Request code for the camera intent; onActivityResult reacts only to this code.
     */
    private static final int FROM_CAMERA_CODE = 100;
    /**
     * Result code handed back to the caller once the server accepts the car record.
     */
    public static final int MYCAR_ADDCAR_RESULTCODE = 1;
    /**
     * Most photos the grid holds. At 1 the grid has a single cell, which shows the add icon until
     * a photo is chosen.
     */
    private static final int MAX_SIZE = 1;
    @Bind(R.id.et_addcar_carId)
    EditText et_carId;
    @Bind(R.id.et_addcar_phone)
    EditText et_phone;
    @Bind(R.id.et_addcar_name)
    EditText et_name;
    @Bind(R.id.et_addcar_address)
    EditText et_address;
    @Bind(R.id.gv_addcar_licensephoto)
    HomeGridView gv_licensephoto;
    /**
     * Local file paths of chosen license photos; only the first one is uploaded.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * carId, phone, name and address are snapshots of the trimmed inputs, taken by initEdit at
     * submit time and read again by upCarInfo in a later network callback.
     */
    private String carId;
    private String phone;
    private String name;
    private String address;
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    private Context context;
    /**
     * Target file of the pending camera capture. It is set before the camera starts so
     * onActivityResult knows which file to add.
     */
    private String mTakePicPath;
    private static final String TAG = "sjc------------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Binding must come before initdata, which sets an adapter on the bound grid.
        ButterKnife.bind(this);
        setTitle("新增车辆");
        context = this;
        initView();
        initdata();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
    }

    /**
     * Trims each input, so whitespace-only text counts as empty in the checks in onClick.
     */
    private void initEdit() {
        carId = et_carId.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        name = et_name.getText().toString().trim();
        address = et_address.getText().toString().trim();
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        if (requestCode == 7) {
            getphoto(requestCode);
        }
        if (requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initdata() {
        createAddPhotoView();
        //动态广播的接收者注册
        initBroadCast();
    }

    private void initBroadCast() {
        // Uses the app context's local broadcast manager so the picker and preview screens can
        // reach this receiver; it is unregistered in onDestroy.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A preview deletion sends the index to drop. The list shrinks and the grid is
                // rebuilt, which brings back the add cell once the list is empty.
                if (intent.getAction().equals("action.delete")) {
                    int deletePosition = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(deletePosition);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // Picked album paths are appended. A null or empty list leaves photoPaths
                    // unchanged, but the grid is still redrawn.
                    List<String> photos = intent.getStringArrayListExtra("photos");

                    if (photos != null && photos.size() > 0) {
                        photoPaths.addAll(photos);
                    }

                    createAddPhotoView();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.delete");
        filter.addAction("add.business.select.image.action");
        manager.registerReceiver(receiver, filter);
    }

    /**
     * 显示当前gridview的图片内容
     */
    private void createAddPhotoView() {
        // A fresh adapter copies photoPaths when it is built, so this must be called after every
        // change to the list.
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gv_licensephoto.setAdapter(adapter);
    }

    /**
     * 显示添加图片选项
     */
    private void showSelectPicDialog() {
        String items[] = {"拍照", "从相册中选择"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    fromCamera();
                } else {
                    fromAlbum();
                }
            }
        });
        builder.create().show();
    }

    /**
     * 弹出预览界面,可以删除
     */
    private void showSelectPicDialog(int position) {
        // A position that holds a photo opens the preview, e.g. position 0 with one photo (1 >=
        // 1). The placeholder cell, e.g. position 0 with no photos (0 >= 1 fails), opens the
        // source dialog instead.
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            // The preview gets the full list and the start index; deletions come back through the
            // action.delete broadcast.
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }

    private void fromAlbum() {
        // Album and camera both go through a permission check first; the picker itself is launched
        // from getphoto via permissionsGrantededNext.
        getReadWritePermmission();
    }

    private void fromCamera() {
        getCameraPermmission();
    }

    private void getCameraPermmission() {
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    /**
     * 拍照返回后将照片加入列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a different result code and adds nothing.
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA_CODE) {
            // Guards against an unset capture path; the user is asked to take the photo again.
            if (TextUtils.isEmpty(mTakePicPath)) {
                Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
            } else {
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed so it is not left attached to a destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ButterKnife.unbind(this);
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    /**
     * Caches the cell's ImageView so recycled cells skip findViewById.
     */
    static class GridViewHolder {
        ImageView imageView;
    }

    /**
     * Renders the photo list as square thumbnails. While the list is below MAX_SIZE it adds a
     * trailing empty-string cell that draws the add icon.
     */
    private class MyGridViewAdapter extends BaseAdapter {

        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            // With MAX_SIZE 1, no photos gives [""] (one add cell). One photo gives [path] with no
            // add cell, so no further photo can be added until that one is deleted.
            if (list.size() < MAX_SIZE) {
                list.add("");   //如果不足最大张数,需要在尾部添加空字符串占位符
            }
            // The cell side is a quarter of Variable.WIDTH less 20 density-scaled units, e.g.
            // (1080 - 20 * 3) / 4 = 255 px.
            int width = (int) ((Variable.WIDTH - 20 * Variable.DENSITY) / 4);
            layoutParams = new AbsListView.LayoutParams(width, width);
        }

        @Override
        public int getCount() {
            return list.size();
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            GridViewHolder holder = null;
            // New cells get the square layout params once; recycled cells reuse the holder stored
            // in their tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);

                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            //如果图片路径为空,则显示加号视图
            if (!TextUtils.isEmpty(list.get(position))) {
                // Photo files are centre-cropped to a quarter of Variable.WIDTH, with the add icon
                // shown while loading or on error.
                Glide.with(AddCarActivity.this).load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia).into(holder.imageView);
            } else {
                // An empty model ends on the add icon. Still going through Glide clears any
                // earlier request on a recycled view, so an old thumbnail cannot appear in the add
                // cell.
                Glide.with(AddCarActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia).into(holder.imageView);
            }

            // The listener captures this position: a tap on a photo cell previews it, and a tap on
            // the add cell opens the source dialog.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPicDialog(position);
                }
            });

            return convertView;
        }
    }

    private void getphoto(int requestCode) {
        if (requestCode == 7) {
            //判断手机时候有拍照功能
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The compress folder under Utils.getpath() is created on demand so the camera has
                // a place to write.
                if (!new File(Utils.getpath() + "compress/").exists()) {
                    File compressDir = new File(Utils.getpath() + "compress/");
                    compressDir.mkdirs();
                }
                // The file is named from the current time down to milliseconds, so shots taken at
                // different moments get different files.
                mTakePicPath = Utils.getpath() + "compress/" + new SimpleDateFormat("yyyyMMdd_HHmmssSS").format(new Date()) + ".jpg";
                File file = new File(mTakePicPath);
                Uri photoUri;
                // The file is shared through a FileProvider whose authority is the package name
                // plus ".provider", which has to match the provider declared for the app.
                photoUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The result comes back to onActivityResult under FROM_CAMERA_CODE.
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // allow_count is the number of free slots, MAX_SIZE minus the photos already held,
            // e.g. 1 - 0 = 1. The receiver's add.business.select.image.action branch takes the
            // picked paths.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", false);
            startActivity(intent);
        }
    }

    /**
     * Checks the inputs in a fixed order and toasts only the first failure: plate present and
     * valid, phone present and valid, name, address, then at least one photo.
     */
    @OnClick(R.id.btn_addcar_submit)
    public void onClick() {
        initEdit();
        if (TextUtils.isEmpty(carId)) {
            Toast.makeText(this, "请输入车牌号!", Toast.LENGTH_SHORT).show();
        } else if (!PhoneFormatCheckUtils.isCarnumberNO(carId)) {
            Toast.makeText(this, "输入的车牌号不合法!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            Toast.makeText(this, "输入的手机号不合法!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入住址!", Toast.LENGTH_SHORT).show();
        } else if (photoPaths.size() == 0) {
            Toast.makeText(this, "请先上传驾驶证!", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog stays up across both requests and is closed on every exit path of
            // the chain.
            showLoading();
            upLoadPhoto();
        }
    }

    private void upLoadPhoto() {
        // The body carries the user id and the first photo as a data URI built by getImgSrc.
        JSONObject jsonObjectUpLoadPhoto = new JSONObject();
        try {
            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadPhoto.put("imageCode", getImgSrc(photoPaths.get(0)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadPhoto: jsonObjectUpLoadPhoto--" + jsonObjectUpLoadPhoto.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.22:8081/h5Server/v1/foundation/upLoadPic", jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                    String responseCode = jsonObjectData.getString("returnCode");
                    // Only a returnCode of OK with a non-empty obj moves on. obj is passed to
                    // upCarInfo as the license photo value, and the dialog stays open for that
                    // second post.
                    if (TextUtils.equals("OK", responseCode)) {
                        String result = jsonObjectData.getString("obj");
                        if (!TextUtils.isEmpty(result)) {
                            upCarInfo(result);
                        } else {
                            Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                            closeLoading();
                        }
                    } else {
                        closeLoading();
                        Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: " + error.getMessage());
                closeLoading();
                Toast.makeText(AddCarActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the car record using the fields captured by initEdit and the photo reference from the
     * upload reply.
     */
    private void upCarInfo(String drivingLicensePhoto) {
        JSONObject jsonObjectUpCarInfo = new JSONObject();
        try {
            //  提交车俩注册信息接口需要的字段
            jsonObjectUpCarInfo.put("createUser", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpCarInfo.put("plateNo", carId);
            jsonObjectUpCarInfo.put("linkMan", name);
            jsonObjectUpCarInfo.put("linkManTel", phone);
            jsonObjectUpCarInfo.put("linkManAddress", address);
            jsonObjectUpCarInfo.put("drivingLicensePhoto", drivingLicensePhoto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpCarInfo--" + jsonObjectUpCarInfo.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.22:8081/h5Server/v1/Car/addCarOwnerRegistration", jsonObjectUpCarInfo.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // The dialog is closed before parsing, so every reply branch below leaves it
                // closed.
                closeLoading();
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---" + jsonObjectData.toString());
                    String returnCode = jsonObjectData.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        Toast.makeText(AddCarActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        // Returns MYCAR_ADDCAR_RESULTCODE with an empty intent, then closes this
                        // screen.
                        setResult(MYCAR_ADDCAR_RESULTCODE, new Intent());
                        finish();
                    } else if (TextUtils.equals("FAIL", returnCode)) {
                        // A FAIL reply shows the server's errMessage when present; without one,
                        // nothing is shown.
                        if (!jsonObjectData.isNull("errMessage")) {
                            String errMessage = jsonObjectData.getString("errMessage");
                            Toasts.showShort(AddCarActivity.this, errMessage);
                        }
                    } else {
                        Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
                Log.i(TAG, "onFailure: " + error.getMessage());
                Toast.makeText(AddCarActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the whole file into memory, base64-encodes it and prefixes a JPEG data URI header.
     */
    public String getImgSrc(String photoPath) {
        byte[] fileToByte = Utils.getFileToByte(photoPath);
        String base64 = MD5AndBase64.base64fromBytes(fileToByte);
        return "data:image/jpeg;base64," + base64;
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // The dialog cannot be dismissed by tapping outside it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back-key event so back does not close the dialog while a
                // request is running; repeated events pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        loadingDialog.show();
    }
}
