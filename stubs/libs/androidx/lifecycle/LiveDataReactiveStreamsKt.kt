// Stands in for lifecycle-reactivestreams-ktx's Publisher.toLiveData().
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
