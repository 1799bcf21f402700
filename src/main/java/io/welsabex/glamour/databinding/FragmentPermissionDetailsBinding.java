/*
 * Abstract binding for the permission details fragment layout. It covers an app bar with a
 * toolbar, a content area bounded by two guidelines, title and subtitle texts and three
 * NoToggleCheckBox rows. It also has a nullable protected slot for a deep-link view model. Callers
 * create it through inflate and then pass a view model to setViewModel, which each concrete
 * subclass must implement.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.editprofile.vm.DeepLinkViewModel;
import io.welsabex.glamour.widgets.NoToggleCheckBox;

public abstract class FragmentPermissionDetailsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final NoToggleCheckBox firstCheckBox;

    public final ConstraintLayout contentLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final TextView titleText;

    public final NoToggleCheckBox secondCheckBox;

    public final NoToggleCheckBox thirdCheckBox;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    @Nullable
    protected DeepLinkViewModel editProfileViewModel;

    /**
     * Three NoToggleCheckBox and two Guideline parameters are mixed in with other types, so
     * callers must keep this exact argument order; nothing checks it at run time.
     */
    protected FragmentPermissionDetailsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NoToggleCheckBox firstCheckBox, ConstraintLayout contentLayout, Guideline startGuideline, Guideline endGuideline, TextView titleText, NoToggleCheckBox secondCheckBox, NoToggleCheckBox thirdCheckBox, TextView subtitleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.firstCheckBox = firstCheckBox;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DeepLinkViewModel viewModel);

    @NonNull
    public static FragmentPermissionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPermissionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPermissionDetailsBinding) inflateInternal(inflater, R.layout.fragment_permission_details, root, attachToRoot, bindingComponent);
    }
}
