/*
 * Carries the gateway name written to the call log for outgoing calls.
 */
package mellario.entity;

public class JCallEntity {
    private String gatewayName;

    public JCallEntity(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getGatewayName() {
        return gatewayName;
    }
}
