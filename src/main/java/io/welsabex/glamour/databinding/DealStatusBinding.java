/*
 * Binds a deal status row through three variables, each with its own dirty bit. executeBindings
 * updates only the views whose bits are set. Each setter stores its value, marks its bit, notifies
 * the property id and asks for a rebind. executeBindings takes the bits out under the lock and
 * maps them onto views through the masks 0x9, 0x8 and 0xa. The root click listener is built once
 * in the constructor and attached on the initial pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.feature.deals.vm.DealsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

/**
 * Binds a deal status row: isLoading toggles imageView, dealsViewModel fills the texts, and a root
 * click hands the deal to this.viewModel.bindDealsCallback.
 */
public class DealStatusBinding extends DealsBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * barrierStart and barrierEnd have ids but no binding tag, so mapBindings finds them by id and
     * puts them in slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrierStart, 5);
        sViewsWithIds.put(R.id.barrierEnd, 6);
    }
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;

    public DealStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root, slots 1 to 4 are the tagged views and slots 5 and 6 are
        // the barriers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DealStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The barriers are only handed to the superclass; they get no setTag call below because
        // mapBindings found them by id, not by tag.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (Barrier) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone falls inside all three masks 0x9, 0x8 and 0xa, so the first pass fills
            // every view and attaches the root listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            // The cast unboxes to boolean, so a null value for id 15 throws NullPointerException;
            // any id other than 15, 33 or 1 returns false.
            setSelectedState((Boolean) variable);
        }
        else if (33 == variableId) {
            setDealItem((DealViewItem.DealViewModel) variable);
        }
        else if (1 == variableId) {
            setDealsListener((DealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDealsListener(DealsViewModel DealsListener) {
        this.viewModel = DealsListener;
        synchronized(this) {
            // 0x4 lies outside every mask in executeBindings, because the listener is read only in
            // onViewClick; the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSelectedState(boolean SelectedState) {
        this.isLoading = SelectedState;
        synchronized(this) {
            // 0x1 is covered only by mask 0x9, so this refreshes just the visibility of imageView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setDealItem(DealViewItem.DealViewModel DealItem) {
        this.dealsViewModel = DealItem;
        synchronized(this) {
            // 0x2 is covered by mask 0xa, which refreshes the two texts, the visibility of
            // titleView and the selected state of priceView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        DealViewItem.DealViewModel viewModel = dealsViewModel;
        DealsViewModel listener = this.viewModel;

        // With no listener set, the click is dropped; a null deal is passed on as it is.
        if (listener != null) {
            listener.bindDealsCallback(viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsSelected = false;
        String viewModelDealDescription = null;
        String viewModelTitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once after the bits are taken, so a setter that races with this
        // pass takes effect on the next one.
        boolean selectedState = isLoading;
        DealViewItem.DealViewModel viewModel = dealsViewModel;
        // With a null deal the texts stay null and isSponsored stays false, so titleView is hidden
        // and priceView is left unselected.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            viewModelTitle = viewModel.getTitle();
            viewModelIsSelected = viewModel.isSponsored();
            viewModelDealDescription = viewModel.getSubtitle();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The visibility of imageView follows the isLoading value set through
            // setSelectedState.
            ViewExtensionsKt.setVisibleOrGone(this.imageView, selectedState);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.titleView, viewModelIsSelected);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDealDescription);
            TextViewBindingAdapter.setText(this.priceView, viewModelTitle);
            this.priceView.setSelected(viewModelIsSelected);
        }
    }

    /* dirty flags:
        0x1L: selectedState
        0x2L: dealItem
        0x4L: listener
        0x8L: initial binding
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
