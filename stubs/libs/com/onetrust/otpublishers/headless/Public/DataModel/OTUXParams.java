// Stands in for OneTrust's OTUXParams (the consent UI theme).
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Holds only the theme set on its builder.
 */
public class OTUXParams {
    public final String theme;

    OTUXParams(String theme) { this.theme = theme; }

    public static class OTUXParamsBuilder {
        private String theme;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setOTSDKTheme(String theme) { this.theme = theme; return this; }

        public OTUXParams build() { return new OTUXParams(theme); }
    }
}
