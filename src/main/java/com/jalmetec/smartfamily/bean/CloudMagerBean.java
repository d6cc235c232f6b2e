/*
 * Serializable, read-only pair of a gateway name and a call client id, both strings with getters
 * only.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class CloudMagerBean implements Serializable {
    private String gatewayName;
    private String callClientId;

    public String getGatewayName() {
        return gatewayName;
    }

    public String getCallClientId() {
        return callClientId;
    }
}
