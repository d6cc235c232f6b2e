/*
 * Screen for composing a post made of a title, body text and up to MAX_SIZE photos, and for
 * publishing it to the server. Photos come from the camera through onActivityResult, or from the
 * album and preview screens through local broadcasts, and each change to photoPaths rebuilds the
 * grid adapter. Publishing first checks the text and shows a modal loading dialog. It then uploads
 * each photo as a base64 data URI on a background thread that has its own Looper, and collects the
 * returned values in imagesPaths. Once all of them have arrived, it posts the talk with those
 * values joined by commas.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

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
import android.widget.Button;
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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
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

public class PublishTalkActivity extends CheckPermissionsActivity {
    @Bind(R.id.et_publishtalk_title)
    EditText et_TalkTitle;
    @Bind(R.id.et_publishtalk_content)
    EditText et_TalkContent;
    @Bind(R.id.gv_publishtalk_photo)
    HomeGridView gvPhoto;
    @Bind(R.id.btn_publishtalk_publish)
    Button btnPublish;
    //拍照的请求码
    private static final int FROM_CAMERA_CODE = 100;
    //最大照片数
    private static final int MAX_SIZE = 6;
    private static final String TAG = "sjc----";
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    /**
     * Local file paths of the photos chosen so far, in grid order. The album and preview screens
     * add and remove entries through broadcasts, and the size of this list decides how many more
     * photos the album picker may return.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Values returned by the photo upload, one for each uploaded photo. upLoadTalk runs when this
     * list's size matches photoPaths, and the list is cleared at the start of each publish.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    private String talkTitle;
    private String talkContent;
    private String imageUrl;
    private Context context;
    /**
     * Target file for the camera capture. It is set just before the camera is launched and added
     * to photoPaths when the camera returns RESULT_OK.
     */
    private String mTakePicPath;
    private NeighborListItemBean neighborListItemBean;
    private LoadingDialog loadingDialog;
    /**
     * Cleared by any failed photo upload. The upload loop checks it before each request, and
     * onFinish then quits the upload thread's Looper.
     */
    private boolean isGoOnUpLoad = true;
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_talk);
        ButterKnife.bind(this);
        setTitle("发表话题");
        context = this;
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "发表中...");

        // A missing extra falls back to an empty bean, so upLoadTalk still has an object to call
        // getCoteRierelationId on.
        neighborListItemBean = (NeighborListItemBean) getIntent().getSerializableExtra("neighborListItemBean");
        if (neighborListItemBean == null) {
            neighborListItemBean = new NeighborListItemBean();
        }

        initdata();
    }

    private void initEdit() {
        // Both values are trimmed, so a title or body made only of spaces counts as empty in
        // onClick.
        talkTitle = et_TalkTitle.getText().toString().trim();
        talkContent = et_TalkContent.getText().toString().trim();
    }

    @OnClick(R.id.btn_publishtalk_publish)
    public void onClick() {
        // Both fields are checked before any upload starts. The loading dialog is shown before
        // upLoadPhoto, so it is already visible when any callback calls closeLoading.
        initEdit();
        if (TextUtils.isEmpty(talkTitle)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(talkContent)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            upLoadPhoto();
        }
    }

    private void initdata() {
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes Back key events whose repeat count is 0, so Back cannot dismiss the
                // loading dialog during publishing. Together with setCanceledOnTouchOutside(false)
                // in showLoading, this leaves closeLoading as the way the code closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        // Builds the first grid, which holds only the add cell while there are no photos.
        createAddPhotoView();
        initBroadCast();

    }

    @Override
    protected void permissionsGrantededNext(int value) {
        //6读写文件，7照相权限
        if (value == 7 || value == 6) {
            // Codes 6 and 7 are the ones passed to checkPermissions in getReadWritePermmission and
            // getCameraPermmission. getphoto opens the camera for 7 and the album picker for 6.
            getphoto(value);
        }

    }

    private void initBroadCast() {
        // Uses the manager of the application context, so the album and preview screens can reach
        // this receiver. It stays registered until onDestroy.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());//实例化
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                if (intent.getAction().equals("action.delete")) {
                    // Index into photoPaths as the preview screen saw it, since that screen
                    // received the same list in showSelectPicDialog(int).
                    final int deletePosition = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(deletePosition);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    List<String> photos = intent.getStringArrayListExtra("photos");
                    if (photos != null && photos.size() > 0) {
                        // New photos are appended after the existing ones. The album picker was
                        // given allow_count = MAX_SIZE - photoPaths.size() as its limit.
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

    private void createAddPhotoView() {
        for (int i = 0; i < photoPaths.size(); i++) {
        }

        // A new adapter copies photoPaths when it is built, so every change to the list must be
        // followed by this call for the grid to show it.
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gvPhoto.setAdapter(adapter);
    }


    private void showSelectPicDialog() {
        String[] numberChars = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(numberChars, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    fromCamera();
                } else {
                    fromAlbum();
                }
            }
        });
        builder.create().show();
    }


    private void showSelectPicDialog(int tag) {
        // A tag below photoPaths.size() is an existing photo and opens the preview/delete screen;
        // any other tag is the trailing add cell. Example: with 2 photos, cells 0 and 1 open the
        // preview and cell 2 opens the camera/album choice.
        if (photoPaths.size() >= tag + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", tag);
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

    /**
     * 获取照相的权限
     */
    private void getCameraPermmission() {
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    /**
     * 读写权限
     */
    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    //弄清楚是选择照片还是照相
    private void getphoto(int requestCode) {
        if (requestCode == 7) {
            // Checks that the device reports a camera before any file or intent is prepared.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!new File(Utils.getpath() + "compress/").exists()) {
                    new File(Utils.getpath() + "compress/").mkdirs();
                }
                // The file name is the current time in the pattern yyyyMMdd_HHmmssSS plus .jpg,
                // inside the compress folder. The path is kept in a field because the camera
                // writes to EXTRA_OUTPUT and onActivityResult reads the path from mTakePicPath,
                // not from the result intent.
                mTakePicPath = Utils.getpath() + "compress/" + new SimpleDateFormat("yyyyMMdd_HHmmssSS").format(new Date()) + ".jpg";
                File file = new File(mTakePicPath);
                // The camera app receives a content URI from the FileProvider authority made of
                // the package name plus ".provider", not a raw file path.
                Uri photoUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // Limits the picker to the free slots. For example, with 4 photos already chosen,
            // allow_count is 6 - 4 = 2.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            // Started without a result; the selected photos come back through the
            // add.business.select.image.action broadcast.
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_CAMERA_CODE) {
                // mTakePicPath is set only in getphoto just before the camera is launched, so an
                // empty value means there is no file to add.
                if (TextUtils.isEmpty(mTakePicPath)) {
                    Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                    return;
                }
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }
        }

    }

    private void upLoadTalk() {
        JSONObject jsonObjectUpLoadTalk = new JSONObject();
        // Joins the returned values with commas, so [a, b, c] becomes "a,b,c". With no photos,
        // attids is sent as an empty string.
        imageUrl = "";
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
        }
        try {
            jsonObjectUpLoadTalk.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadTalk.put("attids", imageUrl);
            jsonObjectUpLoadTalk.put("title", talkTitle);
            jsonObjectUpLoadTalk.put("content", talkContent);
            jsonObjectUpLoadTalk.put("coterierelationid", neighborListItemBean.getCoteRierelationId());
            jsonObjectUpLoadTalk.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpLoadTalk--" + jsonObjectUpLoadTalk.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.22:8081/h5Server/v1/Coterie/addCoteriePostings", jsonObjectUpLoadTalk.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: jsonObjectUpLoadTalk---" + jsonObjectData.toString());
                    String responseCode = jsonObjectData.getString("returnCode");
                    // Only a returnCode of OK counts as success. Result code 1 is handed back to
                    // the starting screen before this one finishes.
                    if (TextUtils.equals("OK", responseCode)) {
                        Toast.makeText(PublishTalkActivity.this, "发表成功!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(1, intent);
                        closeLoading();
                        finish();
                    } else {
                        closeLoading();
                        Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
                Toast.makeText(PublishTalkActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                //图片上传后，这个回复在上传线程上到达，线程的Looper到此结束
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Looper.myLooper().quit();
                }
            }
        });

    }

    private void upLoadPhoto() {
        Log.i(TAG, "upLoadPhoto: ");
        // Reset on each publish, so a retry after a failure starts with no collected values and
        // with the flag set again.
        imagesPaths.clear();
        isGoOnUpLoad = true;
        // With no photos, the talk is posted at once, and the background thread is never started.
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadTalk();
        } else {
            new Thread() {
                @Override
                public void run() {
                    // Gives the upload thread its own Looper. Looper.loop() at the end keeps the
                    // thread alive until an onFinish handler quits it.
                    Looper.prepare();
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Stops issuing new requests once an earlier response has failed. Requests
                        // that were already issued are not cancelled here.
                        if (isGoOnUpLoad == false) {
                            return;
                        }
                        // Reads and encodes the whole file on this background thread before its
                        // request is made.
                        String imgSrc = getImgSrc(photoPaths.get(i));
                        JSONObject jsonObjectUpLoadPhoto = new JSONObject();
                        try {
                            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectUpLoadPhoto.put("imageCode", imgSrc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.22:8081/h5Server/v1/foundation/upLoadPic", jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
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
                                            // Each success adds one value, and the talk is posted
                                            // only when the count reaches photoPaths.size(). For
                                            // three photos, the third returned value triggers
                                            // upLoadTalk.
                                            if (imagesPaths.size() == photoPaths.size()) {
                                                upLoadTalk();
                                            }
                                        } else {
                                            // A success code with an empty obj is treated as a
                                            // failure and also stops further uploads.
                                            isGoOnUpLoad = false;
                                            Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                            closeLoading();
                                        }
                                    } else {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    isGoOnUpLoad = false;
                                    closeLoading();
                                    Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                                isGoOnUpLoad = false;
                                closeLoading();
                                Toast.makeText(PublishTalkActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinish() {
                                // Quits the Looper only after a failure. After a success it is
                                // left running so that later responses can be handled, and
                                // quitting after a full success is left to the onFinish in
                                // upLoadTalk.
                                if (!isGoOnUpLoad) {
                                    Looper.myLooper().quit();
                                }
                            }
                        });
                    }
                    // Reached only after every request in the loop has been issued, or after the
                    // flag stopped the loop. It then blocks until a quit() call from an onFinish
                    // handler.
                    Looper.loop();
                }
            }.start();
        }
    }

    public String getImgSrc(String photoPath) {
        //将文件转成base64的data URI上传服务器
        byte[] toByte = Utils.getFileToByte(photoPath);
        String base64fromBytes = MD5AndBase64.base64fromBytes(toByte);
        // Whatever the file's actual format, the prefix always declares image/jpeg in front of the
        // base64 text.
        return "data:image/jpeg;base64," + base64fromBytes;
    }

    /**
     * Grid adapter over a copy of photoPaths taken when it is built. While there are fewer than
     * MAX_SIZE photos, an empty string is added as the add cell, so 5 photos show 6 cells and 6
     * photos show no add cell.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private AbsListView.LayoutParams layoutParams;
        private List<String> list = new ArrayList<>();

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Each cell is a square a quarter of (Variable.WIDTH - 20 × Variable.DENSITY) wide.
            // For example, WIDTH 1080 and DENSITY 3 give (1080 - 60) / 4 = 255 pixels for both
            // width and height.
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
            // Inflates a view only when none is recycled and keeps its ImageView in a holder
            // stored as the tag, so rebinding skips findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            // An existing photo is loaded from its file. The add cell loads an empty model, so
            // Glide shows the ic_jia image from placeholder and error.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(PublishTalkActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            } else {
                Glide.with(PublishTalkActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            }
            // The listener is set again on every bind, so a recycled view reports its current
            // position and not the one it was created for.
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

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in initBroadCast; the null checks cover an onDestroy
        // that runs before initBroadCast.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();
    }
}
