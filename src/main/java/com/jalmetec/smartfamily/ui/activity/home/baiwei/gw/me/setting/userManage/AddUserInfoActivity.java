/*
 * Collects the details for a new user: the phone number passed in the intent, an alias typed into
 * tvName, and an optional validity window picked with date-time popups. The Switch toggles
 * isSwitch, which shows either the start and end rows or the tvEffective text. Each picked time is
 * written to its TextView as text and stored as a Date tag. Confirming through setOnRightClick
 * builds a BwUser and sends it with sn through AddUserInfoMode. The success callback closes this
 * screen and opens UserManageActivity, and the error callback shows the message.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.BwUser;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.AddUserInfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.AddUserInfoMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.widget.PickerView.DateTimePickerPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddUserInfoActivity extends BWBaseActivity implements AddUserInfoListener {
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.Switch)
    ImageView Switch;
    @Bind(R.id.tv_effective)
    TextView tvEffective;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.layout_Start)
    LinearLayout layoutStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.layout_End)
    LinearLayout layoutEnd;
    private BwUser bwUser;
    private String phone;
    private String sn;


    /**
     * Starts false, so the first tap on Switch flips it to true and reveals the start and end
     * rows.
     */
    private boolean isSwitch = false;
    private DateTimePickerPopupWindow beginTimePickerPopup;
    private SimpleDateFormat sDateFormat = new SimpleDateFormat();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_addinfo);
        ButterKnife.bind(this);
        setTitle("添加用户");
        Bundle extras = getIntent().getExtras();
        phone = extras.getString("phone");
        sn = extras.getString("sn");

        setRightLayout(R.mipmap.gou);
        // The cursor stays hidden until the name field is tapped.
        tvName.setCursorVisible(false);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName.setCursorVisible(true);
            }
        });
        tvPhone.setText(phone);
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        // An empty name, or one of spaces only, is rejected.
        if (tvName.getText().toString().trim().equals("")) {
            Toast.makeText(getBaseContext(), "名字不能为空", Toast.LENGTH_LONG).show();
        } else {
            bwUser = new BwUser();
            // Spaces are stripped from the phone number, so "12 34" is sent as "1234".
            bwUser.setPhoneNum(phone.replace(" ",""));
            // Both times are sent as the text currently shown, which is "yyyy-MM-dd HH:mm:ss" once
            // a time has been picked. The switch state is not checked here.
            bwUser.setValidTimeStart(tvStart.getText().toString());
            bwUser.setValidTime(tvEnd.getText().toString());
            // The alias is sent untrimmed, even though only the trimmed value was tested.
            bwUser.setUserAlias(tvName.getText().toString());
            AddUserInfoMode addUserInfoMode = new AddUserInfoMode(this);
            addUserInfoMode.requestData(sn, bwUser);
        }
    }

    @OnClick({R.id.Switch, R.id.tv_start, R.id.tv_end, R.id.iv_base_right})
    public void onClick(View view) {
        // R.id.iv_base_right is listed in @OnClick but has no case, so its click does nothing
        // here.
        switch (view.getId()) {
            case R.id.Switch:
                // isSwitch() flips the flag first, and the branch then reads the new value: false
                // to true shows the rows with the switch_no image, and true to false hides them
                // again.
                isSwitch();
                if (isSwitch) {
                    Switch.setImageResource(R.mipmap.switch_no);
                    layoutStart.setVisibility(View.VISIBLE);
                    layoutEnd.setVisibility(View.VISIBLE);
                    tvEffective.setVisibility(View.GONE);

                } else {
                    Switch.setImageResource(R.mipmap.switch_off);
                    layoutStart.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    tvEffective.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_start:
                openTime(tvStart);
                break;
            case R.id.tv_end:
                openTime(tvEnd);
                break;
        }
    }

    public boolean isSwitch() {
        isSwitch = !isSwitch;
        return isSwitch;
    }

    private void openTime(final TextView tv) {
        // The picker offers the current year and the next one, so a current year of Y allows Y to
        // Y+1.
        int beginYear = Calendar.getInstance().get(Calendar.YEAR);
        beginTimePickerPopup = new DateTimePickerPopupWindow(this, DateTimePickerPopupWindow.Type.ALL, beginYear, beginYear + 1);
        beginTimePickerPopup.setCyclic(false);
        beginTimePickerPopup.setOnFinishListener(new DateTimePickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(Date date) {
                sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv.setText(sDateFormat.format(date));
                // The Date is kept as the tag so that reopening the picker for the same field
                // starts at the last choice.
                tv.setTag(date);
            }

        });
        if (!beginTimePickerPopup.isShowing()) {
            // Before any pick, the tag is unset and the cast yields null.
            Date beginDate = ((Date) tv.getTag());
            beginTimePickerPopup.setTime(beginDate);
            beginTimePickerPopup.show(this);
        }
    }

    @Override
    public void onAddUserInfoListSuccess() {
        // finish runs before UserManageActivity starts, so the list, opened with the same sn,
        // replaces this screen in the back stack.
        finish();
        Intent intent = new Intent(getBaseContext(), UserManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onAddUserInfoListError(String message) {
        // The form stays open with its values, so the user can correct them and confirm again.
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
    }
}
