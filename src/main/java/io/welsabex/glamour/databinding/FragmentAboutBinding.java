/*
 * Abstract binding for the about screen. It exposes the app bar, content layout, toolbar and
 * CallbackWebView, and holds an AboutViewModel variable for subclasses to bind. Its bind methods
 * attach to a view that already exists instead of inflating a new one.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.AboutViewModel;
import io.welsabex.glamour.widgets.CallbackWebView;

@SuppressWarnings("unchecked")
public abstract class FragmentAboutBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout contentLayout;

    public final Toolbar toolbar;

    public final CallbackWebView webView;
    /**
     * Only held here; the concrete subclass writes it.
     */
    protected AboutViewModel mSettingsViewModel;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout contentLayout, Toolbar toolbar, CallbackWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static FragmentAboutBinding bind(View view) {
        // Delegates to the overload below with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(View view, Object component) {
        // Binds against the fragment_about layout id and casts the result to this type.
        return (FragmentAboutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about);
    }
}
