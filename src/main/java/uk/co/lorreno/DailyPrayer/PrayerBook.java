/*
 * Builds an in-memory list of prayer groups by pull-parsing the raw XML resource once, in the
 * constructor, and then serves groups and prayers by index. A prayers element with a name
 * attribute starts a new group. Each text event inside a named prayer element becomes a Prayer in
 * the latest group, reformatted by addPrayer. Parse errors are swallowed, so the book holds
 * whatever was read before the failure, possibly nothing.
 */
package uk.co.lorreno.DailyPrayer;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PrayerBook {
    private List<PrayerGroup> prayerGroups = new ArrayList<>();

    public PrayerBook(Context context) {
        PrayerGroup currentGroup = null;

        // Add all the prayers to the book.
        try (InputStream prayerFile = context.getResources().openRawResource(R.raw.prayers))
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // A null encoding lets the parser work out the encoding from the stream itself.
            xpp.setInput( prayerFile , null);

            int eventType = xpp.getEventType();
            boolean isPrayer = false;
            String currentName = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        // Read for every start tag and kept until the next one, so a tag without a
                        // name attribute leaves this null and stops text from being collected.
                        currentName = xpp.getAttributeValue(null, "name");

                        if (currentName != null)
                        {
                            // Add a new prayer group.
                            if (tagName.compareToIgnoreCase("prayers") == 0)
                            {
                                currentGroup = new PrayerGroup(currentName);
                                prayerGroups.add(currentGroup);
                            }
                            else if (tagName.compareToIgnoreCase("prayer") == 0)
                            {
                                isPrayer = true;
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Any end tag clears the flag, so text that follows a nested child element
                        // inside a prayer is ignored.
                        isPrayer = false;
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between elements also arrives as TEXT; the flag keeps it out
                        // of the book.
                        if (isPrayer && currentName != null)
                        {
                            currentGroup.addPrayer(currentName, xpp.getText());
                        }
                        break;
                }

                eventType = xpp.next();
            }
        }
        catch (Exception ex) {
        }
    }

    public int getPrayerGroupCount() {
        return prayerGroups.size();
    }

    public int getPrayerCount(int groupPosition) {
        int count = 0;

        try
        {
            PrayerGroup prayerGroup = prayerGroups.get(groupPosition);
            // An out-of-range index is caught here and reported as a count of zero, whereas
            // getPrayerGroup and getPrayer throw from List.get.
            count = prayerGroup.prayers.size();
        }
        catch (Exception e)
        {

        }

        return count;
    }

    public PrayerGroup getPrayerGroup(int groupPosition) {
        return prayerGroups.get(groupPosition);
    }

    public Prayer getPrayer(int groupPosition, int childPosition) {
        return getPrayerGroup(groupPosition).prayers.get(childPosition);
    }

    /**
     * These are inner (non-static) classes, so each instance is tied to an enclosing PrayerBook.
     */
    public class PrayerGroup {
        private List<Prayer> prayers = new ArrayList<>();
        public final String name;

        public PrayerGroup(String name) {
            this.name = name;
        }

        public void addPrayer(String name, String prayer) {
            // Format the string.
            prayer = prayer.replace("\n", " ");
            prayer = prayer.replace(":", ".");
            prayer = prayer.replace(".", ".\n");

            prayers.add(new Prayer(name, prayer));
        }
    }

    public class Prayer {
        public final String name;
        public final String prayer;

        public Prayer(String name, String prayer) {
            this.name = name;
            this.prayer = prayer;
        }
    }
}
