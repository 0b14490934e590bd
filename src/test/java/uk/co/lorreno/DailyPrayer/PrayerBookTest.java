/*
 * Robolectric tests of a PrayerBook built from the application context. They check three groups in
 * order with 2, 3 and 1 prayers, and the name and line-formatted text of prayer (0, 1).
 */
package uk.co.lorreno.DailyPrayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrayerBookTest {
    private final PrayerBook book = new PrayerBook(RuntimeEnvironment.getApplication());

    @Test
    public void readsGroupsInOrderWithTheirPrayers() {
        assertEquals(3, book.getPrayerGroupCount());
        String[] names = {"Morning", "Evening", "Meals"};
        int[] counts = {2, 3, 1};
        for (int group = 0; group < 3; group++) {
            assertEquals(names[group], book.getPrayerGroup(group).name);
            assertEquals(counts[group], book.getPrayerCount(group));
        }
        // Asking for the count of a group past the last one gives 0 rather than throwing.
        assertEquals(0, book.getPrayerCount(3));
    }

    @Test
    public void formatsPrayerText() {
        PrayerBook.Prayer prayer = book.getPrayer(0, 1);
        assertEquals("Before work", prayer.name);
        assertEquals("Father.\n bless the work of my hands.\n Amen.\n", prayer.prayer);
    }
}
