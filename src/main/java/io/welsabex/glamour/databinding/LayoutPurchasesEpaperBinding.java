/*
 * Binding base for an e-paper entry of the purchases list, exposing its title text and the bound
 * PurchasesItem. inflate creates it from R.layout.layout_purchases_epaper through
 * inflateWithComponent with the default data binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem;

public abstract class LayoutPurchasesEpaperBinding extends ViewDataBinding {
    public final TextView titleText;

    /**
     * No setter is declared here, so getItem returns whatever a subclass or this package assigned,
     * or null before that.
     */
    protected PurchasesItem item;

    protected LayoutPurchasesEpaperBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }

    /**
     * The boolean z is attachToRoot: when true, the inflated view is added to viewGroup.
     */
    public static LayoutPurchasesEpaperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPurchasesEpaperBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on R.layout.layout_purchases_epaper inflating to a
        // LayoutPurchasesEpaperBinding.
        return (LayoutPurchasesEpaperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_purchases_epaper, viewGroup, z, obj);
    }

    public PurchasesItem getItem() {
        return this.item;
    }

}
