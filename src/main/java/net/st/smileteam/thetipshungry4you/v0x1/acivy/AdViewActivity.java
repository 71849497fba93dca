/*
 * Base activity that the content screens extend to get ads and sharing. Creating it immediately
 * loads an interstitial ad and shows it as soon as it arrives. A subclass that wants a banner must
 * first hand over its root RelativeLayout with setParentLayout and then call showAdView, which
 * adds and loads the banner inside that layout. The pause, resume and destroy callbacks reach the
 * banner only once one exists, and sendShare and sendSMS are view click handlers that pass the app
 * name to other apps.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class AdViewActivity extends Activity {

    /**
     * Stays null until showAdView creates a banner, which is why each lifecycle callback checks it
     * first.
     */
    public AdView adView;
    public InterstitialAd interstitialAd;
    private RelativeLayout parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdShow();
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public void setParentLayout(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void interstitialAdShow() {
        // Create an ad.
        interstitialAd = new InterstitialAd(this);
        // Each call builds a new interstitial with the unit id from R.string.ccc and replaces the
        // field; the listener below shows it the moment loading completes, with no other trigger.
        interstitialAd.setAdUnitId(getString(R.string.ccc));

        // Create ad request.
        AdRequest adRequestIn = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequestIn);
    }

    public void showAdView(int gravity) {
        String id = getString(R.string.hhh);
        // The banner is skipped silently when the unit id resource is empty or setParentLayout has
        // not been called yet, so subclasses set the layout before calling this.
        if (!id.equals("") && parentLayout != null) {
            adView = new AdView(this);
            adView.setAdUnitId(id);
            adView.setAdSize(AdSize.BANNER);
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // gravity is a RelativeLayout verb such as ALIGN_PARENT_BOTTOM, added as a rule to the
            // full-width banner.
            adViewParams.addRule(gravity);
            parentLayout.addView(adView, adViewParams);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void showAdView() {
        //默认设置在底部
        showAdView(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    ///////////////////////*分享*//////////////////////////////////
    public void sendShare(View v) {
        // Plain-text share of the app name, offered through a system chooser so the user picks the
        // target app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Shared software");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Choose to share"));
    }

    ///////////////////////*短信分享*//////////////////////////////
    public void sendSMS(View v) {
        // An smsto: URI with no number opens the messaging app with the app name prefilled as the
        // body; 1002 is the request code any result comes back with.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", getString(R.string.app_name));
        startActivityForResult(intent, 1002);
    }
}
