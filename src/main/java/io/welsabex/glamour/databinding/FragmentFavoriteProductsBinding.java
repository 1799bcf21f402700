/*
 * Data binding for the favorite products screen: a favorites list, a suggestions list and an
 * included header layout, plus the FavoriteProductsViewModel. bind attaches it to an already
 * inflated fragment_favorite_products view with DataBindingUtil's default component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentFavoriteProductsBinding extends ViewDataBinding {

    /**
     * Binding of the included layout, of type LayoutGeneralErrorBinding; that layout's views are
     * reached through this field.
     */
    public final LayoutGeneralErrorBinding headerToolbar;

    public final RecyclerView favoritesRecyclerView;

    public final RecyclerView suggestionsRecyclerView;
    protected FavoriteProductsViewModel mViewModel;

    protected FragmentFavoriteProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutGeneralErrorBinding headerToolbar, RecyclerView favoritesRecyclerView, RecyclerView suggestionsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerToolbar = headerToolbar;
        this.favoritesRecyclerView = favoritesRecyclerView;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
    }

    public static FragmentFavoriteProductsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoriteProductsBinding bind(View view, Object component) {
        // The cast holds only if the view is the root of fragment_favorite_products.
        return (FragmentFavoriteProductsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_favorite_products);
    }
}
