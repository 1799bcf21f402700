/*
 * Wraps the toNotices list conversion as an RxJava Function for GlamourNotice records.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourNotice

internal object NoticeListMapper : io.reactivex.functions.Function<List<GlamourNotice>, List<Notice>> {
    override fun apply(it: List<GlamourNotice>): List<Notice> = it.toNotices()
}
