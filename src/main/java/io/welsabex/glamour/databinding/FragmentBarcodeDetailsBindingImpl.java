/*
 * Binds a barcode detail card to two objects: a BarcodeViewModel for the content and a
 * DetailsViewModel for the action. setBarcodeViewModel sets bit 0x1, and the next executeBindings
 * pushes the code into the BarcodeView and the title into the text. The same pass shows the image
 * list only when it is non-null and the action button only when the model is active.
 * setDetailsViewModel sets bit 0x2 and only stores the object; a click on the action button passes
 * the current barcode view model to its showMessage. Bit 0x4 is the setup pass, which attaches the
 * click listener.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.widgets.BarcodeView;
import io.welsabex.glamour.widgets.CutOutCardView;

import java.util.List;

public class FragmentBarcodeDetailsBindingImpl extends BarcodeDetailsBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CutOutCardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback;

    public FragmentBarcodeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indices 0 to 4. All of them come from binding tags because there
        // is no id-only map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the barcode view, the recycler and the button. The card root
        // (slot 0) and the title TextView (slot 1) stay in this class.
        super(bindingComponent, root, 0
            , (BarcodeView) bindings[2]
            , (RecyclerView) bindings[4]
            , (MaterialButton) bindings[3]
            );
        this.barcodeView.setTag(null);
        this.mboundView0 = (CutOutCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only the setup bit. Because 0x4 is also in the 0x5 mask, the first
                // pass writes the content as well.
                mDirtyFlags = 0x4L;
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 selects the barcode view model and 1 the details view model. Any other id returns
        // false.
        if (33 == variableId) {
            setBarcodeViewModel((io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.BarcodeViewModel) variable);
        }
        else if (1 == variableId) {
            setDetailsViewModel((io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailsViewModel(@Nullable io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel DetailsViewModel) {
        // Bit 0x2 is tested nowhere in executeBindings, because detailsViewModel is read only when
        // a click happens.
        this.detailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setBarcodeViewModel(@Nullable io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.BarcodeViewModel BarcodeViewModel) {
        this.barcodeViewModel = BarcodeViewModel;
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
        java.lang.String barcodeViewModelTitle = null;
        boolean barcodeViewModelActive = false;
        java.lang.String barcodeViewModelCode = null;
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.BarcodeViewModel barcodeViewModel = this.barcodeViewModel;
        List<io.welsabex.glamour.repository.glamour.ImageResource> barcodeViewModelImageResources = null;
        boolean barcodeViewModelImageResourcesJavaLangObjectNull = false;


        // 0x5 is the barcode bit 0x1 or the setup bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the code and the title are null and both the recycler and the
                // button are hidden. The recycler's visibility checks only that the image list is
                // not null, so an empty list still shows the recycler.
                if (barcodeViewModel != null) {
                    // read barcodeViewModel.code
                    barcodeViewModelCode = barcodeViewModel.getCode();
                    // read barcodeViewModel.title
                    barcodeViewModelTitle = barcodeViewModel.getTitle();
                    // read barcodeViewModel.imageResources
                    barcodeViewModelImageResources = barcodeViewModel.getImage();
                    // read barcodeViewModel.active
                    barcodeViewModelActive = barcodeViewModel.isActive();
                }
                // read (barcodeViewModel.imageResources) != null
                barcodeViewModelImageResourcesJavaLangObjectNull = (barcodeViewModelImageResources) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.barcodeView.setCode(barcodeViewModelCode);
            TextViewBindingAdapter.setText(this.mboundView1, barcodeViewModelTitle);
            // The boolean passed here is the null check on the image list, not the list's size.
            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.recyclerView, barcodeViewModelImageResourcesJavaLangObjectNull);
            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.actionButton, barcodeViewModelActive);
        }
        // The listener is attached only on the setup pass. The button's visibility can change
        // later without it being re-attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // barcodeViewModel
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.BarcodeViewModel barcodeViewModel = this.barcodeViewModel;
        // detailsViewModel != null
        boolean detailsViewModelJavaLangObjectNull = false;
        // detailsViewModel
        io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel detailsViewModel = this.detailsViewModel;



        // detailsViewModel != null
        detailsViewModelJavaLangObjectNull = (detailsViewModel) != (null);
        // Only detailsViewModel is null-checked. barcodeViewModel may be null and is passed to
        // showMessage as it is.
        if (detailsViewModelJavaLangObjectNull) {




            detailsViewModel.showMessage(barcodeViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barcodeViewModel
        flag 1 (0x2L): detailsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
