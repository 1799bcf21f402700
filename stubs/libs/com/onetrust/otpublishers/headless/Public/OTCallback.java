// Stands in for OneTrust's OTCallback.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/**
 * Result callback; the SDK stub here only ever calls onSuccess.
 */
public interface OTCallback {
    void onFailure(OTResponse response);

    void onSuccess(OTResponse response);
}
