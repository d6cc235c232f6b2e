package stubs.host.relay;

import static stubs.host.relay.Call.integer;

/**
 * Commands of the smart-home gateway and message screens that the app sends with an empty "to": the push
 * settings of a message kind (MsgPushGetconfigModel, MsgPushSetconfigModel). The platform answers them for the
 * gateway the app is logged in to on this link (what user_mgmt/user_login left in the session), with the gateway's
 * own per-user push configuration.
 */
public final class ScreensCommands {
    private final GatewayCommands gateway = new GatewayCommands();

    @Cmd("msg_mgmt/msgpush_getconfig")
    void pushConfig(Call c) {
        if (atGateway(c)) gateway.pushConfig(c);
    }

    @Cmd("msg_mgmt/msgpush_setconfig")
    void setPushConfig(Call c) {
        if (atGateway(c)) gateway.setPushConfig(c);
    }

    /** The gateway of this link's login; false (with the status set) when none or offline. */
    private static boolean atGateway(Call c) {
        c.gw = c.session.sn == null ? null : c.home.gateway(c.session.sn);
        if (c.gw == null || integer(c.gw, "online") == 0) {
            c.status(Home.OFFLINE);
            return false;
        }
        return true;
    }
}
