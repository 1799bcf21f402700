/*
 * Creates the GlamourApi service from the shared Retrofit singleton, so it uses that instance's
 * client, converters, call adapter and base URL.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object GlamourApiFactory {
    fun create2(scope: Scope, parameters: DefinitionParameters): GlamourApi {
        return scope.get(Retrofit::class, null, null).create(GlamourApi::class.java)
    }
}
