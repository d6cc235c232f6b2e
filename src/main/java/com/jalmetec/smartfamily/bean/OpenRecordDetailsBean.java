package com.jalmetec.smartfamily.bean;

/** Detail of a door opening (openDoorDetailLog): type 1 card, 2 emergency password, 3 one-time password, 4 app, 5 face; file is the snapshot. */
public class OpenRecordDetailsBean {
    private String happenTime;
    private String content;
    private String gatewayName;
    private String file;
    private int type;

    public String getHappenTime() {
        return happenTime;
    }

    public String getContent() {
        return content;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getFile() {
        return file;
    }

    public int getType() {
        return type;
    }
}
