/*
 * Builds the NavDirections that Jetpack Navigation uses to move between screens. Each private data
 * class pairs one R.id action with a Bundle of named arguments. The companion factories build
 * these classes and return them only as NavDirections, so callers never see the concrete types.
 * Actions without arguments use ActionOnlyNavDirections instead. The alias functions at the end
 * forward to those factories under other names, sometimes fixing or inverting an argument. No
 * state is kept: each call makes a new value object, and data class equality means two directions
 * built from the same arguments compare equal.
 */
package io.welsabex.glamour

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.lanvevio.android.R
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailDialogFlowType
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.feature.home.ui.HomeChildViewType
import io.welsabex.glamour.feature.settings.ui.AboutViewType
import io.welsabex.glamour.feature.shopfinder.ui.ShopfinderFragment
import java.io.Serializable

/**
 * Has no instance members: all behaviour lives in the nested classes and the companion, so callers
 * use AppNavigation.showHome() and never create an AppNavigation.
 */
class AppNavigation {
    private data class ShowVerifyMail(
        val flowTypeVerifyMail: VerifyMailDialogFlowType = VerifyMailDialogFlowType.Full
    ) : NavDirections {
        /**
         * The navigation graph must declare an action with this id, and the receiving destination
         * must read the same key strings that getArguments writes.
         */
        override fun getActionId() = R.id.showVerifyMail

        /**
         * Decides how to store the value by checking the declared class, not the runtime value, so
         * every instance takes the same branch. Parcelable is tested first, so a type implementing
         * both goes through putParcelable. Java enums implement Serializable, so an enum lands in
         * the second branch unless it is also Parcelable. If neither check matches, no key is
         * written and no error is raised, unlike ShowEpaper and ShowShopfinder.
         */
        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(VerifyMailDialogFlowType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("flowTypeVerifyMail", flowTypeVerifyMail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerifyMailDialogFlowType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "flowTypeVerifyMail",
                    flowTypeVerifyMail as Serializable
                )
            }
        }
    }

    /**
     * Both fields are required and have no defaults, so the bundle always holds both keys.
     */
    private data class ShowPrivacyChanged(
        val privacyChangedDate: Long,
        val termsMode: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.showPrivacyChanged

        override fun getArguments() = Bundle().apply {
            putLong("privacyChangedDate", privacyChangedDate)
            putBoolean("termsMode", termsMode)
        }
    }

    /**
     * The path string is passed through unchanged, with no check that it is empty or exists.
     */
    private data class CropImage(
        val path: String
    ) : NavDirections {
        override fun getActionId() = R.id.cropImage

        override fun getArguments() = Bundle().apply {
            putString("path", path)
        }
    }

    /**
     * All five fields have defaults, so showNewSignUp() with no arguments gives a bundle of five
     * keys: three false booleans and two null strings.
     */
    private data class ShowNewSignUp(
        val skipSignUp: Boolean = false,
        val continueToFeed: Boolean = false,
        val callingCardId: String? = null,
        val callingCardTitle: String? = null,
        val newsLetterChecked: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.showNewSignUp

        override fun getArguments() = Bundle().apply {
            putBoolean("skipSignUp", skipSignUp)
            putBoolean("continueToFeed", continueToFeed)
            // putString stores a null value under the key instead of leaving the key out, so the
            // receiver sees the key as present with a null value.
            putString("callingCardId", callingCardId)
            putString("callingCardTitle", callingCardTitle)
            putBoolean("newsLetterChecked", newsLetterChecked)
        }
    }

    /**
     * The class default of null applies only when this class is built directly; the
     * signInWithToken factory requires a token argument, though that argument may be null.
     */
    private data class SignInWithToken(
        val token: String? = null
    ) : NavDirections {
        override fun getActionId() = R.id.signInWithToken

        override fun getArguments() = Bundle().apply {
            putString("token", token)
        }
    }

    private data class ShowEditProfile(
        val isAddressMandatory: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.showEditProfile

        override fun getArguments() = Bundle().apply {
            putBoolean("isAddressMandatory", isAddressMandatory)
        }
    }

    /**
     * The shared shape for home child views: a target view type plus an integer tab. The tab is
     * not range-checked here, so any Int, including negative values, reaches the destination.
     */
    private data class ShowHome(
        val target: HomeChildViewType = HomeChildViewType.FEED,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.showHome

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            // Written after the type branch, so "tab" is present even when "target" is skipped
            // because neither type check matched.
            putInt("tab", tab)
        }
    }

    /**
     * commentId has no default here; the showArticle factory supplies null, which is stored as a
     * null value under "commentId".
     */
    private data class ShowArticle(
        val id: String,
        val commentId: String?
    ) : NavDirections {
        override fun getActionId() = R.id.showArticle

        override fun getArguments() = Bundle().apply {
            putString("id", id)
            putString("commentId", commentId)
        }
    }

    /**
     * Like ShowDealDetail and ShowProductDetail, this class puts a single required id under the
     * key "id". Only the action id tells the three apart.
     */
    private data class ShowZodiac(
        val id: String
    ) : NavDirections {
        override fun getActionId() = R.id.showZodiac

        override fun getArguments() = Bundle().apply {
            putString("id", id)
        }
    }

    private data class ShowDealDetail(
        val id: String
    ) : NavDirections {
        override fun getActionId() = R.id.showDealDetail

        override fun getArguments() = Bundle().apply {
            putString("id", id)
        }
    }

    /**
     * Same shape as ShowImprint and ShowCommentsTerms; only the action id and the default viewType
     * differ. The viewType can be overridden, so showGeneralTerms(AboutViewType.IMPRINT) still
     * uses R.id.showGeneralTerms but carries IMPRINT.
     */
    private data class ShowGeneralTerms(
        val viewType: AboutViewType = AboutViewType.GENERAL_TERMS,
        val openCard: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.showGeneralTerms

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("viewType", viewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("viewType", viewType as Serializable)
            }
            putBoolean("openCard", openCard)
        }
    }

    private data class ShowImprint(
        val viewType: AboutViewType = AboutViewType.IMPRINT,
        val openCard: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.showImprint

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("viewType", viewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("viewType", viewType as Serializable)
            }
            putBoolean("openCard", openCard)
        }
    }

    private data class ShowCommentsTerms(
        val viewType: AboutViewType = AboutViewType.COMMENTS,
        val openCard: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.showCommentsTerms

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("viewType", viewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AboutViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("viewType", viewType as Serializable)
            }
            putBoolean("openCard", openCard)
        }
    }

    /**
     * title may be null and code may not. Both go in as strings, so a null title is stored under
     * the "title" key.
     */
    private data class ShowBarcode(
        val title: String?,
        val code: String
    ) : NavDirections {
        override fun getActionId() = R.id.showBarcode

        override fun getArguments() = Bundle().apply {
            putString("title", title)
            putString("code", code)
        }
    }

    /**
     * With the default, the bundle holds "code" with a null value instead of having no key.
     */
    private data class ShowVoucherDialog(
        val code: String? = null
    ) : NavDirections {
        override fun getActionId() = R.id.showVoucherDialog

        override fun getArguments() = Bundle().apply {
            putString("code", code)
        }
    }

    private data class ShowProductDetail(
        val id: String
    ) : NavDirections {
        override fun getActionId() = R.id.showProductDetail

        override fun getArguments() = Bundle().apply {
            putString("id", id)
        }
    }

    private data class ShowVideo(
        val url: String
    ) : NavDirections {
        override fun getActionId() = R.id.showVideo

        override fun getArguments() = Bundle().apply {
            putString("url", url)
        }
    }

    /**
     * The only argument is a PurchasesItem, stored as Parcelable or Serializable depending on its
     * class.
     */
    private data class ShowEpaper(
        val purchasesItem: PurchasesItem
    ) : NavDirections {
        override fun getActionId() = R.id.showEpaper

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PurchasesItem::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("purchasesItem", purchasesItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PurchasesItem::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("purchasesItem", purchasesItem as Serializable)
            } else {
                // Throws only if PurchasesItem is neither Parcelable nor Serializable. The
                // exception comes when getArguments runs, not when showEpaper builds the object.
                throw UnsupportedOperationException(PurchasesItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * The brand and shop ids may both be null, while type is required.
     */
    private data class ShowShopfinder(
        val brandId: String?,
        val shopId: String?,
        val type: ShopfinderFragment.Type
    ) : NavDirections {
        override fun getActionId() = R.id.showShopfinder

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            // The two string keys are written before the type check, so they are already in the
            // bundle if the throw below fires. That bundle is never returned, though.
            putString("brandId", brandId)
            putString("shopId", shopId)
            if (Parcelable::class.java.isAssignableFrom(ShopfinderFragment.Type::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopfinderFragment.Type::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("type", type as Serializable)
            } else {
                // Like ShowEpaper, this fails when getArguments is read, not when the directions
                // object is made.
                throw UnsupportedOperationException(ShopfinderFragment.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Same layout as ShowHome under a different action id, with SCRATCH_CARD as the default
     * target.
     */
    private data class ScrollToScratchCard(
        val target: HomeChildViewType = HomeChildViewType.SCRATCH_CARD,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.scrollToScratchCard

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            putInt("tab", tab)
        }
    }

    /**
     * Same layout as ShowHome, with FAVORITES as the default target. showFavorites() with no
     * arguments yields target FAVORITES and tab 0.
     */
    private data class ShowFavorites(
        val target: HomeChildViewType = HomeChildViewType.FAVORITES,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.showFavorites

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            putInt("tab", tab)
        }
    }

    /**
     * The class has defaults, but the showAccount2 factory requires both arguments, so callers
     * always choose target and tab.
     */
    private data class ShowAccount2(
        val target: HomeChildViewType = HomeChildViewType.ACCOUNT,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.showAccount2

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            putInt("tab", tab)
        }
    }

    /**
     * Like ShowAccount2, the factory for this action leaves the class defaults unused by requiring
     * target and tab.
     */
    private data class ShowFeed2(
        val target: HomeChildViewType = HomeChildViewType.FEED,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.showFeed2

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            putInt("tab", tab)
        }
    }

    /**
     * Differs from ShowAccount2 only in the action id. Both default to the ACCOUNT target and tab
     * 0.
     */
    private data class ShowAccount(
        val target: HomeChildViewType = HomeChildViewType.ACCOUNT,
        val tab: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.showAccount

        @Suppress("CyclomaticComplexMethod")
        override fun getArguments() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("target", target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable(
                    "target",
                    target as Serializable
                )
            }
            putInt("tab", tab)
        }
    }

    /**
     * The url is stored unchanged under "url", the same key ShowVideo uses.
     */
    private data class ShowNoticeFragment(
        val url: String
    ) : NavDirections {
        override fun getActionId() = R.id.showNoticeFragment

        override fun getArguments() = Bundle().apply {
            putString("url", url)
        }
    }

    /**
     * Each factory's return type is NavDirections, which keeps the private data classes hidden and
     * lets argument and action-only directions be used the same way.
     */
    companion object {
        fun cropImage(
            path: String
        ): NavDirections = CropImage(path)

        fun showArticle(
            id: String,
            commentId: String? = null
        ): NavDirections = ShowArticle(id, commentId)

        fun showBarcode(
            title: String?,
            code: String
        ): NavDirections = ShowBarcode(title, code)

        fun showCommentsTerms(
            viewType: AboutViewType = AboutViewType.COMMENTS,
            openCard: Boolean = false
        ): NavDirections = ShowCommentsTerms(viewType, openCard)

        /**
         * ActionOnlyNavDirections carries only the action id, and its argument bundle is empty.
         */
        fun showConfirmAddressDialog(): NavDirections = ActionOnlyNavDirections(R.id.showConfirmAddressDialog)

        fun showDealDetail(
            id: String
        ): NavDirections = ShowDealDetail(id)

        fun showDealsSearch(): NavDirections = ActionOnlyNavDirections(R.id.showDealsSearch)

        fun showEditProfile(
            isAddressMandatory: Boolean = false
        ): NavDirections = ShowEditProfile(isAddressMandatory)

        fun showEpaper(
            purchasesItem: PurchasesItem
        ): NavDirections = ShowEpaper(purchasesItem)

        fun showErrorFragment(): NavDirections = ActionOnlyNavDirections(R.id.showErrorFragment)

        fun showFavorites(
            target: HomeChildViewType = HomeChildViewType.FAVORITES,
            tab: Int = 0
        ): NavDirections = ShowFavorites(target, tab)

        /**
         * No defaults here, unlike showHome and showFavorites, so the caller must pick target and
         * tab.
         */
        fun showFeed2(
            target: HomeChildViewType,
            tab: Int
        ): NavDirections = ShowFeed2(target, tab)

        fun showFillInAddressDialog(): NavDirections = ActionOnlyNavDirections(R.id.showFillInAddressDialog)

        fun showGeneralTerms(
            viewType: AboutViewType = AboutViewType.GENERAL_TERMS,
            openCard: Boolean = false
        ): NavDirections = ShowGeneralTerms(viewType, openCard)

        fun showHelp(): NavDirections = ActionOnlyNavDirections(R.id.showHelp)

        fun showHome(
            target: HomeChildViewType = HomeChildViewType.FEED,
            tab: Int = 0
        ): NavDirections = ShowHome(target, tab)

        fun showImprint(
            viewType: AboutViewType = AboutViewType.IMPRINT,
            openCard: Boolean = false
        ): NavDirections = ShowImprint(viewType, openCard)

        fun showNewSignIn(): NavDirections = ActionOnlyNavDirections(R.id.showNewSignIn)

        fun showNewSignInEmail(): NavDirections = ActionOnlyNavDirections(R.id.showNewSignInEmail)

        /**
         * Passes arguments in constructor order. Reordering the class fields without changing this
         * call would mix up the booleans or the strings without a compile error.
         */
        fun showNewSignUp(
            skipSignUp: Boolean = false,
            continueToFeed: Boolean = false,
            callingCardId: String? = null,
            callingCardTitle: String? = null,
            newsLetterChecked: Boolean = false
        ): NavDirections = ShowNewSignUp(
            skipSignUp, continueToFeed, callingCardId, callingCardTitle, newsLetterChecked
        )

        fun showNoticeFragment(
            url: String
        ): NavDirections = ShowNoticeFragment(url)

        fun showPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.showPrivacy)

        /**
         * The date is passed as a Long without any conversion or check, so zero or negative values
         * go through as they are.
         */
        fun showPrivacyChanged(
            privacyChangedDate: Long,
            termsMode: Boolean
        ): NavDirections = ShowPrivacyChanged(privacyChangedDate, termsMode)

        fun showProductDetail(
            id: String
        ): NavDirections = ShowProductDetail(id)

        fun showPurchases(): NavDirections = ActionOnlyNavDirections(R.id.showPurchases)

        fun showShopfinder(
            brandId: String?,
            shopId: String?,
            type: ShopfinderFragment.Type
        ): NavDirections = ShowShopfinder(brandId, shopId, type)

        fun showShopfinderFilter(): NavDirections = ActionOnlyNavDirections(R.id.showShopfinderFilter)

        fun showShoppingCard(): NavDirections = ActionOnlyNavDirections(R.id.showShoppingCard)

        fun showSignOut(): NavDirections = ActionOnlyNavDirections(R.id.showSignOut)

        fun showSmartPopupDetailsDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.showSmartPopupDetailsDialog)

        fun showSmartPopupTermsDialog(): NavDirections = ActionOnlyNavDirections(R.id.showSmartPopupTermsDialog)

        fun showTrackingExplanationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.showTrackingExplanationFragment)

        /**
         * Defaults to the Full flow type when no argument is given.
         */
        fun showVerifyMail(
            flowTypeVerifyMail: VerifyMailDialogFlowType = VerifyMailDialogFlowType.Full
        ): NavDirections = ShowVerifyMail(flowTypeVerifyMail)

        fun showVideo(
            url: String
        ): NavDirections = ShowVideo(url)

        fun showVoucher(): NavDirections = ActionOnlyNavDirections(R.id.showVoucher)

        fun showVoucherDialog(
            code: String? = null
        ): NavDirections = ShowVoucherDialog(code)

        fun showZodiac(
            id: String
        ): NavDirections = ShowZodiac(id)

        fun openUrl(): NavDirections = ActionOnlyNavDirections(R.id.openUrl)

        /**
         * Requires a token argument but accepts null, which ends up as a null "token" value in the
         * bundle.
         */
        fun signInWithToken(
            token: String?
        ): NavDirections = SignInWithToken(token)

        fun scrollToScratchCard(
            target: HomeChildViewType = HomeChildViewType.SCRATCH_CARD,
            tab: Int = 0
        ): NavDirections = ScrollToScratchCard(target, tab)

        fun showAccount(
            target: HomeChildViewType = HomeChildViewType.ACCOUNT,
            tab: Int = 0
        ): NavDirections = ShowAccount(target, tab)

        /**
         * Both parameters are required, matching showFeed2.
         */
        fun showAccount2(
            target: HomeChildViewType,
            tab: Int
        ): NavDirections = ShowAccount2(target, tab)

        // Names the callers use for the actions above.
        fun homeChild(target: HomeChildViewType, tab: Int) = showAccount2(target, tab)
        /**
         * Uses R.id.showFeed2, while homeChild above uses R.id.showAccount2. The target and tab
         * are passed through unchanged in both.
         */
        fun homeChildTab(target: HomeChildViewType, tab: Int) = showFeed2(target, tab)
        /**
         * With defaults, this gives the showAccount action with target ACCOUNT and tab 0.
         */
        fun actionGlobalAccount() = showAccount()
        /**
         * Always sets commentId to null, so this alias can't point at a comment.
         */
        fun actionGlobalArticle(id: String) = showArticle(id)
        /**
         * true gives showNewSignUp() with all defaults; false gives the argument-free
         * showNewSignIn action. Neither uses R.id.showSignUp.
         */
        fun actionGlobalLogin(signup: Boolean) = if (signup) showNewSignUp() else showNewSignIn()
        fun actionGlobalVideo(url: String) = showVideo(url)
        fun actionGlobalZodiac(id: String) = showZodiac(id)
        /**
         * This alias and webViewDirection both return the action-only openUrl direction, whose
         * bundle is empty.
         */
        fun actionOpenWeb() = openUrl()
        fun webViewDirection() = openUrl()
        fun actionShopfinder(brandId: String?, shopId: String?, type: ShopfinderFragment.Type) = showShopfinder(brandId, shopId, type)
        fun actionShopfinderFilter() = showShopfinderFilter()
        fun actionDealsSearch() = showDealsSearch()
        /**
         * actionToDeal and toDealDetails build identical directions for the same id.
         */
        fun actionToDeal(id: String) = showDealDetail(id)
        fun toDealDetails(id: String) = showDealDetail(id)
        /**
         * Always sets isAddressMandatory to true, while actionToAddress passes the flag through
         * and showPersonalDetails uses false.
         */
        fun actionEditAddress() = showEditProfile(true)
        fun actionToAddress(isAddressMandatory: Boolean) = showEditProfile(isAddressMandatory)
        fun showPersonalDetails() = showEditProfile()
        /**
         * Goes to the tracking explanation screen, with no arguments.
         */
        fun defaultDirection() = showTrackingExplanationFragment()
        /**
         * The path is handed to cropImage unchanged.
         */
        fun fromUri(path: String) = cropImage(path)
        /**
         * The positive result opens the confirm-address dialog and the negative one opens the
         * fill-in-address dialog. Neither carries arguments.
         */
        fun positiveResultAction() = showConfirmAddressDialog()
        fun negativeResultAction() = showFillInAddressDialog()
        /**
         * openCardDirection and voucherSuccessDirection both lead to the same shopping card
         * action.
         */
        fun openCardDirection() = showShoppingCard()
        fun voucherSuccessDirection() = showShoppingCard()
        /**
         * Inherits ShowEpaper's possible exception when the arguments are read.
         */
        fun purchaseDirection(item: PurchasesItem) = showEpaper(item)
        /**
         * Gives the imprint action with viewType IMPRINT and openCard false.
         */
        fun showAbout() = showImprint()
        /**
         * showLegal and showHelpTerms both return the general terms action with its defaults.
         * Neither goes to R.id.showHelp.
         */
        fun showLegal() = showGeneralTerms()
        fun showHelpTerms() = showGeneralTerms()
        /**
         * openLongin and showLogin both return the action-only sign-in direction.
         */
        fun openLongin() = showNewSignIn()
        fun showLogin() = showNewSignIn()
        fun showRegister() = showNewSignUp()
        /**
         * Inverts the flag: openShoppingCard true gives continueToFeed false, and false gives
         * true. The other four sign-up fields keep their defaults.
         */
        fun showRegistration(openShoppingCard: Boolean) = showNewSignUp(continueToFeed = !openShoppingCard)
        /**
         * Uses its own R.id.showSignUp action, separate from showNewSignUp and without arguments.
         */
        fun showSignUp(): NavDirections = ActionOnlyNavDirections(R.id.showSignUp)
        /**
         * The details and terms popups are separate action-only directions, reached here under
         * different names.
         */
        fun showSmartPopup() = showSmartPopupDetailsDialog()
        fun termsDirection() = showSmartPopupTermsDialog()
        /**
         * Passes no code, so the voucher dialog gets a "code" key holding null.
         */
        fun showVoucherGateway() = showVoucherDialog()
    }
}
