/*
 * Reacts to connectivity broadcasts by recording through SharePreferenceUtils whether a Wi-Fi or
 * mobile connection is up. When the network is lost, it shows a non-focusable banner popup at the
 * top of every activity in BWAppManager.activityStack. All banners live in one static list, shared
 * by every receiver instance and by the static showPopup and dismissPopup methods. Each state
 * change dismisses every tracked banner before deciding whether to show new ones. Each onReceive
 * also installs a listener on the app manager that removes the banners of an activity as it
 * finishes.
 */
package com.jalmetec.smartfamily.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Static so that banners outlive a single broadcast. Entries are added in showPopup and
     * removed by dismissPopup or by the finish listener.
     */
    private static List<PopupWindow> popupWindows = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means there is no active network, and it is handled the same way as a
            // disconnected one below.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    // Only the Wi-Fi and mobile types update the flag. Any other connected type
                    // leaves both the stored flag and the banners as they were.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        SharePreferenceUtils.setIsNetWork(true);
                        dismissPopup();
                        //可以连接
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        SharePreferenceUtils.setIsNetWork(true);
                        dismissPopup();
                        //可以连接
                    }
                }else{
                    SharePreferenceUtils.setIsNetWork(false);
                    dismissPopup();
                    // Dismissing first means a repeated disconnect broadcast replaces the banners
                    // instead of stacking a second one on each activity.
                    showPushPopup();
                }
            } else {
                SharePreferenceUtils.setIsNetWork(false);
                dismissPopup();
                showPushPopup();
            }
        }
        // This runs for every broadcast, including those whose action is not a connectivity
        // change.
        BWAppManager appManager = BWAppManager.getAppManager();
        appManager.setOnActivityListener(new BWAppManager.OnActivityListener() {
            @Override
            public void onFinishActivity(Activity activity) {
                // When an activity finishes, only the popups shown over that activity are closed.
                for (int i = popupWindows.size() - 1; i >= 0; i--) {
                    // The match works because showPopup inflates the content view from that
                    // activity, so the view's context is the activity itself.
                    if (popupWindows.get(i).getContentView().getContext() == activity) {
                        popupWindows.get(i).dismiss();
                        popupWindows.remove(i);
                    }
                }
            }
        });
    }

    private void showPushPopup() {
        for (int i = 0; i < BWAppManager.activityStack.size(); i++) {
            Activity activity = BWAppManager.activityStack.get(i);
            showPopup(activity);
        }
    }

    public static void showPopup(Activity activity) {
        PopupWindow popupWindow = new PopupWindow();

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_network_push, null);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        } else {
            // Before API 21 the banner is pushed down by the status bar height, looked up from the
            // platform dimen. If the lookup finds no resource, the offset stays -1.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = -1;
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, statusBarHeight);
        }
        popupWindows.add(popupWindow);
    }

    public static void dismissPopup() {
        for (int i = 0; i < popupWindows.size(); i++) {
            PopupWindow popupWindow = popupWindows.get(i);
            popupWindow.dismiss();
        }
        popupWindows.clear();
    }
}
