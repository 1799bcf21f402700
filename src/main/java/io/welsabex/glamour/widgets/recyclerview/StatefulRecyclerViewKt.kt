package io.welsabex.glamour.widgets.recyclerview

import androidx.lifecycle.LifecycleOwner

/**
 * Notify the [StatefulRecyclerView]'s [BindingViewHolder]s about the lifecycle changes of [lifecycleOwner].
 */
fun StatefulRecyclerView.observe(lifecycleOwner: LifecycleOwner) =
    StatefulLifecycleObserver(lifecycleOwner, this)
