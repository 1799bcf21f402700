/*
 * Binds a ScratchCardViewModel to a scratch-card layout: the card title and image, a content
 * group, a loading bar, a text label, the scratch surface and a footer. It also sends two click
 * sources and scratch progress back to the view model. Six LiveData are observed in slots 0 to 5,
 * and a change in slot n sets bit 1 << n in mDirtyFlags. setViewModel sets 0x40 and invalidateAll
 * sets 0x80. executeBindings tests each slot against a mask made of its own bit plus 0x40 and
 * 0x80, so a new view model or a full invalidation refreshes everything, while a single LiveData
 * change refreshes only its own views. Listeners and clipping are applied only on a pass carrying
 * 0x80. Every access to mDirtyFlags inside a method holds the instance lock.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.ScratchCardViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.repository.glamour.ContentItem;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FeedItemBinding7 extends DialogScratchCardBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler, io.welsabex.glamour.generated.callback.ScratchListener.ScratchHandler {

    /**
     * Null means mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The close and scratch views are found by id and land in slots 10 and 11. The other slots
     * come from binding tags, which is why those two are not among the setTag(null) calls.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.scratch, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 is a ConstraintLayout Group. Setting it visible or invisible applies that to the
     * views it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView6 shows the card image and receives the source-id-2 click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final io.welsabex.glamour.widgets.ScratchView.ScratchListener mCallback6;

    public FeedItemBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                @NonNull View root) {
        // mapBindings fills a 12-slot array, covering indices 0 through 11 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeedItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed LiveData slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (io.welsabex.glamour.widgets.ScratchView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.scratchContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.shareButton.setTag(null);
        this.progressBar.setTag(null);
        this.scratchView.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        mCallback4 = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        mCallback6 = new io.welsabex.glamour.generated.callback.ScratchListener(this, 1);
        // This sets only 0x80 and requests the first pass. 0x80 is in every mask, so every value
        // is read and every listener attached.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 1 is cast to
        // MediatorLiveData and the other slots to LiveData. An unknown slot returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardItem((LiveData<ContentItem.ScratchCard>) object, fieldId);
            case 1 :
                return onChangeViewModelShowContent((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeLoadingState((LiveData<ResourceStatus>) object, fieldId);
            case 3 :
                return onChangeViewModelHasCoupon((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDidOpenCard((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardItem(LiveData<ContentItem.ScratchCard> cardItem, int fieldId) {
        // fieldId 0 is a whole-value change. This sets bit 0x1, which only mask 0xc1 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.lifecycle.MediatorLiveData<Boolean> showContent, int fieldId) {
        // Bit 0x2 reaches only mask 0xc2, which drives mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeLoadingState(LiveData<ResourceStatus> codeLoadingState, int fieldId) {
        // Bit 0x4 reaches only mask 0xc4, which drives progressBar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCoupon(LiveData<Boolean> hasCoupon, int fieldId) {
        // Bit 0x8 reaches only mask 0xc8, which drives footerText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(LiveData<String> buttonText, int fieldId) {
        // Bit 0x10 reaches only mask 0xd0, which drives mboundView3's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDidOpenCard(LiveData<Boolean> didOpen, int fieldId) {
        // Bit 0x20 reaches only mask 0xe0, which drives scratchView's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so pending single-slot bits are replaced by 0x80.
                // That is harmless because 0x80 covers every slot.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id that setViewModel notifies. Other ids return false, which tells the caller
        // this layout did not take the variable.
        if (33 == variableId) {
            setViewModel((ScratchCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ScratchCardViewModel ViewModel) {
        // Bit 0x40 is in every mask, so all six LiveData are fetched again from the new view model
        // and their slots re-registered. A null view model releases all six.
        this.feedViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear the variable change before the rebind request.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A LiveData change arriving during the
            // pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScratchCardViewModel viewModel = this.feedViewModel;
        java.lang.String viewModelCardItemGetValueTitle = null;
        java.lang.String viewModelCardItemGetValueImageImageUrl = null;
        boolean viewModelCardItemGetValueImageUrlNotNull = false;
        java.lang.Boolean viewModelShowContentGetValue = null;
        boolean viewModelCodeLoadingStateGetValueIsLoading = false;
        java.lang.Boolean viewModelHasCouponGetValue = null;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.Boolean viewModelDidOpenCardGetValue = null;

        // 0xff covers all eight bits in use, so a pass with no bits set skips the reading phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, if only cardItem changed, dirtyFlags is 0x1 and only 0x1 & 0xc1 is
            // nonzero, so the five other slots are neither read nor re-registered.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<ContentItem.ScratchCard> viewModelCardItem = null;
                    ContentItem.ScratchCard viewModelCardItemGetValue = null;
                    ImageResource viewModelCardItemGetValueImage = null;
                    java.lang.String viewModelCardItemGetValueImageUrl = null;

                    if (viewModel != null) {
                        // read viewModel.cardItem
                        viewModelCardItem = viewModel.getCardItem();
                    }

                    // Registering null releases the old observer in slot 0 once the view model is
                    // gone.
                    updateLiveDataRegistration(0, viewModelCardItem);


                    if (viewModelCardItem != null) {
                        // read viewModel.cardItem.getValue()
                        viewModelCardItemGetValue = viewModelCardItem.getValue();
                    }


                    // The chain stops at the first null. A missing card leaves the title, image
                    // and URLs null, and viewModelCardItemGetValueImageUrlNotNull ends up false.
                    if (viewModelCardItemGetValue != null) {
                        // read viewModel.cardItem.getValue().getTitle()
                        viewModelCardItemGetValueTitle = viewModelCardItemGetValue.getTitle();
                        // read viewModel.cardItem.getValue().getImage()
                        viewModelCardItemGetValueImage = viewModelCardItemGetValue.getImage();
                    }


                    if (viewModelCardItemGetValueImage != null) {
                        // read viewModel.cardItem.getValue().getImage().getUrl()
                        viewModelCardItemGetValueImageUrl = viewModelCardItemGetValueImage.getUrl();
                        // read viewModel.cardItem.getValue().getImage().getUrl() again, for the picture
                        viewModelCardItemGetValueImageImageUrl = viewModelCardItemGetValueImage.getUrl();
                    }

                    // read viewModel.cardItem.getValue().getImage().getUrl() != null
                    viewModelCardItemGetValueImageUrlNotNull = (viewModelCardItemGetValueImageUrl) != (null);
            }
            // showContent is read from getEnabledState, whatever the local's name suggests.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<java.lang.Boolean> viewModelShowContent = null;

                    if (viewModel != null) {
                        // read viewModel.showContent
                        viewModelShowContent = viewModel.getEnabledState();
                    }

                    updateLiveDataRegistration(1, viewModelShowContent);


                    // A missing view model or LiveData leaves this Boolean null, and it is passed
                    // to setVisibleOrInvisible unchanged.
                    if (viewModelShowContent != null) {
                        // read viewModel.showContent.getValue()
                        viewModelShowContentGetValue = viewModelShowContent.getValue();
                    }
            }
            // codeLoadingState comes from getPurchaseStatus. With no status value, isLoading stays
            // false and the progress bar is set not visible.
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<ResourceStatus> viewModelCodeLoadingState = null;
                    ResourceStatus viewModelCodeLoadingStateGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.codeLoadingState
                        viewModelCodeLoadingState = viewModel.getPurchaseStatus();
                    }

                    updateLiveDataRegistration(2, viewModelCodeLoadingState);


                    if (viewModelCodeLoadingState != null) {
                        // read viewModel.codeLoadingState.getValue()
                        viewModelCodeLoadingStateGetValue = viewModelCodeLoadingState.getValue();
                    }


                    if (viewModelCodeLoadingStateGetValue != null) {
                        // read viewModel.codeLoadingState.getValue().isLoading()
                        viewModelCodeLoadingStateGetValueIsLoading = viewModelCodeLoadingStateGetValue.isLoading();
                    }
            }
            // hasCoupon comes from getHasCode, and its Boolean may stay null before reaching
            // footerText.
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<java.lang.Boolean> viewModelHasCoupon = null;

                    if (viewModel != null) {
                        // read viewModel.hasCoupon
                        viewModelHasCoupon = viewModel.getHasCode();
                    }

                    updateLiveDataRegistration(3, viewModelHasCoupon);


                    if (viewModelHasCoupon != null) {
                        // read viewModel.hasCoupon.getValue()
                        viewModelHasCouponGetValue = viewModelHasCoupon.getValue();
                    }
            }
            // buttonText comes from getStatusMessage. Its text is shown in mboundView3, and a
            // missing value passes null to setText.
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<java.lang.String> viewModelButtonText = null;

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getStatusMessage();
                    }

                    updateLiveDataRegistration(4, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            // didOpenCard comes from isCodeMissing, and its value is negated at the scratchView
            // update below.
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<java.lang.Boolean> viewModelDidOpenCard = null;

                    if (viewModel != null) {
                        // read viewModel.didOpenCard
                        viewModelDidOpenCard = viewModel.isCodeMissing();
                    }

                    updateLiveDataRegistration(5, viewModelDidOpenCard);


                    if (viewModelDidOpenCard != null) {
                        // read viewModel.didOpenCard.getValue()
                        viewModelDidOpenCardGetValue = viewModelDidOpenCard.getValue();
                    }
            }

            }
            // Container visibility follows getImage().getUrl(), and the picture in mboundView6
            // comes from the same URL. With no card item, the title and image URL are passed as
            // null and the container flag is false.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ViewExtensionsKt.setVisibleOrGone(this.scratchContainer, viewModelCardItemGetValueImageUrlNotNull);
                    // Boolean.FALSE and the two nulls are fixed arguments to loadImageFromString.
                    // Only the URL changes between passes.
                    ImageLoadersKt.loadImageFromString(this.mboundView6, viewModelCardItemGetValueImageImageUrl, java.lang.Boolean.FALSE, null, null);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCardItemGetValueTitle);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // Group visibility here uses the invisible variant rather than gone, so the
                    // grouped views keep their layout space while hidden.
                    ViewBindingAdaptersKt.setVisibleOrInvisible(this.mboundView1, viewModelShowContentGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelButtonTextGetValue);
            }
            // listeners are attached only on the first binding pass
            if ((dirtyFlags & 0x80L) != 0) {
                // View.setClipToOutline exists only from API 21, so older devices skip the
                // clipping.
                if(getBuildSdkInt() >= 21) {

                        this.mboundView3.setClipToOutline(true);
                }
                // These run only on a pass carrying 0x80. Each reuses the listener instance
                // created in the constructor.
                this.mboundView6.setOnClickListener(this.mCallback5);
                this.shareButton.setOnClickListener(this.mCallback4);
                this.scratchView.setScratchListener(this.mCallback6);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelCodeLoadingStateGetValueIsLoading);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // safeUnbox turns null into false, so a missing value makes scratchView
                    // visible. With isCodeMissing true, the view is gone.
                    ViewExtensionsKt.setVisibleOrGone(this.scratchView, !safeUnbox(viewModelDidOpenCardGetValue));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // The hasCoupon Boolean goes straight to setVisibleOrGone and may be null.
                    ViewExtensionsKt.setVisibleOrGone(this.footerText, viewModelHasCouponGetValue);
            }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a final local so both branches see the same instance.
        // Clicks before a view model is set do nothing.
        final ScratchCardViewModel viewModel = this.feedViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids 2 (mboundView6) and 3 (shareButton) both call openCard. Any other id falls
        // through with no action.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.openCard();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.openCard();
                }
                break;
            }
        }
    }
    @Override
    public final void onScratchProgress(final int sourceId , float callbackArg_1) {
        // The scratch fraction goes straight to setProgress. sourceId is not checked because only
        // one ScratchListener exists.
        final ScratchCardViewModel viewModel = this.feedViewModel;

        if ((viewModel != null)) {
            viewModel.setProgress(callbackArg_1);
        }
    }

    /**
     * The constructor's invalidateAll replaces this initial value with 0x80 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
