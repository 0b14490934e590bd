/*
 * Checks that Util.Log formats its arguments as String.format does and writes exactly one VERBOSE
 * entry under the tag WWJD. A null format logs nothing.
 */
package uk.co.lorreno.DailyPrayer;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void logsFormattedAtVerboseAndIgnoresNull() {
        Util.Log("read %d of %s", 3, "Morning");
        Util.Log(null);
        assertEquals(1, ShadowLog.getLogsForTag("WWJD").size());
        assertEquals("read 3 of Morning", ShadowLog.getLogsForTag("WWJD").get(0).msg);
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("WWJD").get(0).type);
    }
}
