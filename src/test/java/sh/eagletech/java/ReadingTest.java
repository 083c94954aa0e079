/*
 * Checks Reading's ads against MainActivity.paidORnot. An unpaid page shows a banner as wide as
 * its container and shows an interstitial on back; a paid page shows no banner. mInterstitialAd
 * and paidORnot are static and outlive each test, so @Before clears the ad and @After resets the
 * flag.
 */
package sh.eagletech.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Before
    public void noAdYet() {
        Reading.mInterstitialAd = null;
    }

    @After
    public void unpaid() {
        MainActivity.paidORnot = 0;
    }

    private Reading openFirstTutorial() throws ClassNotFoundException {
        MainActivity main = Screen.launch();
        ((ListView) main.findViewById(R.id.tutor_list)).performItemClick(null, 0, 0);
        Reading reading = Robolectric.buildActivity(Reading.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the work posted to the main looper, such as layout, before the sizes and the ad are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return reading;
    }

    @Test
    public void unpaidPageShowsBannerAndInterstitialOnBack() throws ClassNotFoundException {
        Reading reading = openFirstTutorial();
        FrameLayout container = reading.findViewById(R.id.read_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertTrue(container.getWidth() > 0);
        // The banner is sized from the container's measured width, so the two widths match.
        assertEquals(container.getWidth(), banner.getWidth());
        assertTrue(banner.getHeight() > 0);

        assertNotNull(Reading.mInterstitialAd);
        reading.onBackPressed();
        // Back shows the loaded interstitial and clears it, and the page still finishes.
        assertNull(Reading.mInterstitialAd);
        assertTrue(reading.isFinishing());
    }

    @Test
    public void paidPageShowsNoAds() throws ClassNotFoundException {
        MainActivity.paidORnot = 1;
        Reading reading = openFirstTutorial();
        // Paid: nothing is added to the banner container.
        assertEquals(0, ((FrameLayout) reading.findViewById(R.id.read_container)).getChildCount());

        reading.onBackPressed();
        // Even when paid, an interstitial is present after back and is not consumed, yet the page
        // finishes.
        assertNotNull(Reading.mInterstitialAd);
        assertTrue(reading.isFinishing());
    }
}
