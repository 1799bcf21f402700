/*
 * Data binding for a detail screen inside a coordinator layout. It holds an app bar with a
 * parallax toolbar, title and back button, an auto-scrolling pager list with a page indicator, a
 * content list, and a bottom bar with an action button, plus the DetailsViewModel2 that the layout
 * reads.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel2;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.HiddenByDefaultBottomAppBar;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public abstract class FragmentDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final HiddenByDefaultBottomAppBar bottomBar;
    public final ParallaxToolbarLayout parallaxToolbar;
    public final PagerIndicatorView pagerIndicator;
    public final Button actionButton;
    /**
     * The field is rcv; the constructor's recyclerView parameter fills it.
     */
    public final RecyclerView rcv;
    public final AutoScrollPagerRecyclerView pagerRecyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    protected DetailsViewModel2 viewModel;

    /**
     * Parameters arrive in the order the fields are declared, so the generated subclass must pass
     * the views in that order; only recyclerView is renamed, to rcv.
     */
    protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageButton backButton, HiddenByDefaultBottomAppBar bottomBar, ParallaxToolbarLayout parallaxToolbar, PagerIndicatorView pagerIndicator, Button actionButton, RecyclerView recyclerView, AutoScrollPagerRecyclerView pagerRecyclerView, CoordinatorLayout coordinatorLayout, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.parallaxToolbar = parallaxToolbar;
        this.pagerIndicator = pagerIndicator;
        this.actionButton = actionButton;
        this.rcv = recyclerView;
        this.pagerRecyclerView = pagerRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DetailsViewModel2 DetailsViewModel2);

    /**
     * Returns viewModel as it stands, which is null until a model has been stored there.
     */
    public DetailsViewModel2 getViewModel() { return viewModel; }
}
