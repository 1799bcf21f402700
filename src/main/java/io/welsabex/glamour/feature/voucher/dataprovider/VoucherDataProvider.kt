package io.welsabex.glamour.feature.voucher.dataprovider

import io.reactivex.Observable
import io.welsabex.glamour.feature.shared.Resource

/**
 * Redeems voucher codes for the active card; VoucherViewModel reads it under its own names.
 */
interface VoucherDataProvider {
    fun submitVoucher(voucherCode: String, iapId: String)
    fun clearVoucher()
    fun dispose()
    fun observeResult(): Observable<Resource<Boolean?>>

    val status: Observable<Resource<Boolean?>> get() = observeResult()
    fun submitVoucherCode(code: String, iapId: String) = submitVoucher(code, iapId)
    fun reload() = clearVoucher()
    fun cancel() = dispose()
}
