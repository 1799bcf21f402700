/*
 * Abstract binding for the filter sheet layout, with a close button, a title and the filter list.
 * Subclasses implement the view model and click listener setters. The static inflate helpers
 * create the layout with the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.filter.vm.FilterViewModel;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final ConstraintLayout filterSheet;
    public final RecyclerView filterList;
    public final TextView titleView;

    /**
     * The layout's ConstraintLayout argument is stored as filterSheet.
     */
    protected FragmentFilterBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, ConstraintLayout constraintLayout, RecyclerView filterList, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.filterSheet = constraintLayout;
        this.filterList = filterList;
        this.titleView = titleView;
    }

    public abstract void setViewModel(FilterViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one. root and
        // attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_filter through ViewDataBinding.inflateInternal and casts the
        // result to this type.
        return (FragmentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
    }

    /**
     * Both fields start null. Nothing in this class assigns them, so only a subclass can fill
     * them.
     */
    protected View.OnClickListener clickListener = null;
    protected FilterViewModel viewModel = null;

}
