/*
 * Holds the chip view of a filter item layout and exposes the bound FilterItem, which subclasses
 * store; getViewModel returns null until one does.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.filter.vm.FilterItem;
import io.welsabex.glamour.widgets.FilterChipView;

public abstract class FilterChipBinding extends ViewDataBinding {
    public final FilterChipView chipView;

    protected FilterItem viewModel;

    protected FilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FilterChipView chipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipView = chipView;
    }

    public FilterItem getViewModel() {
        return this.viewModel;
    }
}
