/*
 * Keeps each holder's view hierarchy state in one Bundle, keyed by the holder's itemId as a
 * string. Detaching a holder saves its state, and attaching one restores it. saveState first
 * stores the holders still on screen, then returns a copy. restoreState replaces the whole map, so
 * it has to run before holders attach again if their saved state is to be reapplied.
 */
package io.welsabex.glamour.widgets.recyclerview

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the view state of holders with an [BindingViewHolder.itemId] while they are off screen
 * and across instance state saves.
 */
abstract class BaseRecyclerAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder>(diffCallback) {

    private val states = Bundle()

    /** Subclasses set their binding variables first and then call this, which applies them at once. */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // -1 is the default of BindingViewHolder.itemId and means nothing is stored or restored
        // for that holder.
        if (holder.itemId != -1L) {
            states.getSparseParcelableArray<Parcelable>(holder.itemId.toString())
                ?.let { holder.itemView.restoreHierarchyState(it) }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        storeState(holder)
        super.onViewDetachedFromWindow(holder)
    }

    private fun storeState(holder: BindingViewHolder) {
        if (holder.itemId != -1L) {
            val state = SparseArray<Parcelable>()
            holder.itemView.saveHierarchyState(state)
            states.putSparseParcelableArray(holder.itemId.toString(), state)
        }
    }

    fun saveState(recyclerView: RecyclerView): Bundle {
        recyclerView.children.mapNotNull { recyclerView.getChildViewHolder(it) as? BindingViewHolder }
            .forEach { storeState(it) }
        // A copy is returned, so later detaches do not change the Bundle the caller has kept.
        return Bundle(states)
    }

    fun restoreState(bundle: Bundle) {
        // Clearing first drops the state of items that are not in the given bundle.
        states.clear()
        states.putAll(bundle)
    }
}
