/*
 * Exposes MainDataProvider's LiveData to MainActivity under its own names and relays Drop-in
 * results through a shared flow. setDropInValue emits on viewModelScope, so results reach
 * dropInFlow collectors asynchronously.
 */
package io.welsabex.glamour.feature.main.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.dropin.DropInResult
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.navigation.NavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class MainActivityViewModel(private val mainDataProvider: MainDataProvider) : ViewModel() {
  private val dropInChannel = MutableSharedFlow<DropInResult>()
  val dropInFlow: SharedFlow<DropInResult> = dropInChannel.asSharedFlow()

  fun setDropInValue(dropInResult: DropInResult) {
    // The flow has no replay or buffer, so a result emitted while nothing collects dropInFlow is
    // lost.
    viewModelScope.launch {
      dropInChannel.emit(dropInResult)
    }
  }

  val navigationEvents: LiveData<NavigationEvent<Intent>> = mainDataProvider.intentEvents
  val forceUpdateRequired: LiveData<Boolean> = mainDataProvider.isRefreshing
  val configFailed: LiveData<Boolean> = mainDataProvider.isLoggedIn
  private val isConnected: LiveData<Boolean> = mainDataProvider.isOnline
  private val isVisible: LiveData<Boolean> = mainDataProvider.isVisible

  /**
   * Events with null data, or whose data gives null from toNullable, are skipped, so observers
   * only receive actual dates.
   */
  val lastSyncDate: LiveData<LocalDate> = mainDataProvider.dateEvents
    .mapNotNull { it.data }
    .mapNotNull { it.toNullable() }

  val lastUpdate: LiveData<LocalDate> = mainDataProvider.dateEventsLive
    .mapNotNull { it.data }
    .mapNotNull { it.toNullable() }
}
