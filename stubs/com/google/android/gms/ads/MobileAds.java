// Stand-in for Google Mobile Ads, which is not served here: only the members that Reading calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to start: the stand-in serves no ads from a network. */
    public static void initialize(Context context) {
    }
}
