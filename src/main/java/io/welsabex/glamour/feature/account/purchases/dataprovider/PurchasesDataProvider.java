/*
 * Exposes two separate live lists of Epaper purchases, one from getPurchases and one from
 * getPastPurchases.
 */
package io.welsabex.glamour.feature.account.purchases.dataprovider;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.repository.glamour.Epaper;

import java.util.List;

public interface PurchasesDataProvider {

    LiveData<List<Epaper>> getPurchases();

    LiveData<List<Epaper>> getPastPurchases();
}
