/*
 * Saves the view's own state, and the state of a BaseRecyclerAdapter, together in one Bundle under
 * "ss" and "adapterstate". On restore, the adapter state is applied at once if a matching adapter
 * is set. Otherwise it is kept and applied when setAdapter runs.
 */
package io.welsabex.glamour.widgets.recyclerview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Enables support for saving and persisting the state of the view and also of its adapter.
 */
class StatefulRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(
    context, attrs, defStyle
) {

    private var pendingAdapterState: Bundle? = null

    private fun restoreAdapterState() {
        (adapter as? BaseRecyclerAdapter<*>)?.let {
            pendingAdapterState?.let { bundle ->
                it.restoreState(bundle)
            }
            // Cleared only when a BaseRecyclerAdapter takes it, so the state survives an adapter
            // of another type until a matching one is set.
            pendingAdapterState = null
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {

        // A state that is not a Bundle reaches the superclass unchanged.
        super.onRestoreInstanceState((state as? Bundle)?.let {
            pendingAdapterState = it.getBundle("adapterstate")
            restoreAdapterState()
            it.getParcelable<Parcelable?>("ss")
        } ?: state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable("ss", super.onSaveInstanceState())
            (adapter as? BaseRecyclerAdapter<*>)?.let { adapter ->
                it.putBundle("adapterstate", adapter.saveState(this))
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        restoreAdapterState()
    }

}
