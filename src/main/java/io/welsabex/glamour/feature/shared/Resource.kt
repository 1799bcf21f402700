package io.welsabex.glamour.feature.shared

/** A loading, loaded or failed value: the Result. */
typealias Resource<T> = Result<T>
