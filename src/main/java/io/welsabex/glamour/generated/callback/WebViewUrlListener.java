/*
 * Forwards link clicks from CallbackWebView to one handler with the index fixed at construction.
 */
package io.welsabex.glamour.generated.callback;

import io.welsabex.glamour.widgets.CallbackWebView;

public final class WebViewUrlListener implements CallbackWebView.LinkClickCallback {
    final WebViewUrlHandler listener;
    final int index;

    public WebViewUrlListener(WebViewUrlHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public boolean onLinkClick(String url) {
        // The handler's answer is returned unchanged as the result of onLinkClick; this class adds
        // no URL checks of its own.
        return this.listener.onOverrideUrl(index, url);
    }


    public interface WebViewUrlHandler {
        boolean onOverrideUrl(int index, String url);
    }
}
