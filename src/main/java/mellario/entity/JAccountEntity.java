/*
 * Holds a call client id and its password; it has getters only.
 */
package mellario.entity;

public class JAccountEntity {
    private String callClientId;
    private String pwd;

    public String getCallClientId() {
        return callClientId;
    }

    public String getPwd() {
        return pwd;
    }
}
