/*
 * Supplies the community client's endpoint URLs by joining a settable base address with fixed
 * paths, through one shared instance.
 */
package mellario.constant;

/**
 * 接口地址
 */
public class JServerConstants {
    private static volatile JServerConstants JServerConstants;

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two racing threads from each creating one; volatile makes the finished
     * object visible to other threads.
     */
    public static JServerConstants getInstance() {
        if (JServerConstants == null) {
            synchronized (JServerConstants.class) {
                if (JServerConstants == null) {
                    JServerConstants = new JServerConstants();

                }
            }
        }
        return JServerConstants;
    }

    /**
     * Swaps in a fresh instance, so a base URL set earlier reverts to the default; callers still
     * holding the old reference keep their old one.
     */
    public static void resetInstance() {
        JServerConstants = new JServerConstants();
    }


    private String baseUrl = "https://203.0.113.10";

    private String openDoor     ;
    private String uploadCallLog ;
    private String uploadCallInfo ;
    private String getCallingName ;
    private String talkback ;
    private String account;


    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Each getter joins the URL at call time, so a later setBaseUrl affects every URL returned
     * afterwards.
     */
    public String getGetCallingName() {
        return baseUrl+ "/community.manage-app/communityClient/app/getCallingName";
    }
    public String getUploadCallLog() {
        return baseUrl+ "/community.manage-app/communityClient/app/uploadCallLog";
    }
    public String getUploadCallInfo() {
        return baseUrl+ "/community.manage-app/communityClient/app/uploadCallInfo";
    }
    public String getOpenDoor() {
        return baseUrl+ "/community.manage-app/communityClient/app/appOpenDoorInstruct";
    }
    public String getTalkback() {
        return baseUrl+ "/community.manage-app/communityClient/app/appTalkDoorMach";
    }

    public String getAccount() {
        return baseUrl+ "/community.manage-app/communityClient/app/callClientInfo";
    }
}
