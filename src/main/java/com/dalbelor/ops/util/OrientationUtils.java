package com.dalbelor.ops.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

/**
 * Locks the screen to a specific orientation or unlocks
 * it to let the OS handle specifying the orientation.
 *
 */
public class OrientationUtils {

  // Prevents instantiation
  private OrientationUtils() {
  }

  public static void lockOrientationLandscape(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  public static void lockOrientationPortrait(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /**
   * UNSPECIFIED hands the choice back to the system and undoes any earlier lock.
   */
  public static void unlockOrientation(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /**
   * Below API 18 this does nothing, so the activity keeps whatever orientation was requested
   * before.
   */
  public static void lockInCurrentOrientation(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      // SDK has support for SCREEN_ORIENTATION_LOCKED
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }
  }
}
