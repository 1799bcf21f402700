/*
 * Registers Koin factory definitions for the app's screen view models, resolving each constructor
 * dependency from the Koin graph by type through get(). Some definitions take runtime parameters
 * that callers supply with parametersOf, destructured in declaration order. A few resolve a
 * dependency by string qualifier or from a caller-owned scope, so those qualifiers and scopes must
 * exist before the view model is requested.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.vm.ProfileDetailsViewModel
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailDialogFlowType
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailViewModel
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesViewModel
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.feature.deals.deals_tab.DealsTabHostViewModel
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel
import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel
import io.welsabex.glamour.feature.filter.vm.FilterViewModel
import io.welsabex.glamour.feature.force_update.ForceUpdateViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel
import io.welsabex.glamour.feature.smart_popup.NavigationViewModel
import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ViewModelModule {
    val module = module {
        // The flow type is the caller's only parameter and is passed last, after the three
        // injected dependencies.
        viewModel { (type: VerifyMailDialogFlowType) -> VerifyMailViewModel(
            get(),
            get(),
            get(),
            type) }
        viewModel { ShoppingCardViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ProfileViewModel(get(), get(), get(), get(), get()) }
        viewModel { SmartPopUpViewModel(get(), get(), get()) }
        viewModel { PurchasesViewModel(get(), get()) }
        viewModel { NavigationViewModel() }
        // The first dependency is looked up by the qualifier named(name), so each name a caller
        // passes needs a matching named definition.
        viewModel { (name: String) -> FilterViewModel(get(
            named(name)
        ), get()) }
        viewModel { ForceUpdateViewModel() }
        // Deal lists resolve their data provider from the caller's scope
        viewModel { (scopeId: String, qualifier: StringQualifier) ->
            ShopFinderViewModel(if (qualifier == named("deals")) getScope(scopeId).get(qualifier) else get(qualifier))
        }
        viewModel { DealsTabViewModel(get(), get(), get()) }
        // Parameters are destructured by position, so callers must pass the Boolean before the
        // Long.
        viewModel { (booleanValue: Boolean, longValue: Long) -> ProfileDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), booleanValue, longValue) }
        viewModel { DealsTabHostViewModel(get(), get()) }
        // The "deals" dependency comes from the scope with this id, which must already be open
        // when this runs; the id is also passed to the view model.
        viewModel { (scopeId: String) -> DealDetailsViewModel(getScope(scopeId).get(
            named("deals")
        ), get(), get(), get(), get(), scopeId) }
        viewModel { (param: String) -> SignInViewModel(get(), get(), get(), param) }
    }
}
