/*
 * Declares the settings screen's views and a SettingsViewModel field, and binds an already
 * inflated fragment_settings view through the data binding library.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;
    protected SettingsViewModel viewModel;

    /**
     * The title text arrives before the recycler view, unlike the field order.
     */
    protected FragmentSettingsBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static FragmentSettingsBinding bind(View view, Object obj) {
        return (FragmentSettingsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_settings);
    }

    public static FragmentSettingsBinding bind(View view) {
        // Delegates with the default binding component to the deprecated overload, which casts the
        // library's result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
