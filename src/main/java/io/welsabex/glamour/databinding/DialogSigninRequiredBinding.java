/*
 * Data binding for the dialog_signin_required layout, which offers sign-in and sign-up. It exposes
 * the header image, title, intro text, the two buttons and a close button, along with the barrier
 * and two guidelines that lay the content out. It holds no view model. inflate creates the binding
 * with DataBindingUtil's default component by going through inflateWithComponent.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public abstract class DialogSigninRequiredBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageButton closeButton;
    public final Guideline contentEnd;
    public final Guideline contentStart;
    public final ImageView header;
    public final TextView introText;
    public final MaterialButton signinButton;
    public final MaterialButton signupButton;
    public final TextView title;

    /**
     * The generic parameter names map by position: the first Guideline becomes contentEnd and the
     * second contentStart, the first TextView becomes introText and the last becomes title, and
     * the first MaterialButton becomes signinButton.
     */
    protected DialogSigninRequiredBinding(Object obj, View view, int i, Barrier barrier, ImageButton imageButton, Guideline guideline, Guideline guideline2, ImageView imageView, TextView textView, MaterialButton materialButton, MaterialButton materialButton2, TextView textView2) {
        super(obj, view, i);
        this.barrier = barrier;
        this.closeButton = imageButton;
        this.contentEnd = guideline;
        this.contentStart = guideline2;
        this.header = imageView;
        this.introText = textView;
        this.signinButton = materialButton;
        this.signupButton = materialButton2;
        this.title = textView2;
    }

    /**
     * z is attachToRoot: when true the inflated view is added to viewGroup.
     */
    public static DialogSigninRequiredBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSigninRequiredBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on R.layout.dialog_signin_required inflating to a DialogSigninRequiredBinding.
        return (DialogSigninRequiredBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_signin_required, viewGroup, z, obj);
    }
}
