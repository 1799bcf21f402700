/*
 * Abstract binding for the confirm-address dialog layout. It exposes final references to the close
 * button, three guidelines, a primary and a secondary button, an image, an auto-scrolling pager
 * list with its indicator and a title, along with a ConfirmAddressViewModel variable. A concrete
 * subclass passes in the views through the constructor and implements setFeedViewModel. Callers
 * get an instance through inflate, which builds the binding registered for
 * R.layout.dialog_confirm_address.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.ConfirmAddressViewModel;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public abstract class DialogConfirmAddressBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline topGuideline;

    public final MaterialButton primaryButton;

    public final ImageView imageView;

    public final PagerIndicatorView pagerIndicator;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final AutoScrollPagerRecyclerView pagerList;

    /**
     * Nothing in this class assigns the model; getFeedViewModel returns null until a subclass
     * stores one.
     */
    protected ConfirmAddressViewModel mFeedViewModel;

    protected DialogConfirmAddressBinding(Object bindingComponent, View view, int localFieldCount,
                                          ImageButton closeButton, Guideline startGuideline, Guideline endGuideline, Guideline topGuideline, MaterialButton primaryButton, ImageView imageView, PagerIndicatorView pagerIndicator, MaterialButton secondaryButton, TextView titleText, AutoScrollPagerRecyclerView pagerList) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.pagerIndicator = pagerIndicator;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.pagerList = pagerList;
    }

    public abstract void setFeedViewModel(ConfirmAddressViewModel viewModel);

    public ConfirmAddressViewModel getFeedViewModel() {
        return mFeedViewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent; root and attachToRoot have the same meaning
     * as in LayoutInflater.inflate.
     */
    public static DialogConfirmAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class generated for this layout
        // id.
        return (DialogConfirmAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_address, root, attachToRoot, component);
    }

}
