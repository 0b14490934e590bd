/*
 * Builds the main screen as a two-level expandable list from a PrayerBook, with one row per group
 * and a child row per prayer, and opens the tapped prayer's text in ActivityShowPrayer. onCreate
 * keeps the PrayerBook so that the click handler reads the same group and child positions that the
 * adapter was built from.
 */
package uk.co.lorreno.DailyPrayer;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Main screen. Lists the prayer groups of the PrayerBook, each opening to its prayers. Tapping a
 * prayer shows it in ActivityShowPrayer.
 */
public class ActivityDailyPrayer extends ExpandableListActivity {
    /**
     * Every row map uses this one key, and the adapter binds it to text1 through the from and to
     * arrays.
     */
    private static final String NAME = "name";
    private PrayerBook prayerBook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prayerBook = new PrayerBook(this);

        // These two lists run in parallel: index g of prayers holds the child rows of group g,
        // which is the shape SimpleExpandableListAdapter expects.
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> prayers = new ArrayList<>();
        for (int group = 0; group < prayerBook.getPrayerGroupCount(); group++) {
            groups.add(Collections.singletonMap(NAME, prayerBook.getPrayerGroup(group).name));
            List<Map<String, String>> groupPrayers = new ArrayList<>();
            for (int child = 0; child < prayerBook.getPrayerCount(group); child++) {
                groupPrayers.add(Collections.singletonMap(NAME, prayerBook.getPrayer(group, child).name));
            }
            prayers.add(groupPrayers);
        }

        String[] from = {NAME};
        int[] to = {android.R.id.text1};
        setListAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, from, to,
                prayers, android.R.layout.simple_list_item_1, from, to));
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(this, ActivityShowPrayer.class);
        // Only the prayer text is passed, not its name. The click positions index straight into
        // prayerBook because the adapter lists were filled in the same order.
        intent.putExtra(ActivityShowPrayer.EXTRA_PRAYER, prayerBook.getPrayer(groupPosition, childPosition).prayer);
        startActivity(intent);
        // Returning true marks the child click as handled.
        return true;
    }
}
