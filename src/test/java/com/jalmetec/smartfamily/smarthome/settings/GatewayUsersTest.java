/*
 * Adds a phone user to the gateway through UserManageActivity, then AddUserActivity, then
 * AddUserInfoActivity, and checks the gateway's user list through members(). The success test
 * registers the number through app_auth first, so the phone check accepts it. The refusal test
 * expects one toast for a number that is already a member and another for a number that is not
 * registered.
 */
package com.jalmetec.smartfamily.smarthome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage.AddUserActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage.AddUserInfoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage.UserManageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a platform user to the gateway (phone check, then name and validity). */
@RunWith(RobolectricTestRunner.class)
public class GatewayUsersTest extends SettingsTestSupport {
    private static final String NEW_USER = "13700000000";

    private static JSONArray members() {
        // The users array of gw_userlist for HOME_SN; where() looks a member up by phone_num in
        // it.
        return ask("gwuser_mgmt", "gw_userlist", "{\"gateway\":{\"sn\":\"" + HOME_SN + "\"}}").optJSONArray("users");
    }

    private static Activity addScreen() {
        Bundle b = new Bundle();
        b.putString("sn", HOME_SN);
        Activity users = start(UserManageActivity.class, b);
        awaitLoaded();
        tap(users.findViewById(R.id.iv_base_right));
        // The add screen must be launched with a non-null parcelable list extra, and the test
        // follows that intent only after checking its target class.
        Intent add = next(users);
        assertEquals(AddUserActivity.class.getName(), add.getComponent().getClassName());
        assertNotNull(add.getParcelableArrayListExtra("list"));
        return follow(add);
    }

    @Test
    public void aRegisteredUserIsAddedWithAName() {
        enterHome();
        // Registers NEW_USER before the phone check, which is what lets the add screen pass on to
        // the details step.
        ask("app_auth", "user_reg", "{\"from\":\"" + NEW_USER + "\",\"to\":\"\",\"user\":{\"user_pwd\":\"DEFAULT_PASSWORD\"}}");
        Activity add = addScreen();
        ((EditText) add.findViewById(R.id.et_adduser_phone)).setText(NEW_USER);
        tap(add.findViewById(R.id.iv_base_right));
        // A one-slot array holds the intent, because the lambda can only assign into a captured
        // effectively final reference.
        Intent[] details = new Intent[1];
        await(() -> (details[0] = next(add)) != null, 20);
        assertEquals(AddUserInfoActivity.class.getName(), details[0].getComponent().getClassName());

        Activity info = follow(details[0]);
        // The details screen must show the phone number it was handed before the name is typed in.
        assertEquals(NEW_USER, ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) info.findViewById(R.id.tv_name)).setText("小王");
        tap(info.findViewById(R.id.iv_base_right));
        await(info::isFinishing, 20);
        JSONObject member = where(members(), "phone_num", NEW_USER);
        assertNotNull(member);
        assertEquals("小王", member.optString("user_alias"));
    }

    @Test
    public void aPhoneAlreadyOnTheGatewayOrNotRegisteredIsRefused() {
        enterHome();
        Activity add = addScreen();
        ((EditText) add.findViewById(R.id.et_adduser_phone)).setText(EXPIRED);
        tap(add.findViewById(R.id.iv_base_right));
        awaitToast("该用户已存在");

        ((EditText) add.findViewById(R.id.et_adduser_phone)).setText("13600000000");
        tap(add.findViewById(R.id.iv_base_right));
        awaitToast("该用户未注册");
        // The refused, unregistered number must not appear in the gateway's user list.
        assertNull(where(members(), "phone_num", "13600000000"));
    }
}
