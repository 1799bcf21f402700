/*
 * Gives typed access to the views of the edit-profile screen: an app bar with a toolbar, text
 * inputs and their TextInputLayout fields, two check boxes, a clear button and a title inside a
 * scroll view. Instances come from bind, which wraps a view that is already inflated by calling
 * the data binding runtime. The view fields are fixed at construction, and a protected view model
 * field is available to subclasses.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextInputEditText nameInput;
    public final CheckBox termsCheckBox;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final ImageButton clearButton;
    public final TextView titleText;
    public final ScrollView scrollView;
    public final CheckBox newsletterCheckBox;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout countryLayout;
    public final Toolbar toolbar;
    /**
     * Protected and not final, so unlike the view fields it can change after construction.
     */
    protected EditProfileViewModel viewModel;

    /**
     * fieldId is the count of observable slots passed to ViewDataBinding, and each view argument
     * is stored as given.
     */
    protected FragmentEditProfileBinding(Object component, View view, int fieldId, AppBarLayout appBar2, TextInputEditText nameInput2, CheckBox termsCheckBox2, TextInputEditText emailInput2, TextInputEditText phoneInput2, TextInputEditText addressInput2, TextInputEditText cityInput2, ImageButton clearButton2, TextView titleText2, ScrollView scrollView2, CheckBox newsletterCheckBox2, TextInputLayout firstNameLayout2, TextInputLayout lastNameLayout2, TextInputLayout emailLayout2, TextInputLayout phoneLayout2, TextInputLayout addressLayout2, TextInputLayout cityLayout2, TextInputLayout zipLayout2, TextInputLayout countryLayout2, Toolbar toolbar2) {
        super(component, view, fieldId);
        this.appBar = appBar2;
        this.nameInput = nameInput2;
        this.termsCheckBox = termsCheckBox2;
        this.emailInput = emailInput2;
        this.phoneInput = phoneInput2;
        this.addressInput = addressInput2;
        this.cityInput = cityInput2;
        this.clearButton = clearButton2;
        this.titleText = titleText2;
        this.scrollView = scrollView2;
        this.newsletterCheckBox = newsletterCheckBox2;
        this.firstNameLayout = firstNameLayout2;
        this.lastNameLayout = lastNameLayout2;
        this.emailLayout = emailLayout2;
        this.phoneLayout = phoneLayout2;
        this.addressLayout = addressLayout2;
        this.cityLayout = cityLayout2;
        this.zipLayout = zipLayout2;
        this.countryLayout = countryLayout2;
        this.toolbar = toolbar2;
    }

    /**
     * Binds an existing view with the default component; the view is expected to be the root
     * inflated from fragment_edit_profile.
     */
    public static FragmentEditProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditProfileBinding bind(View view, Object obj) {
        // Passes the layout id to the runtime, which picks the concrete binding class, and casts
        // the result to this abstract type.
        return (FragmentEditProfileBinding) ViewDataBinding.bind(obj, view, de.lanvevio.android.R.layout.fragment_edit_profile);
    }
}
