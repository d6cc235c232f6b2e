/*
 * Edits one user from the user list identified by sn. onCreate reads sn and a UserManageBean from
 * the intent extras, then shows the phone number, an editable alias and an optional validity
 * window. onClick opens the share or permission-transfer screens, opens a date picker for either
 * end of the window, or builds a BwUser and passes it to EditUserMode for deletion or update. The
 * Switch checkbox decides whether the window applies, and privilege 0 marks the primary user, who
 * gets no window and cannot be deleted. EditUserMode answers through onUserListSuccess, which
 * closes the screen, or through onUserListError, which shows a toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.BwUser;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserManageBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.UserinfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.EditUserMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.widget.PickerView.DateTimePickerPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *  功能：编辑用户
 */

public class EditUserActivity extends BWBaseActivity implements UserinfoListener {


    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.Switch)
    CheckBox Switch;
    @Bind(R.id.tv_effective)
    TextView tvEffective;
    @Bind(R.id.layout_Start)
    LinearLayout layoutStart;
    @Bind(R.id.layout_End)
    LinearLayout layoutEnd;
    @Bind(R.id.bt_delet)
    Button btDelet;
    @Bind(R.id.bt_apply)
    Button btApply;
    @Bind(R.id.tv_start)
    TextView tv_start;
    @Bind(R.id.tv_end)
    TextView tv_end;
    @Bind(R.id.tv_permission)
    TextView tv_permission;
    @Bind(R.id.tv_share)
    TextView tv_share;
    /**
     * Read and written only by isSwitch(), which flips it.
     */
    private boolean isSwitch = false;
    private EditUserMode editUserMode;
    private BwUser bwUser;
    /**
     * Replaced on every openTime call, so only the most recently opened picker is referenced.
     */
    private DateTimePickerPopupWindow beginTimePickerPopup;
    private String sn;
    /**
     * Starts with the locale's default pattern. openTime swaps in yyyy-MM-dd HH:mm:ss once a time
     * is picked, and the apply branch parses both time fields with whichever pattern this holds at
     * that moment.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat();
    private UserManageBean userManageBean;
    /**
     * Stays -1 until onCreate copies the bean's privilege. The value 0 is handled as the primary
     * user in onCreate and in the delete branch.
     */
    private int privilege = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        ButterKnife.bind(this);
        setTitle("编辑用户");
        // Callers must supply both an "sn" string and a parcelable "userManageBean". Neither the
        // extras bundle nor the bean is checked for null.
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        userManageBean = extras.getParcelable("userManageBean");
        /** 期限 */
        final String time_start = userManageBean.getValid_time_start();
        final String valid_time = userManageBean.getValid_time();
        Log.i(TAG, "create_time=="+time_start);
        Log.i(TAG, "valid_time=="+valid_time);
        // If either string is empty, the screen treats the user as having no window: the box
        // starts unchecked and the effective-time text replaces both time rows. For example, a
        // start time with an empty end still takes this branch.
        if (time_start.equals("") || valid_time.equals("")) {
            Switch.setChecked(false);
            layoutStart.setVisibility(View.GONE);
            layoutEnd.setVisibility(View.GONE);
            tvEffective.setVisibility(View.VISIBLE);
        } else {
            // The change listener is attached only after this branch, so this initial setChecked
            // does not trigger it.
            Switch.setChecked(true);
            tvEffective.setVisibility(View.GONE);
            layoutStart.setVisibility(View.VISIBLE);
            layoutEnd.setVisibility(View.VISIBLE);
            tv_start.setText(time_start);
            tv_end.setText(valid_time);
        }
        Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-checking restores the bean's original times, which overwrites any time picked
                // earlier on this screen.
                if (isChecked) {
                    layoutStart.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    tv_start.setText(time_start);
                    tv_end.setText(valid_time);
                    tvEffective.setVisibility(View.GONE);
                } else {
                    layoutStart.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    tvEffective.setVisibility(View.VISIBLE);
                }
            }
        });
        /**用户权限*/
        privilege = userManageBean.getPrivilege();
        // This runs after the window setup above and overrides its visibility. The primary user
        // sees the permission-transfer entry instead of the switch and the time rows.
        if (privilege == 0) {
            Switch.setVisibility(View.GONE);
            layoutStart.setVisibility(View.GONE);
            layoutEnd.setVisibility(View.GONE);
            tv_permission.setVisibility(View.VISIBLE);
        }
         /*修改用户名称，点击后才显示光标*/
        tvName.setCursorVisible(false);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        initData();
    }

    private void initData() {
        tvPhone.setText(userManageBean.getPhone_num());
        tvName.setText(userManageBean.getUser_alias());
        // Puts the caret after the last character. For example, a 5-character alias places it at
        // index 5.
        tvName.setSelection(userManageBean.getUser_alias().length());
    }

    @OnClick({R.id.ibtn_base_leftback, R.id.tv_share, R.id.tv_start, R.id.tv_end, R.id.tv_permission, R.id.bt_delet, R.id.bt_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_base_leftback:
                this.finish();
                break;
            // ChoiceEquipmentActivity receives the sn plus this user's phone number under the key
            // "iphone".
            case R.id.tv_share://共享信息
                Intent intent_share = new Intent(EditUserActivity.this, ChoiceEquipmentActivity.class);
                Bundle bundle_share = new Bundle();
                bundle_share.putString("sn", sn);
                bundle_share.putString("iphone", userManageBean.getPhone_num());
                intent_share.putExtras(bundle_share);
                startActivity(intent_share);
                break;
            case R.id.tv_start://开始时间
                // Both time rows share openTime, which writes the picked value back into the
                // TextView passed to it.
                openTime(tv_start);
                break;
            case R.id.tv_end://结束时间
                openTime(tv_end);
                break;
            case R.id.tv_permission://权限转让
                // PrimaryUserAttornActivity receives only the sn and loads the user list itself.
                Intent intent = new Intent(EditUserActivity.this, PrimaryUserAttornActivity.class);
                Bundle bunde = new Bundle();
                bunde.putString("sn", sn);
                intent.putExtras(bunde);
                startActivity(intent);
                break;
            case R.id.bt_delet://删除用户
                // A primary user is refused locally with a toast, and no request is sent.
                if (privilege == 0) {
                    Toast.makeText(getBaseContext(), "主用户无法进行删除", Toast.LENGTH_SHORT).show();
                } else {
                    // The delete request carries the phone number plus whatever alias and time
                    // text is currently shown.
                    bwUser = new BwUser();
                    bwUser.setPhoneNum(userManageBean.getPhone_num());
                    bwUser.setUserAlias(tvName.getText().toString() );
                    bwUser.setValidTimeStart(tv_start.getText().toString());
                    bwUser.setValidTime(tv_end.getText().toString());
                    editUserMode = new EditUserMode(EditUserActivity.this);
                    editUserMode.deleteUser(sn, bwUser);
                }
                break;
            case R.id.bt_apply://确定
                /**获取起始时间*/
                try {
                    /**转换成时间戳*/
                    Date date_start = sDateFormat.parse(tv_start.getText().toString());
                    Date data_end = sDateFormat.parse(tv_end.getText().toString());
                    // getTime returns epoch milliseconds, so the check below is a plain numeric
                    // comparison. For example, a start of 10:00:00 and an end of 09:00:00 on the
                    // same day gives time > time_end, which shows the toast and returns.
                    long time = date_start.getTime();
                    long time_end = data_end.getTime();
                    Log.i(TAG, "time" + time);
                    Log.i(TAG, "time==" + time_end);
                    // The order check blocks only while the window is on. With it off, the times
                    // are not sent, so their order does not matter.
                    if (Switch.isChecked() && time > time_end) {
                        Toast.makeText(getBaseContext(), "起始的时间不能大于截止时间", Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (ParseException e) {
                    // Text that fails to parse lands here, such as an empty field or text not
                    // matching sDateFormat's current pattern. The error is only printed, and the
                    // method goes on to build the request without the order check.
                    e.printStackTrace();
                }
                bwUser = new BwUser();
                    // With the window on, both times must be non-empty. Otherwise a toast asks the
                    // user to pick them and no request is sent.
                    if (Switch.isChecked()) {
                        if (!tv_end.getText().toString().equals("") && !tv_start.getText().toString().equals("")) {
                            bwUser.setPhoneNum(userManageBean.getPhone_num());
                            bwUser.setUserAlias(tvName.getText().toString() );
                            bwUser.setValidTimeStart(tv_start.getText().toString());
                            bwUser.setValidTime(tv_end.getText().toString());
                            editUserMode = new EditUserMode(EditUserActivity.this);
                            // requestData is the update path, and deleteUser above is the delete
                            // path. Both report back through the UserinfoListener callbacks at the
                            // end of this class.
                            editUserMode.requestData(sn, bwUser);
                        } else {
                            ToastUtils.show(EditUserActivity.this, "请选择时间节点");
                        }
                    } else {
                        // With the window off, empty start and end strings are sent, which is the
                        // same form onCreate reads as no window.
                        bwUser.setPhoneNum(userManageBean.getPhone_num());
                        bwUser.setUserAlias(tvName.getText().toString());
                        bwUser.setValidTimeStart("");
                        bwUser.setValidTime("");
                        editUserMode = new EditUserMode(EditUserActivity.this);
                        editUserMode.requestData(sn, bwUser);
                    }
                break;
            default:
                break;

        }
    }

    /**
     * 控制展开关闭的标志位取反
     */
    public boolean isSwitch() {
        // Each call flips the stored flag and returns the new value, so the first call returns
        // true.
        isSwitch = !isSwitch;
        return isSwitch;
    }


    /**
     * 打开时间选择器
     */
    private void openTime(final TextView tv) {
        // The picker's year range runs from the current year through the next one.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        beginTimePickerPopup = new DateTimePickerPopupWindow(this, DateTimePickerPopupWindow.Type.ALL,
                year, year + 1);
        beginTimePickerPopup.setCyclic(false);
        beginTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(Date date) {
                // Reassigning sDateFormat here also changes the pattern that the apply branch uses
                // when it parses the time fields.
                sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv.setText(sDateFormat.format(date));
                // The chosen Date is kept in the view's tag so that reopening the picker for the
                // same field starts from it.
                tv.setTag(date);
            }
        });

        if (!beginTimePickerPopup.isShowing()) {
            // The tag stays null until this field has been picked once on this screen, because
            // times loaded from the bean are set as text only.
            Date date = (Date) tv.getTag();
            beginTimePickerPopup.setTime(date);
            beginTimePickerPopup.show(this);
        }
    }

    @Override
    public void onUserListSuccess() {
        // The success callback from EditUserMode. Finishing returns to the screen that started
        // this one.
        this.finish();
    }

    @Override
    public void onUserListError(String msg) {
        // Shows the error text and keeps the screen open, so the user can retry.
        Toast.makeText(EditUserActivity.this, msg, Toast.LENGTH_LONG).show();
    }
}
