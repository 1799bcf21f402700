/*
 * Abstract binding over an already inflated deals-search view. It exposes the toolbar and the
 * nested content binding, plus a DealsSearchViewModel field that nothing here assigns.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_search.DealsSearchViewModel;

/**
 * Abstract binding for fragment_deals_search. content holds the deals tab's own binding.
 */
public abstract class FragmentDealsSearchBinding extends ViewDataBinding {

    public final FragmentDealsTabBinding content;

    public final Toolbar toolbar;

    protected DealsSearchViewModel mViewModel;

    protected FragmentDealsSearchBinding(Object bindingComponent, View view, int localFieldCount,
                                         FragmentDealsTabBinding content, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static FragmentDealsSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDealsSearchBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from the fragment_deals_search layout, so that
        // its binding is of this type.
        return (FragmentDealsSearchBinding) ViewDataBinding.bind(component, view, R.layout.fragment_deals_search);
    }

}
