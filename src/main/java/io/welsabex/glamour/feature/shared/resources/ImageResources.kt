/*
 * Defines a closed tree of image keys grouped by screen or feature, where each leaf is a data-free
 * singleton object naming one image. Every level is sealed, so a `when` over any branch can be
 * exhaustive without an else, and adding a leaf makes each such exhaustive `when` fail to compile
 * until it handles the new case.
 */
package io.welsabex.glamour.feature.shared.resources

sealed class ImageResources {

    sealed class ErrorFragmentImageResources() : ImageResources() {
        object ErrorImage : ErrorFragmentImageResources()
    }

    sealed class ShopfinderImageResources() : ImageResources() {
        sealed class ShopfinderGeneralErrorImageResources() : ShopfinderImageResources() {
            object ErrorImage : ShopfinderGeneralErrorImageResources()
        }
    }

    sealed class DealsTabImageResources() : ImageResources() {
        object NoResultsImage : DealsTabImageResources()
    }

    sealed class DealDetailsCouponImageResources() : ImageResources() {
        object Copy : DealDetailsCouponImageResources()
        object OpenUrl : DealDetailsCouponImageResources()
    }

    sealed class GeneralPopup : ImageResources() {
        /**
         * MonthsLeft4 and MonthsLeft1 each hold one object named Image, so the enclosing class
         * alone tells the two popup pictures apart.
         */
        sealed class MonthsLeft4 : GeneralPopup() {
            object Image : MonthsLeft4()
        }

        sealed class MonthsLeft1 : GeneralPopup() {
            object Image : MonthsLeft1()
        }
    }

    sealed class ZodiacSignsImageResources() : ImageResources() {
        /**
         * Logo and Image each list the same twelve signs as separate objects, so Logo.Aries and
         * Image.Aries are distinct keys and never equal.
         */
        sealed class Logo() : ZodiacSignsImageResources() {
            object Capricorn : Logo()
            object Aquarius : Logo()
            object Pisces : Logo()
            object Aries : Logo()
            object Taurus : Logo()
            object Gemini : Logo()
            object Cancer : Logo()
            object Leo : Logo()
            object Virgo : Logo()
            object Libra : Logo()
            object Scorpio : Logo()
            object Sagittarius : Logo()
        }

        sealed class Image() : ZodiacSignsImageResources() {
            object Capricorn : Image()
            object Aquarius : Image()
            object Pisces : Image()
            object Aries : Image()
            object Taurus : Image()
            object Gemini : Image()
            object Cancer : Image()
            object Leo : Image()
            object Virgo : Image()
            object Libra : Image()
            object Scorpio : Image()
            object Sagittarius : Image()
        }
    }

    sealed class FavoritesTabImageResources() : ImageResources() {
        object NoFavoritesTabImage: FavoritesTabImageResources()
    }
}
