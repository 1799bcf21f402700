/*
 * Binds a deals search screen to DealsSearchViewModel. The search field shows and edits the view
 * model's keyword, and the size of the search results decides whether the included deals tab or
 * the empty-state icon and text are visible. setViewModel and the LiveData callbacks each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views that the set bits touch. The included tab binding gets the same view
 * model, lifecycle owner and invalidation, and is rebound at the end of every pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_search.DealsSearchViewModel;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

import java.util.List;

public class DealsSearchBinding extends FragmentDealsSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 1, the content layout, includes fragment_deals_tab, whose root lands at index 5 of the
    // 7-entry view array.
    sIncludes.setIncludes(1, new String[] {"fragment_deals_tab"}, new int[] {5}, new int[] {R.layout.fragment_deals_tab});
    sViewsWithIds = new SparseIntArray();
    // The toolbar is found by id and stored at index 6.
    sViewsWithIds.put(R.id.toolbar, 6);
  }
  private final InsetLayout insetLayout;
  private final LinearLayout contentLayout;
  private final EditText searchInput;
  private final ImageView searchIcon;
  private final TextView emptyText;
  // writes the text of searchInput back into viewModel.keyword
  private InverseBindingListener searchTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          String viewModelKeywordGetValue = TextViewBindingAdapter.getTextString(searchInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.keyword
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
          // viewModel.keyword != null
          boolean viewModelKeywordJavaLangObjectNull = false;
          // viewModel
          DealsSearchViewModel viewModel = mViewModel;



          // The field's text is read first, and it is written back only when both the view model
          // and its keyword LiveData exist; otherwise the edit is dropped.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelKeyword = viewModel.getKeyword();

              viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
              if (viewModelKeywordJavaLangObjectNull) {




                  viewModelKeyword.setValue(((viewModelKeywordGetValue)));
              }
          }
      }
  };
  /**
   * Bits: 0x1 included content, 0x2 keyword, 0x4 carousel, 0x8 view model, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  public DealsSearchBinding(DataBindingComponent bindings, View root) {
    // Maps the 7 views of the inflated layout into an array, indexed as in the static tables
    // above, and delegates to the private constructor.
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }

  private DealsSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 3 observed local fields: 0 is the included content binding, 1 the keyword LiveData
    // and 2 the search results LiveData.
    super(bindingComponent, root, 3
        , (io.welsabex.glamour.databinding.FragmentDealsTabBinding) bindings[5]
        , (Toolbar) bindings[6]
        );
        // Links the included tab binding to this one as its container.
        setContainedBinding(this.content);
    this.insetLayout = (InsetLayout) bindings[0];
    this.insetLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.searchInput = (EditText) bindings[2];
    this.searchInput.setTag(null);
    this.searchIcon = (ImageView) bindings[3];
    this.searchIcon.setTag(null);
    this.emptyText = (TextView) bindings[4];
    this.emptyText.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so that every view is filled on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than ORed, because the full-rebind bit 0x10 alone is
        // enough: every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so that a full rebind also reaches its views.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending bindings of the included tab also count as pending here.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the included binding observe its own LiveData under the same
    // lifecycle.
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 32 is the binding id of the view model variable
      if (32 == variableId) {
          setViewModel((DealsSearchViewModel) variable);
      }
      else  {
          // Unknown ids return false, so the caller knows the variable does not belong to this
          // layout.
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(DealsSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // Tells listeners of this binding that variable 32 changed, then schedules executeBindings.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the object was registered in. Any other slot returns false, which
    // requests no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeContentView((FragmentDealsTabBinding) object, fieldId);
        case 1 :
            return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelCarousel((LiveData<List<DealViewItem>>) object, fieldId);
    }
    return false;
  }
  // field id 0 means that the whole observed object changed
  private boolean onChangeContentView(FragmentDealsTabBinding ContentView, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelCarousel(LiveData<List<DealViewItem>> ViewModelCarousel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that arrives during this pass then
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelKeywordGetValue = null;
    java.util.List<io.welsabex.glamour.feature.deals.vm.DealViewItem> viewModelCarouselGetValue = null;
    int viewModelCarouselGetValueJavaUtilListSize = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
    DealsSearchViewModel viewModel = mViewModel;
    LiveData<List<DealViewItem>> viewModelCarousel = null;

    // 0x1e is every bit except the content bit. Content changes are handled by the included
    // binding itself through executeBindingsOn below.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.keyword
                viewModelKeyword = viewModel.getKeyword();
            }
            // Moves slot 1 to the current keyword LiveData, or clears it when there is no view
            // model, so that later emissions set bit 0x2.
            updateLiveDataRegistration(1, viewModelKeyword);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.carousel
                viewModelCarousel = viewModel.getSearchResults();
            }
            // Moves slot 2 to the current search results LiveData, or clears it, so that later
            // emissions set bit 0x4.
            updateLiveDataRegistration(2, viewModelCarousel);


            // A missing LiveData or a null list both leave the size at 0, which counts as no
            // results.
            if (viewModelCarousel != null) {
                // read viewModel.carousel.getValue()
                viewModelCarouselGetValue = viewModelCarousel.getValue();
            }


            // read viewModel.carousel.getValue().size()
            viewModelCarouselGetValueJavaUtilListSize = viewModelCarouselGetValue != null ? viewModelCarouselGetValue.size() : 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModelKeyword != null) {
                // read viewModel.keyword.getValue()
                viewModelKeywordGetValue = viewModelKeyword.getValue();
            }
        }
    }
    // The included tab receives the view model only when it is replaced or on a full rebind.
    if ((dirtyFlags & 0x18L) != 0) {
        this.content.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Example: 3 results show the tab and hide the icon and empty text; 0 results, or none
        // loaded yet, do the reverse.
        io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.content.getRoot(), viewModelCarouselGetValueJavaUtilListSize > 0);
        io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.searchIcon, viewModelCarouselGetValueJavaUtilListSize == 0);
        io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.emptyText, viewModelCarouselGetValueJavaUtilListSize == 0);
    }
    // Example: a keyword emission sets only 0x2, which matches 0x1a but not 0x1c. The text is
    // reset while visibility is left as it is.
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The text watcher that sends edits back through searchTextListener is attached only on a
        // full rebind.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
    }
    // Runs the included tab's pending bindings after this binding's own views are set.
    executeBindingsOn(this.content);
  }
}
