/*
 * Abstract binding for the force-update screen. It exposes the app bar, the title and subtitle
 * texts and a Space, plus a ForceUpdateViewModel field. Instances come from bind on a view that is
 * already inflated.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.force_update.ForceUpdateViewModel;

public abstract class FragmentForceUpdateBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Space space;

    /**
     * No setter assigns this field here, so it stays null until a subclass sets it.
     */
    protected ForceUpdateViewModel mViewModel;

    protected FragmentForceUpdateBinding(Object bindingComponent, View view, int localFieldCount,
                                         AppBarLayout appBar, TextView titleText, TextView subtitleText,
                                         Space space) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.space = space;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static FragmentForceUpdateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForceUpdateBinding bind(View view, Object component) {
        // The cast assumes the view comes from the fragment_force_update layout.
        return (FragmentForceUpdateBinding) ViewDataBinding.bind(component, view, R.layout.fragment_force_update);
    }

}
