/*
 * Binding for the sign-in layout: three MaterialButtons, a CheckBox, a password input and its
 * layout, title, description and footer texts, and two toolbars, plus a protected SignInViewModel.
 * It is created by inflating R.layout.fragment_sign_in. The three-argument inflate adds the
 * default binding component and delegates to the four-argument form, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {

    /**
     * Only subclass code can assign it. This class declares setViewModel without a body.
     */
    protected SignInViewModel signInViewModel;

    public final MaterialButton primaryButton;

    public final CheckBox rememberCheckBox;

    public final MaterialButton secondaryButton;

    public final TextInputEditText passwordInput;

    public final TextView titleText;

    public final TextView descriptionText;

    public final Toolbar toolbar;

    public final MaterialButton signInButton;

    public final TextInputLayout passwordLayout;

    public final TextView footerText;

    public final Toolbar secondaryToolbar;

    /**
     * Eleven views follow the ViewDataBinding arguments, in the same order as the assignments
     * below. Three MaterialButtons, three TextViews and two Toolbars share types, so a misordered
     * call compiles but wires the wrong views.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, CheckBox rememberCheckBox, MaterialButton secondaryButton,
            TextInputEditText passwordInput, TextView titleText, TextView descriptionText,
            Toolbar toolbar, MaterialButton signInButton, TextInputLayout passwordLayout,
            TextView footerText, Toolbar secondaryToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.rememberCheckBox = rememberCheckBox;
        this.secondaryButton = secondaryButton;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.signInButton = signInButton;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
        this.secondaryToolbar = secondaryToolbar;
    }

    public abstract void setViewModel(SignInViewModel viewModel);

    /**
     * root may be null. When attachToRoot is true, the inflated view is added to root, as
     * LayoutInflater does.
     */
    public static FragmentSignInBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A binding of another type from inflateInternal makes this cast throw ClassCastException.
        return (FragmentSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, bindingComponent);
    }
}
