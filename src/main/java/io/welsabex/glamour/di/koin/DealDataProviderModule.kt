/*
 * Registers the deal data provider in a Koin scope as a scoped instance under the "deals"
 * qualifier, so each scope instance shares one DealDataProviderImpl. Invoking the object on a
 * ScopeDSL forwards to define, which creates the definition and adds secondary type bindings. The
 * nested definition object is the factory that resolves the nine constructor dependencies.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.details.deal.dataprovider.DealDataProviderImpl
import io.welsabex.glamour.feature.details.deal.dataprovider.DealDetailsDataProvider
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds

// Scoped deal data provider qualified as "deals", also bound to the deal details and shop finder provider types
internal object DealDataProviderModule : (ScopeDSL) -> Unit {
    /**
     * Lets the object serve as a ScopeDSL receiver function; it only delegates to define.
     */
    public override fun invoke(receiver: ScopeDSL) {
        define(receiver)
    }

    public fun define(module: ScopeDSL): Unit {
        val definition = module.scoped<io.welsabex.glamour.feature.details.deal.dataprovider.DealDataProviderImpl>(qualifier = named("deals"), definition = DealDataProviderDefinition)
        // binds attaches to the definition returned by scoped, so it must come after that call; it
        // adds the two interface types as secondary types of the same scoped instance.
        definition binds arrayOf(DealDetailsDataProvider::class, ShopDataProvider::class)
    }

    internal object DealDataProviderDefinition: (Scope, DefinitionParameters) -> DealDataProviderImpl {  
        /**
         * Every dependency is resolved by the constructor parameter's type from the scope, and the
         * definition parameters are ignored.
         */
        override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.details.deal.dataprovider.DealDataProviderImpl = DealDataProviderImpl(resources = scope.get(), favouritesInteractor = scope.get(), dealDetailsInteractor = scope.get(), shopsNearMeInteractor = scope.get(), shareInteractor = scope.get(), configInteractor = scope.get(), userInteractor = scope.get(), shoppingCardsInteractor = scope.get(), appTracker = scope.get()
        )
    }
}
