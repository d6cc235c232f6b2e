package com.bw.smartlife.sdk;

import static org.junit.Assert.assertEquals;

import com.bw.smartlife.sdk.bean.DoorRecord;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message.IMessageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.message.MessageModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading the gateway's door records, newest first, split into date and time. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends RelayTestSupport {

    @Test
    public void doorRecordsArrive() {
        enterHome();
        Recorder<IMessageListener> messages = new Recorder<>(IMessageListener.class);
        new MessageModel(messages.listener).requestData(0, 1);
        @SuppressWarnings("unchecked")
        List<DoorRecord> records = (List<DoorRecord>) messages.await(0, "onDoorSuccess")[0];
        assertEquals(2, records.size());
        assertEquals(2, records.get(0).getId());
        assertEquals("2017-06-11", records.get(0).getDate());
        assertEquals("07:45:40", records.get(0).getTime());
        assertEquals("指纹开锁", records.get(0).getMsg());
    }
}
