/*
 * Drives the shopping-card screen by turning the provider's card results into one CardItem state,
 * posting navigation targets and message events, and starting purchases. Each navigation method
 * posts a TrackedDirection that pairs a destination with an analytics call. A purchase begins with
 * onPurchaseRequested, which stores the chosen card and either signals purchaseLost or calls
 * startPurchase. startPurchase then waits on the config flow to pick the payment path before
 * handing the item to the billing provider.
 */
package io.welsabex.glamour.feature.shoppingcard.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.lanvevio.android.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.DirectionsFactory
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider
import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shoppingcard.dataprovider.ShoppingCardDataProvider
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.UserDeletionInteractor
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.Card
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShoppingCardViewModel(
    private val dataProvider: ShoppingCardDataProvider,
    private val refreshUserInteractor: UserDeletionInteractor,
    private val billingInteractor: PurchaseFlowProvider,
    private val getConfigInteractor: ConfigInteractor,
    private val appTracker: GlamourAnalyticsTracker,
    private val resources: ResourcesProvider
) : ViewModel() {
    /**
     * Backing holder for navigation. Every open method replaces its value with a new event.
     */
    private val _cardState = MutableLiveData<NavigationEvent<NavigationTarget>>()
    val navigation: LiveData<NavigationEvent<NavigationTarget>>
        get() = _cardState

    /**
     * Collected eagerly from creation and starts as false, so until the provider emits,
     * onPurchaseRequested goes straight to startPurchase.
     */
    private val purchaseCheckState =
        dataProvider.purchaseEnabled().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * It has no replay or buffer, so a value emitted while nothing collects purchaseLost is
     * dropped.
     */
    private val _purchaseLost = MutableSharedFlow<Boolean>()
    val purchaseLost: SharedFlow<Boolean> = _purchaseLost.asSharedFlow()

    private val _message = MutableLiveData<NavigationEvent<Unit>>()
    val message: LiveData<NavigationEvent<Unit>>
        get() = _message

    /**
     * Set only in onPurchaseRequested. Reading it in startPurchase before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var card:CardItem

    /**
     * LiveData.map converts each provider result. Failure and Loading pass through, retyped to
     * CardItem.
     */
    val cardState: LiveData<Result<CardItem>> = dataProvider.cardsResult().map {
        when (it) {
            is Result.Success -> {
                // Only the first pair whose card is Card.Purchasable is used, and any later
                // purchasable cards are ignored.
                val card = it.data.cards.firstOrNull { card ->
                    card.first is Card.Purchasable
                }
                if (card == null) {
                    // When there is no purchasable card, the result is a Failure with an empty
                    // message.
                    Result.Failure<CardItem>("")
                } else {
                    // A null color falls back to color_primary and a null animation URL to an
                    // empty string. purchasableItem stays null unless the access is a
                    // ShoppingCardAccess. The action text joins button text and price with a
                    // space, for example Buy and 4,99 € give Buy 4,99 €.
                    Result.Success(
                        CardItem(
                            granted = card.second.enabled,
                            title = (card.first as Card.Purchasable).title,
                            iapId = (card.first as Card.Purchasable).iapId,
                            purchasableItem = (card.second as? DetailsAccess.ShoppingCardAccess)?.subscription,
                            imageUrl = (card.first as Card.Purchasable).imageAvailable,
                            actionText = "${(card.first as Card.Purchasable).actionButtonText} ${(card.first as Card.Purchasable).priceFormatted}",
                            color = (card.first as Card.Purchasable).color
                                ?: resources.getColor(R.color.color_primary),
                            lottieAnimationUrl = (card.first as Card.Purchasable).jsonAnimationActivated
                                ?: "",
                            priceInMillis =  (card.first as Card.Purchasable).priceMicros
                        )
                    )
                }
            }
            is Result.Failure -> Result.Failure<CardItem>(it.message, it.cause)
            is Result.Loading -> Result.Loading<CardItem>()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the data provider clean up when the ViewModel is destroyed.
        dataProvider.clear()
    }

    fun openSupport() {
        _cardState.value = NavigationEvent(
            TrackedDirection(
                navDirections = AppNavigation.showLogin(),
                track = appTracker::trackTappedRegisterFromProfile
            )
        )
    }

    fun openShop() {
        _cardState.value = NavigationEvent(
            TrackedDirection(
                navDirections = AppNavigation.showRegistration(openShoppingCard = true),
                track = {}
            )
        )
    }

    fun refreshUser() {
        // Runs the interactor's deleteUser completable with callbacks on the IO scheduler,
        // ignoring both errors and completion.
        refreshUserInteractor.deleteUser()
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {},
                onComplete = {}
            )
    }

    fun reloadCard() {
        dataProvider.reload()
    }

    fun openRewards() {
        _cardState.value = NavigationEvent(
            TrackedDirection(
                navDirections = DirectionsFactory.showDealsTab(),
                track = { appTracker.trackOpenDealList() })
        )
    }

    /**
     * The iapId fills both id and iapId of the PurchasesItem, which is marked as not an invoice.
     */
    fun openPurchasedItem(iapId: String, title: String) {
        _cardState.value = NavigationEvent(
            TrackedDirection(
                navDirections = AppNavigation.showEpaper(
                    PurchasesItem(
                        id = iapId,
                        title = title,
                        iapId = iapId,
                        isInvoice = false
                    )
                ),
                track = { appTracker.trackOpenEPaper(iapId, title) })
        )
    }

    fun notifyMessage() {
        // Each call posts a fresh event with no payload, so observers react to the event itself.
        _message.value = NavigationEvent(Unit)
    }

    private fun showPaymentOptions(purchasable: PurchasableItem) {
        viewModelScope.launch {
            // collect runs for the lifetime of viewModelScope. Each Success the config flow emits
            // tracks a purchase and starts another purchase observation, while other results are
            // ignored.
            getConfigInteractor.configFlow().collect {
                when (it) {
                    is Result.Success -> {
                        // The fallback flag selects the payment label: play_billing when it is
                        // true, the other provider otherwise. That label is sent in both method
                        // fields, with quantity 1 and currency Euro.
                        appTracker.trackPurchase(
                            purchasable.iapId,
                            if (it.data.shouldUseFallbackPayment) "play_billing" else "adyen",
                            1,
                            "Euro",
                            "ShoppingCard",
                            if (it.data.shouldUseFallbackPayment) "play_billing" else "adyen"
                        )
                        billingInteractor.observePurchase(
                            purchasable,
                            it.data.shouldUseFallbackPayment
                        )
                    }
                }
            }
        }
    }

    fun startPurchase() {
        appTracker.trackOneClickShoppingCard()
        appTracker.trackTappedBuyShoppingCard()
        // After tracking, nothing further happens if the stored card has no purchasable item.
        card.purchasableItem?.let(::showPaymentOptions)
    }

    fun onPurchaseRequested(card: CardItem) {
        this.card = card
        // Reads the cached flag without suspending. A true value raises purchaseLost instead of
        // starting a purchase.
        if (purchaseCheckState.value) {
            // emit is a suspending call, so it is launched in viewModelScope.
            viewModelScope.launch {_purchaseLost.emit(true) }
        } else {
            startPurchase()
        }
    }

    fun openPurchaseHelp(iapId: String) {
        _cardState.value = NavigationEvent(
            TrackedDirection(
                navDirections = AppNavigation.showVoucher(),
                track = { appTracker.trackRedeemVoucherShoppingCard(iapId) }
            )
        )
    }

}
