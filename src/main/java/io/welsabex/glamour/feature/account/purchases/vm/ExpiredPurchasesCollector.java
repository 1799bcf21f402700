/*
 * Same adapter shape as the active-purchases collector, but it passes true as toPurchasesItem's
 * flag. The two collectors differ only in that argument and in their owner type.
 */
package io.welsabex.glamour.feature.account.purchases.vm;

import io.welsabex.glamour.repository.glamour.EpaperMappingsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/** Maps each emitted list to purchase items and forwards them to the delegate collector. */
public final class ExpiredPurchasesCollector implements FlowCollector {
    final PurchasesViewModel.InvoiceFlow owner;
    final FlowCollector delegate;

    public ExpiredPurchasesCollector(FlowCollector delegate, PurchasesViewModel.InvoiceFlow owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not a List fails the cast with ClassCastException before the delegate is
        // called.
        Object result = this.delegate.emit(EpaperMappingsKt.toPurchasesItem((List)value, true), continuation);
        // The suspension marker must pass through unchanged so the coroutine resumes correctly; a
        // completed delegate emit is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
