/*
 * Abstract binding base for a layout with an icon image and an action button. It holds the bound
 * ResourceStatus and a click listener in protected fields. Subclasses must implement both setters;
 * the base itself only keeps the views and the two fields.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.legacy.core.ResourceStatus;

public abstract class LegacyActionBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final MaterialButton actionButton;

    protected ResourceStatus legacyItem;

    protected View.OnClickListener clickHandler;

    protected LegacyActionBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage, MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    public abstract void setLegacyItem(ResourceStatus legacyItem);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
