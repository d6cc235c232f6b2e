/* Stand-in for the lingyun door-key SDK: a parsed door key (key id, reader serial, valid from/to in ms). */
package com.lingyun.keys.model;

public class KeyInfo {
    /** Keys ending within this many ms count as expiring soon. */
    public static final long SOON = 3L * 24 * 3600 * 1000;
    private final String keyId;
    private final String deviceSn;
    private final long validFrom;
    private final long validTo;

    public KeyInfo(String keyId, String deviceSn, long validFrom, long validTo) {
        this.keyId = keyId;
        this.deviceSn = deviceSn;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public long getValidTo() {
        return validTo;
    }

    public boolean isTimeValid() {
        long now = System.currentTimeMillis();
        return now >= validFrom && now <= validTo;
    }

    public boolean isExpiringSoon() {
        return isTimeValid() && validTo - System.currentTimeMillis() < SOON;
    }
}
