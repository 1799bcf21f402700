/*
 * Registers the app's view models with a Koin module, so screens can get them through Koin's
 * view-model lookup. ViewModelModule is a function object from Module to Unit, so it can be passed
 * wherever Koin expects a module body. Its invoke hands the receiving module to defineViewModels,
 * which adds every definition in one pass. Most entries pair a named definition object with an
 * explicit type argument. The scratch-card entry and the final block instead write the constructor
 * call inline and fill dependencies with get(). Each definition runs only when a view model of its
 * type is requested, not when the module is built.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.vm.DeepLinkViewModel
import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel
import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesViewModel
import io.welsabex.glamour.feature.account.favorites.deals.FavoriteDealsViewModel
import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsViewModel
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel2
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailViewModel
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesViewModel
import io.welsabex.glamour.feature.article.vm.ArticleViewModel
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.feature.comments.vm.CommentsViewModel
import io.welsabex.glamour.feature.auth.signout.vm.SignOutViewModel
import io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel
import io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel
import io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel
import io.welsabex.glamour.feature.deals.deals_search.DealsSearchViewModel
import io.welsabex.glamour.feature.deals.deals_tab.DealsTabViewModel
import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel
import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel
import io.welsabex.glamour.feature.details.product.vm.ProductDetailsViewModel
import io.welsabex.glamour.feature.epaper.vm.EpaperViewModel
import io.welsabex.glamour.feature.error.vm.ErrorViewModel
import io.welsabex.glamour.feature.feed.vm.ClickableViewModel
import io.welsabex.glamour.feature.feed.vm.ConfirmAddressViewModel
import io.welsabex.glamour.feature.feed.vm.FeedViewModel
import io.welsabex.glamour.feature.feed.vm.PurchaseViewModel
import io.welsabex.glamour.feature.filter.vm.FilterViewModel
import io.welsabex.glamour.feature.force_update.ForceUpdateViewModel
import io.welsabex.glamour.feature.home.vm.HomeViewModel
import io.welsabex.glamour.feature.main.ui.MainActivityViewModel
import io.welsabex.glamour.feature.new_sign_in_email.NewSignInEmailViewModel
import io.welsabex.glamour.feature.registration.RegistrationViewModel
import io.welsabex.glamour.feature.registration_details.RegistrationDetailsViewModel
import io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel
import io.welsabex.glamour.feature.settings.vm.AboutViewModel
import io.welsabex.glamour.feature.settings.vm.SettingsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel
import io.welsabex.glamour.feature.smart_popup.NavigationViewModel
import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel
import io.welsabex.glamour.feature.voucher.vm.VoucherViewModel
import io.welsabex.glamour.feature.voucher_gateway.VoucherGatewayViewModel
import io.welsabex.glamour.feature.zodiac.vm.ZodiacPagerViewModel
import io.welsabex.glamour.feature.zodiac.vm.ZodiacViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Module body that registers every view model as a Koin view model (factory) definition.
 */
internal object ViewModelModule : Function1<Module, Unit> {

    /**
     * Adds one view-model definition per viewModel call to the module it receives. It keeps no
     * state of its own, so the only lasting effect is the set of definitions left in that module;
     * calling it a second time on the same module would register every type again.
     */
    fun defineViewModels(receiver: Module) {
        // The run block only scopes the local name body so the same name can be reused in every
        // block. The block's result is thrown away, and nothing leaks out besides the registration
        // inside it.
        run {
            // Whatever object is stored here must fit Koin's definition shape, a function of a
            // scope and a parameter holder that returns the view model. Otherwise the call below
            // does not compile for this type argument.
            val body = MainUiFactory
            // Koin binds the definition to the type argument, not to the name of the object passed
            // in. For example, FeedVmFactory further down is bound to ConfirmAddressViewModel, so
            // code that needs that definition asks for ConfirmAddressViewModel.
            receiver.viewModel<MainActivityViewModel>(definition = body)
        }
        run {
            val body = VoucherGatewayFactory
            receiver.viewModel<VoucherGatewayViewModel>(definition = body)
        }
        run {
            val body = SignInVmDefinition
            receiver.viewModel<SignInViewModel>(definition = body)
        }
        run {
            val body = SignUpViewModelFactory
            receiver.viewModel<SignUpViewModel>(definition = body)
        }
        run {
            val body = SignUpVerifyFactory
            receiver.viewModel<SignUpNavigationViewModel>(definition = body)
        }
        run {
            val body = SignOutFactory
            receiver.viewModel<SignOutViewModel>(definition = body)
        }
        run {
            val body = ArticleFactory
            receiver.viewModel<ArticleViewModel>(definition = body)
        }
        run {
            val body = CommentsVmFactory
            receiver.viewModel<CommentsViewModel>(definition = body)
        }
        run {
            val body = EditProfileFactory
            receiver.viewModel<EditProfileViewModel>(definition = body)
        }
        run {
            val body = ProfileFactory
            receiver.viewModel<ProfileViewModel>(definition = body)
        }
        run {
            val body = VerifyMailVmDefinition
            receiver.viewModel<VerifyMailViewModel>(definition = body)
        }
        run {
            val body = ProfileVmDefinition
            // ProfileViewModel, ProfileViewModel3 and ProfileViewModel2 are separate classes, so
            // each is registered under its own key with its own definition object.
            receiver.viewModel<ProfileViewModel3>(definition = body)
        }
        run {
            val body = PurchasesVmDefinition
            receiver.viewModel<PurchasesViewModel>(definition = body)
        }
        run {
            val body = FilterVmDefinition
            receiver.viewModel<FilterViewModel>(definition = body)
        }
        run {
            val body = ShopFinderVmDefinition
            receiver.viewModel<ShopFinderViewModel2>(definition = body)
        }
        run {
            val body = ProfileSettingsVmDefinition
            receiver.viewModel<ProfileViewModel2>(definition = body)
        }
        run {
            val body = DealDetailsVmDefinition
            receiver.viewModel<DealDetailsViewModel>(definition = body)
        }
        run {
            val body = ProductDetailsVmFactory
            receiver.viewModel<ProductDetailsViewModel>(definition = body)
        }
        run {
            val body = EpaperVmFactory
            receiver.viewModel<EpaperViewModel>(definition = body)
        }
        run {
            val body = FeedVmFactory
            receiver.viewModel<ConfirmAddressViewModel>(definition = body)
        }
        run {
            val body = FeedScreenVmFactory
            receiver.viewModel<FeedViewModel>(definition = body)
        }
        run {
            val body = SimpleFeedVmFactory
            receiver.viewModel<ClickableViewModel>(definition = body)
        }
        run {
            val body = FeedListVmFactory
            receiver.viewModel<PurchaseViewModel>(definition = body)
        }
        // Unlike the entries above, this one builds the view model inline. Here p is the parameter
        // holder given at lookup time, and component1 reads its first value, so callers must pass
        // at least one parameter, for instance through parametersOf, or resolution fails. The two
        // get() calls resolve the remaining constructor arguments by their declared types from the
        // current scope.
        receiver.viewModel { p -> io.welsabex.glamour.feature.feed.vm.ScratchCardDialogViewModel(p.component1(), get(), get()) }
        run {
            val body = HomeVmFactory
            receiver.viewModel<HomeViewModel>(definition = body)
        }
        run {
            val body = NewSignInFactory
            // Written fully qualified because the imported SignInViewModel from the auth package
            // already holds the short name. Since the two classes are distinct types, both can be
            // registered here without one replacing the other.
            receiver.viewModel<io.welsabex.glamour.feature.new_sign_in.SignInViewModel>(definition = body)
        }
        run {
            val body = NewSignInEmailFactory
            receiver.viewModel<NewSignInEmailViewModel>(definition = body)
        }
        run {
            val body = RegistrationFactory
            receiver.viewModel<RegistrationViewModel>(definition = body)
        }
        run {
            val body = RegistrationDetailsFactory
            receiver.viewModel<RegistrationDetailsViewModel>(definition = body)
        }
        run {
            val body = RegistrationDoneFactory
            receiver.viewModel<RegistrationDoneViewModel>(definition = body)
        }
        run {
            val body = AboutSettingsFactory
            receiver.viewModel<AboutViewModel>(definition = body)
        }
        run {
            val body = SettingsFactory
            receiver.viewModel<SettingsViewModel>(definition = body)
        }
        run {
            val body = VoucherFactory
            receiver.viewModel<VoucherViewModel>(definition = body)
        }
        run {
            val body = ZodiacViewModelFactory
            receiver.viewModel<ZodiacPagerViewModel>(definition = body)
        }
        run {
            val body = ZodiacDetailViewModelFactory
            receiver.viewModel<ZodiacViewModel>(definition = body)
        }
        run {
            val body = ShoppingCardVmDefinition
            receiver.viewModel<ShoppingCardViewModel>(definition = body)
        }
        run {
            val body = SmartPopupDefinition
            receiver.viewModel<SmartPopUpViewModel>(definition = body)
        }
        run {
            val body = SmartPopupHelperDefinition
            receiver.viewModel<NavigationViewModel>(definition = body)
        }
        run {
            val body = ForceUpdateDefinition
            receiver.viewModel<ForceUpdateViewModel>(definition = body)
        }
        run {
            val body = DealsDefinition
            // Qualified for the same reason as the sign-in case. This DealsTabViewModel sits in a
            // nested deals package and needs its full name to stay apart from the imported
            // DealsTabViewModel registered just below.
            receiver.viewModel<io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel>(definition = body)
        }
        run {
            val body = DealsTabVmDefinition
            // This is the imported DealsTabViewModel, so a lookup by this short type gets this
            // definition and not the nested-package one above.
            receiver.viewModel<DealsTabViewModel>(definition = body)
        }
        run {
            val body = DealsSearchVmFactory
            receiver.viewModel<DealsSearchViewModel>(definition = body)
        }
        run {
            val body = ErrorVmFactory
            receiver.viewModel<ErrorViewModel>(definition = body)
        }
        run {
            val body = ShopfinderTabVmFactory
            receiver.viewModel<ShopfinderTabViewModel>(definition = body)
        }
        run {
            val body = FavoriteDealsVmFactory
            receiver.viewModel<FavoriteDealsViewModel>(definition = body)
        }
        run {
            val body = FavoriteArticlesVmFactory
            receiver.viewModel<FavoriteArticlesViewModel>(definition = body)
        }
        run {
            val body = FavoriteProductsVmFactory
            receiver.viewModel<FavoriteProductsViewModel>(definition = body)
        }
        run {
            val body = EditProfileVmFactory
            receiver.viewModel<DeepLinkViewModel>(definition = body)
        }
        run {
            val body = ConsentExplanationVmFactory
            receiver.viewModel<TrackingExplanationViewModel>(definition = body)
        }
        // From here on, each view model is built directly in its lambda with its one dependency
        // resolved by type through get(). The view model type is inferred from the constructor
        // call, so no type argument is given.
        receiver.viewModel { io.welsabex.glamour.feature.account.vm.AccountViewModel(get()) }
        receiver.viewModel { io.welsabex.glamour.feature.account.loyalty.vm.LoyaltyTransactionsViewModel(get()) }
        receiver.viewModel { io.welsabex.glamour.feature.account.loyalty.vm.LoyaltyRulezViewModel(get()) }
        // Like the scratch-card entry, this needs one lookup parameter, read by position through
        // component1, ahead of the dependency resolved with get(). A caller that passes no
        // parameters cannot obtain this view model.
        receiver.viewModel { p -> io.welsabex.glamour.feature.account.loyalty.vm.PrizeTermsViewModel(p.component1(), get()) }
        receiver.viewModel { io.welsabex.glamour.feature.account.loyalty.vm.ClaimPriceDialogViewModel(get()) }
        // Registration order plays no part in resolution here, because each entry is found by its
        // own type. New view models can be appended anywhere in this method.
        receiver.viewModel { io.welsabex.glamour.feature.notifications.NotificationsViewModel(get()) }
    }

    /**
     * Makes the object usable as a Koin module body. Calling it on a module has the same effect as
     * calling defineViewModels with that module.
     */
    public override fun invoke(receiver: Module) {
        defineViewModels(receiver = receiver)
    }
}
