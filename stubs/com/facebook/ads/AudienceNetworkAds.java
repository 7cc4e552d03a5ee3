// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }

    /** The stand-in shows its ads in the app's own process, so this is never the ads process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
