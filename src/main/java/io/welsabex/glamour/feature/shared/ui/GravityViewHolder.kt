/*
 * View holder carrying a Gravity value, BOTTOM by default, which SectionDividerDecoration reads to
 * decide where to draw dividers.
 */
package io.welsabex.glamour.feature.shared.ui

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import io.welsabex.glamour.legacy.DataBindingViewHolder

class GravityViewHolder(viewDataBinding: ViewDataBinding, val gravity: Int = Gravity.BOTTOM) : DataBindingViewHolder(viewDataBinding)
