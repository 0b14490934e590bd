/*
 * Logs a String.format message at verbose level under a fixed tag, skipping a null format string.
 */
package uk.co.lorreno.DailyPrayer;

public class Util {
    private static final String TAG = "WWJD";

    public static void Log(String str, Object... args) {
        if (str != null)
            android.util.Log.v(TAG, String.format(str, args));
    }
}
