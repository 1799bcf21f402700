// Stands in for the Adjust attribution SDK: records the configuration, events, push token and session state.
package com.adjust.sdk;

import android.content.Context;
import java.util.*;

public class Adjust {
    public static AdjustConfig config;
    public static boolean enabled = true, resumed, forgotten;
    public static String pushToken;
    public static final List<AdjustEvent> events = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static void gdprForgetMe(Context context) { forgotten = true; events.clear(); }

    public static void setEnabled(boolean isEnabled) { enabled = isEnabled; }

    public static void trackEvent(AdjustEvent event) { if (enabled && config != null && !forgotten) events.add(event); }

    public static void setPushToken(String token, Context context) { pushToken = token; }

    public static void onPause() { resumed = false; }

    public static void onResume() { resumed = true; }
}
