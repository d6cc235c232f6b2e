/*
 * Shows one car taken from the intent's serialized MyCarListItemBean. initData copies its plate,
 * contact phone, name and address into text views and loads the driving-license photo with Glide.
 * Tapping the photo opens LicensePhotoActivity with the same photo path. The toolbar's right
 * button opens a confirmation dialog, and the views bound in onCreate are released in onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;

public class CarDetailActivity extends BaseActivity {

    @Bind(R.id.iv_cardetail_license)
    ImageView iv_license;
    @Bind(R.id.tv_cardetail_carId)
    TextView tv_carId;
    @Bind(R.id.tv_cardetail_phone)
    TextView tv_phone;
    @Bind(R.id.tv_cardetail_name)
    TextView tv_name;
    @Bind(R.id.tv_cardetail_address)
    TextView tv_address;

    public static final int MYCAR_CARDETAIL_RESULTCODE = 0X0004;
    private MyCarListItemBean myCarListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        setTitle("车辆详情");
        isrightshow(false);

        iv_right_icom.setBackgroundResource(R.mipmap.ic_lajitong);

        // The key must match the one the starting caller uses. When the extra is missing, a blank
        // bean stands in, so later code never sees a null field.
        myCarListItemBean = (MyCarListItemBean) getIntent().getSerializableExtra("myCarListItemBean");
        if (myCarListItemBean == null) {
            myCarListItemBean = new MyCarListItemBean();
        }

        initData();
    }

    private void initData() {
        // The plate is shown upper-cased; for example, a stored value ab12c displays as AB12C.
        tv_carId.setText(myCarListItemBean.getPlateNo().toUpperCase());
        tv_phone.setText(myCarListItemBean.getLinkManTel());
        tv_name.setText(myCarListItemBean.getLinkMan());
        tv_address.setText(myCarListItemBean.getLinkManAddress());

        // The bean's photo path is appended to a fixed server base, and the error resource is
        // shown if the load fails. The anonymous target only defers to the default behaviour.
        Glide.with(CarDetailActivity.this).load("https://203.0.113.10:8888/" + myCarListItemBean.getDrivingLicensePhoto())
                .error(R.mipmap.im_zhanwei02)
                .into(new GlideDrawableImageViewTarget(iv_license) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
    }

    @Override
    protected void rightBtnClick() {
        showMyDialog();
    }

    /**
     * Builds a two-button dialog. The negative button passes a null listener, so it only dismisses
     * the dialog.
     */
    private void showMyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @OnClick(R.id.iv_cardetail_license)
    public void onClick() {
        startActivity(new Intent(CarDetailActivity.this, LicensePhotoActivity.class)
                .putExtra("drivingLicensePhoto",myCarListItemBean.getDrivingLicensePhoto()));
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields before the base class runs its own teardown.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
