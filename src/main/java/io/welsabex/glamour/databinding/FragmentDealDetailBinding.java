/*
 * Holds the views of the deal detail screen: an app bar with a parallax toolbar and image pager, a
 * list, a floating action button and a bottom app bar. It also has a DealDetailsViewModel field
 * for a subclass to bind. The static helpers wrap an existing view rather than inflating a new
 * one.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.HiddenByDefaultBottomAppBar;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public abstract class FragmentDealDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final HiddenByDefaultBottomAppBar bottomAppBar;
    public final ParallaxToolbarLayout parallaxToolbar;
    public final PagerIndicatorView pagerIndicator;
    public final RecyclerView rcv;
    public final AutoScrollPagerRecyclerView imagePager;
    public final CoordinatorLayout coordinator;
    public final ExtendedFloatingActionButton fab;
    public final Toolbar toolbar;
    public final TextView titleView;

    protected FragmentDealDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageButton backButton, HiddenByDefaultBottomAppBar bottomAppBar, ParallaxToolbarLayout parallaxToolbar, PagerIndicatorView pagerIndicator, RecyclerView rcv, AutoScrollPagerRecyclerView imagePager, CoordinatorLayout coordinator, ExtendedFloatingActionButton fab, Toolbar toolbar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.bottomAppBar = bottomAppBar;
        this.parallaxToolbar = parallaxToolbar;
        this.pagerIndicator = pagerIndicator;
        this.rcv = rcv;
        this.imagePager = imagePager;
        this.coordinator = coordinator;
        this.fab = fab;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * Despite its name, this does not inflate anything. It binds the given view with the default
     * component through the deprecated bind overload.
     */
    public static FragmentDealDetailBinding inflate(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to inflate(View), so both one-argument helpers end in the same bind call.
     */
    public static FragmentDealDetailBinding bind(View view) {
        return inflate(view);
    }

    @Deprecated
    public static FragmentDealDetailBinding bind(View view, Object component) {
        return (FragmentDealDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_deal_detail);
    }

    /**
     * Protected so the subclass that binds the views can read it. It stays null until assigned.
     */
    protected DealDetailsViewModel viewModel = null;

}
