/*
 * Robolectric test of entering the smart home. Before each test it connects the relay client the
 * way the home screen does and waits for a live channel. A fresh phone number then registers, logs
 * in and logs in again with the returned token. A registered phone, a wrong password and an
 * unknown token must each reach their error callback.
 */
package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ILoginListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.IRegisterListener;
import com.jalmetec.smartfamily.ilistener.home.baiwei.login.ITokenLoginListener;
import com.jalmetec.smartfamily.model.home.baiwei.common.ServiceConnectModel;
import com.jalmetec.smartfamily.model.home.baiwei.login.LoginMode;
import com.jalmetec.smartfamily.model.home.baiwei.login.RegisterMode;
import com.jalmetec.smartfamily.model.home.baiwei.login.TokenLoginMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entering the smart home: the relay connection, then register / log in / log in again with the token. */
@RunWith(RobolectricTestRunner.class)
public class PlatformLoginTest extends RelayTestSupport {
    /**
     * 137 followed by the nanoTime remainder modulo 100,000,000, zero-padded to 8 digits: nanoTime
     * 123456789012 gives 13756789012. Each run thus likely uses a number not yet registered.
     */
    private final String phone = String.format("137%08d", System.nanoTime() % 100000000L);

    /**
     * Waits first for the CONNECTED state and then for a channel, so no request is sent before the
     * link can carry it.
     */
    @Before
    public void connectLikeTheHomeScreen() {
        new ServiceConnectModel().requestData();
        await(() -> RemoteNettyClient.getInstance().getConnectState() == RemoteNettyClient.CONNECTED, 10);
        await(() -> channel(RemoteNettyClient.getInstance()) != null, 5);
    }

    @Test
    public void newUserRegistersLogsInAndComesBackWithTheToken() {
        Recorder<IRegisterListener> reg = new Recorder<>(IRegisterListener.class);
        new RegisterMode(reg.listener).requestData(phone, "DEFAULT_PASSWORD");
        reg.await(0, "onRegisterSuccess");

        Recorder<ILoginListener> login = new Recorder<>(ILoginListener.class);
        new LoginMode(login.listener).requestData(phone, "DEFAULT_PASSWORD");
        String token = (String) login.await(0, "onLoginSuccess")[0];
        // The token from onLoginSuccess must match the one the login stored in preferences, and
        // that stored token is reused just below.
        assertEquals(token, SharePreferenceUtils.getBaiweiToken());

        Recorder<ITokenLoginListener> again = new Recorder<>(ITokenLoginListener.class);
        new TokenLoginMode(again.listener).requestData(token, phone);
        again.await(0, "onTokenLoginSuccess");
    }

    @Test
    public void aKnownPhoneIsReportedAsRegisteredAndAWrongPasswordOrTokenIsRefused() {
        Recorder<IRegisterListener> reg = new Recorder<>(IRegisterListener.class);
        new RegisterMode(reg.listener).requestData(OWNER, "DEFAULT_PASSWORD");
        // The second argument of the registration error must equal this fixed code.
        assertEquals(1073750017, reg.await(0, "onRegisterError")[1]);

        Recorder<ILoginListener> login = new Recorder<>(ILoginListener.class);
        new LoginMode(login.listener).requestData(OWNER, "not the password");
        login.await(0, "onLoginError");

        Recorder<ITokenLoginListener> token = new Recorder<>(ITokenLoginListener.class);
        // A token that was never issued must reach onTokenLoginError.
        new TokenLoginMode(token.listener).requestData("no such token", OWNER);
        token.await(0, "onTokenLoginError");
    }
}
