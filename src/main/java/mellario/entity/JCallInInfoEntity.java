/*
 * Caller lookup reply parsed by Gson, with the community and gateway names for an incoming call.
 */
package mellario.entity;

public class JCallInInfoEntity {
    private String communityName;
    private String gatewayName;

    public String getCommunityName() {
        return communityName;
    }

    public String getGatewayName() {
        return gatewayName;
    }
}
