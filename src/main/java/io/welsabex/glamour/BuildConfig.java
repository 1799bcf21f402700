package io.welsabex.glamour;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

/** The build's constants that the code reads (a build would generate this class). */
public final class BuildConfig {
    /** Where the map centres without the user's location: Berlin. */
    public static final LatLng MAP_DEFAULT_LOCATION = new LatLng(52.520008, 13.404954);
    /** Google Analytics tokens; none in this build, so no GA tracker is created. */
    public static final List<String> GA_TOKENS = Collections.emptyList();
}
