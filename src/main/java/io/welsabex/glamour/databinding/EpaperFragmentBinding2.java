/*
 * Binds an EpaperViewModel's page status and empty state to the e-paper screen's views, and sends
 * retry-button clicks back to the view model. Each change becomes a bit in mDirtyFlags.
 * onFieldChange sets one bit for each observed LiveData, and setViewModel and invalidateAll set
 * their own bits. A requested rebind later runs executeBindings, which takes those bits and
 * refreshes only the views whose mask they match. The constructor ends with invalidateAll so that
 * the first pass reads every value and attaches the click listener. Every access to mDirtyFlags
 * inside a method holds the instance lock.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.epaper.vm.EpaperViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class EpaperFragmentBinding2 extends FragmentEpaperBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The pager and the toolbar are found by id and
     * land in slots 6 and 7; mapBindings finds the other slots by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0, from slot 1, is hidden whenever the status is not success. mboundView3 follows
     * the empty-state value.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public EpaperFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views, one for each slot index used
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EpaperFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. It matches cases 0 and 1 in
        // onFieldChange and the two updateLiveDataRegistration slots.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.errorImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((LiveData<ResourceStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<ResourceStatus> viewModelsStatus, int fieldId) {
        // fieldId 0 is a whole-value change. Status sets bit 0x1, which only mask 0xd in
        // executeBindings includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> viewModelsIsEmpty, int fieldId) {
        // Bit 0x2 is included only by mask 0xe, so an empty-state change refreshes just
        // mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x8 alone falls inside both 0xd and 0xe, so every
                // view is refreshed and the listener is attached.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the same id that setViewModel notifies. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (33 == variableId) {
            setViewModel((EpaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EpaperViewModel ViewModel) {
        // Bit 0x4 is in both masks, so both LiveData are fetched again from the new view model and
        // their registrations are moved. With a null view model both registrations are released.
        this.epaperViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives during the pass
            // then sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelsIsEmptyGetValue = null;
        androidx.lifecycle.LiveData<ResourceStatus> viewModelsStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelsIsEmpty = null;
        ResourceStatus viewModelsStatusGetValue = null;

        boolean viewModelsStatusGetValueIsSuccess = false;
        boolean viewModelsStatusGetValueIsLoading = false;
        boolean viewModelsStatusGetValueIsError = false;

        boolean viewModelsStatusGetValueIsSuccessNot = false;
        EpaperViewModel viewModel = this.epaperViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, if only the status changed, dirtyFlags is 0x1: 0x1 & 0xd is nonzero, so
            // this branch runs, while 0x1 & 0xe is 0, so the empty-state branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelsStatus = viewModel.getPageState();
                    }

                    // Registering null releases any previous observer in slot 0, so a cleared or
                    // replaced view model stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelsStatus);


                    if (viewModelsStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelsStatusGetValue = viewModelsStatus.getValue();
                    }


                    // With no status value all three flags stay false and IsSuccessNot becomes
                    // true. mboundView0 then shows, while the error image and retry button are
                    // gone and progress is not loading.
                    if (viewModelsStatusGetValue != null) {
                        // read viewModel.status.getValue().isSuccess()
                        viewModelsStatusGetValueIsSuccess = viewModelsStatusGetValue.isSuccess();
                        // read viewModel.status.getValue().isLoading()
                        viewModelsStatusGetValueIsLoading = viewModelsStatusGetValue.isLoading();
                        // read viewModel.status.getValue().isError()
                        viewModelsStatusGetValueIsError = viewModelsStatusGetValue.isFailed();
                    }
                    // read !viewModel.status.getValue().isSuccess()
                    viewModelsStatusGetValueIsSuccessNot = !viewModelsStatusGetValueIsSuccess;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelsIsEmpty = viewModel.getEmptyState();
                    }

                    // Slot 1 is re-registered the same way as slot 0, and a null view model
                    // releases it.
                    updateLiveDataRegistration(1, viewModelsIsEmpty);


                    if (viewModelsIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelsIsEmptyGetValue = viewModelsIsEmpty.getValue();
                    }
            }

        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.errorImage, viewModelsStatusGetValueIsError);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView0, viewModelsStatusGetValueIsSuccessNot);
            ViewBindingAdaptersKt.setLoading(this.progress, viewModelsStatusGetValueIsLoading);
            ViewExtensionsKt.setVisibleOrGone(this.retryButton, viewModelsStatusGetValueIsError);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Boolean is passed as is. It is null when the view model, the LiveData or its
            // value is missing.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView3, viewModelsIsEmptyGetValue);
        }
        // listeners are attached only on the first binding pass
        if ((dirtyFlags & 0x8L) != 0) {

            this.retryButton.setOnClickListener(this.mCallback7);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local. A click before a view model is set does
        // nothing, and sourceId is not checked because only source id 1 is ever created.
        final EpaperViewModel viewModel = this.epaperViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
