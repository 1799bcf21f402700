/*
 * Abstract binding for the favorite-articles fragment layout, holding its RecyclerView and a
 * nullable protected favorites view model slot. Instances come from bind over an already inflated
 * root. The one-argument overload fills in the library's default binding component before the
 * layout-keyed bind call and the cast to this type.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesViewModel;

public abstract class FragmentFavoriteArticlesBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @Nullable
    protected FavoriteArticlesViewModel favoritesViewModel;

    protected FragmentFavoriteArticlesBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFavoriteArticlesBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFavoriteArticlesBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The fragment_favorite_articles id picks the binding the library builds, so the cast
        // holds only for that layout's root.
        return (FragmentFavoriteArticlesBinding) bind(bindingComponent, root, R.layout.fragment_favorite_articles);
    }
}
