/*
 * Each object is a Koin definition function that builds one view model. Services come from the
 * resolving scope through get(), matched by constructor parameter type. Caller values are read
 * from DefinitionParameters by destructuring, which works by position, so a definition fails when
 * the caller passes too few values or a value of another type at a position. Two definitions can
 * resolve from another scope looked up by id.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel2
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailDialogFlowType
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailViewModel
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesViewModel
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.feature.deals.deals_tab.DealsTabViewModel
import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel
import io.welsabex.glamour.feature.filter.vm.FilterViewModel
import io.welsabex.glamour.feature.force_update.ForceUpdateViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel
import io.welsabex.glamour.feature.smart_popup.NavigationViewModel
import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// The view-model definitions ViewModelModule names; their bodies are the lambdas of the older
// ViewModelModule (ViewModelModule.2.kt). Caller parameters are read by position.

/** The token of the emailed link is the caller's parameter. */
internal object SignInVmDefinition : (Scope, DefinitionParameters) -> SignInViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignInViewModel = with(scope) {
        // Only the first parameter is read; any extra values are ignored.
        val (param: String) = params
        SignInViewModel(get(), get(), get(), param)
    }
}

internal object VerifyMailVmDefinition : (Scope, DefinitionParameters) -> VerifyMailViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): VerifyMailViewModel = with(scope) {
        // The flow type must be the first parameter; it goes to the view model after its three
        // services.
        val (type: VerifyMailDialogFlowType) = params
        VerifyMailViewModel(get(), get(), get(), type)
    }
}

internal object ProfileVmDefinition : (Scope, DefinitionParameters) -> ProfileViewModel3 {
    /**
     * Both ConfigInteractor parameters are filled by the same unqualified get(), so they come from
     * one definition.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel3 =
        with(scope) { ProfileViewModel3(get(), get(), get(), get(), get()) }
}

internal object PurchasesVmDefinition : (Scope, DefinitionParameters) -> PurchasesViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): PurchasesViewModel =
        with(scope) { PurchasesViewModel(get(), get()) }
}

/** The name picks the qualified FilterViewModelSource ("shopping" or "deals"). */
internal object FilterVmDefinition : (Scope, DefinitionParameters) -> FilterViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FilterViewModel = with(scope) {
        val (name: String) = params
        // A name with no matching qualified definition makes get fail when the view model is
        // built; the second dependency is resolved unqualified.
        FilterViewModel(get(named(name)), get())
    }
}

/** Deal shops come from the caller's "deals" scope, shopping shops from the container. */
internal object ShopFinderVmDefinition : (Scope, DefinitionParameters) -> ShopFinderViewModel2 {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShopFinderViewModel2 = with(scope) {
        // Both values must be passed in this order even for shopping, where the scope id is read
        // but unused. Example: (id, named("deals")) resolves from scope id, while (id,
        // named("shopping")) resolves from the current scope.
        val (scopeId: String, qualifier: StringQualifier) = params
        // StringQualifier compares by value, so a qualifier created elsewhere with named("deals")
        // still matches.
        ShopFinderViewModel2(if (qualifier == named("deals")) getScope(scopeId).get(qualifier) else get(qualifier))
    }
}

internal object ProfileSettingsVmDefinition : (Scope, DefinitionParameters) -> ProfileViewModel2 {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel2 = with(scope) {
        // The order is the Boolean, then the Long; passing them swapped fails the typed
        // destructuring.
        val (booleanValue: Boolean, longValue: Long) = params
        ProfileViewModel2(get(), get(), get(), get(), get(), get(), get(), booleanValue, longValue)
    }
}

/** The deal data comes from the scope the caller names, which must exist already. */
internal object DealDetailsVmDefinition : (Scope, DefinitionParameters) -> DealDetailsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): DealDetailsViewModel = with(scope) {
        val (scopeId: String) = params
        // The scope id is also handed to the view model as its last argument.
        DealDetailsViewModel(getScope(scopeId).get(named("deals")), get(), get(), get(), get(), scopeId)
    }
}

/**
 * Six services, all resolved by type from the current scope.
 */
internal object ShoppingCardVmDefinition : (Scope, DefinitionParameters) -> ShoppingCardViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShoppingCardViewModel =
        with(scope) { ShoppingCardViewModel(get(), get(), get(), get(), get(), get()) }
}

internal object SmartPopupDefinition : (Scope, DefinitionParameters) -> SmartPopUpViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SmartPopUpViewModel =
        with(scope) { SmartPopUpViewModel(get(), get(), get()) }
}

internal object SmartPopupHelperDefinition : (Scope, DefinitionParameters) -> NavigationViewModel {
    /**
     * NavigationViewModel has no dependencies, so scope and parameters go unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = NavigationViewModel()
}

internal object ForceUpdateDefinition : (Scope, DefinitionParameters) -> ForceUpdateViewModel {
    /**
     * This one is likewise built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ForceUpdateViewModel()
}

/**
 * It is named in full because the imported DealsTabViewModel is the other class of that name, from
 * the deals_tab package.
 */
internal object DealsDefinition : (Scope, DefinitionParameters) -> io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        with(scope) { io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel(get(), get(), get()) }
}

internal object DealsTabVmDefinition : (Scope, DefinitionParameters) -> DealsTabViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): DealsTabViewModel =
        with(scope) { DealsTabViewModel(get(), get()) }
}
