/*
 * Binds a feed link item to a FrameLayout holding an image and a title text, and makes the whole
 * frame clickable. The setters for the item, the actions view model and the position store the
 * value in inherited fields, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. The click handler
 * onViewClick forwards the current item to the view model's onFilterClick.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.feature.shared.ui.SharedBindingAdapters;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.GlideBindingAdapters;
import io.welsabex.glamour.repository.glamour.ImageResource;

public class FeedItemBindingImpl2 extends LayoutFeedEventButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final android.view.View.OnClickListener listener;
    // bit 0: item, bit 1: view model, bit 2: position, bit 3: full rebind
    private long mDirtyFlags = -1;

    public FeedItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are located as an array of three, which the private constructor reads as index
        // 0 for the root FrameLayout, 1 for the image and 2 for the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeedItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        listener = new ClickListener(this, 1);
        // Marking everything dirty makes the first pass attach the click listener, which only the
        // full-rebind bit triggers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 33, 1 and 6 route to setItem, setViewModel and setPosition; any other id returns
        // false. The position value is unboxed to int, so it must not be null.
        if (33 == variableId) {
            setItem((FeedItem.LinkItem) variable);
        }
        else if (1 == variableId) {
            setViewModel((FeedActions) variable);
        }
        else if (6 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.itemIndex = Position;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setItem(@Nullable FeedItem.LinkItem item) {
        this.itemViewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int viewId, View view) {
        FeedItem.LinkItem item = this.itemViewModel;
        FeedActions viewModel = this.viewModel;

        boolean viewModelNotNull = viewModel != null;
        // A null view model turns the click into a no-op, while a null item is still passed on.
        if (viewModelNotNull)
            viewModel.onFilterClick(item);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItem.LinkItem item = itemViewModel;
        int position = itemIndex;
        String title = null;

        ImageResource image = null;

        // Mask 9 covers the item bit and the full-rebind bit. Example: setItem right after
        // construction leaves flags 9, so the title, image, position and listener all bind. A
        // later setPosition alone leaves 4, which passes only the 12 mask and rebinds just the
        // position.
        if ((dirtyFlags & 9L) != 0) {
            if (item != null) {
                title = item.getTitle();
                image = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 12L) != 0) {
            SharedBindingAdapters.bindPosition(this.image, position);
        }
        if ((dirtyFlags & 9L) != 0) {
            GlideBindingAdapters.loadImage(this.image, image, false, null, null);
            TextViewBindingAdapter.setText(this.text, title);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.root.setOnClickListener(listener);
        }
    }
}
