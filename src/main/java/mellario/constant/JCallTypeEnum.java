package mellario.constant;

/** Who the user calls: manager (u2m), gatehouse guard (u2e), door/unit station (u2d). */
public enum JCallTypeEnum {
    u2m, u2e, u2d
}
