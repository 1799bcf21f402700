/*
 * Binds a details footer, made of a status text, a name text and two material buttons, to a card
 * item and a details view model. Setters set dirty bits and request a rebind. executeBindings
 * copies the card's activate text, button text, name and colour into the views, and hides the
 * button and the name when their text is blank. Three click listeners with ids 1 to 3 all go to
 * onViewClick, which dispatches on the id to a view model call and reads the view model and card
 * when the click arrives.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;

public class DetailsActionsBinding2 extends DetailsFooterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Id 2, attached to purchaseButton, leads to showDetails with the current card.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Id 3, attached to activateButton, leads to openDetails with the current card.
     */
    private final View.OnClickListener thirdClickListener;

    /**
     * Id 1, attached to statusText, leads to showLoading.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * Dirty bits: 0x1 means the card item changed, 0x2 the view model changed, and 0x4 a full
     * rebind from invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout constraintRoot;

    public DetailsActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are the root constraint layout at 0 and the four views passed to the
        // parent at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailsActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.statusText.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.purchaseButton.setTag(null);
        this.nameText.setTag(null);
        this.activateButton.setTag(null);
        setRootTag(root);
        // Each id must match a case in onViewClick; an id with no case is silently ignored.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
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
            dirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setDetailsViewModel((DetailsViewModel) variable);
        }
        else if (33 == variableId) {
            setDetailsItem((DetailViewModel.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Bit 0x2 is outside both masks tested in executeBindings, because the view model is used only
     * in onViewClick.
     */
    public void setDetailsViewModel(DetailsViewModel DetailsViewModel) {
        this.viewModel = DetailsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDetailsItem(DetailViewModel.CardViewModel DetailsItem) {

        this.cardViewModel = DetailsItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int view, View callbackArg_0) {
        switch(view) {
            case 1: {
                DetailsViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                // With no view model the click is dropped; the same holds in each case below.
                if (viewModelNonNull) {
                    viewModel.showLoading();
                }
                return;
            }
            case 2: {
                // The card is read when the click arrives and may be null, in which case it is
                // passed through unchanged.
                DetailViewModel.CardViewModel cardViewModel = this.cardViewModel;
                DetailsViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.showDetails(cardViewModel);
                }
                return;
            }
            case 3: {
                DetailViewModel.CardViewModel cardViewModel = this.cardViewModel;
                DetailsViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.openDetails(cardViewModel);
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String detailsItemActivateTextGet = null;
        java.lang.String detailsItemBtnTextGet = null;
        java.lang.String detailsItemCardNameGet = null;
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CardViewModel cardViewModel = null;
        int detailsItemColorGet = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel.CardViewModel detailsItem1 = this.cardViewModel;
        // Mask 0x5 is card changed or full rebind; a view model change alone (0x2) leaves the
        // texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null card every string stays null and the colour stays 0, so both visibility
            // checks hide their views.
            if (detailsItem1 != null) {
                detailsItemActivateTextGet = detailsItem1.getActivateText();
                cardViewModel = detailsItem1;
                detailsItemBtnTextGet = cardViewModel.getBtnText();
                detailsItemCardNameGet = cardViewModel.getCardName();
                detailsItemColorGet = cardViewModel.getColor();
            }
        }
        // The listeners never change, so they are attached only on the full rebind after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.statusText.setOnClickListener(this.firstClickListener);
            this.purchaseButton.setOnClickListener(this.secondClickListener);
            this.activateButton.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, detailsItemActivateTextGet);
            TextViewBindingAdapter.setText(this.purchaseButton, detailsItemBtnTextGet);
            // Visibility follows the same string just set as the text: null or blank hides the
            // purchase button.
            ViewBindingAdaptersKt.setVisibleIfNotBlank(this.purchaseButton, detailsItemBtnTextGet);
            TextViewBindingAdapter.setText(this.nameText, detailsItemCardNameGet);
            ViewBindingAdaptersKt.setVisibleIfNotBlank(this.nameText, detailsItemCardNameGet);
            // setBackgroundTintList exists on views only from API 21, so older builds keep the
            // tint from the layout. A colour of 0 from a null card becomes a fully transparent
            // tint.
            if ((ViewDataBinding.getBuildSdkInt()) >= 21) {
                this.purchaseButton.setBackgroundTintList(Converters.convertColorToColorStateList(detailsItemColorGet));
            }
        }
    }
}
