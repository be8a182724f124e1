// Stand-in for the ad library: no ads, analytics or interstitials are fetched or shown. The banner is a
// plain view with the word "Ad", and the exit dialog lists the options handed in.
package com.google.admob.integration.libs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class Admob {
  private static final Admob INSTANCE = new Admob();

  public static Admob get() {
    return INSTANCE;
  }

  public void skAnalytics(String screen) {
  }

  public void skShowInterstitial(int seconds) {
  }

  public void skCloseInterstitial() {
  }

  public View skSmartBanner() {
    TextView banner = new TextView(currentApplication());
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.BLACK);
    banner.setBackgroundColor(Color.LTGRAY);
    banner.setHeight((int) (50 * banner.getResources().getDisplayMetrics().density));
    return banner;
  }

  /** Exit finishes the activity; every other option just closes the dialog. */
  public void skExitWithOption(final Activity activity, final List<String> options) {
    new AlertDialog.Builder(activity)
        .setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            if (Constantes.EXIT.equals(options.get(which)))
              activity.finish();
          }
        })
        .show();
  }

  // The caller hands no Context in; the running Application is reached as the framework keeps it.
  private static Application currentApplication() {
    try {
      return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
