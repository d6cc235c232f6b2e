/*
 * Walks every public field of the SDK's string id class by reflection. The app's resource name at
 * each field's id must equal the field name. Two error codes must also resolve to their texts.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.belsalin.ydtsdk.YdtSdkError;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The camera SDK's hand-written R must find its texts at its fixed ids in the app's string table. */
public class YdtErrorTextsTest extends IntercomTestSupport {

    @Test
    public void everyFixedStringIdNamesItsOwnText() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field f : com.belsalin.ydtsdk.R.string.class.getFields()) {
            assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
        }
        assertEquals("未登录", YdtSdkError.getErrorMessage(RuntimeEnvironment.getApplication(), YdtSdkError.ERR_NOT_LOGIN));
        assertEquals("用户名和密码不匹配", YdtSdkError.getErrorMessage(RuntimeEnvironment.getApplication(), YdtSdkError.ERR_ACCOUNT_NAME_DISMATCH_PASSWORD));
    }
}
