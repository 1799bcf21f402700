/*
 * Data binding for the fragment_error layout, whose only named view is the app bar; it holds the
 * ErrorViewModel for the layout's expressions. bind wraps an already inflated view using
 * DataBindingUtil's default component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.error.vm.ErrorViewModel;

public abstract class FragmentErrorBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    protected ErrorViewModel viewModel;

    protected FragmentErrorBinding(Object obj, View view, int i, AppBarLayout appBarLayout) {
        super(obj, view, i);
        this.appBar = appBarLayout;
    }

    public static FragmentErrorBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorBinding bindWithComponent(View view, Object obj) {
        // The view must be the root of fragment_error for the cast to hold.
        return (FragmentErrorBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_error);
    }
}
