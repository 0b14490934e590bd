/*
 * Entry screen that prepares a fullscreen interstitial advert in onCreate and, when the user
 * continues, either shows it or goes straight to ActivityDailyPrayer. The advert is shown only
 * when the boolean preference PoembookAdvert is true and the advert has finished loading. Closing
 * the advert reaches the same ShowMainActivity path through the listener. Preferences live in a
 * private file named after the package and are read and written through ReadBool and Write, which
 * swallow failures.
 */
package uk.co.lorreno.DailyPrayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Welcome extends Activity {
    private SharedPreferences prefs;

    // Fullscreen adverts.
    private InterstitialAd interstitial = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);

        Util.Log("******************** Getting preferences ********************");

        // Get the preferences.
        prefs = getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);

        // ADVERTS
        Util.Log("******************** STARTING ADVERTS ********************");

        // Any failure while building or loading the advert leaves interstitial null, which
        // onContinue treats as having no advert.
        try {
            // Create the interstitial.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

            // Create ad request.
            AdRequest.Builder adRequest = new AdRequest.Builder();

            // Set our ad listener.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Util.Log("onAdClosed()");
                    // When an advert is shown, onContinue does not navigate itself, so the user
                    // reaches the main screen only after dismissing the advert.
                    ShowMainActivity();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load is only logged; isLoaded stays false, so onContinue skips the
                    // advert.
                    Util.Log("onAdFailedToLoad(%d)", errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    Util.Log("onAdLeftApplication()");
                }

                @Override
                public void onAdLoaded() {
                    Util.Log("onAdLoaded()");
                }

                @Override
                public void onAdOpened() {
                    Util.Log("onAdOpened()");
                }
            });

            // Begin loading the interstitial.
            interstitial.loadAd(adRequest.build());
        } catch (Exception e) {
            Util.Log("Setting up fullscreen advert failed");
            interstitial = null;
        }
    }



    public void onContinue(View button) {
        // With no stored value the default of false applies, and the advert is not shown.
        if (ReadBool("PoembookAdvert", false)) {
            if (interstitial != null) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    ShowMainActivity();
                }
            } else {
                ShowMainActivity();
            }
        } else {
            ShowMainActivity();
        }
    }

    private void ShowMainActivity()
    {
        try {
            Intent intent = new Intent(this, ActivityDailyPrayer.class);
            startActivity(intent);
        }
        catch (Exception e)
        {
            Util.Log("Starting ActivityDailyPrayer failed");
        }

        // Runs even when starting the main activity failed, so this screen is finished in both
        // cases.
        finish();
    }

    public boolean ReadBool(String keyName, boolean DefaultValue)
    {
        try
        {
            // On any exception the caller's default is returned unchanged.
            DefaultValue = prefs.getBoolean(keyName, DefaultValue);
        }
        catch (Exception ex)
        {

        }

        return DefaultValue;
    }

    public void Write(String keyName, boolean keyValue)
    {
        try
        {
            // apply writes asynchronously and reports no disk failure, so only exceptions thrown
            // by edit or putBoolean reach the catch.
            prefs.edit().putBoolean(keyName, keyValue).apply();
        }
        catch (Exception e)
        {
            Util.Log("Failed to write boolean value " + keyName + " to the prefs.");
        }
    }
}
