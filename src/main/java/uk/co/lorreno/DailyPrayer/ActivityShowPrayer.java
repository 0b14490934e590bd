/*
 * Displays one prayer's text, handed over in the launching intent under EXTRA_PRAYER, and lets the
 * user close the screen or email the text. onCreate keeps the text in a field so onEmailFriend can
 * put it into the message body. A touch anywhere, or the back handler, finishes the activity.
 */
package uk.co.lorreno.DailyPrayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ActivityShowPrayer extends Activity {
    /**
     * Key that callers must use when putting the prayer string into the intent that starts this
     * activity.
     */
    public static final String EXTRA_PRAYER = "ActivityShowPrayer.Prayer";
    private String prayer = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayer);

        TextView tv = findViewById(R.id.prayer);

        prayer = getIntent().getStringExtra(EXTRA_PRAYER);
        tv.setText(prayer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes the screen, not only a tap on a button.
        finish();
        return true;
    }

    public void onBack(View button)
    {
        finish();
    }

    public void onEmailFriend(View button)
    {
        try
        {
            // SENDTO with a mailto: URI limits the choice to email apps, whereas ACTION_SEND would
            // offer any sharing target.
            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, "I have a pray for you my friend");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_TEXT, prayer + System.getProperty("line.separator") + "Prayer supplied by Daily Prayer Book" + System.getProperty("line.separator") + "https://play.google.com/store/apps/details?id=com.example.DailyPrayer");

            // Without a matching app, startActivity would throw; this check makes the button do
            // nothing instead.
            if(intent.resolveActivity(getPackageManager()) != null)
            {
                startActivity(intent);
            }
        }
        catch (Exception e)
        {
            AlertDialog.Builder error = new AlertDialog.Builder(this);
            error.setTitle("Email failure");
            error.setMessage("The email functionality of your phone has failed.");
            error.create().show();
        }
    }
}
