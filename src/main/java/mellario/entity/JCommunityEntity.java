/*
 * Identifies the user's current community and carries a NetEase account and password for it. All
 * six fields are set once in the constructor and only read afterwards.
 */
package mellario.entity;

public class JCommunityEntity {
    private String companyCode;
    private int communityId;
    private int areaId;
    private int appBindId;
    /**
     * The call screen's request body sends the four fields above; this NetEase pair is not part of
     * it.
     */
    private String neteaseAccount;
    private String neteasePwd;

    public JCommunityEntity(String companyCode, int communityId, int areaId, int appBindId, String neteaseAccount, String neteasePwd) {
        this.companyCode = companyCode;
        this.communityId = communityId;
        this.areaId = areaId;
        this.appBindId = appBindId;
        this.neteaseAccount = neteaseAccount;
        this.neteasePwd = neteasePwd;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAppBindId() {
        return appBindId;
    }

    public String getNeteaseAccount() {
        return neteaseAccount;
    }

    public String getNeteasePwd() {
        return neteasePwd;
    }
}
