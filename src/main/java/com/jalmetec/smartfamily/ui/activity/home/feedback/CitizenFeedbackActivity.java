/*
 * Collects a feedback entry of title, content and up to six photos, then posts it to the server.
 * Photos enter photoPaths from the camera through onActivityResult, or through local broadcasts
 * for picked and deleted images, and each change rebuilds the grid adapter from that list. On
 * submit, upLoadPhoto posts each photo as a base64 data URI from a worker thread that owns a
 * Looper, and collects the returned strings in imagesPaths. When every photo has a result,
 * upLoadTalk sends them with the text. onDestroy unregisters the receiver and quits the worker
 * Looper.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.app.Activity;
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

public class CitizenFeedbackActivity extends CheckPermissionsActivity {
    /**
     * Request code for the camera capture; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int FROM_CAMERA_CODE = 100;

    /**
     * Also decides whether the grid shows its trailing add cell, and how many photos the picker
     * may still return (MAX_SIZE minus the current count).
     */
    private static final int MAX_SIZE = 6;//最大添加数量

    private LocalBroadcastManager manager;

    private BroadcastReceiver receiver;

    private MyGridViewAdapter adapter;

    private Context context;

    private String TAG = "----ht-";

    @Bind(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;

    @Bind(R.id.et_publicrepairs_title)
    EditText et_title;
    @Bind(R.id.et_publicrepairs_content)
    EditText et_content;

    /**
     * Set in getphoto just before the camera starts, and read back in onActivityResult once the
     * shot is confirmed.
     */
    private String mTakePicPath;//拍摄照片路径

    /**
     * Local paths of the chosen photos in grid order; every adapter rebuild copies this list, and
     * positions in the grid index into it.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    private String title;
    private String content;

    /**
     * Strings returned by the server for uploaded photos, appended in the order the responses
     * arrive; upLoadTalk joins them with commas.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    private String imageUrl;

    private LoadingDialog loadingDialog;

    /**
     * Reset to true on each submit; any upload error sets it to false, and the worker reads it
     * before sending each photo.
     */
    private boolean isGoOnUpLoad=true;//控制是否上传回调中图片的标志

    /**
     * Looper of the current upload thread; the worker writes it and the UI thread quits it, hence
     * volatile. It is null until the worker sets it and again after quitUploadLooper.
     */
    private volatile Looper uploadLooper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_citizen);
        // ButterKnife.bind fills the @Bind fields, so it must run before et_content is used on the
        // next line.
        ButterKnife.bind(this);
        et_content.setHint("反馈问题描述");
        setTitle("市民反馈");
        context = this;
        isrightshow(true);
        initView();
        // initdata draws the grid, which at first holds only the add cell, and starts listening
        // for photo broadcasts.
        initdata();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);

    }

    @Override
    protected void rightBtnClick() {
        //打开历史页面
        Intent intent = new Intent(this, HistoricalFeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // 7 is the camera request and 6 the storage request made by getCameraPermmission and
        // getReadWritePermmission; getphoto branches on the same two codes.
        if (requestCode == 7 || requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initdata() {
        createAddPhotoView();
        initBroadCast();
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty in onClick's checks.
     */
    private void initEdit() {
        title = et_title.getText().toString().trim();
        content = et_content.getText().toString().trim();
    }

    private void initBroadCast() {
        // The receiver is registered on the app-wide LocalBroadcastManager, so other screens
        // broadcasting these two actions can change this activity's photo list.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // action.delete carries the index to remove from photoPaths; the grid is then
                // rebuilt from the shorter list.
                if (intent.getAction().equals("action.delete")) {
                    int deletePosition = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(deletePosition);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // Picked photos are appended to the existing ones; a null or empty selection
                    // still rebuilds the grid, which changes nothing visible.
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

    @OnClick(R.id.btn_reqairs_comit)
    public void onClick() {
        initEdit();
        // The title is checked before the content, so with both empty only the title prompt
        // appears; the loading dialog and upload start only when both are filled.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            upLoadPhoto();

        }
    }

    //上传图片
    private void upLoadPhoto() {
        // Quitting the previous worker's Looper ends that thread, and clearing imagesPaths makes
        // sure this round's completion count starts at zero.
        quitUploadLooper();
        imagesPaths.clear();
        isGoOnUpLoad=true;
        // With no photos the feedback is sent at once from the UI thread, and no worker thread is
        // started.
        if (photoPaths.size() == 0) {//说明没有照片
            imageUrl = "";
            upLoadTalk();
        } else {
            new Thread(){
                @Override
                public void run() {
                    // Looper.prepare gives this thread a message queue, and Looper.loop at the end
                    // blocks on it until quitUploadLooper quits it; publishing uploadLooper is
                    // what lets the UI thread do that.
                    Looper.prepare();
                    uploadLooper = Looper.myLooper();
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Once the flag is false no further photos are sent, and the thread
                        // returns without ever entering its Looper.
                        if(!isGoOnUpLoad){
                            return;
                        }

                        // Each file is read whole, base64-encoded and prefixed with
                        // "data:image/jpeg;base64," by getImgSrc.
                        String imgSrc = getImgSrc(photoPaths.get(i));
                        final JSONObject jsonObjectUpLoadPhoto=new JSONObject();
                        try {
                            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectUpLoadPhoto.put("imageCode",imgSrc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.10:8081/h5Server/v1/foundation/upLoadPic", jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, byte[] responseJsonString) {
                                try {
                                    JSONObject jsonObjectData = new JSONObject(new String(responseJsonString));
                                    Log.i(TAG, "提交市民反馈" + jsonObjectUpLoadPhoto.toString());
                                    String responseCode = jsonObjectData.getString("returnCode");
                                    // A photo counts as uploaded only when returnCode is OK and
                                    // obj is non-empty; any other answer sets the flag to false
                                    // and closes the dialog.
                                    if (TextUtils.equals("OK", responseCode)) {
                                        String result = jsonObjectData.getString("obj");

                                        if(!TextUtils.isEmpty(result)){
                                            imagesPaths.add(result);
                                            // Completion is counted, not ordered: with 3 photos,
                                            // the third successful response triggers upLoadTalk
                                            // once, whichever photo it belongs to.
                                            if(imagesPaths.size()==photoPaths.size()){//所有图片上传完成后再提交标题和内容
                                                upLoadTalk();
                                            }
                                        }else{
                                            isGoOnUpLoad=false;
                                            Toast.makeText(CitizenFeedbackActivity.this, "提交失败!!", Toast.LENGTH_SHORT).show();
                                            closeLoading();
                                        }
                                    } else {
                                        isGoOnUpLoad=false;
                                        closeLoading();
                                        Toast.makeText(CitizenFeedbackActivity.this, "提交失败!!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    isGoOnUpLoad=false;
                                    Log.i(TAG, "eeeee" + e.toString());
                                    closeLoading();
                                    Toast.makeText(CitizenFeedbackActivity.this, "提交失败!!!", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, byte[] responseString, Throwable throwable) {
                                // A network failure on any photo likewise stops the remaining
                                // photos and closes the dialog.
                                isGoOnUpLoad=false;
                                closeLoading();
                                Log.i(TAG, "不稳定" + throwable.toString());
                                Toast.makeText(CitizenFeedbackActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    Looper.loop();
                }
            }.start();
        }
    }

    private void upLoadTalk() {
        final JSONObject jsonObjectFeedback = new JSONObject();
        // imageUrl is rebuilt from imagesPaths: for results a, b and c it becomes "a,b,c", and
        // with no results it stays null.
        imageUrl = null;
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
        }

        try {
            jsonObjectFeedback.put("images", imageUrl);
            jsonObjectFeedback.put("feedbackTitle", title);
            jsonObjectFeedback.put("feedbackContext", content);
            jsonObjectFeedback.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectFeedback.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.10:8081/h5Server/v1/Feedback/addUserFeedback", jsonObjectFeedback.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseJsonString) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseJsonString));
                    Log.i(TAG, "onSuccess: jsonObjectFeedback---"+jsonObjectFeedback.toString());
                    String responseCode = jsonObjectData.getString("returnCode");
                    // On OK the form is cleared and the history screen opened; runOnUiThread keeps
                    // the view changes in clearData on the UI thread, whichever thread delivers
                    // this callback.
                    if (TextUtils.equals("OK", responseCode)) {
                        Toast.makeText(CitizenFeedbackActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        closeLoading();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearData();
                                startActivity(new Intent(CitizenFeedbackActivity.this, HistoricalFeedbackActivity.class));
                            }
                        });
                    } else {
                        closeLoading();
                        Toast.makeText(CitizenFeedbackActivity.this, "提交失败!!!!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(CitizenFeedbackActivity.this, "提交失败!--", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseString, Throwable throwable) {
                closeLoading();
                Log.i(TAG, "不稳定" + throwable.toString());
                Toast.makeText(CitizenFeedbackActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A new adapter is built instead of notifying the old one, because the adapter copies
     * photoPaths in its constructor; a rebuild is how list changes reach the grid.
     */
    private void createAddPhotoView() {
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);
    }

    private void showSelectPicDialog() {
        // Item 0 is the camera and item 1 the album; both first request a permission, and the flow
        // continues only in permissionsGrantededNext.
        String[] items = new String[]{"拍照", "从相册中选择"};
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
     * Positions inside photoPaths open the preview and delete screen at that photo, while the
     * trailing add cell opens the source chooser. With 2 photos, position 1 previews and position
     * 2 adds.
     */
    private void showSelectPicDialog(int position) {
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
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

    /**
     * 访问相机
     */
    private void getCameraPermmission() {
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    /**
     * 访问读写内存权限
     */
    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed camera shot adds a photo, so a cancelled capture leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK&& requestCode == FROM_CAMERA_CODE) {
            // mTakePicPath is set only in getphoto; if it is empty there is no file to add, and
            // the user is asked to take the photo again.
            if(TextUtils.isEmpty(mTakePicPath)){
                Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
            }else{
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and quitting the worker Looper keep broadcasts and the upload
        // thread from outliving the activity.
        ButterKnife.unbind(this);
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        quitUploadLooper();
    }

    private void quitUploadLooper() {
        // The volatile field is read once into a local, so the null check and quit act on the same
        // Looper.
        Looper looper = uploadLooper;
        if (looper != null) {
            looper.quit();
            uploadLooper = null;
        }
    }


    private void getphoto(int permissionsFlag) {

        // The camera writes to a new .jpg under Utils.getpath() + "compress/", named from a
        // yyyyMMdd_HHmmssSS stamp of the current time; the directory is created first if missing.
        if (permissionsFlag == 7) {
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                Intent intent_camera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File file_path = new File(Utils.getpath()
                        + "compress/");
                if (!file_path.exists()) {
                    file_path.mkdirs();
                }
                String path = Utils.getpath() + "compress/";
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSS");
                Date date = new Date();

                String fileName = format.format(date) + ".jpg";

                mTakePicPath = path + fileName;
                File file = new File(mTakePicPath);

                // FileProvider turns the file into a content URI under the app's
                // "<package>.provider" authority, and the camera app receives it as EXTRA_OUTPUT.
                Uri imageUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file);

                // 下面这句指定调用相机拍照后的照片存储的路径
                intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                startActivityForResult(intent_camera, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if (permissionsFlag == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // allow_count limits the picker to the free slots: with 4 photos already chosen, it
            // may return at most 2.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }


    /**
     * Stored in each grid cell's tag, so a recycled cell reuses its ImageView without calling
     * findViewById again.
     */
    static class GridViewHolder {
        ImageView imageView;
    }


    /**
     * Grid adapter over a snapshot of photoPaths. While there are fewer than MAX_SIZE photos it
     * adds one empty entry that acts as the add cell; with 6 photos there is no add cell.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: "+photoPaths.size());

            if (list.size() < MAX_SIZE) {
                list.add("");
            }

            // Cell side is the screen width less 20 density units, split into four: with WIDTH
            // 1080 and DENSITY 3, (1080 - 60) / 4 gives 255 px square cells.
            int width = (int) ((Variable.WIDTH - 20.0F * Variable.DENSITY) / 4.0F);

            layoutParams = new AbsListView.LayoutParams(
                    width, width);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * getItem and getItemId return fixed values; getView reads list directly by position.
         */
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
            final GridViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            // Empty entries load "", and because both the placeholder and the error image are
            // ic_jia, the add cell shows that icon.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(CitizenFeedbackActivity.this)
                        .load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            } else {
                Glide.with(CitizenFeedbackActivity.this)
                        .load("")
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            }

            // The listener is set again on every bind, so a recycled cell opens its current
            // position rather than an old one.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPicDialog(position);
                }
            });
            return convertView;
        }
    }

    public String getImgSrc(String photoPath) {
        byte[] fileToByte = Utils.getFileToByte(photoPath);
        String base64 = MD5AndBase64.base64fromBytes(fileToByte);
        return "data:image/jpeg;base64,"+base64;
    }

    private void clearData(){
        et_title.setText("");
        et_content.setText("");
        photoPaths.clear();
        // Rebuilding after the clear leaves only the add cell in the grid.
        createAddPhotoView();
    }

    private void closeLoading(){
        loadingDialog.dismiss();
    }


    private void showLoading(){
        // While loading, outside taps are ignored and back presses with a repeat count of 0 are
        // consumed, so the dialog stays up until closeLoading dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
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
