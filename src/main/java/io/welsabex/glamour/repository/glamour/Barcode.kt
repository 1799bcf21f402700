/*
 * Value for a titled, subtitled code string with optional icon images.
 */
package io.welsabex.glamour.repository.glamour

data class Barcode(val id: String, val title: String, val code: String, val subtitle: String, val icons: List<ImageResource>?)
