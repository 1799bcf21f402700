/*
 * Binds a favourite-articles screen to a FavoriteArticlesViewModel. The articles LiveData decides
 * whether the RecyclerView or an included general-error layout is shown, and the error LiveData
 * feeds that included layout. dirtyFlags holds four bits: 0x1 article list changed, 0x2 error data
 * changed, 0x4 new view model, 0x8 full refresh. LiveData changes reach onFieldChange, which sets
 * bits; executeBindings then re-reads and re-registers only the LiveData whose bits are set and
 * finishes by running the included binding's pending work. A lifecycle owner must be set for the
 * LiveData observers to deliver updates, and setLifecycleOwner passes it on to the included
 * layout.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesViewModel;
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.repository.glamour.ContentItem;

import java.util.List;

public class FavoriteArticlesBinding extends FragmentFavoriteArticlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    // Bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        // There is one include entry per binding slot (3). Slot 0, the root, contains
        // layout_general_error, and its binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_general_error"}, new int[]{2}, new int[]{R.layout.layout_general_error});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LayoutGeneralErrorBinding errorLayout;
    public FavoriteArticlesBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 slots are 0 for the root layout, 1 for the recycler view and 2 for the included
        // error binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FavoriteArticlesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 is the number of local observable fields: id 0 for articles and id 1 for error data.
        // These ids match the cases in onFieldChange and the ids passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        errorLayout = (LayoutGeneralErrorBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(errorLayout);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included error layout also means this screen is not yet up to
        // date.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh redraws the error layout;
        // executeBindings runs its bindings at the end.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true asks for a rebind, and false means the change is not tracked
                // here.
                return onChangeViewModelArticles((LiveData<List<ContentItem.Article>>) object, fieldId);
            case 1:
                return onChangeErrorData((LiveData<ErrorDisplayData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelArticles(LiveData<List<ContentItem.Article>> LiveDataListArticleViewModelArticles, int fieldId) {
        // LiveData changes arrive with field id 0. Other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorData(LiveData<ErrorDisplayData> LiveDataErrorDisplayDataErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 32 is the view model's variable id. Other ids return false.
        if (32 == variableId) {
            setViewModel((FavoriteArticlesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final FavoriteArticlesViewModel viewModel) {
        this.favoritesViewModel = viewModel;
        synchronized (this) {
            // 0x4 makes executeBindings re-read both LiveData and move their observers to the new
            // view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        final FavoriteArticlesViewModel favoritesViewModel = this.favoritesViewModel;

        java.util.List<ContentItem.Article> viewModelArticlesValue1 = null;

        LiveData<List<ContentItem.Article>> viewModelArticles = null;

        int viewModelArticlesValue1size_0 = 0;
        boolean bViewModelArticlesValue1sizeI_0 = false;
        boolean bViewModelArticlesValue1size_0 = false;

        LiveData<ErrorDisplayData> errorData = null;
        ErrorDisplayData errorDataValue = null;

        // 0xf means any of the four bits is set.
        if ((dirtyFlagsLocal & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the article list changed, the view model changed, or a full
            // refresh was asked for.
            if ((dirtyFlagsLocal & 0xdL) != 0) {

                    if (favoritesViewModel != null) {
                        viewModelArticles = favoritesViewModel.getArticles();
                    }
                    // This runs even with null, so an observer on the previous view model's
                    // LiveData is dropped and one is added to the current one at id 0.
                    updateLiveDataRegistration(0, viewModelArticles);

                    if (viewModelArticles != null) {
                        viewModelArticlesValue1 = viewModelArticles.getValue();
                    }

                    if (viewModelArticlesValue1 != null) {
                        viewModelArticlesValue1size_0 = viewModelArticlesValue1.size();
                    }
                // A null view model, null LiveData or null list keeps the size at 0, which counts
                // as empty. Example: 3 articles give true here and false on the next line, so the
                // list is shown and the error layout is not; 0 articles give the opposite.
                bViewModelArticlesValue1size_0 = viewModelArticlesValue1size_0 > 0;
                bViewModelArticlesValue1sizeI_0 = viewModelArticlesValue1size_0 == 0;
            }
            // 0xe is 0x2 | 0x4 | 0x8: the error data changed, the view model changed, or a full
            // refresh was asked for.
            if ((dirtyFlagsLocal & 0xeL) != 0) {

                    if (favoritesViewModel != null) {
                        errorData = favoritesViewModel.getErrorDisplay();
                    }
                    updateLiveDataRegistration(1, errorData);

                    if (errorData != null) {
                        errorDataValue = errorData.getValue();
                    }
            }
        }

        if ((dirtyFlagsLocal & 0xdL) != 0) {

            // The two flags are each other's negation, so the error layout and the list always get
            // opposite values.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(errorLayout.getRoot(), bViewModelArticlesValue1sizeI_0);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.recyclerView, bViewModelArticlesValue1size_0);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            // Null is passed on when there is no view model or the LiveData holds no value.
            errorLayout.setErrorData(errorDataValue);
        }
        // Runs on every pass, whichever bits were set, so changes inside the included layout are
        // applied along with this screen's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
