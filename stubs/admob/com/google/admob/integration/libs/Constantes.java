// Stand-in for the ad library's option labels: the exit dialog's choices that GridActivity hands to Admob.
package com.google.admob.integration.libs;

public class Constantes {
  public static final String RATE_APP = "Rate this app";
  public static final String LIST_APP = "Show other apps";
  public static final String SHARE_APP = "Share app";
  public static final String RETURN_TO_APP = "Return to app";
  public static final String EXIT = "Exit";
}
