package stubs.host;

/** Stand-in for the smart-home relay server and the gateway behind it (inventory C): one local TCP server. */
public final class GatewayRelay {
    public void start(String host, int port) throws Exception {
    }
}
