// Stands in for billing-ktx: queryPurchasesAsync as a suspend function over the served BillingClient's callback
// (a client with no Play Store connection answers no purchases).
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = suspendCancellableCoroutine { cont ->
    queryPurchasesAsync(skuType) { result, purchases -> if (cont.isActive) cont.resume(PurchasesResult(result, purchases)) }
}
