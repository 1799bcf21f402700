/*
 * Abstract data binding for a layout with a primary button, a close button and a title text; a
 * generated subclass implements the setters, which supply the two click listeners and the
 * TextState that the layout's expressions read.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.shared.TextState;

public abstract class ConnectionLayoutBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;

    public final ImageButton closeButton;

    public final TextView titleText;

    protected View.OnClickListener clickListener;

    protected View.OnClickListener closeListener;

    protected TextState viewModel;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then keeps the three views that the layout names.
     */
    protected ConnectionLayoutBinding(Object obj, View view, int i, MaterialButton materialButton, ImageButton imageButton, TextView textView) {
        super(obj, view, i);
        this.primaryButton = materialButton;
        this.closeButton = imageButton;
        this.titleText = textView;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setCloseListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(TextState textState);
}
