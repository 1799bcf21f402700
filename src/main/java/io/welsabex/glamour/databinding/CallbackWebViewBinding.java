/*
 * Binds a back button and a CallbackWebView to a PurchaseViewModel through two fixed callback
 * objects that forward to this binding. The callbacks are attached only on a full rebind. They
 * read the current view model when an event fires, so replacing the view model needs no view
 * update. A back click calls sendUnitEvent, and a link click asks the view model whether it
 * handles the URL.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.PurchaseViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.WebViewUrlListener;
import io.welsabex.glamour.widgets.CallbackWebView;

public class CallbackWebViewBinding extends FragmentNoticeBinding implements ClickListener.ClickHandler, WebViewUrlListener.WebViewUrlHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final View.OnClickListener mCallback2;
    private final CallbackWebView.LinkClickCallback mCallback3;
    /**
     * The bits are 1 for the view model and 2 for a full rebind. Only bit 2 causes any view work.
     */
    private long mDirtyFlags = -1;

    public CallbackWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CallbackWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the back button and slot 1 the web view. Slot 0, the root frame, is kept in
        // this class.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (CallbackWebView) bindings[1]);
        this.backButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Both callbacks are created once here and reused on every rebind. The integers are source
        // ids passed back to the handlers below, which ignore them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new WebViewUrlListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (32 != variableId) {
            return false;
        }
        setViewModel((PurchaseViewModel) variable);
        return true;
    }

    public void setViewModel(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // This sets bit 1, which executeBindings never tests, so it only records the change.
            // The callbacks pick up the new view model on the next event.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        PurchaseViewModel viewModel = this.viewModel;
        // With no view model bound, the click is dropped.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.sendUnitEvent();
        }
    }

    @Override
    public final boolean onOverrideUrl(int sourceId, String url) {
        PurchaseViewModel viewModel = this.viewModel;
        // Returns false when no view model is bound; otherwise it returns whatever handleUrl
        // decides for this URL.
        return (viewModel != null ? 1 : 0) != 0 ? viewModel.handleUrl(url) : false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners, and that bit is set by invalidateAll
        // from the constructor.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.mCallback2);
            this.webView.setLinkClickCallback(this.mCallback3);
        }
    }
}
