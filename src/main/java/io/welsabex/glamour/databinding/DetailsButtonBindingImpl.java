/*
 * Binds a MaterialButton inside a ConstraintLayout to two variables. A RegisterViewModel's color
 * tints the button background, and a DetailsViewModel's refresh runs when the button is clicked.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings applies the color as a
 * tint list on API 21 and later, and attaches the click listener only on a full rebind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.generated.callback.ClickListener;

public class DetailsButtonBindingImpl extends DetailsBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits are 0x1 for a new state, 0x2 for a new view model and 0x4 for a full rebind. -1 sets
     * all of them until invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title TextView is only looked up by its id, and mapBindings places it at index 2 of
        // the array. Nothing in this binding writes to it.
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 2);
    }

    public DetailsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as handler and id 1. It must exist before
        // invalidateAll, because the full-rebind pass attaches it to the button.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 selects the state and id 1 the view model. Any other id returns false.
        if (33 == variableId) {
            setDetailsState((io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.RegisterViewModel) variable);
        }
        else if (1 == variableId) {
            setDetailsViewModel((io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailsState(@Nullable io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.RegisterViewModel DetailsState) {
        this.detailsState = DetailsState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setDetailsViewModel(@Nullable io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel DetailsViewModel) {
        this.detailsViewModel = DetailsViewModel;
        synchronized (this) {
            // No view update depends on 0x2. The click handler reads this.detailsViewModel at click
            // time, so a new view model takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.RegisterViewModel detailsState = this.detailsState;
        // Stays 0 when detailsState is null, so the tint is then built from color 0.
        int color = 0;

        // 0x5 is 0x1|0x4, so a new state or a full rebind recomputes the color. A view-model-only
        // change (0x2) skips both this read and the tint.
        if ((dirtyFlags & 0x5L) != 0) {



                if (detailsState != null) {
                    // read detailsState.getColor()
                    color = detailsState.getColor();
                }
        }
        // background tint lists need API 21
        if ((dirtyFlags & 0x5L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {

                // Converters wraps the single color int in a ColorStateList that uses that color
                // for every state.
                this.actionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(color));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under 0x4, that is, on a full rebind such as the one the constructor
            // requests.
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // detailsViewModel != null
        boolean detailsViewModelNotNull = false;
        // detailsViewModel
        io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel detailsViewModel = this.detailsViewModel;


        // Reads the field at click time. With no view model set, the click does nothing.
        detailsViewModelNotNull = (detailsViewModel) != (null);
        if (detailsViewModelNotNull) {


            detailsViewModel.refresh();
        }
    }
}
