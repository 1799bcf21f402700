/*
 * Implements DialogFillInAddressBinding for a layout whose close and cancel buttons forward clicks
 * to a ClickableViewModel. setViewModel sets bit 0 and requests a rebind. executeBindings then
 * reuses or creates two small listener objects, points them at the view model and sets them on the
 * buttons. No LiveData is observed, so onFieldChange never reports a change; new bindings come
 * only from setViewModel or invalidateAll.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.ClickableViewModel;

public class FeedItemBindingImpl extends DialogFillInAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six untagged views take slots 3 to 8, after the root and two buttons in slots 0 to
        // 2, filling the nine-slot array from mapBindings.
        sViewsWithIds.put(R.id.contentStart, 3);
        sViewsWithIds.put(R.id.contentTop, 4);
        sViewsWithIds.put(R.id.contentEnd, 5);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.intro, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Cached so each rebind reuses the same listener objects and only swaps the view model they
     * call.
     */
    private FeedItemShareClickListener mOnClickShareListener;
    private FeedItemDetailClickListener mOnClickDetailListener;
    // bit 0: viewModel, bit 1: initial bind
    private long mDirtyFlags = -1L;

    public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 5 fills the top guideline, 3 the content guideline and 4 the
        // bottom one; slot 7 is the icon, 8 the message and 6 the title.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageButton) bindings[1]
                , (Guideline) bindings[5]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // needed for rebind after inflation
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone suffices because executeBindings tests mask 0x3, which includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33:
                setViewModel((ClickableViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClickableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ClickableViewModel viewModel = this.viewModel;
        // viewModel::onSecondClicked
        FeedItemDetailClickListener viewModelOnSecondClickedAndroidViewViewOnClickListener = null;
        // viewModel::onFirstClicked
        FeedItemShareClickListener viewModelOnFirstClickedAndroidViewViewOnClickListener = null;
        // 0x3 means the view model changed or this is the initial bind. If the view model is null,
        // both locals stay null and both buttons get a null listener, which removes any earlier
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mOnClickShareListener == null) {
                    viewModelOnFirstClickedAndroidViewViewOnClickListener = new FeedItemShareClickListener();
                    mOnClickShareListener = viewModelOnFirstClickedAndroidViewViewOnClickListener;
                } else {
                    viewModelOnFirstClickedAndroidViewViewOnClickListener = mOnClickShareListener;
                }
                // setViewModel returns the listener itself for a non-null model, so the local
                // keeps pointing at the cached object.
                viewModelOnFirstClickedAndroidViewViewOnClickListener = viewModelOnFirstClickedAndroidViewViewOnClickListener.setViewModel(viewModel);

                if (mOnClickDetailListener == null) {
                    viewModelOnSecondClickedAndroidViewViewOnClickListener = new FeedItemDetailClickListener();
                    mOnClickDetailListener = viewModelOnSecondClickedAndroidViewViewOnClickListener;
                } else {
                    viewModelOnSecondClickedAndroidViewViewOnClickListener = mOnClickDetailListener;
                }
                viewModelOnSecondClickedAndroidViewViewOnClickListener = viewModelOnSecondClickedAndroidViewViewOnClickListener.setViewModel(viewModel);
            }

            // The cancel button calls onSecondClicked and the close button calls onFirstClicked.
            this.cancelButton.setOnClickListener((android.view.View.OnClickListener) viewModelOnSecondClickedAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener((android.view.View.OnClickListener) viewModelOnFirstClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to the held view model's onSecondClicked. It is attached only after
     * setViewModel returned it, which happens only for a non-null model.
     */
    public static class FeedItemDetailClickListener implements View.OnClickListener {
        private ClickableViewModel value;

        /**
         * Returning null for a null model lets the caller attach no listener at all, rather than
         * one that would dereference null on click.
         */
        public FeedItemDetailClickListener setViewModel(ClickableViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSecondClicked(arg0);
        }
    }

    /**
     * Same pattern as the detail listener, forwarding to onFirstClicked instead.
     */
    public static class FeedItemShareClickListener implements View.OnClickListener {
        private ClickableViewModel value;

        public FeedItemShareClickListener setViewModel(ClickableViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFirstClicked(arg0);
        }
    }
}
