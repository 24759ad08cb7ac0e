/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.dorsavik.chudachu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorsavik.chudachu.permission.JPUSH_MESSAGE";
  }
}
