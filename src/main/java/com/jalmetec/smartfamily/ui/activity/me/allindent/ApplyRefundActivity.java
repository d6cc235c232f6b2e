/*
 * Lets a user request a refund for one order. It first asks the server whether the order may be
 * refunded and enables or disables submit to match. Up to three photos from the camera or an album
 * picker go into photoPaths. On submit, each photo is uploaded as a Base64 data URI, and then the
 * reason is posted with the comma-joined image ids the server returned. The picker and preview
 * screens report added or deleted photos by local broadcast, and each change rebuilds the grid
 * adapter from photoPaths. Photo uploads run on a background thread with its own Looper, which
 * response callbacks quit after a failure or after the final post.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.IIsCanRefundView;
import com.jalmetec.smartfamily.ui.activity.me.allindent.model.IsCanRefundModel;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends CheckPermissionsActivity implements IIsCanRefundView {

    /**
     * Package-visible rather than private because the generated ViewBinder assigns these fields
     * directly.
     */
    @Bind(R.id.et_applyrefund_reason)
    EditText et_reason;
    @Bind(R.id.gv_applyrefund_photo)
    HomeGridView gv_photo;       //退款图片gv
    @Bind(R.id.tv_applyrefund_norefund)
    TextView tv_norefund;       //该订单不可申请退款，提示tv
    @Bind(R.id.btn_applyrefund_submit)
    Button btn_submit;          //提交


    private Context context;
    /**
     * Local file paths in grid order; delete broadcasts remove entries by index, and the adapter
     * snapshots this list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();//原始图片路径
    private static final int FROM_CAMERA_CODE = 100;//拍照请求码
    private static final int MAX_SIZE = 3;//最大选择3张
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;

    /**
     * Set just before the camera is launched; onActivityResult adds it to photoPaths once the
     * camera returns OK.
     */
    private String mTakePicPath;//拍照图片绝对路径
    private LoadingDialog loadingDialog;          //弹窗
    private static final String TAG = "sjc------------";
    private String reason;                   //退款原因
    private String ordernumber;
    private String imageUrl;                 //上传图片成功后返回的图片url
    /**
     * Server ids of uploaded photos, appended in the order their upload responses arrive.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();//上传成功后返回的图片地址
    /**
     * Cleared by any failed photo response; the upload loop and onFinish both read it.
     */
    private boolean isGoOnUpLoad = true;                      //是否继续上传图片的标识，有一张上传失败，就不再继续
    /**
     * Passed to setResult after a successful submission so the calling screen can tell that a
     * refund was requested.
     */
    private static final int APPLY_TUIQIAN_RESULTCODE = 1;       //申请退款后，上传成功请求码


    //申请退款，获得订单号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        setTitle("申请退款");
        context = this;

        ordernumber = getIntent().getStringExtra("ordernumber");

        // Must come after ButterKnife.bind, because initdata builds the grid adapter on gv_photo.
        initdata();
        initView();
    }

    //确认权限后调用
    @Override
    protected void permissionsGrantededNext(int requestCode) {
        //拍照
        if (requestCode == 7) {
            getphoto(requestCode);
        }
        //选择相册
        if (requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initView() {

        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");

    }

    private void initdata() {
        MyApp myapp = (MyApp) getApplication();
        UserInfoBean userInfoBean = myapp.getUserInfoBean();

        //判断该订单是否允许退款
        IsCanRefundModel refundModel = new IsCanRefundModel(this);
        // This activity is passed as the IIsCanRefundView, so the answer is handled in
        // onIsCanRefundSuccess or onIsCanRefundError.
        refundModel.requestData(userInfoBean.getUserId(), ordernumber);

        // With no photos yet, the grid shows only the add cell.
        createAddPhotoView();
        //初始化广播接收器
        initBroadCast();
    }

    //获取编辑框的值
    private void initEdit() {
        // Trimmed, so a reason made only of spaces counts as empty at the submit check.
        reason = et_reason.getText().toString().trim();
    }


    private void initBroadCast() {
        // Registered once here and unregistered in onDestroy, so broadcasts stop reaching this
        // screen after it is destroyed.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //接收到删除图片
                if (intent.getAction().equals("action.delete")) {
                    // Removes by index, so the position the preview screen sends must refer to the
                    // photoPaths list it was given.
                    int delete_position = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(delete_position);
                    createAddPhotoView();
                }
                //图片选择
                else if (intent.getAction().equals("add.business.select.image.action")) {
                    List<String> strings = intent.getStringArrayListExtra("photos");
                    // A null or empty pick leaves photoPaths unchanged, but the grid is still
                    // rebuilt.
                    if (strings != null && strings.size() > 0) {
                        photoPaths.addAll(strings);
                    }
                    createAddPhotoView();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.delete");//删除
        filter.addAction("add.business.select.image.action");//添加图片

        manager.registerReceiver(receiver, filter);
    }


    //创建添加图片
    private void createAddPhotoView() {
        // A fresh adapter is needed because the adapter copies photoPaths in its constructor and
        // never re-reads it.
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gv_photo.setAdapter(adapter);

    }

    @OnClick({R.id.btn_applyrefund_submit, R.id.tv_applyrefund_detail})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_applyrefund_submit:
                // The reason is read now and stored in a field, because upLoadReason runs later
                // after the asynchronous photo uploads.
                initEdit();//获取编辑框的值

                //判断原因
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, "请填写退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each success and failure path in the upload and post callbacks calls
                // closeLoading.
                showLoading();
                upLoadPhoto();

                break;

            case R.id.tv_applyrefund_detail:
                startActivity(new Intent(this, RefundDetailActivity.class));
                break;

        }
    }

    //判断是否已经退款过
    @Override
    public void onIsCanRefundSuccess(String obj) {
        //0允许退款
        if (TextUtils.equals("0", obj)) {
            tv_norefund.setVisibility(View.GONE);
            btn_submit.setSelected(false);
            btn_submit.setClickable(true);
        }

        //1不允许退款
        else if (TextUtils.equals("1", obj)) {
            btn_submit.setSelected(true);
            btn_submit.setClickable(false);
            tv_norefund.setVisibility(View.VISIBLE);

        }

    }

    //判断是否允许退款回调失败，按钮不可点击,给与提示
    @Override
    public void onIsCanRefundError(String msg) {
        // Only clickability changes here; the no-refund hint stays hidden.
        btn_submit.setClickable(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 选择拍照和相册的Dialog
     */
    private void showSelectPicDialog() {


        String[] items = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Indexes match the items array: 0 is the camera, 1 is the album.
                    case 0://相机
                        fromCamera();
                        break;
                    case 1://从相册中选择
                        fromAlbum();
                        break;
                }

            }
        });
        dialogBuilder.create().show();

    }

    /**
     * 查看图片和删除的Dialog
     *
     * @param position 当前选中图片的下标
     */
    private void showSelectPicDialog(int position) {
        // Positions inside photoPaths open the preview; the extra add cell fails the check. For
        // example, with 2 photos, position 2 gives 2 >= 3, which is false, so the picker dialog
        // opens.
        if (photoPaths.size() >= (position + 1)) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }

    /**
     * 相册
     */
    private void fromAlbum() {
        // Goes through the permission check; the album screen opens only from
        // permissionsGrantededNext with code 6.
        getReadWritePermmission();

    }


    /**
     * 相机
     */
    private void fromCamera() {
        // Likewise, the camera starts only after permissionsGrantededNext with code 7.
        getCameraPermmission();
    }


    /**
     * 动态申请照相、相册权限
     */
    private void getCameraPermmission() {
        checkPermissions(7, PERMISSIONS_CAMERA);

    }

    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera returns here; album picks arrive by broadcast instead.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FROM_CAMERA_CODE) {
                if (TextUtils.isEmpty(mTakePicPath)) {
                    Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                    return;
                }
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Stops deletion and add broadcasts from rebuilding the grid after its views have been
        // unbound.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    //处理获得图片的方法
    private void getphoto(int requestCode) {
        //拍照
        if (requestCode == 7) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                Intent intent_fromcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the shot into this directory, so it is created first if
                // missing.
                File file = new File(Utils.getpath() + "compress/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The timestamped name keeps shots taken at different moments from overwriting one
                // another.
                mTakePicPath = Utils.getpath() + "compress/" +
                        new SimpleDateFormat("yyyyMMdd_HHmmssSS")
                                .format(new Date())
                        + ".jpg";

                // 指定路径的文件
                final File file_fromcamera = new File(mTakePicPath);
                //第二个参数需和AndroidManifest里面注册时一致
                Uri photoUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file_fromcamera);
                // The camera writes the full image to this content URI instead of returning a
                // thumbnail in the result.
                intent_fromcamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent_fromcamera, FROM_CAMERA_CODE);

            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }

        }


        //获取本地相册图片
        if (requestCode == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // Passes the number of free slots, for example 3 − 1 = 2 when one photo is already
            // chosen.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }


    /**
     * 1.上传图片地址,原因
     * 2.如果失败 就提示重新提交
     */
    private void upLoadReason() {
        JSONObject jsonObjectRefund = new JSONObject();
        // Joins the ids with commas, so ["a","b"] becomes "a,b". With no photos, imageUrl stays
        // null, and org.json's put with a null value leaves attids out of the body.
        imageUrl = null;
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
        }

        try {
            jsonObjectRefund.put("attids", imageUrl);
            jsonObjectRefund.put("orderNumber", ordernumber);
            jsonObjectRefund.put("refundReason", reason);

        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whatever keys were
            // set.
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadReason: " + jsonObjectRefund.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/Order/addOrderRefundment", jsonObjectRefund.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectUpLoadrepairs---" + jsonObjectData.toString());
                    String code = jsonObjectData.getString("returnCode");

                    // Only returnCode "OK" counts as success; any other code, or a body that fails
                    // to parse, shows the failure toast.
                    if (TextUtils.equals("OK", code)) {
                        Toast.makeText(ApplyRefundActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        closeLoading();
                        Intent intent = new Intent();
                        // The intent carries no extras; the result code alone signals a successful
                        // submission.
                        setResult(APPLY_TUIQIAN_RESULTCODE, intent);
                        ApplyRefundActivity.this.finish();
                    } else {
                        closeLoading();
                        Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable e) {
                closeLoading();
                Toast.makeText(ApplyRefundActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                //图片上传后，这个回复在上传线程上到达，线程的Looper到此结束
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // When photos were uploaded, this ends the Looper.loop() started in
                    // upLoadPhoto's thread after a successful post; when there were no photos, the
                    // call came from the main thread and nothing is quit.
                    Looper.myLooper().quit();
                }
            }

        });
    }

    /**
     * 上传图片
     */
    private void upLoadPhoto() {
        //1.判断有没有选择图片，如果没，直接上传原因，否则，先上传图片
        //初始化是否继续上传标识，判断清空图片集合
        imagesPaths.clear();
        // A previous failed attempt leaves this false, which would stop the loop before its first
        // photo.
        isGoOnUpLoad = true;           //刚开始上传时，必须置true
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadReason();
        } else {
            //先上传图片，有一张上传失败，就不再继续
            new Thread() {
                @Override
                public void run() {
                    // Gives this worker thread a Looper; Looper.loop at the end keeps it running
                    // until an onFinish callback quits it.
                    Looper.prepare();
                    for (int i = 0; i < photoPaths.size(); i++) {
                        //判断是否有上传失败，如果有失败，就不再执行循环
                        if (!isGoOnUpLoad) {
                            // Returning here skips Looper.loop, so the thread ends.
                            return;
                        }
                        //获得图片的Base64字符串
                        String imgSrc = getImgSrc(photoPaths.get(i));
                        JSONObject jsonObjectUpLoadPhoto = new JSONObject();
                        try {
                            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectUpLoadPhoto.put("imageCode", imgSrc);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.1:8081/h5Server/v1/foundation/upLoadPic",  //上传图片成功后，存储下来路径，发送请求后上传
                                jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, byte[] responseBody) {
                                        try {
                                            JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                                            Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                                            String code = jsonObjectData.getString("returnCode");
                                            if (TextUtils.equals("OK", code)) {
                                                //保存图片url
                                                String string = jsonObjectData.getString("obj");
                                                if (!TextUtils.isEmpty(string)) {
                                                    imagesPaths.add(string);
                                                    //上传完图片，继续执行原因上传
                                                    if (imagesPaths.size() == photoPaths.size()) {
                                                        upLoadReason();
                                                    }
                                                } else {
                                                    isGoOnUpLoad = false;
                                                    Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                                    closeLoading();
                                                }
                                            } else {
                                                isGoOnUpLoad = false;
                                                closeLoading();
                                                Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            isGoOnUpLoad = false;
                                            closeLoading();
                                            Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, byte[] responseBody, Throwable e) {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        Toast.makeText(ApplyRefundActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFinish() {
                                        // On success, the Looper is left running here;
                                        // upLoadReason's onFinish quits it after the final post.
                                        if (!isGoOnUpLoad) {
                                            Looper.myLooper().quit();
                                        }
                                    }
                                });
                    }
                    Looper.loop();
                }
            }.start();

        }

    }

    //读取图片转Base64
    public String getImgSrc(String url) {
        byte[] bytes = Utils.getFileToByte(url);
        String s;
        s = MD5AndBase64.base64fromBytes(bytes);

        // The prefix always says JPEG, whatever the file actually holds.
        return "data:image/jpeg;base64," + s;
    }

    //关闭加载弹窗
    private void closeLoading() {
        loadingDialog.dismiss();
    }

    //显示加载弹窗
    private void showLoading() {
        // Blocks outside taps and the back key so that the dialog closes only through
        // closeLoading.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the first back press (repeat count 0) keeps the dialog open during
                // submission.
                if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();
    }


    private class MyGridViewAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            // Snapshot of photoPaths plus an empty add cell while fewer than 3 photos are chosen;
            // with 2 photos there are 3 cells, and with 3 photos there are 3 cells and no add
            // cell.
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Square cells a quarter of the width after a 20 dp margin; for example, WIDTH 1080
            // and DENSITY 3 give (1080 − 60) / 4 = 255 px.
            int itemwidth = (int) ((Variable.WIDTH - 20 * Variable.DENSITY) / 4);
            layoutParams = new AbsListView.LayoutParams(itemwidth, itemwidth);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Clicks are handled by a listener on each image, so item lookups are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder gridViewHolder;
            // Inflates and tags a holder only for new views; recycled views reuse their holder.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                gridViewHolder = new GridViewHolder();
                gridViewHolder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) convertView.getTag();
            }

            //加载图片
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(ApplyRefundActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(gridViewHolder.imageView);
            } else {
                Glide.with(ApplyRefundActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(gridViewHolder.imageView);
            }
            // The final position is captured so a photo cell opens the preview and the add cell
            // opens the picker dialog.
            gridViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showSelectPicDialog(position);
                }
            });

            return convertView;
        }
    }

    /**
     * Holds the cell's ImageView so recycled views skip findViewById.
     */
    static class GridViewHolder {
        ImageView imageView;
    }

}
