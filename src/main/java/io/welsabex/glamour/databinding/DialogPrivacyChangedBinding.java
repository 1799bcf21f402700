/*
 * Data binding for the dialog_privacy_changed layout: it holds the dialog's checkbox, image, close
 * button, message text, two buttons and title, plus the ProfileViewModel2 that its expressions
 * read. Callers get an instance through inflate, which inflates the layout and lets the data
 * binding mapper create the concrete subclass; setViewModel then hands over the model.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel2;

public abstract class DialogPrivacyChangedBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final ImageButton closeButton;
    public final TextView intro;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TextView titleText;
    protected ProfileViewModel2 viewModel;

    protected DialogPrivacyChangedBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView imageView, ImageButton closeButton, TextView messageText, MaterialButton positiveButton, MaterialButton negativeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.closeButton = closeButton;
        // The messageText parameter is stored in the field named intro, so code that reads the
        // message view uses intro.
        this.intro = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ProfileViewModel2 ProfileViewModel2);

    public static DialogPrivacyChangedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component set as DataBindingUtil's default, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyChangedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the mapper returns this binding class for
        // R.layout.dialog_privacy_changed.
        return (DialogPrivacyChangedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_changed, root, attachToRoot, component);
    }
}
