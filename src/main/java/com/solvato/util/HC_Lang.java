/*
 * Formats byte counts and millisecond durations as text, sharing one "0.0" pattern that always
 * shows a decimal separator.
 */
package com.solvato.util;

import java.text.DecimalFormat;

public class HC_Lang {
  private static DecimalFormat fileSizeFormat = null;

  static {
    fileSizeFormat = new DecimalFormat("0.0");
    fileSizeFormat.setDecimalSeparatorAlwaysShown(true);
  }

  public static String formatBytesAsMB(long bytes) {
    double mb = bytes / 1024.0 / 1024.0;
    return fileSizeFormat.format(mb) + " MB";
  }

  public static String formatBytes(double n1024Value) {
    double bytes = n1024Value;
    String[] units = { "bytes", "KB", "MB", "GB", "TB" };
    // Divides by 1024 until the value drops under 1024, so 1536 gives "1.5 KB". Values of 1024 TB
    // or more fall through to the unformatted number.
    for (int i = 0; i < units.length; i++) {
      if (bytes < 1024) {
        return fileSizeFormat.format(bytes) + " " + units[i];
      }
      bytes /= 1024;
    }
    return n1024Value + "";
  }

  public static String formatDuration(long duration) {
    String ret = "";
    // Adding 500 rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives 2 s. Hours
    // appear only when nonzero, so 3725000 ms gives "01:02:05".
    int totalSecs = (int) ((duration + 500) / 1000);
    int hours = totalSecs / 3600;
    int minutes = totalSecs / 60;
    int seconds = totalSecs % 60;
    if (hours > 0) {
      ret = String.format("%02d:%02d:%02d", hours, minutes % 60, seconds);
    } else {
      ret = String.format("%02d:%02d", minutes % 60, seconds);
    }
    return ret;
  }
}
