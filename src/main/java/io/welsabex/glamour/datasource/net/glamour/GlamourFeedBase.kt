/*
 * Abstract serializable base, so feed entries are decoded polymorphically by each subclass's
 * serial name.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
abstract class GlamourFeedBase
