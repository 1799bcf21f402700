/*
 * Binds the text of a DetailViewModel.TextViewModel into one TextView, which is the root of its
 * layout. setViewModel or invalidateAll sets a flag bit and requests a rebind, and executeBindings
 * later reads getText once and writes it to contentText.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;

public class DetailsTitleBinding extends HtmlTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long dirtyFlags = -1;

    public DetailsTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * The layout has one mapped view, in slot 0, and no observable fields, hence a local field
     * count of 0 and an onFieldChange that returns false unconditionally.
     */
    private DetailsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full invalidation and bit 0x1 a new view model; executeBindings acts
            // on either one through mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is accepted, the same id setViewModel notifies.
        if (33 == variableId) {
            setViewModel((DetailViewModel.TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DetailViewModel.TextViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel.TextViewModel viewModel = this.mViewModel;
        CharSequence text = null;

        // A null view model leaves text null, and that null is still passed to setText, so the old
        // text is not kept.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.text
                text = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, text);
        }
    }
}
