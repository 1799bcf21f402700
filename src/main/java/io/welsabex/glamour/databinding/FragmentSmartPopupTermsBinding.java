/*
 * Abstract binding for the smart popup terms screen, with terms text, privacy text and a toolbar.
 * It has a NavigationViewModel field that a subclass sets through setViewModel. The static inflate
 * helpers create the fragment_smart_pop_up_terms layout with the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.smart_popup.NavigationViewModel;

public abstract class FragmentSmartPopupTermsBinding extends ViewDataBinding {

    public final TextView termsText;
    public final TextView privacyText;
    public final Toolbar toolbar;

    /**
     * Stores the three views in final fields after the base constructor has recorded the
     * component, root and field count.
     */
    protected FragmentSmartPopupTermsBinding(Object bindingComponent, View root, int localFieldCount, TextView termsText, TextView privacyText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NavigationViewModel viewModel);

    public static FragmentSmartPopupTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartPopupTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The three-argument overload passes DataBindingUtil's default component here. The result
        // of inflateInternal is cast to this type.
        return (FragmentSmartPopupTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_pop_up_terms, root, attachToRoot, component);
    }

    protected NavigationViewModel viewModel = null;

}
