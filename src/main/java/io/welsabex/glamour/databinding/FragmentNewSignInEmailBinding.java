/*
 * Binding for the email sign-in layout, holding two buttons, the email input and its
 * TextInputLayout, title, description and error texts, and two toolbars. Views are fixed at
 * construction from positional arguments, and the static bind methods attach to a view that is
 * already inflated rather than inflating one.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.new_sign_in_email.NewSignInEmailViewModel;

public abstract class FragmentNewSignInEmailBinding extends ViewDataBinding {

    /**
     * Protected with no setter in this class, so only a subclass fills it.
     */
    protected NewSignInEmailViewModel signInViewModel;

    public final MaterialButton nextButton;

    public final TextInputEditText emailInput;

    public final TextView titleText;

    public final TextView descriptionText;

    public final Toolbar toolbar;

    public final MaterialButton continueButton;

    public final TextInputLayout emailLayout;

    public final TextView errorText;

    public final Toolbar secondaryToolbar;

    /**
     * Arguments map one-to-one onto the fields of the same names, so callers must pass views in
     * exactly this order. Swapping two arguments of the same type, such as toolbar and
     * secondaryToolbar or two of the TextViews, still compiles but wires the wrong view.
     */
    protected FragmentNewSignInEmailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton nextButton, TextInputEditText emailInput,
            TextView titleText, TextView descriptionText, Toolbar toolbar,
            MaterialButton continueButton, TextInputLayout emailLayout, TextView errorText,
            Toolbar secondaryToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.continueButton = continueButton;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.secondaryToolbar = secondaryToolbar;
    }

    /**
     * Supplies the default binding component, which may differ from one set up elsewhere, and
     * defers to the two-argument overload.
     */
    public static FragmentNewSignInEmailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewSignInEmailBinding bind(View view,
            Object bindingComponent) {
        // If the binding found for the view is not a FragmentNewSignInEmailBinding, the cast
        // throws ClassCastException.
        return (FragmentNewSignInEmailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_new_sign_in_email);
    }
}
