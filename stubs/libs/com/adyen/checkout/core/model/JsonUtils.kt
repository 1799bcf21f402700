// Stands in for Adyen Checkout's JSONObject.getStringOrNull extension.
package com.adyen.checkout.core.model

import org.json.JSONObject

fun JSONObject.getStringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null
