/*
 * Abstract binding for the registration-done screen. It exposes the Lottie animation, the
 * newsletter checkbox, the info and submit buttons, three texts and the toolbar, plus a
 * RegistrationDoneViewModel variable. A concrete subclass supplies the views through the
 * constructor and implements setViewModel. Callers obtain an instance through inflate, which
 * builds the binding registered for R.layout.fragment_registration_done.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel;

public abstract class FragmentRegistrationDoneBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final CheckBox newsletterCheckBox;

    public final ImageButton infoButton;

    public final MaterialButton submitButton;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView hintText;

    public final Toolbar toolbar;

    /**
     * Nothing in this class assigns the model; it stays null until the subclass's setViewModel
     * runs.
     */
    protected RegistrationDoneViewModel mViewModel;

    protected FragmentRegistrationDoneBinding(Object bindingComponent, View view, int localFieldCount,
                                              LottieAnimationView animationView, CheckBox newsletterCheckBox,
                                              ImageButton infoButton, MaterialButton submitButton,
                                              TextView titleText, TextView messageText, TextView hintText,
                                              Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.animationView = animationView;
        this.newsletterCheckBox = newsletterCheckBox;
        this.infoButton = infoButton;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RegistrationDoneViewModel viewModel);

    /**
     * Uses the app-wide default DataBindingComponent; root and attachToRoot have the same meaning
     * as in LayoutInflater.inflate.
     */
    public static FragmentRegistrationDoneBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegistrationDoneBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot,
                                                          Object component) {
        // The cast relies on inflateInternal returning the binding class generated for this layout
        // id.
        return (FragmentRegistrationDoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration_done, root, attachToRoot, component);
    }

}
