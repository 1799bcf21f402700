/*
 * Routes view clicks to one shared handler, passing along the index fixed at construction so the
 * handler can tell which bound view was clicked.
 */
package io.welsabex.glamour.generated.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler listener;
    final int index;

    public ClickListener(ClickHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.listener.onViewClick(index, view);
    }


    public interface ClickHandler {
        void onViewClick(int index, View view);
    }
}
