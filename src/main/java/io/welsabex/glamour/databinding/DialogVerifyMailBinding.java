/*
 * Abstract binding for the verify-mail dialog layout. It keeps final references to the dialog's
 * four buttons, barrier, three guidelines, code input, email input layout, icon and texts, plus a
 * nullable protected verify-mail view model slot. Instances come from bind, which attaches to an
 * already inflated root view instead of inflating one. Both bind overloads end in the library's
 * bind call keyed by the dialog_verify_mail layout id, and the result is cast to this type.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.VerifyMailViewModel;

public abstract class DialogVerifyMailBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;

    public final Barrier buttonBarrier;

    public final MaterialButton cancelButton;

    public final MaterialButton resendButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline centerGuideline;

    public final TextInputEditText codeInput;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView messageText;

    public final MaterialButton changeEmailButton;

    public final TextInputLayout emailInputLayout;

    public final TextView hintText;

    @Nullable
    protected VerifyMailViewModel profileViewModel;

    /**
     * Each view is stored exactly as passed. Three MaterialButtons and three Guidelines sit next
     * to each other in this list, so a swapped argument compiles fine and only shows up as the
     * wrong widget at run time.
     */
    protected DialogVerifyMailBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton confirmButton, Barrier buttonBarrier, MaterialButton cancelButton, MaterialButton resendButton, Guideline startGuideline, Guideline endGuideline, Guideline centerGuideline, TextInputEditText codeInput, ImageView iconImage, TextView titleText, TextView messageText, MaterialButton changeEmailButton, TextInputLayout emailInputLayout, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.buttonBarrier = buttonBarrier;
        this.cancelButton = cancelButton;
        this.resendButton = resendButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.centerGuideline = centerGuideline;
        this.codeInput = codeInput;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.changeEmailButton = changeEmailButton;
        this.emailInputLayout = emailInputLayout;
        this.hintText = hintText;
    }

    @NonNull
    public static DialogVerifyMailBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVerifyMailBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DialogVerifyMailBinding) bind(bindingComponent, root, R.layout.dialog_verify_mail);
    }
}
