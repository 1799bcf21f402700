package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourNotice

/**
 * A notice shown once to app versions from minVersion to maxVersion, both inclusive.
 */
data class Notice(
    val id: String,
    val url: String,
    val title: String,
    val minVersion: ComparableVersion,
    val maxVersion: ComparableVersion
)

/**
 * A missing bound leaves that side open; a missing url becomes an empty string.
 */
fun List<GlamourNotice>.toNotices(): List<Notice> = map {
    Notice(
        it.id,
        it.url ?: "",
        it.title,
        ComparableVersion(it.androidMinVersion ?: "0"),
        ComparableVersion(it.androidMaxVersion ?: Int.MAX_VALUE.toString())
    )
}
