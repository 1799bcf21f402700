/*
 * Holds the views of a registration details form: first name, last name and email inputs, each
 * inside its TextInputLayout. It also holds a newsletter checkbox, a submit button, a loading
 * animation, a toolbar with a back button and title, and four guidelines. A subclass implements
 * setViewModel to bind a RegistrationDetailsViewModel. The static inflate helpers create the
 * layout with the default binding component and return it typed as this class.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.registration_details.RegistrationDetailsViewModel;

public abstract class FragmentRegistrationDetailsBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final LottieAnimationView loadingAnimation;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline midGuideline;
    public final Guideline endGuideline;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText lastNameInput;
    public final CheckBox newsletterCheckBox;
    public final ImageButton backButton;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextView titleView;
    public final Toolbar toolbar;

    /**
     * Each view is supplied by the subclass and kept in a final field. Callers can therefore reach
     * the form widgets directly, for example to read an input's text.
     */
    protected FragmentRegistrationDetailsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, LottieAnimationView loadingAnimation, TextInputLayout firstNameLayout, TextInputEditText firstNameInput, Guideline startGuideline, Guideline topGuideline, Guideline midGuideline, Guideline endGuideline, TextInputLayout lastNameLayout, TextInputEditText lastNameInput, CheckBox newsletterCheckBox, ImageButton backButton, TextInputLayout emailLayout, TextInputEditText emailInput, TextView titleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.loadingAnimation = loadingAnimation;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.midGuideline = midGuideline;
        this.endGuideline = endGuideline;
        this.lastNameLayout = lastNameLayout;
        this.lastNameInput = lastNameInput;
        this.newsletterCheckBox = newsletterCheckBox;
        this.backButton = backButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract here, so the concrete binding decides how the views react to the view model.
     */
    public abstract void setViewModel(RegistrationDetailsViewModel viewModel);

    public static FragmentRegistrationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Differs from the four-argument overload only in supplying DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegistrationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_registration_details through inflateInternal. The cast relies
        // on that layout producing a binding of this type.
        return (FragmentRegistrationDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration_details, root, attachToRoot, component);
    }

    /**
     * Starts null. Nothing in this class writes it, so only a subclass can fill it.
     */
    protected RegistrationDetailsViewModel viewModel = null;

}
