package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.dataprovider.AccountDataProvider
import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesViewModel
import io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesViewModel
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileEditDataProvider
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileImageDataProvider
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileSettingsDataProvider
import io.welsabex.glamour.feature.account.purchases.dataprovider.PurchasesDataProvider
import io.welsabex.glamour.feature.article.dataprovider.ArticleDataProvider
import io.welsabex.glamour.feature.auth.signin.dataprovider.SignInDataProvider
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProvider
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpAuthDataProvider
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpDataProvider
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsStateSource
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsTabInteractor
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
 * Implementing Function1<Module, Unit> lets this object be passed wherever Koin expects a module
 * declaration block, so all definitions below are added to whichever Module it is invoked on.
 */
internal object AppKoinModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Each get() resolves the single constructor argument lazily, when the instance is
            // first requested rather than when the module loads, so a missing or ambiguous
            // definition only fails at that request.
            factory { GlamourIdsInteractor(get()) }
            factory { GlamourListInteractor(get()) }
            factory { JoinContestInteractor(get()) }
            factory { SettingsInteractor(get()) }
            factory { ConfigInteractor(get()) }
            factory { ActiveCardInteractor(get()) }
            factory { CouponRedeemInteractor(get()) }
            factory { LogoutInteractor(get()) }
            factory { UpdateUserInteractor(get()) }
            factory { SignOutInteractor(get()) }
            factory { SignInWithFacebookInteractor(get()) }
            factory { SignInInteractor(get()) }
            factory { UserUpdateInteractor(get()) }
            factory { SignUpInteractor(get()) }
            factory { MagicSignInInteractor(get()) }
            factory { UserSyncInteractor(get()) }
            factory { DealsInteractor(get()) }
            factory { CarouselInteractor(get()) }
            factory { ArticleBookmarkState(get()) }
            factory { LinkStatsTransformer(get()) }
            factory { GameResultInteractor(get()) }
            factory { OnBoardingInteractor(get()) }
            factory { NativeAdInteractor(get()) }
            factory { SettingsListInteractor(get()) }
            factory { LocationSearchInteractor(get()) }
            factory { ShopsNearMeInteractor(get()) }
            factory { ProductInteractor(get()) }
            factory { DealInteractor(get()) }
            factory { GlamourEpaperInteractor(get()) }
            factory { LoginInteractor(get()) }
            factory { PdfPagesInteractor(get()) }
            factory { CityListInteractor(get()) }
            factory { AccountInteractor2(get()) }
            factory { UserAuthInteractor(get()) }
            factory { ProductDetailsInteractor(get()) }
            factory { ImageResizer(get()) }
            factory { SignUpAuthDataProvider(get()) }
            factory { SignOutDataProvider(get()) }
            factory { ProfileImageDataProvider(get()) }
            factory { SignInDataProvider(get()) }
            factory { SignUpDataProvider(get()) }
            factory { ArticleDataProvider(get()) }
            factory { EditProfileDataProvider(get()) }
            factory { ProfileEditDataProvider(get()) }
            factory { AccountDataProvider(get()) }
            factory { ProductDetailsDataProvider(get()) }
            factory { EpaperDataProvider(get()) }
            // Single definitions are created once per Koin application and handed to every
            // requester, so anything they hold is seen by all of them; changing one to factory
            // gives each caller its own copy.
            single { FeedScrollDataProvider(get()) }
            factory { PurchasesDataProvider(get()) }
            factory { FacebookLoginInteractor(get()) }
            factory { EmailLoginInteractor(get()) }
            factory { SettingsDataProvider(get()) }
            factory { DebugInfoHolder(get()) }
            factory { VoucherDataProvider(get()) }
            single { ZodiacDataProvider(get()) }
            factory { ShoppingCardDataProvider(get()) }
            factory { DealsTabInteractor(get()) }
            single { ProfileSettingsDataProvider(get()) }
            single { FeedTagsDataProvider(get()) }
            single { ShareInteractor(get()) }
            single { DealsInteractor2(get()) }
            single { AccountInteractor(get()) }
            single { UserDeletionInteractor(get()) }
            single { DealsStateSource(get()) }
            single { FavoriteDealsInteractor(get()) }
            single { FavoriteArticlesInteractor(get()) }
            single { ProductListInteractor(get()) }
            single { NavigationEvents(get()) }
            // These are ordinary singles, so the same instance is returned to every caller for the
            // whole Koin application lifetime.
            single { ArticleFavoritesViewModel(get()) }
            single { ProductFavoritesViewModel(get()) }
            single { FeedDataProvider(get()) }
            single { MainDataProvider(get()) }
            // Two definitions of the same type can coexist only because they carry different
            // qualifiers; callers must ask with named("shopping") or named("deals"), and each name
            // yields its own instance.
            single(named("shopping")) { FilterViewModelSource(get()) }
            single(named("deals")) { FilterViewModelSource(get()) }
            // Reuses the "shopping" qualifier on a different type, which does not clash with the
            // FilterViewModelSource above because Koin keys definitions by type and qualifier
            // together.
            single(named("shopping")) { ShopDataProvider2(get()) } binds arrayOf(
                ShopfinderDataProvider::class,
                FilterSelectionSource::class,
                ShopDataProvider::class
            )
            scope(named("deals")) {
            }
            factory { PurchaseFlowProvider(get()) }
        }
    }
}
