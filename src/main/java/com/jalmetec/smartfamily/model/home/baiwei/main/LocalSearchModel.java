/*
 * Scans the local network for gateways with SearchGateway and guards the scan with a 10-second
 * Handler timeout. search stops any earlier scan, arms the timeout message, then starts a new
 * SearchGateway whose callbacks clear the timeout and report results. cancelSearch stops the scan
 * and clears the pending timeout. The search field and the handler's what-0 message are the shared
 * state that ties these together.
 */
package com.jalmetec.smartfamily.model.home.baiwei.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.bw.smartlife.sdk.network.SearchGateway;
import com.jalmetec.smartfamily.ilistener.home.baiwei.main.ILocalSearchLisener;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import java.io.IOException;
import java.util.List;

/**
 * Describe:本地扫描网关
 */
public class LocalSearchModel extends BWBaseMode {
    private ILocalSearchLisener listener;
    private SearchGateway search;
    //10秒扫描超时
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is handled only if no callback has removed it within 10000 ms; the scan is
            // stopped before the timeout is reported.
            if (msg.what == 0) {
                cancelSearch();
                listener.onLocalSearchError("搜索超时!");
            }
        }
    };

    public LocalSearchModel(ILocalSearchLisener listener) {
        this.listener = listener;
    }

    //扫描本地网关
    public void search() {
        // Stopping any earlier scan first keeps only one SearchGateway running and clears its
        // stale timeout.
        cancelSearch();
        handler.sendEmptyMessageDelayed(0, 10000);
        search = new SearchGateway(false);
        search.registerNetworkCallback(new SearchGateway.NetworkInfoCallback() {
            @Override
            public void addressInfoCallback(List<GatewayInfo> list) {
                if (handler != null) {
                    handler.removeMessages(0);
                }
                Log.i("sjc--------", "addressInfoCallback: " + list.size());
                // An empty result is reported as no data, not as an error.
                if (list.size() == 0) {
                    if (listener != null) {
                        listener.onNoData();
                    }
                } else {
                    listener.onLocalSearchSuccess(list);
                }
            }

            @Override
            public void receiveData(String s) {
                Log.i("sjc--------", "receiveData: " + s);
            }

            @Override
            public void findIpAndPortSocketTimeOut(IOException e) {
                if (handler != null) {
                    handler.removeMessages(0);
                }
                Log.i("sjc--------", "findIpAndPortSocketTimeOut: " + e.getMessage());
                listener.onLocalSearchError("搜索超时!");
            }
        });
        search.start();
    }

    //取消搜索
    public void cancelSearch() {
        // Does nothing when no scan is running; in that case any pending timeout message is also
        // left in place.
        if (search != null) {
            search.stopProcess();
            search = null;
            if (handler != null) {
                handler.removeMessages(0);
            }
        }

    }
}
