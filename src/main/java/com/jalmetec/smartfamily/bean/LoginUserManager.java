/*
 * Keeps one lazily created instance of the class, whose username and sid live in static fields. A
 * value set through any instance is seen by every other instance and by later getInstance callers.
 */
package com.jalmetec.smartfamily.bean;

public class LoginUserManager {
    private static LoginUserManager loginUserManager;
    private static String token;
    private static String userId;
    private static String username;
    private static String sid;
    private boolean login;

    /**
     * Writes the static field, so the name is shared across all instances rather than held per
     * object.
     */
    public void setUsername(String username) {
        LoginUserManager.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setSid(String sid) {
        LoginUserManager.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static LoginUserManager getInstance() {
        if (loginUserManager == null) {
            loginUserManager = new LoginUserManager();
        }

        return loginUserManager;
    }
}
