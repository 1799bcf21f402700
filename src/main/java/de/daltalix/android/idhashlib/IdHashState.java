package de.daltalix.android.idhashlib;

/**
 * This class holds the flag that forces the retrieval of certain device id's (androidid, imei, wifimac).
 *
 * By default the value of <code>enabled</code> is set to false.
 */
class IdHashState {

    /**
     * When true, DeviceIdentifiers collects device ids even where play services are available.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
