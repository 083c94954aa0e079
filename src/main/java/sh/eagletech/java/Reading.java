/*
 * Displays one tutorial or program page from the app's bundled assets in a WebView, chosen by the
 * "tname" extra that Tutorial and Programs send, and for programs it can also show a sample output
 * text file. When MainActivity.paidORnot is 0 it adds an adaptive banner, which is loaded once the
 * container has been laid out so its width is known. An interstitial is requested on every create
 * and kept in the static mInterstitialAd. For unpaid users onBackPressed shows it before leaving,
 * and the callbacks reset it to null once it is dismissed, fails to show or fails to load. The
 * banner's lifecycle follows the activity's through onResume, onPause and onDestroy.
 */
package sh.eagletech.java;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Reading extends AppCompatActivity {

    WebView webView;
    TextView output, textView;

    private AdView radView;
    private FrameLayout readContainer;
    /**
     * Guards the global layout listener, which fires on every layout pass, so the banner is
     * configured and loaded only on the first one.
     */
    private boolean initialComplete = false;

    /**
     * Static, so a loaded ad is shared by every Reading instance; it stays null until a load
     * succeeds.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        if (MainActivity.paidORnot == 0){
            //Initialize an ad
            MobileAds.initialize(this);

            readContainer = findViewById(R.id.read_container);

            radView = new AdView(this);
            readContainer.addView(radView);

            // The banner width comes from readContainer.getWidth(), which is 0 before layout, so
            // loading waits for the first layout callback instead of running here.
            readContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {

                    if (!initialComplete) {
                        initialComplete = true;
                        loadBanner();
                    }
                }
            });

        }

        // Runs regardless of paidORnot; onBackPressed is where paidORnot is checked before the ad
        // is shown.
        loadInt();

        webView = findViewById(R.id.webview);
        output = findViewById(R.id.output);
        textView = findViewById(R.id.textview);

        Intent receivedIntent = getIntent();
        String tablename = receivedIntent.getStringExtra("tname");

        // Precondition: the "tname" extra must be present, since switching on a null String throws
        // NullPointerException; an unknown value matches no case and loads no page.
        switch (tablename)  {
            case "tutorialtable":
                //Get link from intent
                String link = receivedIntent.getStringExtra("tlink");
                String title = receivedIntent.getStringExtra("ttitle");
                setTitle(title);
                webView.loadUrl("file:///android_asset/java/tutorial/" + link);
                WebSettings tSettings = webView.getSettings();
                tSettings.setJavaScriptEnabled(true);
                tSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                tSettings.setBuiltInZoomControls(true);
                break;
            case "progtable":
                //Get link from intent
                String plink = receivedIntent.getStringExtra("plink");
                String ptitle = receivedIntent.getStringExtra("ptitle");
                String poutput = receivedIntent.getStringExtra("poutput");
                setTitle(ptitle);
                webView.loadUrl("file:///android_asset/java/programs/"+ plink);
                webView.callOnClick();
                WebSettings pSettings = webView.getSettings();
                pSettings.setJavaScriptEnabled(true);
                pSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                pSettings.setBuiltInZoomControls(true);
                // Only entries with a poutput value get the output panel; otherwise output and
                // textView keep the visibility the layout gives them.
                if (poutput != null) {
                    output.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);

                    StringBuffer readTxtrep = new StringBuffer();
                    BufferedReader reader = null;

                    try {
                        // file read
                        reader = new BufferedReader(new InputStreamReader(getAssets().open("java/output/"+poutput)));
                        // do reading, usually loop until end of file reading
                        String mLine;
                        // readLine strips line endings, so each line is re-appended with "\n"; a
                        // two-line file "a", "b" becomes "a\nb\n".
                        while ((mLine = reader.readLine()) != null) {
                            readTxtrep.append(mLine);
                            readTxtrep.append("\n");
                        }
                    } catch (IOException ex) {

                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException exx) {
                            }
                        }
                    }
                    // On an IOException the error is swallowed, and whatever was read before it,
                    // possibly nothing, is still shown.
                    output.setText(readTxtrep);
                }
                break;
        }
    }

    public void loadInt(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and mInterstitialAd is only assigned in onAdLoaded, so a back
        // press before the load finishes shows no ad.
        InterstitialAd.load(this, getString(R.string.intertitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("Constraints", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("Constraints", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (MainActivity.paidORnot == 0){
            // The ad is shown and the activity then finishes in the same call; the null check
            // skips the ad when none is loaded or it was already shown.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Reading.this);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // radView exists only when the banner was created for unpaid users, hence the null checks
        // in these three lifecycle methods.
        if (radView != null) {
            radView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (radView != null) {
            radView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (radView != null) {
            radView.destroy();
        }
        super.onDestroy();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set the ad unit ID
        radView.setAdUnitId(getString(R.string.readbanner));

        // The ad unit ID and the size are both set before loadAd, since the request uses them.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        radView.setAdSize(adSize);

        // Start loading the ad in the background.
        radView.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        WindowMetrics windowMetrics = null;

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }

        Rect bounds = null;
        // If the SDK version is R or higher, access the bounds through the window metrics object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The same version check as above keeps windowMetrics non-null when it is dereferenced
            // here.
            bounds = windowMetrics.getBounds();
        }

        // Width of the container in pixels; for example, 1080 px at density 2.75 gives (int) 392.7
        // = 392 dp for the adaptive banner.
        float adWidthPixels = readContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Window bounds are only available here on API level R and above; on older versions
            // the width stays the container's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adWidthPixels = bounds.width();
            }
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
