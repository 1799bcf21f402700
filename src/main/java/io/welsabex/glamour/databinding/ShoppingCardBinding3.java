/*
 * Binds one shopping card item: a product image, a colored action button with its text, and four
 * click targets that call into the shopping card view model. setItemViewModel and
 * setSummaryViewModel store their objects and set dirty bits 1 and 2. executeBindings reads and
 * clears the bits, attaches the listeners on a full pass, and refreshes the item content when the
 * card item or everything is dirty. Clicks read the current fields at tap time, so a missing view
 * model makes every click do nothing. No LiveData is observed.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;

public class ShoppingCardBinding3 extends ShoppingCardLayoutBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener addCallback;
    private final View.OnClickListener removeCallback;
    private final View.OnClickListener detailsCallback;
    private final View.OnClickListener checkoutCallback;
    /**
     * Bits: 1 is the item view model, 2 the card item and 4 a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, description and terms texts have no binding expressions, so they are found by
        // id into slots 6, 7 and 8.
        sViewsWithIds.put(de.lanvevio.android.R.id.txt_title, 6);
        sViewsWithIds.put(de.lanvevio.android.R.id.txt_card_description, 7);
        sViewsWithIds.put(de.lanvevio.android.R.id.txt_terms_card, 8);
    }

    public ShoppingCardBinding3(DataBindingComponent component, View view) {
        // Nine slots, from 0 for the root through 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private ShoppingCardBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable slots, so onFieldChange never reports a change.
        super(component, view, 0,  (Button) bindings[5], (ImageButton) bindings[1], (Button) bindings[4], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.checkoutButton.setTag(null);
        this.removeButton.setTag(null);
        this.continueButton.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(view);
        // Source ids: 3 calls onPurchaseRequested, 4 calls openPurchaseHelp, 1 calls notifyMessage
        // and 2 calls openShop, as handled in onViewClick.
        this.addCallback = new ClickListener(this, 3);
        this.removeCallback = new ClickListener(this, 4);
        this.detailsCallback = new ClickListener(this, 1);
        this.checkoutCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 belongs to both masks, so the first pass attaches all listeners and fills the
            // content.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 selects the shopping card view model and 7 the card item; any other id returns
        // false.
        if (33 == variableId) {
            setItemViewModel((ShoppingCardViewModel) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setSummaryViewModel((ShoppingCardItem) variable);
        }
        return true;
    }

    @Override
    public void setSummaryViewModel(ShoppingCardItem summaryViewModel) {
        // Bit 2 together with bit 4 makes up mask 6, so a new card item refreshes the button
        // color, the button text and the image.
        this.summaryViewModel = summaryViewModel;
        synchronized(this) {
                this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(ShoppingCardViewModel itemViewModel) {
        // Bit 1 is not tested in executeBindings, because the view model is used only from
        // onViewClick.
        this.itemViewModel = itemViewModel;
        synchronized(this) {
                this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        boolean hasItemViewModel;
        // Dispatches by nested source id checks; ids other than 1 to 4 do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ShoppingCardViewModel shoppingCardViewModel2 = this.itemViewModel;
                    ShoppingCardItem shoppingCardItem2 = this.summaryViewModel;
                    boolean hasItemViewModel2 = shoppingCardViewModel2 != null;
                    if (hasItemViewModel2) {
                        shoppingCardViewModel2.onPurchaseRequested(shoppingCardItem2);
                    }
                } else if (sourceId == 4) {
                    ShoppingCardViewModel shoppingCardViewModel3 = this.itemViewModel;
                    ShoppingCardItem shoppingCardItem3 = this.summaryViewModel;
                    boolean hasItemViewModel3 = shoppingCardViewModel3 != null;
                    // Source 4 needs both objects because it passes the value of the card item's
                    // getIapId, while source 3 passes the card item even when it is null.
                    if ((hasItemViewModel3) && (shoppingCardItem3 != null)) {
                        shoppingCardViewModel3.openPurchaseHelp(shoppingCardItem3.getIapId());
                    }
                }
            } else {
                ShoppingCardViewModel shoppingCardViewModel4 = this.itemViewModel;
                hasItemViewModel = shoppingCardViewModel4 != null;
                if (hasItemViewModel) {
                    shoppingCardViewModel4.openShop();
                }
            }
        } else {
            ShoppingCardViewModel shoppingCardViewModel5 = this.itemViewModel;
            hasItemViewModel = shoppingCardViewModel5 != null;
            if (hasItemViewModel) {
                shoppingCardViewModel5.notifyMessage();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int buttonBackground;
        String buttonText;
        ImageResource productImage;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        buttonBackground = 0;
        buttonText = null;
        productImage = null;
        ShoppingCardItem shoppingCardItem = this.summaryViewModel;
        // Example: a null card item leaves the background at 0, the text null and the image null,
        // and these are still written because write mask 6 is set.
        if ((6 & dirtyFlags) != 0) {
            if (shoppingCardItem != null) {
                productImage = shoppingCardItem.getImageUrl();
                buttonBackground = shoppingCardItem.getColor();
                buttonText = shoppingCardItem.getActionText();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Wiring as set here: checkoutButton reaches source 4, removeButton source 1,
            // continueButton source 3 and priceText source 2.
            this.checkoutButton.setOnClickListener(this.removeCallback);
            this.removeButton.setOnClickListener(this.detailsCallback);
            this.continueButton.setOnClickListener(this.addCallback);
            this.priceText.setOnClickListener(this.checkoutCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            // setBackgroundTintList exists from API 21, so older devices skip the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // convertColorToColorStateList wraps the single color int in a state list; a color
                // of 0 gives a fully transparent tint.
                this.continueButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackground));
            }
            TextViewBindingAdapter.setText(this.continueButton, buttonText);
            ImageLoadersKt.loadImageFromModel(this.productImage, productImage, null, Boolean.TRUE, null);
        }
    }
}
