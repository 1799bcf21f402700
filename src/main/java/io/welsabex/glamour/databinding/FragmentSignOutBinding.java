/*
 * Binding for the sign-out layout: a header image, two MaterialButtons, three TextViews and a
 * toolbar, with a protected SignOutViewModel slot set through the abstract setViewModel. inflate
 * supplies the default binding component to inflateWithComponent, which inflates
 * R.layout.fragment_sign_out and casts the result.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.auth.signout.vm.SignOutViewModel;

public abstract class FragmentSignOutBinding extends ViewDataBinding {
    public final ImageView header;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView hintText;

    public final Toolbar toolbar;

    /**
     * Assigned only by subclass code; setViewModel is abstract here.
     */
    protected SignOutViewModel viewModel;

    /**
     * obj is the binding component, view the root and i the local field count, all passed to
     * ViewDataBinding. The remaining views map in order to header, primaryButton, secondaryButton,
     * titleText, messageText, hintText and toolbar.
     */
    protected FragmentSignOutBinding(Object obj, View view, int i, ImageView imageView, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, TextView textView2, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.header = imageView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.titleText = textView;
        this.messageText = textView2;
        this.hintText = textView3;
        this.toolbar = toolbar;
    }

    /**
     * z is attachToRoot: when true, the inflated layout is added to viewGroup.
     */
    public static FragmentSignOutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignOutBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on R.layout.fragment_sign_out inflating to a FragmentSignOutBinding.
        return (FragmentSignOutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sign_out, viewGroup, z, obj);
    }

    /**
     * Implemented by a subclass; this class never writes viewModel itself.
     */
    public abstract void setViewModel(SignOutViewModel signOutViewModel);
}
