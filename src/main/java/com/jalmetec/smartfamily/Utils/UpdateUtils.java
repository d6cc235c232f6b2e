/*
 * Compares a downloaded version XML with the installed build and, when the XML names a newer one,
 * offers to download and install the APK it points to. update() saves the XML under
 * SharePreferenceUtils.getBase_apk_path(), isNewVersion() parses it into newVerCode, newVerName
 * and apk_path, and updateApp() shows a DownloadDialog whose confirm button starts the download
 * through TCHttpUtil. Progress goes to the dialog and, through setNotificationProgress, to
 * notification 1000, using mNotificationManager and mBuilder created in that confirm handler.
 * mProgress, lastProgress and isFailure are per-instance state shared by the download callbacks
 * and the cancel button, with 101 used as the failure value.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import com.jalmetec.smartfamily.BuildConfig;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.DownloadDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateUtils {
    /**
     * Filled by isNewVersion; a later parse that lacks an attribute leaves the value from an
     * earlier call on this instance.
     */
    private int newVerCode;
    private String apk_path;
    private String newVerName;
    private Context mContext;
    /**
     * Runs 0 to 100 while downloading and is set to 101 after failure or cancel; the value 100
     * tells the cancel button not to mark a failure.
     */
    private int mProgress = 0;
    public static final String TAG = "sjc---------";

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Last value passed to setNotificationProgress; starting at -1 lets the first call through,
     * even one with 0.
     */
    private int lastProgress = -1;
    /**
     * Once a value above 100 sets this, later setNotificationProgress calls on this instance post
     * nothing.
     */
    private boolean isFailure = false;

    public UpdateUtils(Context context) {
        mContext = context;
    }

    public String getApk_path() {
        return this.apk_path;
    }

    /**
     * 判断是否是最新版本
     *
     * @return 是否有新版本
     */
    public boolean isNewVersion() {
        // Returns false when the file is missing or cannot be parsed, when it lacks a version code
        // or URL, or when its version is not higher than the installed one.
        boolean isNew = false;
        InputStream inputStream = null;
        File xmlFlie = new File(SharePreferenceUtils.getBase_apk_path() + "jalmetec_version.xml");
        if (xmlFlie.exists()) {
            try {
                inputStream = new FileInputStream(xmlFlie);
                XmlPullParser xpp = Xml.newPullParser();
                xpp.setInput(inputStream, "GB2312");
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            // Only start tags named "smartfamily" are read, and their version,
                            // name and url attributes fill the fields; url is also stored through
                            // SharePreferenceUtils.setLoadUrl. If several such tags appear, the
                            // last one's attributes win.
                            if ("smartfamily".equals(xpp.getName())) {
                                int count = xpp.getAttributeCount();
                                for (int i = 0; i < count; i++) {
                                    String key = xpp.getAttributeName(i);
                                    if ("version".equals(key)) {
                                        newVerCode = Integer.parseInt(xpp.getAttributeValue(i));
                                    } else if ("name".equals(key)) {
                                        newVerName = xpp.getAttributeValue(i);
                                    } else if ("url".equals(key)) {
                                        apk_path = xpp.getAttributeValue(i);
                                        SharePreferenceUtils.setLoadUrl(apk_path);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = xpp.next();
                }
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return isNew;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                return isNew;
            } catch (IOException e) {
                e.printStackTrace();
                return isNew;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Example: an installed VERSION_CODE of 12 with version="13" gives true, while
            // version="12" or a missing url gives false.
            if (newVerCode != 0 && apk_path != null) {
                if (BuildConfig.VERSION_CODE < newVerCode) {
                    isNew = true;
                }
            }
        }
        return isNew;
    }

    /**
     * 更新apk
     *
     * @param path apk的下载地址
     */
    public void updateApp(final String path) {
        // The APK is saved under the base directory with the last path segment as its name, so a
        // path ending "/dir/app.apk" saves as "app.apk"; nothing is downloaded until the user
        // confirms.
        if (path == null) {
            return;
        }
        String[] temp = path.split("/");
        final String apk = temp[temp.length - 1];

        final DownloadDialog downloadDialog = new DownloadDialog(mContext);
        downloadDialog.setTitle("提示");
        downloadDialog.setMessage("检测到新版本,是否更新?");
        downloadDialog.setOnYesClickListener("立即更新", new DownloadDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                // The notification objects are created only on confirm, and
                // setNotificationProgress uses them.
                mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder = new NotificationCompat.Builder(mContext);
                mBuilder.setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT).setOngoing(false).setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("天易生活").setContentText("进度:" + "0%").setTicker("开始下载").setProgress(100, mProgress, false);

                mNotificationManager.notify(1000, mBuilder.build());
                downloadDialog.setProgress(0);

                // The pattern ".*" accepts any Content-Type; the file lands at the base path
                // joined with apk, the same location the install intent reads.
                TCHttpUtil.httpDownloadFile(mContext, new String[]{".*"}, path, SharePreferenceUtils.getBase_apk_path(), apk, new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        // If the last progress callback already reported 100, lastProgress is
                        // already 100, so this call posts nothing; that earlier callback already
                        // cancelled the notification.
                        mProgress = 100;
                        setNotificationProgress(mProgress);
                        File apkFile = new File(SharePreferenceUtils.getBase_apk_path(), apk);
                        // getUriForFile needs a FileProvider declared with the authority
                        // packageName + ".provider" that covers the base APK directory.
                        Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", apkFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From API 24 a content URI with a read grant is used; earlier versions
                        // use a plain file URI with NEW_TASK. setFlags replaces all flags, so each
                        // branch carries exactly one flag.
                        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Log.i(TAG, "SharePreferenceUtils.getBase_apk_path():" + SharePreferenceUtils.getBase_apk_path());
                            Log.i(TAG, "APK:" + apk);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(new File(SharePreferenceUtils.getBase_apk_path() + apk)), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        // Records the failure value and removes the notification directly, without
                        // calling setNotificationProgress.
                        mProgress = 101;
                        mNotificationManager.cancel(1000);
                        Toast.makeText(mContext, "下载失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Integer percent in long arithmetic: 512000 of 2048000 bytes gives
                        // 51200000 / 2048000 = 25.
                        mProgress = (int) (100 * bytesWritten / totalSize);
                        setNotificationProgress(mProgress);
                        downloadDialog.setProgress(mProgress);
                        downloadDialog.setProgressNum(mProgress);
                        // At 100 the dialog closes, and the notification that
                        // setNotificationProgress just marked complete is cancelled.
                        if (mProgress == 100) {
                            downloadDialog.dismiss();
                            mNotificationManager.cancel(1000);
                            Toast.makeText(mContext, "下载完成!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        downloadDialog.setOnNoClickListener("暂不更新", null);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnCancelClickListener(new DownloadDialog.OnCancelClickListener() {
            @Override
            public void onClickListener(View v) {
                Log.i(TAG, "onClickListener: mProgress--" + mProgress);
                // Cancelling before completion posts the failure notification and latches
                // isFailure; after completion the value stays at 100.
                if (mProgress != 100) {
                    mProgress = 101;
                    setNotificationProgress(mProgress);
                }
                Log.i(TAG, "onClickListener: mProgress--" + mProgress);
                // Stops the APK download, which runs on TCHttpUtil's download client.
                TCHttpUtil.cancelAllRequest();
                downloadDialog.dismiss();
            }
        });
        downloadDialog.show();
    }

    /**
     * 从服务器获取最新版本号并更新
     *
     * @param listener
     */
    public void update(final OnUpdateListener listener) {
        // The XML is saved under the same directory that isNewVersion reads from, so parsing waits
        // for onSuccess, after the file has been written.
        final String localPath = SharePreferenceUtils.getBase_apk_path();
        TCHttpUtil.httpDownloadFile(mContext, new String[]{".*"}, "https://203.0.113.10:8888/version/client/jalmetec_version.xml", localPath, "jalmetec_version.xml", new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // newVerName is also required, so a file without a name attribute is reported as
                // having no new version.
                if (isNewVersion() && newVerName != null) {
                    listener.onShowVerName(newVerName);
                    updateApp(apk_path);
                } else {
                    //提示不是最新版本
                    listener.onNoVerName();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable e) {
                // A failed download of the version file is reported the same way as being up to
                // date.
                listener.onNoVerName();
            }
        });
    }

   /**
    * Posts only when the value changes: below 100 it shows the percentage, exactly 100 shows
    * completion, and above 100 shows failure with an empty bar and latches isFailure. Example:
    * calls with 25, 25 and 40 post twice; after 101, a call with 50 updates lastProgress but posts
    * nothing.
    */
   public void setNotificationProgress(int progress) {
       //进度有变化时才更新通知
       if (lastProgress != progress) {
           lastProgress = progress;
           if (isFailure) {
               return;
           }
           if (progress < 100) {
               mBuilder.setContentText("进度:" + progress + "%").setProgress(100, progress, false);
               mNotificationManager.notify(1000, mBuilder.build());
               Log.i(TAG, "run: 哈哈哈mProgress--" + progress);
           } else if (progress == 100) {
               mBuilder.setContentText("下载完成").setTicker("下载完成").setProgress(100, 100, false);
               mNotificationManager.notify(1000, mBuilder.build());
           } else {
               Log.i(TAG, "setNotificationProgress: 失败");
               mBuilder.setContentText("下载失败").setTicker("下载失败").setProgress(0, 0, false);
               mNotificationManager.notify(1000, mBuilder.build());
               isFailure = true;
           }

       }
   }


    /**
     * 升级版本时的回调
     */
    public interface OnUpdateListener {
        //当有新版本时
        void onShowVerName(String newVerName);

        //没有新版本
        void onNoVerName();
    }
}
