/*
 * Robolectric tests for the prayer screen. It shows the text passed in EXTRA_PRAYER, and it
 * finishes when Back is clicked or the text is touched. It starts an email only when some activity
 * handles a mailto SENDTO intent. The show helper builds each activity from an intent that carries
 * only the prayer extra, and WelcomeTest.shown finds buttons by their string resource text.
 */
package uk.co.lorreno.DailyPrayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ActivityShowPrayerTest {
    /**
     * setup runs create, start and resume, so the views are laid out before a test reads or
     * touches them.
     */
    private static ActivityShowPrayer show(String prayer) {
        Intent intent = new Intent().putExtra(ActivityShowPrayer.EXTRA_PRAYER, prayer);
        return Robolectric.buildActivity(ActivityShowPrayer.class, intent).setup().get();
    }

    @Test
    public void showsPrayer() {
        assertEquals("Lord.\n hear us.\n", ((TextView) show("Lord.\n hear us.\n").findViewById(R.id.prayer)).getText().toString());
    }

    @Test
    public void backAndTouchFinish() {
        ActivityShowPrayer back = show("Amen.");
        WelcomeTest.shown(back, R.string.back).performClick();
        assertTrue(back.isFinishing());

        ActivityShowPrayer touched = show("Amen.");
        View text = touched.findViewById(R.id.prayer);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at the centre of the prayer view is enough to finish the screen. The
        // centre is the view's window position plus half its width and height.
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + text.getWidth() / 2, at[1] + text.getHeight() / 2, 0));
        assertTrue(touched.isFinishing());
    }

    @Test
    public void emailStartsOnlyWithEmailApp() {
        ActivityShowPrayer activity = show("Amen.");
        View email = WelcomeTest.shown(activity, R.string.email_friend);
        email.performClick();
        // No mail app is registered yet in the shadow package manager, so the click starts
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // A fake activity with a SENDTO filter in the DEFAULT category for the mailto scheme lets
        // the second click resolve to it.
        packageManager.addActivityIfNotPresent(mail);
        packageManager.addIntentFilterForActivity(mail, filter);
        email.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The data is a bare mailto: with no recipient address.
        assertEquals("mailto:", sent.getDataString());
        assertEquals("I have a pray for you my friend", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the prayer, then the platform line separator, then the credit line. Only the
        // start of the body is checked.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Amen." + System.getProperty("line.separator") + "Prayer supplied by"));
    }
}
