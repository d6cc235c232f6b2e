/*
 * Collects a resident's name, phone, person type, ID type, ID number and one photo, then posts
 * them with the community and area ids it received as intent extras. onCreate splits the incoming
 * area text on "▶", so the first part labels the community and the rest becomes the address.
 * Photos reach photoPaths in two ways: the camera returns through onActivityResult, while album
 * picks and deletions arrive as local broadcasts. Every change rebuilds the grid adapter from
 * photoPaths. The submit path onViewClicked → upLoadPhoto → upload validates the input, then shows
 * a blocking loading dialog that is dismissed when the response arrives.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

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
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Camera and storage permission requests go through checkPermissions in the base class, which
 * calls back permissionsGrantededNext with the same request code.
 */
public class BindingCommunityActivity extends CheckPermissionsActivity {

    @Bind(R.id.img_shequ)
    ImageView imgShequ;
    @Bind(R.id.tv_community)
    TextView tvCommunity;
    /**
     * Bound as a TextView even though its id reads like an edit field; onCreate pre-fills it with
     * the stored account phone number.
     */
    @Bind(R.id.et_phome)
    TextView etPhome;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.sp_personnel_type)
    StringPickerView spPersonnelType;
    @Bind(R.id.sp_paper_type)
    StringPickerView spPaperType;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.type_zj)
    TextView typeZj;
    @Bind(R.id.Community_info)
    TextView Community_info;
    /**
     * 上传
     */
    @Bind(R.id.btn_reqairs_comit)
    Button btnReqairsComit;
    @Bind(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;
    /**
     * These ids arrive as strings in the intent extras. communityId and areaId are parsed to
     * integers only when the request is built.
     */
    private String companyCode;
    private String communityId;
    private String areaId, areaName_number;
    private String houseareaName;
    /**
     * Only one photo is allowed. It limits both the album pick count and whether the grid shows an
     * add slot.
     */
    private static final int MAX_SIZE = 1;
    private static final int FROM_CAMERA_CODE = 100;//拍照的标记
    /**
     * widget
     **/
    private LoadingDialog loadingDialog;
    /**
     * 选择的图片
     **/
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * 拍照时图片名
     **/
    private String mTakePicPath;
    /**
     * Holds the raw "▶"-separated area text from the "stringBuffer" extra. onCreate splits it into
     * the community label and the address.
     */
    private String areaName;
    private String communityName;
    private Context context;
    private MyGridViewAdapter adapter;
    private ArrayList<String> imagesPaths = new ArrayList<>();
    private String et_name, et_phone;
    private boolean isGoOnUpLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_community);
        ButterKnife.bind(this);
        setTitle("绑定社区");
        context = this;
        // getExtras() is dereferenced directly, so the activity must be started with extras. The
        // "stringBuffer" extra must also be present, because split() is called on it.
        Bundle extras = getIntent().getExtras();
        companyCode = extras.getString("companyCode");
        communityId = extras.getString("communityId");
        areaId = extras.getString("areaId");
        communityName = extras.getString("communityName");
        areaName = extras.getString("stringBuffer");
        etPhome.setText(SharePreferenceUtils.getAccessUserPhone());
        Log.i("sjc----------", "communityName==" + areaName);
        // Example: "A▶B▶C" gives tvCommunity communityName+"A" and address "B▶C". With no
        // separator, the whole string labels the community and the address stays empty.
        String[] split = areaName.split("▶");
        if (split.length > 0) {
            tvCommunity.setText(communityName + split[0]);

        }
        if (split.length > 1) {
            // Re-joins the parts from index 1 onward, putting "▶" between them but not after the
            // last one.
            for (int i = 1; i < split.length; i++) {
                //判断是不是最后一个
                if (i == split.length - 1) {
                    address += split[i];
                } else {
                    address += split[i] + "▶";
                }
                Log.i("sjc----------", "split[i]" + address.toString());
            }
        }
        Log.i("sjc----------", "address==" + address);

        Community_info.setText(address);
        // initView must run first because it creates loadingDialog and fills the pickers. initdata
        // then builds the photo grid and registers the receiver.
        initView();
        initdata();


    }

    private void initdata() {
        createAddPhtoView();
        initBroadCast();

    }


    private void createAddPhtoView() {
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("业主");
        strings.add("租户");
        spPersonnelType.setEntriesList(strings);
        ArrayList<String> Documenttypelist = new ArrayList<>();
        Documenttypelist.add("身份证");
        Documenttypelist.add("护照");
        Documenttypelist.add("台胞");
        spPaperType.setEntriesList(Documenttypelist);
    }

    /**
     * Initialised to "" before onCreate runs, so the += concatenation in onCreate starts from an
     * empty string, not from "null".
     */
    private String address = "";

    @OnClick(R.id.btn_reqairs_comit)
    public void onViewClicked() {
        et_name = etName.getText().toString().trim();
        et_phone = etPhome.getText().toString().trim();
        et_idnumber = etIdNumber.getText().toString().trim();
        // Both checks are repeated in the else branch, so an empty name and a bad phone number
        // each produce their own toast.
        if (!TextUtils.isEmpty(et_name) && PhoneFormatCheckUtils.isPhoneLegal(et_phone)) {
            upLoadPhoto();
        } else {
            if (TextUtils.isEmpty(et_name)) {
                ToastUtils.show(this, "名字不能为空");
            }
            if (!PhoneFormatCheckUtils.isPhoneLegal(et_phone)) {
                ToastUtils.show(this, "请输入正确的手机号码");
            }
        }
    }

    private String et_idnumber;

    private void upload() {
        showLoading();
        // The picker indexes are 0-based. They are sent as selectItem + 1, so the first entry
        // (owner, or ID card) goes out as 1.
        int selectItem = spPersonnelType.getSelectItem();
        int selectItem1 = spPaperType.getSelectItem();
        ParamsUtils paramsUtils = new ParamsUtils("https://manager.app.example/community.manage-app/communityClient/app/clientBindUpload");
        RequestParams params = paramsUtils.getParams();

        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", et_name);
            jsonObject.put("mobile", et_phone);
            jsonObject.put("peopleType", selectItem + 1);
            jsonObject.put("certificatesType", selectItem1 + 1);
            jsonObject.put("certificatesNo", et_idnumber);
            // Only the first photo is sent, as a data URI. upLoadPhoto has already ensured the
            // list is not empty.
            jsonObject.put("img", getImgSrc(photoPaths.get(0)));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("companyCode", companyCode);
            // communityId must be a decimal integer string. A NumberFormatException from parseInt
            // is not a JSONException and is not caught here.
            jsonObject.put("communityId", Integer.parseInt(communityId));
            // areaId is optional. The key is left out rather than sent empty when the extra is
            // missing.
            if (areaId != null && !TextUtils.isEmpty(areaId)) {
                jsonObject.put("areaId", Integer.parseInt(areaId));
            }
            jsonObject.put("address", address);
            jsonObject.put("appBindId", 0);
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            jsonObject.put("facePath", "");
            jsonObject.put("useFace", "");
            // The whole payload travels as one form field, "params", holding the JSON text. The
            // session id and a fixed client descriptor go in the headers.
            params.addBodyParameter("params", jsonObject.toString());
            Log.i("sjc----------", "jsonObject==" + jsonObject.toString());
            x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        // The dialog is dismissed before the "success" flag is read, so it closes
                        // even if that key is missing and parsing throws.
                        closeLoading();
                        boolean success = jsonObject1.getBoolean("success");
                        if (success) {
                            ToastUtils.show(BindingCommunityActivity.this, "上传成功");
                            // On success this screen closes and so does GarrisonBindingActivity,
                            // through AppManager's activity list.
                            finish();
                            AppManager appManager = AppManager.getAppManager();
                            appManager.finishActivity(GarrisonBindingActivity.class);

                        } else {
                            ToastUtils.show(BindingCommunityActivity.this, jsonObject1.getString("errorMessage"));
                        }
                        Log.e("sjc----------", "上传图片" + jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        closeLoading();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network errors and cancellations only close the dialog and log. The user
                    // gets no toast and can submit again.
                    closeLoading();
                    Log.e("sjc----------", "上传图片onError" + ex.toString());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    closeLoading();
                    Log.e("sjc----------", "上传图片onCancelled" + cex.toString());
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            closeLoading();
        }
    }

    /**
     * upload() runs once a photo is selected; without one the user is asked for it.
     */
    private void upLoadPhoto() {
        // Resets upload state before each attempt. The request is sent only when at least one
        // photo path is held.
        imagesPaths.clear();
        isGoOnUpLoad = true;
        if (photoPaths.size() != 0) {
            upload();
        } else {
            ToastUtils.show(this, "请上传图片");
        }
    }

    private BroadcastReceiver receiver;
    private LocalBroadcastManager manager;

    private void initBroadCast() {
        // Registered on the application context's LocalBroadcastManager, so only in-process
        // broadcasts arrive. onDestroy unregisters it.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action.delete")) {
                    int deletePosition = intent.getIntExtra("delete_position", -1);
                    // delete_position indexes into photoPaths as it was when the preview screen
                    // was opened. Afterwards the grid is rebuilt from the shortened list.
                    photoPaths.remove(deletePosition);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    List<String> photos = intent.getStringArrayListExtra("photos");
                    if (photos != null && photos.size() > 0) {
                        // An album pick appends its paths. A null or empty list leaves photoPaths
                        // unchanged, but the grid is still rebuilt.
                        photoPaths.addAll(photos);
                    }
                    createAddPhotoView();
                }
            }
        };
        // The filter must list both actions that onReceive branches on. Any other action never
        // reaches it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.delete");
        filter.addAction("add.business.select.image.action");
        manager.registerReceiver(receiver, filter);
    }

    /**
     * A new adapter is created instead of calling notifyDataSetChanged, because the adapter copies
     * photoPaths only in its constructor.
     */
    private void createAddPhotoView() {
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);

    }

    /**
     * 选择照片对话框
     */
    private void showSelectPicDialog() {
        String[] items = {"拍照", "从相册中选择"};
        //第一个参数：指定对话框中每一行的文本
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first item, "拍照" (take photo). Every other choice goes to the
                // album.
                if (which == 0) {
                    fromCamera();
                } else {
                    fromAlbum();
                }
            }
        });
        builder.create().show();
    }

    //图片删除显示大图
    private void showSelectPicDialog(int position) {
        // A position below photoPaths.size() is an existing photo and opens the preview and delete
        // screen. Otherwise it is the empty add slot; for example, with no photos, position 0
        // fails 0 >= 1 and opens the picker dialog.
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            //显示添加
            showSelectPicDialog();
        }
    }

    /**
     * 从相册选择
     */
    private void fromAlbum() {
        getReadWritePermmission();
    }

    private void fromCamera() {
        getCameraPermmission();
    }

    private void getCameraPermmission() {
        // Code 7 means camera. permissionsGrantededNext and getphoto rely on the same value.
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    private void getReadWritePermmission() {
        // Code 6 means album, through the storage permissions.
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled here. Album picks come back as a broadcast
        // instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_CAMERA_CODE) {
                if (TextUtils.isEmpty(mTakePicPath)) {
                    Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                } else {
                    photoPaths.add(mTakePicPath);
                    createAddPhotoView();
                }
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

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // Any other request code granted by the base class is ignored.
        if (requestCode == 7 || requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void getphoto(int requestCode) {
        if (requestCode == 7) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The compress/ directory under Utils.getpath() is created on demand before the
                // camera is asked to write into it.
                if (!new File(Utils.getpath() + "compress/").exists()) {
                    new File(Utils.getpath() + "compress/").mkdirs();
                }
                // The name comes from a timestamp down to hundredths of a second, for example
                // 20240101_12300512.jpg. The path is stored so onActivityResult can add it once
                // the camera returns.
                mTakePicPath = Utils.getpath() + "compress/" + new SimpleDateFormat("yyyyMMdd_HHmmssSS").format(new Date()) + ".jpg";
                File imageFile = new File(mTakePicPath);
                // The camera app receives a content URI under the "<package>.provider" authority,
                // not a raw file path. That authority must match a FileProvider declared by the
                // app.
                Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(takePictureIntent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // With MAX_SIZE 1 and no photo yet, the picker is allowed to return 1 image.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听按钮防止返回
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // Consuming only the first back-key event keeps the loading dialog from being
                    // dismissed by Back while the request is running.
                    return true;
                } else {
                    return false;
                }
            }
        });
        Log.i("sjc----------", "showLoading: ");
        loadingDialog.show();
    }

    //转base64 带data:image/jpeg;base64,
    public String getImgSrc(String mPhotoPath) {
        // If the file cannot be read, an empty string is sent as the image.
        byte[] file = Utils.getFileToByte(mPhotoPath);
        if (file == null) {
            return "";
        }
        String base64 = MD5AndBase64.base64fromBytes(file);
        return "data:image/jpeg;base64," + base64;
    }

    static class GridViewHolder {
        ImageView imageView;
    }

    /**
     * 图片的适配器
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private AbsListView.LayoutParams layoutParams;
        private List<String> list = new ArrayList<>();

        /**
         * Takes a snapshot of photoPaths. If fewer than MAX_SIZE paths are held, an empty entry is
         * appended, which renders as the add tile.
         */
        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i("sjc----------", "MyGridViewAdapter: " + photoPaths.size());
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Cells are square and a quarter of the screen width, less 20dp; for example, with
            // WIDTH 1080 and DENSITY 3 that is (1080-60)/4 = 255 px.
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
            // A real path is loaded from its file. The empty add-slot entry loads "" so Glide
            // shows the ic_jia placeholder.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(BindingCommunityActivity.this).load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//设置缓存类型
                        .centerCrop()//缩放图片充满 imageView
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            } else {
                Glide.with(BindingCommunityActivity.this).load("")
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//设置缓存类型
                        .centerCrop()//缩放图片充满 imageView
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            }
            // The listener is reattached on every bind, so a recycled cell always reports its
            // current position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BindingCommunityActivity.this.showSelectPicDialog(position);
                }
            });
            return convertView;
        }
    }
}
