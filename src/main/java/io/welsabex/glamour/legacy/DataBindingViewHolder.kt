/*
 * Wraps a data-binding object in a RecyclerView holder whose item view is the binding's root
 * layout.
 */
package io.welsabex.glamour.legacy

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class DataBindingViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)
