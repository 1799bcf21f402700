// Stands in for OneTrust's OTConfiguration (no options are set by the app).
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
    public static class OTConfigurationBuilder {
        public static OTConfigurationBuilder newInstance() { return new OTConfigurationBuilder(); }

        public OTConfiguration build() { return new OTConfiguration(); }
    }
}
