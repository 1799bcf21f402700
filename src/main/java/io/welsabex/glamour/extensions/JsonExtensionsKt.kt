/*
 * Nullable JSONObject getters that return the default when the key is absent, instead of throwing.
 */
package io.welsabex.glamour.extensions

import org.json.JSONObject

fun JSONObject.getLongOrDefault(name: String, defaultValue : Long? = null) = if (has(name)) getLong(name) else defaultValue
fun JSONObject.getStringOrDefault(name: String, defaultValue : String?) = if (has(name)) getString(name) else defaultValue
