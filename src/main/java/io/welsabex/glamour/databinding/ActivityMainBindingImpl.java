/*
 * Concrete binding for activity_main. It maps the layout's two views, stores a
 * MainActivityViewModel when variable id 32 is set, and tracks pending work in a dirty-flag word.
 * No view reads the view model, so executeBindings only clears the flags.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.lanvevio.android.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the fragment container in slot 1 of the bindings array; slot 0 holds the root
        // ConstraintLayout, as the constructor's casts show.
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    /**
     * Starts at -1, with all bits set, so the binding reports pending work before the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots: the root plus the single id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 instead of OR-ing them in; requestRebind then
            // schedules executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable was not set.
        if (32 == variableId) {
            setViewModel((io.welsabex.glamour.feature.main.ui.MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(io.welsabex.glamour.feature.main.ui.MainActivityViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, since nothing in
        // the layout uses the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
