/*
 * Declares a closed hierarchy of keys for user-facing text, grouped by screen or feature into
 * nested sealed classes. Almost every leaf is a data-free singleton object, so a key is identified
 * only by its type. RealString is the one leaf that carries its text directly. Because every level
 * is sealed, code can match on the root or on any intermediate group and have the compiler check
 * that the `when` is exhaustive.
 */
package io.welsabex.glamour.feature.shared.resources

/**
 * Direct subclasses of a sealed class must be declared in the same package and module, so the set
 * of keys is fixed at compile time and a `when` over it needs no else branch.
 */
sealed class StringResources {

    /**
     * Grouping lets a `when` match `is FavoritesTabStringResources` and handle all fifteen
     * favorites keys in one branch before narrowing to deals, articles or products.
     */
    sealed class FavoritesTabStringResources : StringResources() {
        sealed class FavoriteDeals : FavoritesTabStringResources() {
            /**
             * Each key is an object, so there is exactly one instance, and equality and hashing
             * are by identity.
             */
            object DealsErrorNotLoggedInHeader : FavoriteDeals()
            object DealsErrorNotLoggedInText : FavoriteDeals()
            object DealsErrorNoFavoritesHeader : FavoriteDeals()
            object DealsErrorNoFavoritesText : FavoriteDeals()
            object DealsErrorButtonText : FavoriteDeals()
        }
        sealed class FavoriteArticles : FavoritesTabStringResources() {
            object ArticlesErrorNotLoggedInHeader : FavoriteArticles()
            object ArticlesErrorNotLoggedInText : FavoriteArticles()
            object ArticlesErrorNoFavoritesHeader : FavoriteArticles()
            object ArticlesErrorNoFavoritesText : FavoriteArticles()
            object ArticlesErrorButtonText : FavoriteArticles()
        }
        sealed class FavoriteProducts : FavoritesTabStringResources() {
            object ProductsErrorNotLoggedInHeader : FavoriteProducts()
            object ProductsErrorNotLoggedInText : FavoriteProducts()
            object ProductsErrorNoFavoritesHeader : FavoriteProducts()
            object ProductsErrorNoFavoritesText : FavoriteProducts()
            object ProductsErrorButtonText : FavoriteProducts()
        }
    }


    /**
     * Unlike the objects, each RealString is a new instance and it is not a data class, so
     * `RealString("a") == RealString("a")` is false because equality falls back to reference
     * identity. The text defaults to empty when omitted.
     */
    class RealString(val text: String = "") : StringResources()


    sealed class GeneralPopUpStringResources : StringResources() {
        /**
         * This group and MonthsLeft1StgringResources declare the same three object names, but they
         * are distinct types, so callers must qualify them, e.g.
         * `MonthsLeft4StringResources.HeaderText`.
         */
        sealed class MonthsLeft4StringResources : GeneralPopUpStringResources() {
            object HeaderText : MonthsLeft4StringResources()
            object MainText : MonthsLeft4StringResources()
            object FirstButtonText : MonthsLeft4StringResources()

        }
        sealed class MonthsLeft1StgringResources : GeneralPopUpStringResources() {
            object HeaderText : MonthsLeft1StgringResources()
            object MainText : MonthsLeft1StgringResources()
            object FirstButtonText : MonthsLeft1StgringResources()
        }
    }

    /**
     * These are sealed objects rather than an enum, so they have no ordinal or `values()` list,
     * and no ordering among the twelve signs is encoded here.
     */
    sealed class ZodiacSignName : StringResources() {
        object Capricorn : ZodiacSignName()
        object Aquarius : ZodiacSignName()
        object Pisces : ZodiacSignName()
        object Aries : ZodiacSignName()
        object Taurus : ZodiacSignName()
        object Gemini : ZodiacSignName()
        object Cancer : ZodiacSignName()
        object Leo : ZodiacSignName()
        object Virgo : ZodiacSignName()
        object Libra : ZodiacSignName()
        object Scorpio : ZodiacSignName()
        object Sagittarius : ZodiacSignName()
    }

    sealed class VerifyMailDialogStringResources : StringResources() {
        object ErrorInvalidEmail : VerifyMailDialogStringResources()
        object Continue : VerifyMailDialogStringResources()
        object Cancel : VerifyMailDialogStringResources()
        object EditMail : VerifyMailDialogStringResources()
        object EditEmailIntro : VerifyMailDialogStringResources()
        object EditMailContinue : VerifyMailDialogStringResources()
        object VerifyMailIntro : VerifyMailDialogStringResources()

        // Nested here but extend StringResources directly
        object VerifyMailTitle : VerifyMailDialogStringResources()
        object MailSent : VerifyMailDialogStringResources()
        object EditMailSuccessFB : VerifyMailDialogStringResources()
        object EditMailSuccess : VerifyMailDialogStringResources()
        object Ok : VerifyMailDialogStringResources()
    }

    sealed class Profile : StringResources() {
        object EmptyNickname : Profile()
    }

    sealed class DealsTabStringResources : StringResources() {
        object NoResultsText : DealsTabStringResources()
        object ErrorText : DealsTabStringResources()
    }

    sealed class ErrorFragmentStringResources : StringResources() {
        /**
         * `Text` and `ButtonText` also appear under both Shopfinder error groups as separate
         * objects that never compare equal to these.
         */
        object Text : ErrorFragmentStringResources()
        object ButtonText : ErrorFragmentStringResources()
    }

    /**
     * Matching on this class covers all six Shopfinder keys across its three nested groups.
     */
    sealed class ShopfinderStringResources : StringResources() {
        sealed class ShopfinderPermissionsStringResources : ShopfinderStringResources() {
            object GPSDisabledText : ShopfinderPermissionsStringResources()
            object SearchMyLocationText : ShopfinderPermissionsStringResources()
        }

        sealed class ShopfinderLoadingErrorStringResources : ShopfinderStringResources() {
            object Text : ShopfinderLoadingErrorStringResources()
            object ButtonText : ShopfinderLoadingErrorStringResources()
        }

        sealed class ShopfinderGeneralErrorStringResources : ShopfinderStringResources() {
            object Text : ShopfinderGeneralErrorStringResources()
            object ButtonText : ShopfinderGeneralErrorStringResources()
        }
    }
}
