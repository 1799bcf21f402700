/*
 * Declares the views that the shop finder tab binding exposes: a container FrameLayout, the nested
 * map-layout binding and a RecyclerView. It also holds a ShopfinderTabViewModel field that is left
 * to subclasses to assign. bind() resolves an already inflated view with the default component,
 * and the two-argument form casts the result, so the view must come from fragment_shopfinder_tab.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel;

/**
 * listLayout is the binding of an included layout, not a plain view. It is reached through this
 * field rather than by looking up its views.
 */
public abstract class FragmentShopfinderTabBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final LayoutShopfinerTabMapBinding listLayout;
    public final RecyclerView recyclerView;
    protected ShopfinderTabViewModel viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, so the subclass decides how many
     * observed slots it reserves.
     */
    protected FragmentShopfinderTabBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LayoutShopfinerTabMapBinding listLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentShopfinderTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopfinderTabBinding bind(View view, Object component) {
        return (FragmentShopfinderTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shopfinder_tab);
    }
}
