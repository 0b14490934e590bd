/*
 * Robolectric test that the main screen first shows the three group rows. It then checks that
 * expanding a group inserts that group's prayer rows beneath it, and that tapping a prayer row
 * starts ActivityShowPrayer with that prayer's text.
 */
package uk.co.lorreno.DailyPrayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityDailyPrayerTest {
    private static List<String> rows(ExpandableListView list) {
        // Idling the main looper lets the list lay out its rows after an expand, so the visible
        // children are current when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsGroupsAndOpensTappedPrayer() {
        ActivityDailyPrayer activity = Robolectric.setupActivity(ActivityDailyPrayer.class);
        ExpandableListView list = activity.getExpandableListView();
        assertEquals(Arrays.asList("Morning", "Evening", "Meals"), rows(list));

        list.expandGroup(1);
        assertEquals(Arrays.asList("Morning", "Evening", "At night", "For rest", "Thanks", "Meals"), rows(list));

        // Flat row 3 is the second child of group 1, "For rest" (rows: Morning, Evening, At night,
        // For rest), so the extra must equal prayer (1, 1).
        list.performItemClick(list.getChildAt(3), 3, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShowPrayer.class.getName(), started.getComponent().getClassName());
        assertEquals(new PrayerBook(activity).getPrayer(1, 1).prayer, started.getStringExtra(ActivityShowPrayer.EXTRA_PRAYER));
    }
}
