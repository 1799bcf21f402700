// Stands in for the Adjust SDK's AdjustConfig.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox", ENVIRONMENT_PRODUCTION = "production";
    public final String appToken, environment;

    /**
     * The context is dropped here, while Adjust's own config keeps it.
     */
    public AdjustConfig(Context context, String appToken, String environment) { this.appToken = appToken; this.environment = environment; }
}
