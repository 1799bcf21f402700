/*
 * Binds a favorite-product card to a Product and a ProductFavoritesListener. setProduct (bit 0x1)
 * and setFavoritesViewModel (bit 0x2) store their value and schedule a rebind. On the rebind,
 * executeBindings reads the product's title, formatted price, brand logo URL, first image, URL
 * title and sponsored flag and writes them into the views. The setup bit 0x4, set by
 * invalidateAll, attaches three click listeners and forces the checkbox checked. onViewClick reads
 * the listener and the product at click time and reports the product as added or removed,
 * depending on which view was tapped.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class FavoriteProductItemBindingImpl extends FavoriteProductsItemBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id-only map, so every slot in the 10-slot array comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final CheckBox mboundView8;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public FavoriteProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9. Slots 0, 1 and 8 stay in this class and the rest
        // go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FavoriteProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[7]
            );
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.brandText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets to the setup bit only, so the next pass attaches the listeners.
                // Because the product mask 0x5 includes 0x4, that pass also rewrites all product
                // views.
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
        // 18 is the product variable id and 2 is the favorites listener id. Any other id returns
        // false.
        if (18 == variableId) {
            setProduct((io.welsabex.glamour.repository.glamour.Product) variable);
        }
        else if (2 == variableId) {
            setFavoritesViewModel((io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavoritesViewModel(@Nullable io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesListener FavoritesViewModel) {
        // The listener is stored in mViewModel. Its bit 0x2 is in no mask tested by
        // executeBindings, because only onViewClick reads it.
        this.mViewModel = FavoritesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setProduct(@Nullable io.welsabex.glamour.repository.glamour.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTitle = null;
        List<io.welsabex.glamour.repository.glamour.ImageResource> productImages = null;
        java.lang.CharSequence productFormattedPrice = null;
        java.lang.String productUrlTitle = null;
        io.welsabex.glamour.repository.glamour.Brand productBrand = null;
        io.welsabex.glamour.repository.glamour.ImageResource productBrandLogo = null;
        java.lang.String productBrandLogoB = null;
        boolean productSponsored = false;
        io.welsabex.glamour.repository.glamour.Product product = mProduct;
        io.welsabex.glamour.repository.glamour.ImageResource productImagesIGetImages = null;


        // 0x5 is the product bit 0x1 or the setup bit 0x4. For example, after setProduct the flags
        // are 0x1, and 0x1 & 0x5 is non-zero, so the views are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null product every local stays null or false, so the texts are cleared,
                // no image is given and titleText is hidden. The chain brand, logo, URL is
                // null-guarded at each step. From the image list only element 0 is used: [a, b]
                // gives a, and an empty or null list gives null.
                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.formattedPrice
                    productFormattedPrice = io.welsabex.glamour.extensions.PriceFormattingKtKt.formatPriceWithDiscount(product.getPrice(), product.getPriceOriginal());
                    // read product.brand
                    productBrand = product.getBrand();
                    // read product.images
                    productImages = product.getImages();
                    // read product.urlTitle
                    productUrlTitle = product.getUrlTitle();
                    // read product.sponsored
                    productSponsored = product.isSponsored();
                }


                // read product.brand.logo
                productBrandLogo = (productBrand) != null ? productBrand.getLogo() : null;

                // read product.images.get(0)
                productImagesIGetImages = (productImages) != null && !productImages.isEmpty() ? productImages.get(0) : null;

                // read product.brand.logo.url
                productBrandLogoB = (productBrandLogo) != null ? productBrandLogo.getUrl() : null;
        }
        // The mask is the same as the read block above, so the views are written exactly when the
        // values were just recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText is not given text here; its visibility follows the sponsored flag through
            // setShown.
            io.welsabex.glamour.widgets.BindingAdapters.setShown(this.titleText, productSponsored);
            // The first image, or null, is handed to the Glide adapter together with the fixed
            // arguments shown.
            io.welsabex.glamour.glide.GlideBindingAdapters.loadImage(this.imageView, productImagesIGetImages, java.lang.Boolean.TRUE, java.lang.Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.brandText, productUrlTitle);
            // favoriteIcon is loaded from the brand logo URL, and brandText shows the product's
            // URL title.
            io.welsabex.glamour.glide.GlideBindingAdapters.loadUrl(this.favoriteIcon, productBrandLogoB, null, null, null);
            TextViewBindingAdapter.setText(this.priceText, productFormattedPrice);
            // originalPriceText receives the product title. priceText receives the combined
            // formatted price.
            TextViewBindingAdapter.setText(this.originalPriceText, productTitle);
        }
        // The checkbox is set checked only on the setup pass. A later setProduct does not re-check
        // it, so its state after a user toggle stays until invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, true);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesListener viewModel = mViewModel;
        // product
        io.welsabex.glamour.repository.glamour.Product product = mProduct;



        // The listener and the product are copied to locals first. A null listener turns the click
        // into a no-op, while a null product is passed to the listener as it is.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapping the checkbox (3) and tapping the container (2) both report a
                    // removal. Tapping the inner layout (1) reports an addition.
                    viewModel.onProductRemoved(product);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onProductAdded(product);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onProductRemoved(product);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): favoritesViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
