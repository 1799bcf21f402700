/*
 * Abstract serializable root for card subtypes, which are decoded polymorphically by their serial
 * names.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
abstract class GlamourCardBase
