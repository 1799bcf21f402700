/*
 * Binds a layout made of a single TextView, profileText, which is also the root, to an
 * ImageChooserItem. setProfileViewModel stores the item, sets bit 0x1, notifies id 33 and requests
 * a rebind. executeBindings then writes the item's title when bit 0x1 or the full-invalidation bit
 * 0x2 is set.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileCountBinding extends LayoutImageChooserLinkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ProfileCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProfileCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one mapped view, slot 0, is the root itself, handed to the parent as profileText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.profileText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, part of the 0x3 mask, so the text is
                // rewritten.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id accepted; any other id returns false.
        if (33 == variableId) {
            setProfileViewModel((io.welsabex.glamour.feature.account.profile.vm.ImageChooserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileViewModel(io.welsabex.glamour.feature.account.profile.vm.ImageChooserItem ProfileViewModel) {
        this.mViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.account.profile.vm.ImageChooserItem viewModel = mViewModel;
        // The title is an int, so setText below takes its int form, which looks the value up as a
        // string resource id. It stays 0 when the item is null.
        int viewModelTitle = 0;

        // 0x3 is item 0x1 or invalidate 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.profileText.setText(viewModelTitle);
        }
    }
}
