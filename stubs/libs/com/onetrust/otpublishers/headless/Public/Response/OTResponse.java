// Stands in for OneTrust's OTResponse.
package com.onetrust.otpublishers.headless.Public.Response;

/**
 * Immutable holder of the four response values passed to its constructor.
 */
public class OTResponse {
    private final String responseType, responseMessage, responseData;
    private final int responseCode;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseType() { return responseType; }

    public int getResponseCode() { return responseCode; }

    public String getResponseMessage() { return responseMessage; }

    public String getResponseData() { return responseData; }
}
