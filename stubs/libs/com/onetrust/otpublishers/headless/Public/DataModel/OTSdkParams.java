// Stands in for OneTrust's OTSdkParams.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Keeps the country code, UX params and profile flag exactly as set through the builder,
 * unchecked.
 */
public class OTSdkParams {
    public final String countryCode, createProfile;
    public final OTUXParams uxParams;

    OTSdkParams(String countryCode, OTUXParams uxParams, String createProfile) {
        this.countryCode = countryCode;
        this.uxParams = uxParams;
        this.createProfile = createProfile;
    }

    public static class SdkParamsBuilder {
        private String countryCode, createProfile;
        private OTUXParams uxParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setOTCountryCode(String code) { countryCode = code; return this; }

        public SdkParamsBuilder setOTUXParams(OTUXParams params) { uxParams = params; return this; }

        public SdkParamsBuilder shouldCreateProfile(String create) { createProfile = create; return this; }

        public OTSdkParams build() { return new OTSdkParams(countryCode, uxParams, createProfile); }
    }
}
