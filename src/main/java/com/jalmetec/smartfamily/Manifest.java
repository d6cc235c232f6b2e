/*
 * Holds the custom permission name used for the app's JPush message broadcasts.
 */
package com.jalmetec.smartfamily;

// CHECKSTYLE:OFF
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jalmetec.smartfamily.ydlxz.permission.JPUSH_MESSAGE";
  }
}
// CHECKSTYLE:ON
