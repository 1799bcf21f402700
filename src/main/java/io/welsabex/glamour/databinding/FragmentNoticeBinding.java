/*
 * Binding for the notice layout with a back button and a CallbackWebView, plus a protected
 * PurchaseViewModel slot. bind passes the default binding component to bindWithComponent, which
 * looks up the binding for the view under R.layout.fragment_notice and casts it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.PurchaseViewModel;
import io.welsabex.glamour.widgets.CallbackWebView;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final CallbackWebView webView;

    /**
     * No setter exists in this class, so only subclass code assigns it.
     */
    protected PurchaseViewModel viewModel;

    /**
     * obj is the binding component and i is the local field count, both passed to ViewDataBinding.
     * imageButton becomes backButton and callbackWebView becomes webView.
     */
    protected FragmentNoticeBinding(Object obj, View view, int i, ImageButton imageButton, CallbackWebView callbackWebView) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.webView = callbackWebView;
    }

    public static FragmentNoticeBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeBinding bindWithComponent(View view, Object obj) {
        return (FragmentNoticeBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_notice);
    }
}
