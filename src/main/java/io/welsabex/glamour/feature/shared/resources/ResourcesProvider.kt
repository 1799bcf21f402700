/*
 * Turns resource ids and typed StringResources or ImageResources keys into text, colors and
 * drawables read from the held Context. A caller that has only a semantic key, such as a
 * favorites-tab error header or a zodiac sign, passes it to getString or getDrawable. Those
 * methods pick the matching R.string or R.drawable id in nested when expressions, then call the
 * id-based overloads. The id-based methods are thin wrappers over Context resources and
 * ResourcesCompat, so every lookup follows the configuration and locale of the stored Context. The
 * class keeps no state besides that Context, and its calls need no particular order.
 */
package io.welsabex.glamour.feature.shared.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import de.lanvevio.android.R
import io.welsabex.glamour.feature.shared.resources.ImageResources.DealDetailsCouponImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.DealsTabImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.ErrorFragmentImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.FavoritesTabImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.GeneralPopup
import io.welsabex.glamour.feature.shared.resources.ImageResources.GeneralPopup.MonthsLeft1
import io.welsabex.glamour.feature.shared.resources.ImageResources.GeneralPopup.MonthsLeft4
import io.welsabex.glamour.feature.shared.resources.ImageResources.ShopfinderImageResources.ShopfinderGeneralErrorImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.ZodiacSignsImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.ZodiacSignsImageResources.Image
import io.welsabex.glamour.feature.shared.resources.StringResources.DealsTabStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.FavoritesTabStringResources.FavoriteArticles
import io.welsabex.glamour.feature.shared.resources.StringResources.FavoritesTabStringResources.FavoriteProducts
import io.welsabex.glamour.feature.shared.resources.StringResources.GeneralPopUpStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.GeneralPopUpStringResources.MonthsLeft1StgringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.GeneralPopUpStringResources.MonthsLeft4StringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.RealString
import io.welsabex.glamour.feature.shared.resources.StringResources.ShopfinderStringResources.ShopfinderGeneralErrorStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.ShopfinderStringResources.ShopfinderLoadingErrorStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.VerifyMailDialogStringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.ZodiacSignName

/**
 * The Context given here answers every lookup below, so results follow its locale and
 * configuration.
 */
class ResourcesProvider(
  private val context: Context
) {

  /**
   * Plain lookup with no formatting. For every key except RealString, the typed getString below
   * ends in this overload, because a call with one Int prefers it over the vararg version.
   */
  fun getString(resId: Int): String = context.getString(resId)

  /**
   * Fills the string's format placeholders from formatArgs in order. For example, a resource text
   * of "%1$d left" with formatArgs 3 gives "3 left". The spread operator passes the array as
   * separate arguments rather than as one array.
   */
  fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    context.resources.getString(resId, *formatArgs)

  /**
   * A null key gives an empty string. RealString returns its own text without touching resources,
   * and every other key maps to exactly one R.string id. Each when is an expression without an
   * else branch, so a new subtype in a handled group stops compiling until it gets a branch here.
   * Several keys share one resource, so editing that resource changes every place that uses any of
   * those keys.
   */
  fun getString(stringResources: StringResources?) = if (stringResources == null) "" else when (stringResources) {
    is RealString ->
      stringResources.text
    is StringResources.ErrorFragmentStringResources.Text ->
      getString(R.string.no_connection_error)
    is StringResources.ErrorFragmentStringResources.ButtonText ->
      getString(R.string.all_retry)
    is StringResources.VerifyMailDialogStringResources -> when (stringResources) {
      // Each dialog key maps to one resource. Ok and Cancel use the shared all_ok and all_cancel
      // entries, and ErrorInvalidEmail uses all_error_invalid_mail_format, so changing those
      // entries affects every user of them.
      VerifyMailDialogStringResources.VerifyMailIntro ->
        getString(R.string.verify_mail_intro)
      VerifyMailDialogStringResources.EditEmailIntro ->
        getString(R.string.verify_mail_edit_mail_intro)
      VerifyMailDialogStringResources.Continue ->
        getString(R.string.verify_mail_continue)
      VerifyMailDialogStringResources.EditMailContinue ->
        getString(R.string.verify_mail_edit_mail_continue)
      VerifyMailDialogStringResources.EditMail ->
        getString(R.string.verify_mail_edit_mail)
      VerifyMailDialogStringResources.Ok ->
        getString(R.string.all_ok)
      VerifyMailDialogStringResources.Cancel ->
        getString(R.string.all_cancel)
      VerifyMailDialogStringResources.ErrorInvalidEmail ->
        getString(R.string.all_error_invalid_mail_format)
      VerifyMailDialogStringResources.MailSent ->
        getString(R.string.verify_mail_sent)
      VerifyMailDialogStringResources.VerifyMailTitle ->
        getString(R.string.verify_mail_title)
      VerifyMailDialogStringResources.EditMailSuccess ->
        getString(R.string.verify_mail_edit_mail_success)
      // The FB variant has its own success text, separate from EditMailSuccess, so the caller
      // decides which of the two keys to pass.
      VerifyMailDialogStringResources.EditMailSuccessFB ->
        getString(R.string.verify_mail_edit_mail_success_facebook)
    }
    is StringResources.FavoritesTabStringResources -> when (stringResources) {
      is StringResources.FavoritesTabStringResources.FavoriteArticles -> when (stringResources as StringResources.FavoritesTabStringResources.FavoriteArticles) {
        // Articles, products and deals share the header texts deals_no_favorites and
        // deals_not_logged_in and the login_now button text. Only the body texts differ per group.
        FavoriteArticles.ArticlesErrorNoFavoritesHeader ->
          getString(R.string.deals_no_favorites)
        FavoriteArticles.ArticlesErrorNoFavoritesText ->
          getString(R.string.articles_no_favorites_text)
        FavoriteArticles.ArticlesErrorNotLoggedInHeader ->
          getString(R.string.deals_not_logged_in)
        FavoriteArticles.ArticlesErrorNotLoggedInText ->
          getString(R.string.articles_not_logged_in_text)
        FavoriteArticles.ArticlesErrorButtonText ->
          getString(R.string.login_now)
      }
      is StringResources.FavoritesTabStringResources.FavoriteProducts -> when (stringResources as StringResources.FavoritesTabStringResources.FavoriteProducts) {
        FavoriteProducts.ProductsErrorNoFavoritesHeader ->
          getString(R.string.deals_no_favorites)
        FavoriteProducts.ProductsErrorNoFavoritesText ->
          getString(R.string.products_no_favorites_text)
        FavoriteProducts.ProductsErrorNotLoggedInHeader ->
          getString(R.string.deals_not_logged_in)
        FavoriteProducts.ProductsErrorNotLoggedInText ->
          getString(R.string.products_not_logged_in_text)
        FavoriteProducts.ProductsErrorButtonText ->
          getString(R.string.login_now)
      }
      is StringResources.FavoritesTabStringResources.FavoriteDeals -> when (stringResources as StringResources.FavoritesTabStringResources.FavoriteDeals) {
        // The deals group follows the same header, text and button pattern, with its own body
        // texts deals_no_favorites_text and deals_not_logged_in_text.
        StringResources.FavoritesTabStringResources.FavoriteDeals.DealsErrorNoFavoritesHeader ->
          getString(R.string.deals_no_favorites)
        StringResources.FavoritesTabStringResources.FavoriteDeals.DealsErrorNoFavoritesText ->
          getString(R.string.deals_no_favorites_text)
        StringResources.FavoritesTabStringResources.FavoriteDeals.DealsErrorNotLoggedInHeader ->
          getString(R.string.deals_not_logged_in)
        StringResources.FavoritesTabStringResources.FavoriteDeals.DealsErrorNotLoggedInText ->
          getString(R.string.deals_not_logged_in_text)
        StringResources.FavoritesTabStringResources.FavoriteDeals.DealsErrorButtonText ->
          getString(R.string.login_now)
      }
    }
    is StringResources.DealsTabStringResources -> when (stringResources) {
      // The two deals-tab keys map to different resources, so a caller must choose between the
      // no-results text and the error text.
      DealsTabStringResources.NoResultsText ->
        getString(R.string.no_search_results_text)
      DealsTabStringResources.ErrorText ->
        getString(R.string.no_deals_fetched_error)
    }
    is StringResources.ShopfinderStringResources -> when (stringResources) {
      is ShopfinderGeneralErrorStringResources -> when (stringResources as ShopfinderGeneralErrorStringResources) {
        // ButtonText is matched by equality but Text is matched by type. Any Text instance
        // therefore yields error_no_shops_text, whatever it carries.
        ShopfinderGeneralErrorStringResources.ButtonText ->
          getString(R.string.ortung_erlauben)
        is ShopfinderGeneralErrorStringResources.Text ->
          getString(R.string.error_no_shops_text)
      }
      is ShopfinderPermissionsStringResources -> when (stringResources as ShopfinderPermissionsStringResources) {
        ShopfinderPermissionsStringResources.GPSDisabledText ->
          getString(R.string.shopfinder_gps_disabled)
        ShopfinderPermissionsStringResources.SearchMyLocationText ->
          getString(R.string.shopfinder_search_my_location)
      }
      is ShopfinderLoadingErrorStringResources -> when (stringResources as ShopfinderLoadingErrorStringResources) {
        // The loading-error pair mirrors the general-error pair above, but it uses its own button
        // and body resources.
        ShopfinderLoadingErrorStringResources.ButtonText ->
          getString(R.string.shops_loading_error_button_text)
        StringResources.ShopfinderStringResources.ShopfinderLoadingErrorStringResources.Text ->
          getString(R.string.shops_loading_error_text)
      }
    }
    is StringResources.Profile -> when (stringResources) {
      // This when lists one key and has no else, so EmptyNickname is the only Profile value it
      // accepts.
      StringResources.Profile.EmptyNickname ->
        getString(R.string.profile_empty_nickname)
    }
    is ZodiacSignName -> when (stringResources) {
      // Each sign name maps one-to-one to its zodiac_ string. The image mapping in getDrawable
      // covers the same twelve names.
      ZodiacSignName.Aries -> getString(R.string.zodiac_aries)
      ZodiacSignName.Taurus -> getString(R.string.zodiac_taurus)
      ZodiacSignName.Gemini -> getString(R.string.zodiac_gemini)
      ZodiacSignName.Cancer -> getString(R.string.zodiac_cancer)
      ZodiacSignName.Leo -> getString(R.string.zodiac_leo)
      ZodiacSignName.Virgo -> getString(R.string.zodiac_virgo)
      ZodiacSignName.Libra -> getString(R.string.zodiac_libra)
      ZodiacSignName.Scorpio -> getString(R.string.zodiac_scorpio)
      ZodiacSignName.Sagittarius -> getString(R.string.zodiac_sagittarius)
      ZodiacSignName.Capricorn -> getString(R.string.zodiac_capricorn)
      ZodiacSignName.Aquarius -> getString(R.string.zodiac_aquarius)
      ZodiacSignName.Pisces -> getString(R.string.zodiac_pisces)
    }

    is GeneralPopUpStringResources ->
      when (stringResources) {
        // MonthsLeft1StgringResources and MonthsLeft4StringResources share the header and
        // first-button texts. They differ only in MainText, which picks
        // glamour_points_program_cancel_1_month_text or glamour_points_program_cancel_text.
        MonthsLeft1StgringResources.HeaderText,
        MonthsLeft4StringResources.HeaderText -> getString(R.string.bye_glampoints)
        MonthsLeft1StgringResources.MainText -> getString(R.string.glamour_points_program_cancel_1_month_text)
        MonthsLeft4StringResources.MainText -> getString(R.string.glamour_points_program_cancel_text)
        MonthsLeft1StgringResources.FirstButtonText,
        MonthsLeft4StringResources.FirstButtonText -> getString(R.string.verstanden)
      }
  }

  /**
   * Returns a packed ARGB color value, not a resource id, so pass the result to APIs that take a
   * color. Calling it with no arguments resolves R.color.color_primary with no theme.
   */
  @ColorInt
  fun getColor(
    @ColorRes
    resId: Int = R.color.color_primary,
    theme: Resources.Theme? = null
  ) =
    ResourcesCompat.getColor(context.resources, resId, theme)

  /**
   * The result is nullable, as ResourcesCompat.getDrawable declares. An id that does not exist
   * throws Resources.NotFoundException instead of returning null.
   */
  fun getDrawable(
    @DrawableRes resId: Int,
    theme: Resources.Theme? = null
  ) = ResourcesCompat.getDrawable(context.resources, resId, theme)

  /**
   * quantity only selects the plural form for the Context's locale and is not inserted into the
   * text. To show the number, pass it again in formatArgs, e.g. getQuantityString(id, 3, 3) fills
   * "%d" with 3 in the form chosen for 3.
   */
  fun getQuantityString(
    @StringRes id: Int,
    quantity: Int,
    vararg formatArgs: Any
  ): String =
    context.resources.getQuantityString(id, quantity, *formatArgs)

  /**
   * Maps a typed image key to a drawable id and loads it through getDrawable(resId) with no theme.
   * As in getString, the nested whens have no else branch, so new image keys must get a branch
   * here before the code compiles.
   */
  fun getDrawable(imageResources: ImageResources?): Drawable? { return getDrawable(
    when (imageResources) {
      // This return exits getDrawable(imageResources) itself, not just the when. A null key
      // therefore yields null without calling the outer getDrawable.
      null -> return null

      is ErrorFragmentImageResources -> when (imageResources) {
        ErrorFragmentImageResources.ErrorImage ->
          R.drawable.ic_illustration_noconnection
      }
      is ShopfinderGeneralErrorImageResources -> when (imageResources) {
        ShopfinderGeneralErrorImageResources.ErrorImage ->
          R.drawable.ic_illustration_location
      }
      is DealsTabImageResources -> when (imageResources) {
        DealsTabImageResources.NoResultsImage -> R.drawable.ic_illustration_search
      }
      is GeneralPopup -> when (imageResources) {
        // Both pop-up variants show the same illustration, although their MainText strings differ.
        MonthsLeft1.Image, MonthsLeft4.Image -> R.drawable.ic_illustrationglampoints
      }
      is FavoritesTabImageResources -> when (imageResources) {
        FavoritesTabImageResources.NoFavoritesTabImage -> R.drawable.ic_illustration_favorite
      }
      is ZodiacSignsImageResources ->
        when (imageResources) {
          is ZodiacSignsImageResources.Image -> when (imageResources as ZodiacSignsImageResources.Image) {
            // Image keys map to the plain zodiac_ drawables and Logo keys map to the _logo
            // variants, so each sign has two separate assets.
            Image.Aries -> R.drawable.zodiac_aries
            Image.Taurus -> R.drawable.zodiac_taurus
            Image.Gemini -> R.drawable.zodiac_gemini
            Image.Cancer -> R.drawable.zodiac_cancer
            Image.Leo -> R.drawable.zodiac_leo
            Image.Virgo -> R.drawable.zodiac_virgo
            Image.Libra -> R.drawable.zodiac_libra
            Image.Scorpio -> R.drawable.zodiac_scorpio
            Image.Sagittarius -> R.drawable.zodiac_sagittarius
            Image.Capricorn -> R.drawable.zodiac_capricorn
            Image.Aquarius -> R.drawable.zodiac_aquarius
            Image.Pisces -> R.drawable.zodiac_pisces
          }
          is ZodiacSignsImageResources.Logo -> when (imageResources as ZodiacSignsImageResources.Logo) {
            // The outer when has only the Image and Logo branches and no else, so both branches
            // are needed for ZodiacSignsImageResources to be covered.
            ZodiacSignsImageResources.Logo.Aries -> R.drawable.zodiac_aries_logo
            ZodiacSignsImageResources.Logo.Taurus -> R.drawable.zodiac_taurus_logo
            ZodiacSignsImageResources.Logo.Gemini -> R.drawable.zodiac_gemini_logo
            ZodiacSignsImageResources.Logo.Cancer -> R.drawable.zodiac_cancer_logo
            ZodiacSignsImageResources.Logo.Leo -> R.drawable.zodiac_leo_logo
            ZodiacSignsImageResources.Logo.Virgo -> R.drawable.zodiac_virgo_logo
            ZodiacSignsImageResources.Logo.Libra -> R.drawable.zodiac_libra_logo
            ZodiacSignsImageResources.Logo.Scorpio -> R.drawable.zodiac_scorpio_logo
            ZodiacSignsImageResources.Logo.Sagittarius -> R.drawable.zodiac_sagittarius_logo
            ZodiacSignsImageResources.Logo.Capricorn -> R.drawable.zodiac_capricorn_logo
            ZodiacSignsImageResources.Logo.Aquarius -> R.drawable.zodiac_aquarius_logo
            ZodiacSignsImageResources.Logo.Pisces -> R.drawable.zodiac_pisces_logo
          }
        }
      is DealDetailsCouponImageResources -> when (imageResources) {
        // Copy and OpenUrl map to small ic_icon_ drawables rather than the ic_illustration_
        // drawables used by several groups above.
        DealDetailsCouponImageResources.Copy -> R.drawable.ic_icon_copy
        DealDetailsCouponImageResources.OpenUrl -> R.drawable.ic_icon_openlink
      }
    }
  ) }
}
