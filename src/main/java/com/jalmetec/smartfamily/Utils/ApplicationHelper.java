/*
 * Provides a lazily created singleton that keeps the Application and sets up the xUtils x.Ext
 * framework. Debug is off, and the hostname verifier delegates each check to HttpsURLConnection's
 * default verifier. getApplicationContext returns null until init has been called, so init must
 * run first, as MyApp.onCreate does.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.Application;
import android.content.Context;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.xutils.x;


public class ApplicationHelper {
    private static ApplicationHelper mApplicationHelper;

    private ApplicationHelper() {

    }

    public static ApplicationHelper getInstance() {
        if (mApplicationHelper == null) {
            mApplicationHelper = new ApplicationHelper();
            return mApplicationHelper;
        }
        return mApplicationHelper;
    }

    private Application mApp;

    public void init(Application application) {
        mApp = application;
        x.Ext.init(mApp);
        x.Ext.setDebug(false);
        // Every HTTPS host check made through x.Ext gives the same result as the platform default
        // verifier.
        x.Ext.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
    }

    public Context getApplicationContext() {
        if (mApp != null) {
            return mApp.getApplicationContext();
        } else {
            return null;
        }
    }
}
