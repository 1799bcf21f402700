// Stands in for Mobile Ads' MobileAds (play-services-ads): initialisation only.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) { initialized = true; }
}
