/*
 * Converts a network GlamourConfig into the repository Config through toConfig, as an RxJava
 * Function.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourConfig

internal object ConfigMapper : io.reactivex.functions.Function<GlamourConfig, Config> {
    override fun apply(it: GlamourConfig): Config = it.toConfig()
}
