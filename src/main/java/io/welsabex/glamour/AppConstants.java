/*
 * Holds app-wide constants that a static initializer sets once: a build number, two tracking id
 * strings, and a map center point with a bounding box for Google Maps.
 */
package io.welsabex.glamour;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class AppConstants {

    public static final Integer buildNumber;
    public static final String[] trackingIds;
    public static final LatLng mapCenter;
    public static final LatLngBounds mapBounds;

    static {
        buildNumber = 2021021014;
        trackingIds = new String[]{
                "UA-00000000-1",
                "UA-00000000-2"
        };

        mapCenter = new LatLng(
                52.520008,
                13.404954
        );
        // LatLngBounds takes the southwest corner first and the northeast corner second. Here that
        // spans latitude 47.13 to 54.72 and longitude 6.22 to 14.74, and mapCenter lies inside
        // that box.
        mapBounds = new LatLngBounds(
                new LatLng(
                        47.129951,
                        6.218262
                ),
                new LatLng(
                        54.724620,
                        14.743652
                )
        );
    }

}
