/*
 * Binding base for the general error layout: image, header, message text and an action container,
 * filled from an ErrorDisplayData that a subclass's setErrorData stores.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;

public abstract class LayoutGeneralErrorBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    public final LinearLayout actionContainer;
    public final TextView headerView;
    protected ErrorDisplayData errorData;

    public abstract void setErrorData(ErrorDisplayData errorDisplayData);

    /**
     * Arguments map by position: the first TextView becomes headerView and the last one textView,
     * with the LinearLayout as actionContainer.
     */
    protected LayoutGeneralErrorBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.actionContainer = linearLayout;
        this.headerView = textView;
        this.imageView = imageView;
        this.textView = textView2;
    }
}
