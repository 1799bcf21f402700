/*
 * Binds the favourite-products screen to a FavoriteProductsViewModel by observing three of its
 * LiveData values: the anonymous flag, the product list and the error display. A LiveData change
 * or a new view model sets a bit in mDirtyFlags. executeBindings snapshots the bits, then
 * re-registers and re-reads only the LiveData those bits cover. It then drives the visibility of
 * the included error layout, the favourites list and the layout at index 3. The included
 * headerToolbar binding is contained, so invalidation, pending checks, the lifecycle owner and its
 * own binding pass are all forwarded to it.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsViewModel;
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.repository.glamour.Product;
import io.welsabex.glamour.widgets.VisibilityBindingAdapters;

import java.util.List;

public class FavoritesProductsBinding extends FragmentFavoriteProductsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six mapped views: the included layout_general_error sits under the view at index 1 and its
    // binding lands at index 4, while suggestions_recycler_view is found by id at index 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        1
        , new String[] {"layout_general_error"}
        , new int[] {4}
        , new int[] {R.layout.layout_general_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.suggestions_recycler_view, 5);
  }

  // views
  private final NestedScrollView mboundView0;

  private final LinearLayout mboundView1;

  private final LinearLayout mboundView3;

  public FavoritesProductsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FavoritesProductsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one per onFieldChange case, each tied to one dirty bit from 0x1 to 0x8.
    super(bindingComponent, root, 4
        , (LayoutGeneralErrorBinding) bindings[4]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[5]
        );
    setContainedBinding(this.headerToolbar);
    this.favoritesRecyclerView.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit and lies in every mask used in executeBindings, so the next
        // pass re-reads all three LiveData values.
        mDirtyFlags = 0x20L;
    }
    // The contained binding keeps its own flags, so it has to be invalidated separately.
    headerToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData observation runs against the lifecycle owner, and the contained binding holds its
    // own, so both receive it.
    super.setLifecycleOwner(lifecycleOwner);
    headerToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 32 is accepted; null passes the cast and clears the view model, while any other type
    // fails with ClassCastException.
    if (32 == variableId) {
      setViewModel((FavoriteProductsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeErrorLayout((LayoutGeneralErrorBinding) object, fieldId);
        case 2 :
            return onChangeSuggestions((LiveData<List<Product>>) object, fieldId);
        case 3 :
            return onChangeErrorDisplay((LiveData<ErrorDisplayData>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoading(LiveData<Boolean> share, int fieldId) {
    // Each onChange method here marks its bit and reports a change only for fieldId 0; other ids
    // leave the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeErrorLayout(LayoutGeneralErrorBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeSuggestions(LiveData<List<Product>> share, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeErrorDisplay(LiveData<ErrorDisplayData> share, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
    }

  public void setViewModel(FavoriteProductsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 lies in all three sub-masks, so a new view model re-fetches every LiveData and
      // re-registers it, replacing the observers on the old model's values.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FavoriteProductsViewModel viewModel = mViewModel;
    boolean hasSuggestions;
    boolean notAnonymous;
    boolean suggestionsEmpty;
    ErrorDisplayData errorDisplayGetValue;

    // 0x3d covers every bit except 0x2, so an error-layout change alone skips all recomputation
    // and only runs the contained binding's pass at the end.
    if ((dirtyFlags & 0x3dL) != 0) {
        hasSuggestions = true;
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<Boolean> viewModelIsAnonymous = null;
            if (viewModel != null) {
                viewModelIsAnonymous = viewModel.isAnonymous();
            }
            // Registering null under field 0 drops any earlier observer there, for instance when
            // the view model is cleared.
            updateLiveDataRegistration(0, viewModelIsAnonymous);

            // safeUnbox turns a missing value into false. An unknown sign-in state therefore
            // counts as signed in and shows the layout at index 3.
            notAnonymous = !ViewDataBinding.safeUnbox(viewModelIsAnonymous != null ? viewModelIsAnonymous.getValue() : null);
        } else {
            notAnonymous = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<List<Product>> Suggestions = null;
            if (viewModel != null) {
                Suggestions = viewModel.getFavoriteProducts();
            }
            updateLiveDataRegistration(2, Suggestions);

            List<Product> suggestionsGetValue = null;
            if (Suggestions != null) {
                suggestionsGetValue = Suggestions.getValue();
            }

            // A missing view model, a missing LiveData and a null list all count as size 0.
            int suggestionsSize = 0;
            if (suggestionsGetValue != null) {
                suggestionsSize = suggestionsGetValue.size();
            }
            // Example: three products give suggestionsEmpty false and hasSuggestions true; a null
            // or empty list gives true and false, which flips both visibility calls below.
            suggestionsEmpty = suggestionsSize == 0;
            if (suggestionsSize <= 0) {
                hasSuggestions = false;
            }
        } else {
            suggestionsEmpty = false;
            hasSuggestions = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<ErrorDisplayData> ErrorDisplay = null;
            if (viewModel != null) {
                ErrorDisplay = viewModel.getErrorDisplay();
            }
            updateLiveDataRegistration(3, ErrorDisplay);

            if (ErrorDisplay != null) {
                errorDisplayGetValue = ErrorDisplay.getValue();
            } else {
                errorDisplayGetValue = null;
            }
        } else {
            errorDisplayGetValue = null;
        }
    } else {
        notAnonymous = false;
        errorDisplayGetValue = null;
        suggestionsEmpty = false;
        hasSuggestions = false;
    }
    // This mask and the two below match only when the same mask also gated the computation above,
    // so the branch defaults are never pushed to the views.
    if ((dirtyFlags & 0x34L) != 0) {
        VisibilityBindingAdapters.setVisible(this.headerToolbar.getRoot(), suggestionsEmpty);
        VisibilityBindingAdapters.setVisible(this.favoritesRecyclerView, hasSuggestions);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Set before executeBindingsOn so the contained binding applies the new error data within
        // this same pass.
        this.headerToolbar.setErrorData(errorDisplayGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        VisibilityBindingAdapters.setVisible(this.mboundView3, notAnonymous);
    }
    executeBindingsOn(headerToolbar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): errorLayout
      flag 2 (0x4L): suggestions
      flag 3 (0x8L): errorDisplay
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
