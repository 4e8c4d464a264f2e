/*
 * Thin static wrappers that apply single platform settings to a job builder, a configuration and a
 * new bitmap.
 */
package app.requirements;

import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class PlatformCompat {
  public static void requireStorageNotLow(JobInfo.Builder builder) {
    builder.setRequiresStorageNotLow(true);
  }

  public static void setColorMode(Configuration config, int colorMode) {
    config.colorMode = colorMode;
  }

  public static Bitmap createBitmap(
      int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
    // Passes null for the display metrics argument and forwards the other arguments unchanged.
    return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
  }
}
