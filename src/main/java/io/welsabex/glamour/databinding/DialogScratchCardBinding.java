/*
 * Data binding for the scratch-card dialog: it holds the share button, the scratch area with its
 * ScratchView, the title, subtitle and footer texts, and a loading container with a progress bar,
 * plus the ScratchCardViewModel that the layout reads.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.ScratchCardViewModel;
import io.welsabex.glamour.widgets.ScratchView;

public abstract class DialogScratchCardBinding extends ViewDataBinding {

    public final ImageButton shareButton;
    public final FrameLayout scratchContainer;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final FrameLayout loadingContainer;
    public final ScratchView scratchView;
    public final TextView subtitleText;
    public final TextView footerText;

    protected ScratchCardViewModel feedViewModel;

    /**
     * Returns feedViewModel as it stands, which is null until a model has been stored there.
     */
    public ScratchCardViewModel getViewModel() { return feedViewModel; }

    public abstract void setViewModel(@androidx.annotation.Nullable ScratchCardViewModel viewModel);

    protected DialogScratchCardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton shareButton, FrameLayout scratchContainer, TextView titleText,
            ProgressBar progressBar, FrameLayout loadingContainer, ScratchView scratchView,
            TextView subtitleText, TextView footerText) {
        // Hands the component, root and count of observed fields to ViewDataBinding before the
        // eight views are stored.
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.scratchContainer = scratchContainer;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.loadingContainer = loadingContainer;
        this.scratchView = scratchView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
