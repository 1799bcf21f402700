/*
 * Shows the text of a DetailViewModel.TitleViewModel in a single TextView that is also the
 * layout's root. setDetailItem stores the model and raises bit 0x1, and invalidateAll raises 0x2.
 * executeBindings takes the bits out under the lock and, if either bit is set, writes getText()
 * into the view.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;

public class DetailTextBinding extends DetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mTextView;

    public DetailTextBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root view is itself the bound TextView, so it is kept here instead of being passed
        // to the superclass.
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside the 0x3 mask, so the first pass writes the text even before any model
            // is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is accepted; any other id returns false and leaves the model unchanged.
        if (33 == variableId) {
            setDetailItem((DetailViewModel.TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailItem(DetailViewModel.TitleViewModel DetailItem) {
        this.viewModel = DetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.TitleViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves viewModelText null, so the view is set to no text.
            if ((viewModel) != (null)) {
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, viewModelText);
        }
    }

    /* dirty flags:
        0x1L: viewModel
        0x2L: initial binding
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
