// Stands in for OneTrust's headless consent SDK: no consent server or UI here. startSDK succeeds offline, the banner
// and preference centre only notify the listeners (onShowBanner/onShowPreferenceCenter), and the consent choices
// (saved through saveConsent, which a consent UI would call) are kept in SharedPreferences and read back by group id.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import java.util.*;

public class OTPublishersHeadlessSDK {
    public static int logLevel;
    private static final List<OTEventListener> listeners = new ArrayList<>();
    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) { prefs = context.getSharedPreferences("ot_consent", Context.MODE_PRIVATE); }

    public static void enableOTSDKLog(int level) { logLevel = level; }

    public void addEventListener(OTEventListener listener) { listeners.add(listener); }

    public void startSDK(String domainUrl, String domainId, String language, OTSdkParams params, OTCallback callback) {
        callback.onSuccess(new OTResponse("success", 200, "started " + domainId + " (" + language + ")", null));
    }

    public void showBannerUI(Activity activity, OTConfiguration configuration) {
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowBanner();
    }

    public void showPreferenceCenterUI(Activity activity, OTConfiguration configuration) {
        for (OTEventListener l : new ArrayList<>(listeners)) l.onShowPreferenceCenter();
    }

    /** 1 consent given, 0 refused, -1 not asked. */
    public int getConsentStatusForGroupId(String groupId) { return prefs.getInt(groupId, -1); }

    /** Records the user's choices (group id to 1/0) and closes the consent views. */
    public void saveConsent(Map<String, Integer> choices, String interactionType) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Integer> e : choices.entrySet()) editor.putInt(e.getKey(), e.getValue());
        editor.apply();
        List<OTEventListener> current = new ArrayList<>(listeners);
        listeners.clear();
        for (OTEventListener l : current) l.allSDKViewsDismissed(interactionType);
    }
}
