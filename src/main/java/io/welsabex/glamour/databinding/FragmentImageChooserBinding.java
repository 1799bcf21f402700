/*
 * Holds the image chooser's list and title, which a subclass constructor passes in, and inflates
 * fragment_image_chooser through the data binding framework. The three-argument inflate forwards
 * to the four-argument one with DataBindingUtil's default component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

/**
 * Binding for the image chooser layout. It holds no variables, only the list and the title view.
 */
public abstract class FragmentImageChooserBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Views are assigned in parameter order, so a subclass must pass the list before the title.
     */
    protected FragmentImageChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static FragmentImageChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImageChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because fragment_image_chooser inflates to this binding type. root
        // and attachToRoot mean what they mean for LayoutInflater.inflate.
        return (FragmentImageChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_chooser, root, attachToRoot, component);
    }
}
