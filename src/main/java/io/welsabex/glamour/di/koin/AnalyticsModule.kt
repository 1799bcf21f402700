/*
 * Registers the app's analytics stack as Koin singletons and assembles one combined
 * GlamourAnalyticsTracker from them. Each tracking provider is built from the Android application
 * by its own factory object. ModuleDefinition declares the definitions, most under a string
 * qualifier. AnalyticsFactory then pulls the Fabric, Firebase, GA, Adjust, InfoOnline, Intercom,
 * logging and Facebook providers back out of the scope by those same qualifiers. Several factories
 * attach small mapper classes that rewrite or translate TrackerParams per event. The finished
 * Module is built once and handed out through getModule.
 */
package io.welsabex.glamour.di.koin

import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.adjusttrackingprovider.AdjustSdkTrackingProvider
import de.lanvevio.tracking.adjusttrackingprovider_shared.AdjustTrackingProvider
import de.lanvevio.tracking.facebook.FacebookSdkTrackingProvider
import de.lanvevio.tracking.facebook.FacebookTrackingProvider
import de.lanvevio.tracking.fabrictrackingprovider_noop.FabricNoopTrackingProvider
import de.lanvevio.tracking.fabrictrackingprovider_shared.FabricTrackingProvider
import de.lanvevio.tracking.firebase.FirebaseTrackingProvider
import de.lanvevio.tracking.firebasetrackingprovider_noop.NoopFirebaseTracker
import de.lanvevio.tracking.ga.GoogleAnalyticsTracker
import de.lanvevio.tracking.gatrackingprovider_shared.GaTrackerBase
import de.lanvevio.tracking.infoonline.InfoOnlineBase
import de.lanvevio.tracking.infoonline.InfoOnlineTracker
import de.lanvevio.tracking.loggingtrackingprovider.LoggingTrackerProvider
import de.lanvevio.tracking.loggingtrackingprovider_shared.LoggingTracker
import io.welsabex.glamour.BuildConfig
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import de.lanvevio.tracking.analytics.AnalyticsTracker
import io.welsabex.intercomwrapper.IntercomWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module
import java.util.Locale

object AnalyticsModule {

    /**
     * A function object, so it can be passed straight to module() as its moduleDeclaration; Koin
     * calls invoke with the Module under construction.
     */
    internal object ModuleDefinition : (Module) -> Unit {

        override fun invoke(module: Module) {

            // Scoping to the module lets the single calls below resolve as Module members.
            with(module) {
            single<NoopFirebaseTracker>(
                qualifier = named("firebaseNoop"),
                definition = FirebaseNoopTrackerFactory::create)

            single<FirebaseTrackingProvider>(
                qualifier = named("firebase"),
                definition = FirebaseTrackerFactory::create)

            // Registered without a qualifier, so AnalyticsFactory must fetch it by type alone; the
            // bound type comes from the factory's declared return type, FabricTrackingProvider.
            single(definition = FabricTrackerFactory::create)

            // The same GlamourAnalyticsTracker instance is also resolvable as AnalyticsTracker and
            // as AppTracker, so injecting any of the three types yields one object.
            single(definition = AnalyticsFactory::create) binds arrayOf(AnalyticsTracker::class, AppTracker::class)

            single<LoggingTracker>(
                    qualifier = named("debugview"),
                    definition = LoggingTrackerFactory::create)

            single<FacebookTrackingProvider>(
                    qualifier = named("fbTracker"),
                    definition = FacebookTrackerFactory::create)

            // The whole GA tracker list is a single singleton of a generic List type, so the
            // qualifier is what AnalyticsFactory uses to ask for it.
            single<List<GaTrackerBase>>(
                    qualifier = named("gaTracker"),
                    definition = GaTrackersFactory::create)

            single<AdjustTrackingProvider>(
                    qualifier = named("adjustTracker"),
                    definition = AdjustTrackerFactory::create)

            single<InfoOnlineBase>(
                    qualifier = named("infoonline"),
                    definition = InfoOnlineTrackerFactory::create)

            single<IntercomWrapper>(
                    qualifier = named("intercomtracker"),
                    definition = IntercomTrackerFactory::create)
        }


        }

        private object IntercomTrackerFactory {
            fun create(scope: Scope, parameter: DefinitionParameters): IntercomWrapper {
                return IntercomWrapper.create(scope.androidApplication(),
                        "INTERCOM_API_KEY",
                        "INTERCOM_APP_ID")
                        .build()
            }
        }

        private object FirebaseNoopTrackerFactory {
            fun create(scope: Scope, parameter: DefinitionParameters): NoopFirebaseTracker {
                return NoopFirebaseTracker.createBuilder(scope.androidApplication())
                        .build()
            }
        }

        private object FirebaseTrackerFactory {
            fun create(scope: Scope, parameter: DefinitionParameters): FirebaseTrackingProvider {
                return FirebaseTrackingProvider.create(scope.androidApplication())
                        .build()
            }
        }

        private object FabricTrackerFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): FabricTrackingProvider {
                // The noop provider is built but returned under the FabricTrackingProvider type
                // that the rest of the module asks for.
                return FabricNoopTrackingProvider.create(scope.androidApplication())
                        .setOptions(FabricNoopConfig())
                        .build();
            }

            /**
             * Overrides nothing, so the provider gets the default FabricOptions values.
             */
            private class FabricNoopConfig : FabricTrackingProvider.FabricOptions()
        }

        private object AnalyticsFactory {
            fun create(scope: Scope, parameter: DefinitionParameters): GlamourAnalyticsTracker {
                val application = scope.androidApplication()
                // Each lookup below must match a registration in invoke by type and qualifier;
                // renaming a qualifier on only one side makes resolution fail when this singleton
                // is first created.
                val fabricTracker = scope.get<FabricTrackingProvider>()
                val firebaseTracker = scope.get<FirebaseTrackingProvider>(qualifier = named("firebase"))
                val gaTrackers = scope.get<List<GaTrackerBase>>(qualifier = named("gaTracker"))
                // Appends single providers to the GA list, producing a new list in this order: GA
                // trackers first, then Adjust, InfoOnline, Intercom, logging and Facebook. For
                // example, two GA tokens give seven entries.
                val trackers = gaTrackers +
                        scope.get<AdjustTrackingProvider>(qualifier = named("adjustTracker")) +
                        scope.get<InfoOnlineBase>(qualifier = named("infoonline")) +
                        scope.get<IntercomWrapper>(qualifier = named("intercomtracker")) +
                        scope.get<LoggingTracker>(qualifier = named("debugview")) +
                        scope.get<FacebookTrackingProvider>(qualifier = named("fbTracker"))

                // Fabric and Firebase are passed separately from the generic tracker list.
                return GlamourAnalyticsTracker(application,
                        fabricTracker,
                        firebaseTracker,
                        trackers)
            }
        }

        private object LoggingTrackerFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): LoggingTracker {
                return LoggingTrackerProvider.create(scope.androidApplication())
                        .build()
            }
        }

        private object FacebookTrackerFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): FacebookTrackingProvider {
                val mapper = FacebookParamsPassthrough();
                return FacebookSdkTrackingProvider.create(scope.androidApplication())
                        .setMapper(mapper)
                        .build()
            }

            /**
             * Returns the incoming params object unchanged, so Facebook receives events exactly as
             * tracked.
             */
            private class FacebookParamsPassthrough : FacebookTrackingProvider.EventMapper() {
                override fun map(params: TrackerParams): TrackerParams {
                    return params
                }
            }
        }

        private object GaTrackersFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): List<GaTrackerBase> {

                // A single transformer instance is shared by every GA tracker built below.
                val transformer: GaParamsTransformer = GaParamsTransformer()
                // One tracker per configured token; an empty GA_TOKENS array yields an empty list,
                // and the combined tracker then has no GA entries.
                return BuildConfig.GA_TOKENS.map { token ->
                    return@map GoogleAnalyticsTracker.create(scope.androidApplication(), token)
                            .setEnabledFlag(false)
                            .setTransformer(transformer)
                            .setDebug(true)
                            .build()
                }
            }

            // Article screen views drop their "/article" prefix; every other event is sent as a "User action"
            private class GaParamsTransformer : GaTrackerBase.ParamsTransformer() {

                override fun transform(params: TrackerParams): TrackerParams {
                    // Event names are compared ignoring case, so "Screen_View" also takes this
                    // branch.
                    if (params.eventName.equals("screen_view", true)) {

                        // The check requires the trailing slash, so "/article" alone or
                        // "/articles" pass through untouched.
                        if (!params.name.startsWith("/article/")) {
                            return params
                        }

                        // Only the "/article" part is removed and the slash is kept, e.g.
                        // "/article/123" becomes "/123".
                        return params.copyWithEventName(params.eventName)
                                .setName(params.name.removePrefix("/article"))
                                .build()
                    }

                    // A non-screen event is renamed, and its original name moves into the name
                    // field. For example, "addedFavoriteDeal" is sent as event "User action" with
                    // name "addedFavoriteDeal", keeping its itemId.
                    return params.copyWithEventName("User action")
                            .setName(params.eventName)
                            .setItemId(params.itemId)
                            .build()
                }

            }
        }

        private object AdjustTrackerFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): AdjustTrackingProvider {

                return AdjustSdkTrackingProvider.create(scope.androidApplication(), "ADJUST_APP_TOKEN")
                        .setEventTokenMapper(AdjustEventTokenResolver())
                        .build()
            }

            private class AdjustEventTokenResolver : AdjustTrackingProvider.EventTokenMapper() {

                /**
                 * Matches the exact, case-sensitive event name against the fixed list below and
                 * returns the Adjust event token configured for it.
                 */
                override fun mapToken(params: TrackerParams): String? {


                    return when (params.eventName) {
                        "allowedLocationAccess" -> {
                            "nww40u"
                        }
                        "facebookInviteSent" -> {
                            "3ssnaa"
                        }
                        "ecommerce_purchase" -> {
                            "a5ebc1"
                        }
                        "activatedShoppingCardFromCode" -> {
                            "gytph9"
                        }
                        "signInMagic" -> {
                            "fglm77"
                        }
                        "addedFavoriteDeal" -> {
                            "w7pmp7"
                        }
                        "addedFavoriteShop" -> {
                            "qzad8y"
                        }
                        else -> {
                            // Any event not listed, including case variants of listed names, gets
                            // no token.
                            null
                        }
                    }
                }
            }
        }

        private object InfoOnlineTrackerFactory {
            fun create(scope: Scope, parameters: DefinitionParameters): InfoOnlineBase {
                return InfoOnlineTracker.createBuilder(scope.androidApplication(), "INFOONLINE_SITE_ID")
                        .setPageNameResolver(InfoOnlinePageNameResolver())
                        .build()
            }

            // Maps screen view paths to page names; other events get none
            private class InfoOnlinePageNameResolver : InfoOnlineBase.PageNameResolver() {

                override fun resolvePageName(params: TrackerParams?): String? {
                    // params is nullable here, so both the event-name check and the non-null check
                    // are needed before reading its name.
                    if ("screen_view".equals(params?.eventName, ignoreCase = true)
                            && params != null) {
                        // Lowercasing with Locale.US keeps prefix matching independent of the
                        // device locale. For example, "/Discover/Today" becomes "/discover/today"
                        // and resolves to "gm_a_home".
                        val name = params.name?.toLowerCase(Locale.US)
                        return name?.let {
                            // Branches are tested top to bottom and the first matching prefix
                            // wins; a null name skips the when and returns null.
                            when {
                                it.startsWith("/login")
                                        || it.startsWith("/sonderseiten/faq")
                                        || it.startsWith("/sonderseiten/datenschutz")
                                        || it.startsWith("/sonderseiten/impressum")
                                        || it.startsWith("/sonderseiten/mehr") -> "gm_a_sonderseiten"

                                it.startsWith("/discover") -> "gm_a_home"

                                it.startsWith("/zodiac/") -> "gm_a_zodiac"

                                it.startsWith("/inbox") -> "gm_a_inbox"

                                it.startsWith("/shopfinder") -> "gm_a_shopfinder"

                                it.startsWith("/product") -> "gm_a_products"

                                it.startsWith("/cards") -> "gm_a_shopping-card"

                                // The trailing slash is required, so "/article" on its own falls
                                // through and resolves to null.
                                it.startsWith("/article/") -> "gm_a_article"

                                it.startsWith("/deals") -> "gm_a_deals"

                                it.startsWith("/splash") -> "gm_a_splash"

                                else -> null
                            }
                        }
                    }
                    // Reached for non-screen events and null params, and after a null page name
                    // from the branch above.
                    return null
                }
            }
        }
    }

    /**
     * Built once when AnalyticsModule is first accessed, by handing ModuleDefinition to Koin's
     * module builder.
     */
    private val module: Module = module(moduleDeclaration = ModuleDefinition)

    /**
     * Every call returns the same Module instance.
     */
    fun getModule(): Module = module
}
