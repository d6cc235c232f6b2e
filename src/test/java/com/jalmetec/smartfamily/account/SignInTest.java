/*
 * Exercises registration, the agreement link, password login, SMS code login and password reset
 * against the shared store. Issued SMS codes are read straight from the store's smsCodes table by
 * awaitCode, so each flow that needs a valid code requests one first and types what the store
 * holds. Success shows as the started activity, a toast, the saved preferences, or the account row
 * changing in place; refusals show as a toast and the absence of an accounts or smsCodes row.
 */
package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.AgrreementActivity;
import com.jalmetec.smartfamily.ui.activity.login.CodeLoginActivity;
import com.jalmetec.smartfamily.ui.activity.login.ForgetActivity;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;
import com.jalmetec.smartfamily.ui.activity.login.RegistetrActivity;

import java.util.stream.Collectors;

import org.junit.Test;

/** Register with an SMS code, the agreement, password login and its messages, code login, password reset. */
public class SignInTest extends AccountTestSupport {

    /**
     * Polls until a get-code click has stored a code row for the phone, then returns its code; it
     * waits indefinitely only as long as await allows.
     */
    private String awaitCode(String phone) {
        await(() -> store.find("smsCodes", "phone", phone) != null);
        return store.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        String phone = newPhone();
        RegistetrActivity register = start(RegistetrActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        type(register, R.id.verify_code, awaitCode(phone));
        type(register, R.id.set_code, "abc12345");
        type(register, R.id.set_code_query, "abc12345");
        click(register, R.id.cb_register_agree);
        click(register, R.id.bu_click);
        awaitToast("注册成功!");
        JsonObject account = store.find("accounts", "phone", phone);
        // Registration must save the new account's userId as the registered user id.
        assertEquals(account.get("userId").getAsString(), SharePreferenceUtils.getRegUserId());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_load_user, phone);
        type(login, R.id.tv_load_pas, "abc12345");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals(account.get("userId").getAsString(), SharePreferenceUtils.getAccessUserID());
        // Streams the recorded requests while holding the store's monitor; the list is then every
        // distinct secure flag of requests whose body mentions this phone, so [true] means at
        // least one such request and all of them secure.
        synchronized (store) {
            assertEquals("[true]", String.valueOf(store.table("requests").stream().filter(r -> r.get("body").getAsString()
                    .contains(phone)).map(r -> r.get("secure").getAsBoolean()).distinct().collect(Collectors.toList())));
        }
    }

    @Test
    public void theAgreementOpensFromRegister() {
        RegistetrActivity register = start(RegistetrActivity.class);
        click(register, R.id.register_layout);
        assertEquals(AgrreementActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
    }

    /**
     * The checks run in order: empty phone, empty password, wrong password, then an unknown phone
     * while the wrong password is still typed.
     */
    @Test
    public void loginMessages() {
        String phone = newPhone();
        account(phone, "right-pw");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_load_user, "");
        click(login, R.id.btn_login);
        awaitToast("手机号不能为空");
        type(login, R.id.tv_load_user, phone);
        type(login, R.id.tv_load_pas, "");
        click(login, R.id.btn_login);
        awaitToast("密码不能为空");
        type(login, R.id.tv_load_pas, "wrong-pw");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        // The password is still wrong-pw, so the message must come from the phone not being found.
        type(login, R.id.tv_load_user, newPhone());
        click(login, R.id.btn_login);
        awaitToast("用户不存在");
    }

    @Test
    public void aPhoneAlreadyRegisteredGetsNoCode() {
        String phone = newPhone();
        account(phone, "pw");
        RegistetrActivity register = start(RegistetrActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        awaitToast("该手机号已注册！");
        // A phone already registered gets no code, so no smsCodes row may exist for it.
        assertNull(store.find("smsCodes", "phone", phone));
    }

    @Test
    public void registeringWithoutTheAgreementIsRefused() {
        String phone = newPhone();
        RegistetrActivity register = start(RegistetrActivity.class);
        type(register, R.id.et_phone, phone);
        // A made-up code is typed without requesting one and the agreement box stays unticked, so
        // the agreement check must refuse first.
        type(register, R.id.verify_code, "123456");
        type(register, R.id.set_code, "abc12345");
        type(register, R.id.set_code_query, "abc12345");
        click(register, R.id.bu_click);
        awaitToast("请同意注册协议");
        assertNull(store.find("accounts", "phone", phone));
    }

    @Test
    public void aWrongCodeDoesNotRegister() {
        String phone = newPhone();
        RegistetrActivity register = start(RegistetrActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        String code = awaitCode(phone);
        // Picks a code that cannot match: 111111 if the issued code is 000000, otherwise 000000.
        type(register, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.set_code, "abc12345");
        type(register, R.id.set_code_query, "abc12345");
        click(register, R.id.cb_register_agree);
        click(register, R.id.bu_click);
        awaitToast("短信验证码不正确");
        assertNull(store.find("accounts", "phone", phone));
    }

    @Test
    public void logInWithAnSmsCode() {
        String phone = newPhone();
        JsonObject account = account(phone, "pw");
        CodeLoginActivity activity = start(CodeLoginActivity.class);
        type(activity, R.id.et_codelogin_phone, phone);
        click(activity, R.id.tv_codelogin_getcode);
        type(activity, R.id.et_codelogin_code, awaitCode(phone));
        click(activity, R.id.btn_codelogin_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Code login must save the account's token as the access token.
        assertEquals(account.get("token").getAsString(), SharePreferenceUtils.getAccessToken());
    }

    @Test
    public void resetAForgottenPassword() {
        String phone = newPhone();
        JsonObject account = account(phone, "old-pw");
        ForgetActivity forget = start(ForgetActivity.class);
        type(forget, R.id.et_forget_phone, phone);
        click(forget, R.id.tv_verify_forget_code);
        type(forget, R.id.verify_code, awaitCode(phone));
        type(forget, R.id.set_code, "new-pw");
        type(forget, R.id.query_code, "new-pw");
        click(forget, R.id.bu_comment);
        awaitToast("密码修改成功!");
        // The reset changes the account row in place, so its pwd field must now read new-pw.
        assertEquals("new-pw", account.get("pwd").getAsString());
        assertNotNull(forget);
    }
}
