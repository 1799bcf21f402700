/*
 * Gives typed access to the views of the fragment_zodiac_pager layout: an app bar, a parallax
 * toolbar, a header image, a page indicator, a pager, a coordinator layout and a toolbar. A caller
 * passes an already inflated root to bind. bind looks up the layout by its resource id and returns
 * this binding type. The constructor stores each view that the concrete subclass passes in, and
 * that subclass carries viewModel and imageResources into the views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shared.resources.ImageResources;
import io.welsabex.glamour.feature.zodiac.vm.ZodiacPagerViewModel;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.PagerIndicatorView;

/**
 * Holds two variables, viewModel and imageResources. Only imageResources has a setter declared in
 * this class.
 */
public abstract class FragmentZodiacPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ParallaxToolbarLayout parallaxToolbar;
    public final ImageView headerImage;
    public final PagerIndicatorView pagerIndicator;
    public final ViewPager pager;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    /**
     * Stays null unless subclass code assigns it.
     */
    protected ZodiacPagerViewModel viewModel;
    protected ImageResources imageResources;

    /**
     * Each view argument is stored unchanged in the final field of the same name, and
     * _localFieldCount goes to ViewDataBinding for its observed-field bookkeeping.
     */
    protected FragmentZodiacPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ParallaxToolbarLayout parallaxToolbar, ImageView headerImage, PagerIndicatorView pagerIndicator, ViewPager pager, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.parallaxToolbar = parallaxToolbar;
        this.headerImage = headerImage;
        this.pagerIndicator = pagerIndicator;
        this.pager = pager;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    /**
     * Uses the DataBindingComponent set through DataBindingUtil, which is null if none was set.
     */
    public static FragmentZodiacPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZodiacPagerBinding bind(View view, Object component) {
        // The cast holds only when view is the root of fragment_zodiac_pager.
        return (FragmentZodiacPagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_zodiac_pager);
    }

    /**
     * Implementations store the resources and schedule a rebind.
     */
    public abstract void setImageResources(ImageResources imageResources);
}
