/*
 * Serializable and read-only, with an int record id plus content, gateway name and time strings,
 * none of which is assigned here.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** One door opening in the list (openDoorLog). */
public class OpenDoorLogBean implements Serializable {
    private int recordId;
    private String content;
    private String gatewayName;
    private String happenTime;

    public int getRecordId() {
        return recordId;
    }

    public String getContent() {
        return content;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getHappenTime() {
        return happenTime;
    }
}
