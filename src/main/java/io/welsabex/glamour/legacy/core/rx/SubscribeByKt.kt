/*
 * Gives Flowable, Maybe and Observable lifecycle-bound subscription extensions, plus a LiveData
 * helper for one-shot navigation events. The three subscribeBy overloads wrap the rxkotlin
 * subscribeBy call in a LifecycleSubscriber, so the stream is subscribed at each start and
 * disposed at stop and destroy. The remaining functions are aliases that forward to them, some
 * taking only onNext or onSuccess. Callbacks left out default to logging errors and ignoring
 * completion.
 */
package io.welsabex.glamour.legacy.core.rx

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.navigation.NavigationEvent

/**
 * Logs the throwable's message, or an empty string, so subscriptions made without onError still
 * handle errors.
 */
private val defaultOnError: (Throwable) -> Unit = { Log.e("onErrorStub", it.message ?: "") }
private val defaultOnComplete: () -> Unit = {
    // NO-OP
}

@Suppress("EXPERIMENTAL_API_USAGE")
fun <T : Any> Flowable<T>.subscribeBy(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onNext: (T) -> Unit
) {
    // LifecycleSubscriber invokes this lambda on every start, so each start creates a new
    // subscription to this Flowable; the subscriber object is not returned and lives on as the
    // lifecycle's observer.
    LifecycleSubscriber(lifecycleOwner) {
        subscribeBy(
            onError = onError,
            onComplete = onComplete,
            onNext = onNext
        )
    }
}

@Suppress("EXPERIMENTAL_API_USAGE")
fun <T : Any> Maybe<T>.subscribeBy(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onSuccess: (T) -> Unit
) {
    // Same binding for Maybe, which after onSuccess or onComplete stays finished until the next
    // start subscribes again.
    LifecycleSubscriber(lifecycleOwner) {
        subscribeBy(
            onError = onError,
            onComplete = onComplete,
            onSuccess = onSuccess
        )
    }
}

@Suppress("EXPERIMENTAL_API_USAGE")
fun <T : Any> Observable<T>.subscribeBy(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onNext: (T) -> Unit
) {
    // Observable version; the subscription stays open until the owner stops.
    LifecycleSubscriber(lifecycleOwner) {
        subscribeBy(
            onError = onError,
            onComplete = onComplete,
            onNext = onNext
        )
    }
}

/**
 * Calls the callback onSuccess but passes it positionally as onNext to the Observable overload.
 */
fun <T : Any> Observable<T>.subscribeObservable(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onSuccess: (T) -> Unit
) = subscribeBy(lifecycleOwner, onError, onComplete, onSuccess)

/**
 * This and the next alias forward unchanged to the Maybe overload.
 */
fun <T : Any> Maybe<T>.subscribeObservable(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onSuccess: (T) -> Unit
) = subscribeBy(lifecycleOwner, onError, onComplete, onSuccess)

fun <T : Any> Maybe<T>.subscribeMaybe(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onSuccess: (T) -> Unit
) = subscribeBy(lifecycleOwner, onError, onComplete, onSuccess)

/**
 * Only onSuccess is given, so errors are logged and completion is ignored.
 */
fun <T : Any> Maybe<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, onSuccess: (T) -> Unit) =
    subscribeBy(lifecycleOwner, onSuccess = onSuccess)

fun <T : Any> Flowable<T>.subscribeFlowable(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onNext: (T) -> Unit
) = subscribeBy(lifecycleOwner, onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    onError: (Throwable) -> Unit = defaultOnError,
    onComplete: () -> Unit = defaultOnComplete,
    onNext: (T) -> Unit
) = subscribeBy(lifecycleOwner, onError, onComplete, onNext)

/**
 * This and the following three aliases subscribe with the default error and completion handlers.
 */
fun <T : Any> Observable<T>.consume(lifecycleOwner: LifecycleOwner, onEvent: (T) -> Unit) =
    subscribeBy(lifecycleOwner, onNext = onEvent)

fun <T : Any> Observable<T>.subscribeTo(lifecycleOwner: LifecycleOwner, onNext: (T) -> Unit) =
    subscribeBy(lifecycleOwner, onNext = onNext)

fun <T : Any> Observable<T>.subscribeIn(lifecycleOwner: LifecycleOwner, onNext: (T) -> Unit) =
    subscribeBy(lifecycleOwner, onNext = onNext)

fun <T : Any> Observable<T>.subscribe(lifecycleOwner: LifecycleOwner, onNext: (T) -> Unit) =
    subscribeBy(lifecycleOwner, onNext = onNext)

/** Hands each event's content to [onEvent] once, while the owner is active. */
fun <T> LiveData<NavigationEvent<T>>.bindEvent(lifecycleOwner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(lifecycleOwner, Observer { it?.getContentIfNotHandled()?.let(onEvent) })
