/*
 * Data binding for the fragment_epaper layout: a pager inside a container, a toolbar, a loading
 * progress bar, and an error image with a retry button, plus the EpaperViewModel that the layout
 * reads. inflate builds the view and its binding in one step with DataBindingUtil's default
 * component; setViewModel, implemented by the generated subclass, hands over the model.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.epaper.vm.EpaperViewModel;

public abstract class FragmentEpaperBinding extends ViewDataBinding {

    /**
     * The model field is named epaperViewModel, while its setter is setViewModel.
     */
    protected EpaperViewModel epaperViewModel;

    public final FrameLayout container;

    public final ImageView errorImage;

    public final ViewPager pager;

    public final ContentLoadingProgressBar progress;

    public final MaterialButton retryButton;

    public final Toolbar toolbar;

    protected FragmentEpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView errorImage, ViewPager pager,
            ContentLoadingProgressBar progress, MaterialButton retryButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorImage = errorImage;
        this.pager = pager;
        this.progress = progress;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EpaperViewModel viewModel);

    public static FragmentEpaperBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the caller adds getRoot() itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEpaperBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the mapper returning FragmentEpaperBinding for
        // R.layout.fragment_epaper.
        return (FragmentEpaperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_epaper, root, attachToRoot, bindingComponent);
    }
}
