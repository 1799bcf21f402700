/*
 * Registers the app's dependency bindings in a Koin module, mapping each interactor, data provider
 * and view-model type to the definition object or create function that builds it. Most bindings
 * are factories, so every request gets a new instance. Singles keep one lazily built instance for
 * the container's life, so they share state across all consumers. Named qualifiers and a
 * secondary-type bind let one interface be served by several definitions. A named scope holds
 * definitions that resolve only from a scope opened with that qualifier.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.dataprovider.AccountDataProvider
import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesViewModel
import io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesViewModel
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileEditDataProvider
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileImageDataProvider
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileSettingsDataProvider
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProviderImpl
import io.welsabex.glamour.feature.auth.signup.dataprovider.UserSessionDataProvider
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileImageDataProvider2
import io.welsabex.glamour.feature.feed.dataprovider.FeedRetryingSource
import io.welsabex.glamour.feature.account.purchases.dataprovider.PurchasesDataProvider
import io.welsabex.glamour.feature.article.dataprovider.ArticleDataProvider
import io.welsabex.glamour.feature.auth.signin.dataprovider.SignInDataProvider
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProvider
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpAuthDataProvider
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpDataProvider
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsStateSource
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsInteractor as DealsTabInteractor
import io.welsabex.glamour.feature.details.product.dataprovider.ProductDetailsDataProvider
import io.welsabex.glamour.feature.epaper.dataprovider.EpaperDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedScrollDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedTagsDataProvider
import io.welsabex.glamour.feature.feed.ui.ArticleBookmarkState
import io.welsabex.glamour.feature.feed.ui.LinkStatsTransformer
import io.welsabex.glamour.feature.filter.dataprovider.FilterSelectionSource
import io.welsabex.glamour.feature.filter.dataprovider.FilterViewModelSource
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.feature.settings.dataprovider.SettingsDataProvider
import io.welsabex.glamour.feature.settings.vm.DebugInfoHolder
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopfinderDataProvider
import io.welsabex.glamour.feature.shoppingcard.dataprovider.ShoppingCardDataProvider
import io.welsabex.glamour.feature.voucher.dataprovider.VoucherDataProvider
import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.AccountInteractor2
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.CarouselInteractor
import io.welsabex.glamour.interactor.CityListInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.CouponRedeemInteractor
import io.welsabex.glamour.interactor.DealInteractor
import io.welsabex.glamour.interactor.DealsInteractor
import io.welsabex.glamour.interactor.DealsInteractor2
import io.welsabex.glamour.interactor.EmailLoginInteractor
import io.welsabex.glamour.interactor.FacebookLoginInteractor
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.GameResultInteractor
import io.welsabex.glamour.interactor.GlamourEpaperInteractor
import io.welsabex.glamour.interactor.GlamourIdsInteractor
import io.welsabex.glamour.interactor.GlamourListInteractor
import io.welsabex.glamour.interactor.ImageResizer
import io.welsabex.glamour.interactor.JoinContestInteractor
import io.welsabex.glamour.interactor.LocationSearchInteractor
import io.welsabex.glamour.interactor.LoginInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.interactor.NativeAdInteractor
import io.welsabex.glamour.interactor.NavigationEvents
import io.welsabex.glamour.interactor.OnBoardingInteractor
import io.welsabex.glamour.interactor.PdfPagesInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import io.welsabex.glamour.interactor.ProductInteractor
import io.welsabex.glamour.interactor.ProductListInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.interactor.SettingsListInteractor
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.interactor.ShopsNearMeInteractor
import io.welsabex.glamour.interactor.SignInInteractor
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import io.welsabex.glamour.interactor.SignOutInteractor
import io.welsabex.glamour.interactor.SignUpInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.interactor.UserAuthInteractor
import io.welsabex.glamour.interactor.UserDeletionInteractor
import io.welsabex.glamour.interactor.UserSyncInteractor
import io.welsabex.glamour.interactor.UserUpdateInteractor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a Module.() -> Unit
 * declaration is expected, because Kotlin treats a function type with a receiver and the same type
 * with a leading parameter as interchangeable.
 */
internal object AppKoinModule : Function1<Module, Unit> {
    /**
     * All registrations happen in this one call. They are keyed by type plus qualifier, so each
     * type here is declared once, or once per distinct qualifier.
     */
    override fun invoke(module: Module) {
        with(module) {
            // The type argument fixes the lookup key, so callers must request the interface named
            // here, not the concrete class the definition returns. Each definition object must
            // have the shape of a Koin definition, a Scope receiver taking a ParametersHolder.
            factory<GlamourIdsInteractor>(definition = CurrentUserInteractorFactory)
            factory<GlamourListInteractor>(definition = GlamourListInteractorDefinition)
            factory<JoinContestInteractor>(definition = FirebaseSignInInteractorFactory)
            factory<SettingsInteractor>(definition = PreferencesInteractorFactory)
            factory<ActiveCardInteractor>(definition = AuthInteractorFactory)
            factory<CouponRedeemInteractor>(definition = CouponRedeemInteractorDefinition)
            // A function reference works like the definition objects above as long as its
            // signature matches the Koin definition type.
            factory<LogoutInteractor>(definition = AuthSessionInteractorFactory2::create)
            factory<UpdateUserInteractor>(definition = AuthUserInteractorFactory::create)
            factory<UserSyncInteractor>(definition = LoginStateInteractorFactory)
            // This is the DealsInteractor from the shared interactor package. The deals-tab type
            // with the same simple name is imported under the alias DealsTabInteractor and bound
            // separately further down.
            factory<DealsInteractor>(definition = AuthStateInteractorFactory)
            factory<CarouselInteractor>(definition = ContentInteractorFactory)
            factory<ArticleBookmarkState>(definition = FeedPresenterFactory)
            factory<LinkStatsTransformer>(definition = FeedViewModelFactory)
            factory<GameResultInteractor>(definition = FirebaseInteractorFactory)
            factory<OnBoardingInteractor>(definition = RatingInteractorFactory)
            factory<NativeAdInteractor>(definition = AuthSessionInteractorFactory)
            factory<SettingsListInteractor>(definition = SettingsInteractorFactory)
            factory<LocationSearchInteractor>(definition = GlamourInteractorFactory)
            factory<ShopsNearMeInteractor>(definition = GlamourRepositoryFactory)
            factory<ProductInteractor>(definition = ProductInteractorDefinition)
            factory<DealInteractor>(definition = DealInteractorDefinition)
            factory<GlamourEpaperInteractor>(definition = GlamourEpaperInteractorDefinition)
            factory<LoginInteractor>(definition = LoginInteractorDefinition)
            factory<PdfPagesInteractor>(definition = PdfPagesInteractorDefinition)
            factory<CityListInteractor>(definition = ProfileInteractorFactory::create)
            factory<AccountInteractor2>(definition = UserProfileInteractorFactory::create)
            // Alias bindings: asking for the interface resolves the concrete class again on every
            // request. How long the returned object lives depends on how that concrete class is
            // itself declared.
            factory<SignUpAuthDataProvider> { get<UserSessionDataProvider>() }
            factory<SignOutDataProvider> { get<SignOutDataProviderImpl>() }
            factory<ProfileImageDataProvider> { get<ProfileImageDataProvider2>() }
            factory<SignInDataProvider>(definition = SignInDataProviderFactory)
            factory<SignUpDataProvider>(definition = SignUpDataProviderFactory)
            factory<ArticleDataProvider>(definition = ArticleDataProviderFactory)
            factory<EditProfileDataProvider>(definition = EditProfileDataProviderFactory)
            factory<ProfileEditDataProvider>(definition = ProfileDataProviderFactory)
            factory<AccountDataProvider>(definition = AccountDataProviderFactory)
            factory<ProductDetailsDataProvider>(definition = ProductDetailsDataProviderFactory)
            factory<EpaperDataProvider>(definition = EpaperDataProviderFactory)
            // As a single, this definition runs once, on the first request. Only that first
            // request's parameters reach it, and later requests get the cached instance whatever
            // parameters they pass.
            single<FeedScrollDataProvider>(definition = FeedListDataProviderFactory)
            // The first parameter is passed straight through, so callers must supply at least one.
            // The feed list definition is called directly with the same scope and parameters. As a
            // result, each ScratchCardDataProvider receives its own new instance instead of the
            // single cached on the line above.
            factory { p -> io.welsabex.glamour.feature.feed.dataprovider.ScratchCardDataProvider(p.component1(), FeedListDataProviderFactory(this, p)) }
            factory<PurchasesDataProvider>(definition = PurchasesDataProviderFactory)
            factory<FacebookLoginInteractor>(definition = FacebookLoginInteractorDefinition)
            factory<EmailLoginInteractor>(definition = EmailLoginInteractorDefinition)
            factory<SettingsDataProvider>(definition = SettingsDataProviderDefinition)
            factory<DebugInfoHolder>(definition = SettingsViewModelDefinition)
            factory<VoucherDataProvider>(definition = VoucherDataProviderDefinition)
            // A single bound through a create function: one ZodiacDataProvider is built on first
            // request and reused afterwards.
            single<ZodiacDataProvider>(definition = ZodiacDataProviderFactory::create)
            factory<ShoppingCardDataProvider>(definition = ShoppingCardDataProviderFactory::create)
            // This is the deals-tab interactor under its import alias, registered as a factory so
            // each deals-tab consumer gets a fresh instance.
            factory<DealsTabInteractor>(definition = DealsInteractorFactory::create)
            // The fully qualified name is needed because SettingsDataProvider is already imported
            // from the settings feature. Wrapping the lookup in a single caches the first resolved
            // object, so this interface always returns that same instance even if the concrete
            // type is a factory.
            single<ProfileSettingsDataProvider> { get<io.welsabex.glamour.feature.account.profile.dataprovider.SettingsDataProvider>() }
            single<FeedTagsDataProvider> { get<FeedRetryingSource>() }
            // From here to the named bindings, every entry is a single. Any state these
            // interactors and providers hold is seen by every screen that injects them.
            single<UserDeletionInteractor>(definition = ProfileSessionInteractorFactory)
            single<DealsStateSource>(definition = DealsTabInteractorFactory)
            single<FavoriteDealsInteractor>(definition = UserDetailsInteractorFactory)
            single<FavoriteArticlesInteractor>(definition = UserAccessInteractorFactory)
            single<ProductListInteractor>(definition = ProfileUpdateInteractorFactory)
            single<NavigationEvents>(definition = SignOutInteractorFactory)
            // The two favorites view models are plain singles, not lifecycle-bound view-model
            // definitions. Every injection point therefore receives the same object for the
            // container's life.
            single<ArticleFavoritesViewModel>(definition = FavoriteArticlesDataProviderFactory)
            single<ProductFavoritesViewModel>(definition = FavoriteProductsDataProviderFactory)
            single<FeedDataProvider>(definition = FeedDataProviderFactory)
            single<MainDataProvider>(definition = MainDataProviderFactory)
            // Two FilterViewModelSource singles coexist only because of their qualifiers. A lookup
            // must pass named("shopping") or named("deals"), or it will not match either binding.
            single<FilterViewModelSource>(named("shopping"), definition = FilterDataProviderFactory)
            single<FilterViewModelSource>(named("deals"), definition = DealsFilterDataProviderDefinition)
            // The result type comes from the definition's return type. The binds call adds three
            // secondary types that all resolve to the same cached instance under the "shopping"
            // qualifier. For example, asking for ShopDataProvider or FilterSelectionSource with
            // named("shopping") yields the same object as ShopfinderDataProvider.
            single(named("shopping"), definition = ShopfinderDataProviderDefinition) binds arrayOf(
                ShopfinderDataProvider::class,
                FilterSelectionSource::class,
                ShopDataProvider::class
            )
            // This "deals" qualifier names a scope, which is separate from the "deals" definition
            // qualifier above. Definitions added by DealDataProviderModule resolve only from a
            // scope instance created with this qualifier, and they live as long as that scope.
            scope(named("deals"), DealDataProviderModule)
            // A factory, so each purchase flow request builds a new PurchaseFlowProvider through
            // the billing definition.
            factory<PurchaseFlowProvider>(definition = BillingDefinition)
        }
    }
}
