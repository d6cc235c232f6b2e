/*
 * Tells the gateway which message id was last read for one record type, and reports no result
 * back. requestData maps index 0, 1 and 2 to alarm_record, door_record and event_record, the same
 * order MessageModel uses. It sends message_id along with the gateway serial, token and phone.
 */
package com.jalmetec.smartfamily.model.home.baiwei.gw.message;

import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.serviceImpl.MessageService;
import com.bw.smartlife.sdk.utils.MsgTool;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.model.home.baiwei.common.BWBaseMode;

import org.json.JSONObject;

public class SetReadMsgIdModel extends BWBaseMode {

    /**
     * An index outside 0 to 2 throws at recordTypes[index] before anything is sent. The reply and
     * a timeout are only logged, so callers cannot learn whether the write took effect.
     */
    public void requestData(int message_id, final int index) {
        MessageService messageService = new MessageService();
        String baiweiToken = SharePreferenceUtils.getBaiweiToken();
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        String sn = SharePreferenceUtils.getBaiweiSn();
        final String[] recordTypes = {"alarm_record", "door_record", "event_record"};
        final String msgId = MsgTool.buildMsgId();
        messageService.cmd_read_msgid_set(msgId, accessUserPhone, sn, baiweiToken, recordTypes[index], message_id, nettyClient, new ResponseListener(msgId) {
            @Override
            public void timeout() {
                LogUtil.i("timeout: ");
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                LogUtil.i("onResponse:"+recordTypes[index]+"-object--" + object.toString());
            }
        });
    }
}
