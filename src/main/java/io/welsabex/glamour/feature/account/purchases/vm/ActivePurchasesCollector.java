/*
 * Sits in a Kotlin flow chain. Each emitted value is cast to List, converted to purchase items
 * with the flag false, and handed to the delegate, which may suspend.
 */
package io.welsabex.glamour.feature.account.purchases.vm;

import io.welsabex.glamour.repository.glamour.EpaperMappingsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/** Maps each emitted list to purchase items and forwards them to the delegate collector. */
public final class ActivePurchasesCollector implements FlowCollector {
    final PurchasesViewModel.EpaperFlow owner;
    final FlowCollector delegate;

    public ActivePurchasesCollector(FlowCollector delegate, PurchasesViewModel.EpaperFlow owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not a List fails the cast with ClassCastException before the delegate is
        // called.
        Object result = this.delegate.emit(EpaperMappingsKt.toPurchasesItem((List)value, false), continuation);
        // A suspended delegate's COROUTINE_SUSPENDED marker must be returned unchanged so the
        // coroutine can resume later; any other result becomes Unit, emit's normal completion
        // value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
