// Stands in for Adyen Checkout's PaymentMethodsApiResponse: the payment methods answer, kept as JSON.
package com.adyen.checkout.components.model

import org.json.JSONObject

class PaymentMethodsApiResponse(val json: JSONObject) {
    object SERIALIZER {
        fun deserialize(json: JSONObject) = PaymentMethodsApiResponse(json)
    }
}
