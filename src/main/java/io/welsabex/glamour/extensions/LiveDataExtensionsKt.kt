/*
 * LiveData combinators built on MediatorLiveData: tuples of two to four sources, debouncing,
 * null-dropping mapping and merging of many sources. A mediator observes its sources only while it
 * has an active observer, so results update only while observed.
 */
package io.welsabex.glamour.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Emits a pair only once both sources hold non-null values; each change rebuilds it from both
 * current values, and a null skips the update, keeping the last pair.
 */
fun <A, B> combineToPair(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().also { result ->
    val update = update@{ result.value = (a.value ?: return@update) to (b.value ?: return@update) }
    result.addSource(a) { update() }
    result.addSource(b) { update() }
    // Seeds the result at once when both sources already have values; this sets value directly, so
    // it must run on the main thread.
    update()
}

fun <A, B, C> combineToTriple(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> = MediatorLiveData<Triple<A, B, C>>().also { result ->
    val update: () -> Unit = update@{
        // Nested pairs ((a to b) to c) are unpacked into a Triple; any null source aborts before
        // assignment.
        result.value = ((a.value ?: return@update) to (b.value ?: return@update) to (c.value ?: return@update)).let {
            Triple(it.first.first, it.first.second, it.second)
        }
    }
    result.addSource(a) { update() }
    result.addSource(b) { update() }
    result.addSource(c) { update() }
    update()
}

fun <A, B, C, D> combineToQuad(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>): LiveData<Quadruple<A, B, C, D>> =
    MediatorLiveData<Quadruple<A, B, C, D>>().also { result ->
        val update: () -> Unit = update@{
            result.value = ((a.value ?: return@update) to (b.value ?: return@update) to (c.value ?: return@update) to (d.value
                ?: return@update)).let {
                Quadruple(it.first.first.first, it.first.first.second, it.first.second, it.second)
            }
        }
        result.addSource(a) { update() }
        result.addSource(b) { update() }
        result.addSource(c) { update() }
        result.addSource(d) { update() }
        update()
    }

fun <A, B> LiveData<A>.combineWithPair(other: LiveData<B>) = combineToPair(this, other)

/**
 * The extension above compiles with its receiver as the first parameter, giving the same JVM
 * signature, so a distinct JVM name avoids the clash.
 */
@JvmName("combineLiveDataWithPair")
fun <A, B> combineWithPair(first: LiveData<A>, second: LiveData<B>) = combineToPair(first, second)

fun <A, B, C> LiveData<A>.combineWithTriple(other: LiveData<B>, secondOther: LiveData<C>) = combineToTriple(this, other, secondOther)

fun <A, B, C, D> LiveData<A>.combineWithQuad(other: LiveData<B>, secondOther: LiveData<C>, thirdOther: LiveData<D>) =
    combineToQuad(this, other, secondOther, thirdOther)

/**
 * Posts the current value of this liveData [duration] milliseconds after it changed,
 * in case no new value has been emitted in between.
 */
fun <T> LiveData<T>.debounce(duration: Long = 400L, coroutineScope: CoroutineScope): MediatorLiveData<T> = MediatorLiveData<T>().also { result ->
    var job: Job? = null
    result.addSource(this) {
        // Each new emission cancels the pending post, so a value is emitted only after duration ms
        // without another change.
        job?.cancel()
        job = coroutineScope.launch {
            delay(duration)
            // Posts the source's value when the delay ends, not the value that started this job.
            result.postValue(this@debounce.value)
        }
    }
}

/**
 * Null mapping results are dropped; postValue lets several quick posts collapse into the last one.
 */
fun <T, K> LiveData<T>.mapNotNull(mapFun: (T) -> K?) : LiveData<K> {
    return MediatorLiveData<K>().also { result ->
        result.addSource(this) { data ->
            mapFun(data)?.let { result.postValue(it) }
        }
    }
}

/**
 * Whichever source emits last wins; every emission is forwarded, nulls included.
 */
fun <A> mergeAll(vararg sources: LiveData<A>): LiveData<A> = MediatorLiveData<A>().also {
    sources.forEach { data ->
        it.addSource(data) { result ->
            it.value = result
        }
    }
}
