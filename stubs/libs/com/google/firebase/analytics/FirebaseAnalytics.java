// Stands in for Firebase Analytics: records the screens, events, user id and properties it is given.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.*;

public class FirebaseAnalytics {
    public static final class Param {
        public static final String VALUE = "value", CURRENCY = "currency", TRANSACTION_ID = "transaction_id", ITEM_ID = "item_id",
            ITEM_CATEGORY = "item_category", CONTENT_TYPE = "content_type", ITEM_NAME = "item_name";
    }

    private static FirebaseAnalytics instance;
    public final List<String> screens = new ArrayList<>();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    public String userId;
    public boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * The activity and class override are ignored here, while Firebase Analytics takes the screen
     * class from them, by default the activity's class name.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (collectionEnabled) screens.add(screenName);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
    }

    public void setUserId(String id) { userId = id; }

    public void setUserProperty(String name, String value) { userProperties.put(name, value); }
}
