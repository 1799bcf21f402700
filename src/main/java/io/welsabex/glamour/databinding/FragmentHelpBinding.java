/*
 * Declares the help screen's views and an AboutViewModel field, and binds an already inflated
 * fragment_help view through the data binding library, returning the binding it creates.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.AboutViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final TextView titleText;
    public final Toolbar toolbar;
    protected AboutViewModel viewModel;

    protected FragmentHelpBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialButton materialButton, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.button = materialButton;
        this.titleText = textView;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static FragmentHelpBinding bind(View view, Object obj) {
        return (FragmentHelpBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_help);
    }

    /**
     * Uses the app-wide default binding component; the other overload is deprecated and takes the
     * component explicitly.
     */
    public static FragmentHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
