/*
 * Declares the deals section views and the DealsTabViewModel field that DealsSectionBindingImpl
 * fills through setDealsTab. The bind overloads attach the data binding library to an already
 * inflated fragment_deals_section view and return the binding it creates.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_tab.DealsTabViewModel;

public abstract class FragmentDealsSectionBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton floatingButton;
    public final ImageView headerImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpagerDealsTab;
    protected DealsTabViewModel viewModel;

    /**
     * The header image arrives before the floating button, matching the order in which
     * DealsSectionBindingImpl passes slots 1 and 3.
     */
    protected FragmentDealsSectionBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, ExtendedFloatingActionButton floatingActionButton, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.headerImage = imageView;
        this.floatingButton = floatingActionButton;
        this.tabLayout = tabLayout;
        this.viewpagerDealsTab = viewPager2;
    }

    @Deprecated
    public static FragmentDealsSectionBinding bind(View view, Object obj) {
        // Binds an existing view without inflating; the component argument is passed through to
        // the library and the result is cast to this type.
        return (FragmentDealsSectionBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_deals_section);
    }

    public static FragmentDealsSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
