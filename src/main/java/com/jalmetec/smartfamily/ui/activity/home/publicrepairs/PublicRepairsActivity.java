/*
 * Lets the current user file a public repair request: a title, a description, a task type from a
 * server list, and up to six photos. onCreate binds views, fetches the type list into the picker
 * and shows the user's avatar, name and address. Camera shots arrive through onActivityResult,
 * while photos added or deleted elsewhere arrive as local broadcasts; each change to photoPaths
 * rebuilds the grid adapter. On submit, each photo is Base64-encoded and posted from a background
 * thread, returned image references collect in imagesPaths, and once all are in, upLoadTalk posts
 * the request with those references joined by commas.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.TypeBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicRepairsActivity extends CheckPermissionsActivity {
    private static final String TAG = "sjc------------";
    /**
     * Request code for the camera intent; onActivityResult acts only on this code with RESULT_OK.
     */
    private static final int FROM_CAMERA_CODE = 100;
    /**
     * Photo limit: the grid shows an add tile only while below it, and the album screen is allowed
     * MAX_SIZE minus the current count.
     */
    private static final int MAX_SIZE = 6;
    @Bind(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;
    @Bind(R.id.et_publicrepairs_title)
    EditText et_title;
    @Bind(R.id.et_publicrepairs_content)
    EditText et_content;
    @Bind(R.id.relati_type)
    RelativeLayout relati_type;
    @Bind(R.id.sp_addcheck_type)
    StringPickerView stringPickerView;
    MyApp myApp;

    @Bind(R.id.user_img)
    ImageView user_img;
    @Bind(R.id.tv_name)
    TextView textname;
    @Bind(R.id.tv_address)
    TextView tv_address;

    private Context context;
    private String mTakePicPath;//拍照的路径
    private MyGridViewAdapter adapter;

    /**
     * Local file paths of chosen photos in grid order. The adapter copies this list at
     * construction, so the grid must be rebuilt after every change.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private String content;
    private String title;
    /**
     * Image references returned by the per-photo uploads. Its size reaching photoPaths' size is
     * what triggers the final submit.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    private String imageUrl;
    /**
     * Cleared by the first failed photo upload so the loop posts no more photos; set back to true
     * at each submit.
     */
    private boolean isGoOnUpLoad = true;
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    private LoadingDialog loadingDialog;
    /**
     * Task types in server order; names holds their display names at the same indices, so the
     * picker's selected index maps straight back into listtype.
     */
    private ArrayList<TypeBean> listtype = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    private UserInfoBean userInfoBean;

    /**
     * setContentView must come before ButterKnife.bind, and binding before initView and the rest,
     * since those touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_repairs);
        ButterKnife.bind(this);
        setTitle("公共报修");
        context = this;
        isrightshow(true);
        initView();
        initdata();
        requestType();
        setUserInfo();
    }

    /**
     * Needs MyApp to already hold the user bean. The address reads community-building with a
     * missing part left empty, e.g. community A and null building gives "A-"; it is blank only
     * when both are empty.
     */
    private void setUserInfo() {
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        String photo = userInfoBean.getPhoto();
        // The photo field is appended to a fixed server base; the default head image shows if
        // loading fails.
        Glide.with(MyApp.getMycontext())
                .load("https://203.0.113.10:8888/" + photo)
                .error(R.mipmap.im_headzw)
                .into(user_img);
        String buildingName = userInfoBean.getBuildingName();
        String communityName = userInfoBean.getCommunityName();
        String userNickName = userInfoBean.getUserNickName();
        if (TextUtils.isEmpty(communityName) && TextUtils.isEmpty(buildingName)) {
            tv_address.setText("");
        } else {
            tv_address.setText((communityName == null ? "" : communityName) + "-" + (buildingName == null ? "" : buildingName));
        }

        if (TextUtils.isEmpty(userNickName)) {
            textname.setText("");
        } else {
            textname.setText(userNickName);
        }
    }

    /**
     * Posts an empty JSON object and, on returnCode OK, appends each item of obj.list to listtype
     * and its typeName to names, then hands names to the picker. Entries are appended, not
     * replaced, so calling this twice would list each type twice. A non-OK code or bad JSON leaves
     * the lists empty, which makes onClick refuse to submit.
     */
    private void requestType() {
        final Gson gson = new Gson();
        String url = "https://203.0.113.10:8081/h5Server/v1/Complain/getTaskTypeList";
        JSONObject jsonObject = new JSONObject();
        TCHttpUtil.httpPostJsonString(PublicRepairsActivity.this, url,
                jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    // Holds only the latest parsed item; each one is also stored in listtype.
                    private TypeBean typeBean;

                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            String returnCode = jsonObjectData.getString("returnCode");
                            if (returnCode.equals("OK")) {
                                JSONObject obj = jsonObjectData.getJSONObject("obj");
                                JSONArray list = obj.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject = list.getJSONObject(i);
                                    typeBean = gson.fromJson(jsonObject.toString(), TypeBean.class);
                                    listtype.add(typeBean);
                                    names.add(typeBean.getTypeName());
                                }
                                stringPickerView.setEntriesList(names);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(PublicRepairsActivity.this.getBaseContext(), "获取列表失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        ToastUtils.show(PublicRepairsActivity.this.getBaseContext(), "获取列表失败");
                    }
                });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);
    }

    @Override
    protected void rightBtnClick() {
        Intent intent = new Intent(this, RecordeRepairsAvtivity.class);
        startActivity(intent);
    }

    /**
     * Hook from CheckPermissionsActivity that receives the request code; only 7 and 6, the codes
     * this class passes to checkPermissions, lead on to getphoto.
     */
    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // 7: 相机权限, 6: 读写存储权限
        if (requestCode == 7 || requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initdata() {
        createAddPhotoView();
        initBroadCast();//图片删除或者改变时广播
    }

    /**
     * Trimmed, so input of only spaces counts as empty in onClick's checks.
     */
    private void initEdit() {
        title = et_title.getText().toString().trim();
        content = et_content.getText().toString().trim();
    }

    /*
     * 注册图片删除改变监听广播
     */
    private void initBroadCast() {
        // Registered on the local manager and unregistered in onDestroy. action.delete removes the
        // photo at delete_position; the select action appends any paths in photos. Both branches
        // rebuild the grid so it matches photoPaths.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action.delete")) {
                    int deletePosition = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(deletePosition);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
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


    /*
   * 创建添加图片视图
   */
    private void createAddPhotoView() {
        // A new adapter is made because MyGridViewAdapter snapshots photoPaths in its constructor;
        // notifying an existing one would not show the change.
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);
    }

    /**
     * Checks run in order title, content, type list, and the first that fails shows its toast.
     * Only when all pass does the loading dialog open and the upload begin.
     */
    @OnClick(R.id.btn_reqairs_comit)
    public void onClick() {
        initEdit();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
        } else if (listtype.isEmpty()) {
            Toast.makeText(this, "获取列表失败", Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            upLoadPhoto();
        }
    }

    /**
     * Item 0 goes to the camera path and any other to the album path; both go through a permission
     * check first.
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
     * position is the tapped grid cell. A cell holding a photo (position below photoPaths.size())
     * opens the preview screen with the whole list; the trailing add tile, e.g. position 2 with
     * two photos, opens the source dialog.
     */
    private void showSelectPicDialog(int position) {
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(PublicRepairsActivity.this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);

        } else {
            showSelectPicDialog();
        }
    }


    private void fromAlbum() {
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
     * Only a successful camera result is handled here. The camera app wrote the image to
     * mTakePicPath, so that path is added rather than anything read from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case FROM_CAMERA_CODE:
                    if (TextUtils.isEmpty(mTakePicPath)) {
                        Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    photoPaths.add(mTakePicPath);
                    createAddPhotoView();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    /**
     * 判断手机是否有相机,并判断是否开启相册
     *
     * @param requestCode 请求码
     */
    private void getphoto(int requestCode) {
        // Camera branch: makes sure the compress folder exists, names the file by the current time
        // down to milliseconds, and passes it as a FileProvider content URI under the package name
        // plus .provider, since newer Android versions reject file URIs shared with another app.
        if (requestCode == 7) {
            if (getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!new File(Utils.getpath() + "compress/").exists()) {
                    new File(Utils.getpath() + "compress/").mkdirs();
                }
                @SuppressLint("SimpleDateFormat") String photoName = new SimpleDateFormat("yyyyMMdd_HHmmssSS").format(new Date());

                mTakePicPath = Utils.getpath() + "compress/" + photoName + ".jpg";
                File file = new File(mTakePicPath);
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }

        }
        // Album branch: passes how many more photos fit, e.g. 4 with two already chosen. It uses
        // startActivity, so no result returns to onActivityResult from here.
        if (requestCode == 6) {
            Intent intent = new Intent(PublicRepairsActivity.this, ImgFileListActivity.class);
            // 最多可选图片数为剩余可添加的数量
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            // 单选或多选
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }

    /**
     * Grid of photo thumbnails plus one empty-string add tile while fewer than MAX_SIZE photos
     * exist; its list is a copy taken at construction.
     */
    private class MyGridViewAdapter extends BaseAdapter {

        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Square cell size: screen width minus 20 times Variable.DENSITY, split four ways.
            // E.g. width 1080 and density 3 gives (1080 - 60) / 4 = 255 px.
            int w = (int) ((Variable.WIDTH - Variable.DENSITY * 20) / 4);
            layoutParams = new AbsListView.LayoutParams(w, w);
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
        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            // Non-empty entries load the file as a centre-cropped quarter-width thumbnail. The add
            // tile loads an empty path; since both placeholder and error image are the plus icon,
            // that icon is what shows.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(PublicRepairsActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop()
                        .placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            } else {
                Glide.with(PublicRepairsActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop()
                        .placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            }
            // Set on every call because a recycled view would otherwise keep the listener for its
            // old position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPicDialog(position);
                }
            });
            return convertView;
        }
    }

    static class GridViewHolder {
        ImageView imageView;
    }


    /**
     * Joins imagesPaths with commas, e.g. [a, b] gives "a,b". With no images imageUrl stays null,
     * and org.json's put with a null value drops the images key.
     */
    private void upLoadTalk() {
        JSONObject jsonObjectUpLoadrepairs = new JSONObject();
        imageUrl = null;
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
            Log.i(TAG, "111img===" + imageUrl.toString());
        }
        try {
            jsonObjectUpLoadrepairs.put("images", imageUrl);
            jsonObjectUpLoadrepairs.put("title", title);
            jsonObjectUpLoadrepairs.put("content", content);
            jsonObjectUpLoadrepairs.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadrepairs.put("communityid", SharePreferenceUtils.getCommunityId());
            // Relies on names and listtype sharing indices, so the picker index selects the
            // matching type's id.
            int selectItem = stringPickerView.getSelectItem();
            jsonObjectUpLoadrepairs.put("taskTypeCode", listtype.get(selectItem).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpLoadrepairs--" + jsonObjectUpLoadrepairs.toString());
        String baseUrl = "https://203.0.113.10:8081/h5Server/v1/Complain/submitComplain";

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), baseUrl, jsonObjectUpLoadrepairs.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObjectUpLoadrepairs---" + jsonObjectData.toString());
                            String responseCode = jsonObjectData.getString("returnCode");
                            // On OK the dialog closes, then on the UI thread the form and photos
                            // are cleared and the records screen opens; any other code or bad JSON
                            // closes the dialog and shows a failure toast.
                            if (TextUtils.equals("OK", responseCode)) {
                                Toast.makeText(PublicRepairsActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                                closeLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearData();
                                        startActivity(new Intent(PublicRepairsActivity.this, RecordeRepairsAvtivity.class));
                                    }
                                });

                            } else {
                                closeLoading();
                                Toast.makeText(PublicRepairsActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            closeLoading();
                            Toast.makeText(PublicRepairsActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        closeLoading();
                        Toast.makeText(PublicRepairsActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * With no photos the request is submitted at once. Otherwise a background thread prepares a
     * Looper, posts each photo, then loop() keeps it running until a callback calls
     * uploadLooper.quit(). The callback that makes imagesPaths as large as photoPaths hands off to
     * upLoadTalk on the UI thread; any failure clears isGoOnUpLoad, closes the dialog and shows a
     * toast.
     */
    private void upLoadPhoto() {
        imagesPaths.clear();
        isGoOnUpLoad = true;
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadTalk();
        } else {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    final Looper uploadLooper = Looper.myLooper();
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Stops posting further photos once a failure has been recorded.
                        if (!isGoOnUpLoad) {
                            return;
                        }
                        // Reads and encodes the whole file into a data URI before posting it.
                        String imgSrc = getImgSrc(photoPaths.get(i));
                        JSONObject jsonObjectUpLoadPhoto = new JSONObject();
                        try {
                            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectUpLoadPhoto.put("imageCode", imgSrc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String baseUrl = "https://203.0.113.10:8081/h5Server/v1/foundation/upLoadPic";
                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), baseUrl, jsonObjectUpLoadPhoto.toString(),
                                new TCHttpUtil.TCHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, byte[] responseData) {
                                        try {
                                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                                            Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                                            String responseCode = jsonObjectData.getString("returnCode");
                                            if (TextUtils.equals("OK", responseCode)) {
                                                String result = jsonObjectData.getString("obj");
                                                if (!TextUtils.isEmpty(result)) {
                                                    imagesPaths.add(result);
                                                    // Completion is counted, not matched: results are
                                                    // appended in the order callbacks run, so
                                                    // imagesPaths need not follow photoPaths order.
                                                    if (imagesPaths.size() == photoPaths.size()) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                upLoadTalk();
                                                            }
                                                        });
                                                        uploadLooper.quit();
                                                    }
                                                } else {
                                                    isGoOnUpLoad = false;
                                                    showUploadFailure("提交失败!");
                                                    closeLoading();
                                                    uploadLooper.quit();
                                                }
                                            } else {
                                                isGoOnUpLoad = false;
                                                closeLoading();
                                                showUploadFailure("提交失败!!");
                                                uploadLooper.quit();
                                            }
                                        } catch (JSONException e) {
                                            isGoOnUpLoad = false;
                                            closeLoading();
                                            showUploadFailure("提交失败!!");
                                            uploadLooper.quit();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        showUploadFailure("网络不稳定...");
                                        uploadLooper.quit();
                                    }
                                });
                    }
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Runs on the UI thread since it edits views; rebuilding the adapter leaves only the add tile.
     */
    private void clearData() {
        et_title.setText("");
        et_content.setText("");
        photoPaths.clear();
        createAddPhotoView();
    }

    //对选择的图片进行字符转换
    public String getImgSrc(String photoPath) {
        // Result is "data:image/jpeg;base64," followed by the file's Base64 text; the jpeg prefix
        // is used whatever the file type.
        byte[] fileToByte = Utils.getFileToByte(photoPath);
        String base64 = MD5AndBase64.base64fromBytes(fileToByte);
        return "data:image/jpeg;base64," + base64;
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Posts the toast to the UI thread because it is called from upload callbacks, not only from
     * UI code.
     */
    private void showUploadFailure(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PublicRepairsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false); // 点击屏幕不关闭
        // Consumes the first back-key event (repeat count 0) so back cannot dismiss the dialog
        // mid-submit; other keys pass through.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }

        });
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();
    }

}
