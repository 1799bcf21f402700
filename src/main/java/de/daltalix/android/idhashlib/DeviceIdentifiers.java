/*
 * Gathers device and installation identifiers once, in the constructor, and publishes them
 * MD5-hashed in a read-only map. The installation id from InstallationId is always attempted. The
 * advertising id is added only when the Play services library is linked, the service is available
 * and ad tracking is not limited. Android id, IMEI and Wi-Fi MAC are read only when the library is
 * linked but the services are unusable, or when IdHashState reports enabled. A null value leaves
 * its key out, and failures in the ad id, IMEI and MAC lookups are caught and logged through
 * IdHashLogger.
 */
package de.daltalix.android.idhashlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DeviceIdentifiers {
    /**
     * Class.toString() includes the "class " prefix, so the tag reads "class
     * de.daltalix.android.idhashlib.DeviceIdentifiers".
     */
    private static final String logTag = DeviceIdentifiers.class.toString();
    /**
     * Holds keys only for identifiers that were found: installationId, advertisingIdentifier,
     * androidId, imei and wifiMac. Each value is a 32-character lowercase hex MD5, or an empty
     * string if hashing failed.
     */
    final public Map<String, String> identifiers;

    public DeviceIdentifiers(Context context) {

        PackageManager pm = context.getPackageManager();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, String> ids = new HashMap<String, String>();

        // try to retrieve installation id
        String installationId = InstallationId.getInstallationId(context);
        if (installationId != null)
            ids.put("installationId", HashUtils.hash(installationId, "MD5"));

        // Besides a successful availability check, this is also set true when only a service
        // update is required, which keeps the hardware ids out in that case.
        boolean hasPlayService = false;
        boolean hasPlayServiceLib = false;

        // Probes for the Play services class by name, so the direct GooglePlayServicesUtil calls
        // below run only when the library is on the classpath; a missing class leaves
        // hasPlayServiceLib false and logs nothing.
        try {
            Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            hasPlayServiceLib = true;
        } catch (ClassNotFoundException ex) {
        }

        if (hasPlayServiceLib) {
            IdHashLogger.debug(logTag, "Google play services libs are linked");
            hasPlayService = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;

            if (hasPlayService) {
                IdHashLogger.debug(logTag, "Google play services found on device.");
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // When the user has limited ad tracking, the advertising id is skipped without
                    // a log entry.
                    if (!adInfo.isLimitAdTrackingEnabled()) {
                        String advertisingId = adInfo.getId();
                        if (advertisingId != null) {
                            String hashedAdId = HashUtils.hash(advertisingId, "MD5");
                            ids.put("advertisingIdentifier", hashedAdId);
                            IdHashLogger.debug(logTag, "Advertising ID: " + hashedAdId);
                        } else {
                            IdHashLogger.debug(logTag, "Advertising ID is unavailable.");
                        }
                    }
                } catch (Exception ex) {
                    IdHashLogger.error(logTag, ex + " while retrieving advertising id: " + ex.getMessage());
                }
            } else if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                IdHashLogger.debug(logTag, "Google play services not found on device. Advertising ID will not be logged.");
            } else {
                // play services that only need an update still count as installed
                hasPlayService = true;
            }
        }
        // && binds tighter than ||, so this reads (library linked and services unusable) or
        // enabled; with no library and the flag off, no hardware ids are collected.
        if (hasPlayService == false && hasPlayServiceLib == true || IdHashState.isEnabled()) {
            if (IdHashState.isEnabled())
                IdHashLogger.debug(logTag, "Device id's are enabled and will also be logged.");
            else
                IdHashLogger.debug(logTag, "Logging device id's because google play services are not installed on the device.");

            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null)
                ids.put("androidId", HashUtils.hash(androidId, "MD5"));
            // requires the READ_PHONE_STATE permission
            try {
                // Any result other than PERMISSION_DENIED counts as granted. An exception from the
                // check or from getDeviceId is only logged, so the MAC step still runs.
                if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE,
                        context
                                .getPackageName()) != PackageManager.PERMISSION_DENIED) {
                    String imei = tm.getDeviceId();
                    if (imei != null)
                        ids.put("imei", HashUtils.hash(imei, "MD5"));
                }
            } catch (Exception ex) {
                IdHashLogger.error(logTag, ex + " while retrieving device id: " + ex.getMessage());
            }
            try {
                if (pm.checkPermission(Manifest.permission.ACCESS_WIFI_STATE,
                        context
                                .getPackageName()) != PackageManager.PERMISSION_DENIED) {
                    WifiManager wm = (WifiManager) context
                            .getSystemService(Context.WIFI_SERVICE);
                    // A null getConnectionInfo() throws here, is caught below, and wifiMac is left
                    // out.
                    String wifiMAC = wm.getConnectionInfo().getMacAddress();
                    if (wifiMAC != null) {
                        ids.put("wifiMac", HashUtils.hash(wifiMAC, "MD5"));
                    }
                }
            } catch (Exception ex) {
                IdHashLogger.error(logTag, ex + " while retrieving wlan mac: " + ex.getMessage());
            }
        }

        // The identifiers are never refreshed after construction.
        identifiers = Collections.unmodifiableMap(ids);
    }

}
