/*
 * Robolectric tests of the welcome screen. Continue starts ActivityDailyPrayer and finishes
 * Welcome. The onAdOpened() log line appears only after PoembookAdvert has been written true.
 * ReadBool falls back to its default when the stored value is a string. The shown helper is shared
 * with ActivityShowPrayerTest.
 */
package uk.co.lorreno.DailyPrayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /** The view on screen that shows the string resource text. */
    static View shown(Activity activity, int text) {
        // The match is on the resource's text as displayed. get(0) throws
        // IndexOutOfBoundsException when no view shows that text, and it takes the first view when
        // several do.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void assertOpensMainScreen(Welcome welcome) {
        shown(welcome, R.string.continue_button).performClick();
        assertEquals(ActivityDailyPrayer.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void continueOpensMainScreen() {
        assertOpensMainScreen(Robolectric.setupActivity(Welcome.class));
        // Without the flag written, no advert is shown, so no onAdOpened() line is logged under
        // WWJD.
        assertTrue(ShadowLog.getLogsForTag("WWJD").stream().noneMatch(log -> log.msg.equals("onAdOpened()")));
    }

    @Test
    public void continueShowsAdvertOnceWrittenTrue() {
        Welcome welcome = Robolectric.setupActivity(Welcome.class);
        welcome.Write("PoembookAdvert", true);
        assertOpensMainScreen(welcome);
        assertTrue(ShadowLog.getLogsForTag("WWJD").stream().anyMatch(log -> log.msg.equals("onAdOpened()")));
    }

    @Test
    public void readBoolGivesDefaultForNonBoolean() {
        Welcome welcome = Robolectric.setupActivity(Welcome.class);
        // Stores a string under the key in the package-named private preferences, the file this
        // test expects ReadBool to read. commit writes it before the next line runs.
        welcome.getSharedPreferences(welcome.getPackageName(), Activity.MODE_PRIVATE).edit().putString("PoembookAdvert", "yes").commit();
        // Each call returns its own default, so the mistyped value is neither read as true nor
        // allowed to throw.
        assertTrue(welcome.ReadBool("PoembookAdvert", true));
        assertFalse(welcome.ReadBool("PoembookAdvert", false));
    }
}
