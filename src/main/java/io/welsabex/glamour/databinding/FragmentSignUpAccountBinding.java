/*
 * Abstract binding for the sign-up account fragment layout. It holds email and password fields
 * with their input layouts, next and back buttons, title and footer texts, a toolbar, and a
 * nullable protected slot for the sign-up view model. It is created through inflate and receives
 * its view model through setViewModel, which each concrete subclass must implement.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel;

public abstract class FragmentSignUpAccountBinding extends ViewDataBinding {

    public final MaterialButton nextButton;

    public final MaterialButton backButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextView titleText;

    public final TextInputLayout emailInputLayout;

    public final TextInputLayout passwordInputLayout;

    public final TextView footerText;

    public final Toolbar toolbar;

    @Nullable
    protected SignUpViewModel signUpViewModel;

    /**
     * The two TextInputEditText and two TextInputLayout parameters share types and are easy to
     * swap. In each pair the email one comes before the password one.
     */
    protected FragmentSignUpAccountBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton nextButton, MaterialButton backButton, TextInputEditText emailInput, TextInputEditText passwordInput, TextView titleText, TextInputLayout emailInputLayout, TextInputLayout passwordInputLayout, TextView footerText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    @NonNull
    public static FragmentSignUpAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignUpAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSignUpAccountBinding) inflateInternal(inflater, R.layout.fragment_sign_up_account, root, attachToRoot, bindingComponent);
    }
}
