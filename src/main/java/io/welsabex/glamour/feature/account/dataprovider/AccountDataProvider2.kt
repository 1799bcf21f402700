/*
 * Implements AccountDataProvider around an AccountInteractor, keeping a refresh trigger and taking
 * isLoggedIn from the interactor's spamOptIn.
 */
package io.welsabex.glamour.feature.account.dataprovider

import androidx.lifecycle.MutableLiveData
import io.welsabex.glamour.interactor.AccountInteractor

/**
 * Provides Account related data.
 */
class AccountDataProvider2(
    private val getUserInteractor: AccountInteractor
) : AccountDataProvider {

    private val refreshTrigger = MutableLiveData<Unit>()

    private val isLoggedIn = getUserInteractor.spamOptIn

}
