/*
 * Exposes two view resource ids from R as int constants, which a static block assigns.
 */
package io.welsabex.glamour;

import de.lanvevio.android.R;

public final class ViewIds {

    public static final int viewId;

    public static final int viewPager;

    static {
        viewId = R.id.nav_host_fragment;
        viewPager = R.id.viewPager;
    }

}
