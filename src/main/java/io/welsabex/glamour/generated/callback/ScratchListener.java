/*
 * Forwards ScratchView progress reports to one shared handler, tagged with the index fixed at
 * construction; the progress float is passed through unchanged, with no clamping or rounding.
 */
package io.welsabex.glamour.generated.callback;

import io.welsabex.glamour.widgets.ScratchView;

public final class ScratchListener implements ScratchView.ScratchListener {
    final ScratchHandler listener;
    final int index;

    public ScratchListener(ScratchHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onProgress(float progress) {
        this.listener.onScratchProgress(index, progress);
    }


    public interface ScratchHandler {
        void onScratchProgress(int index, float progress);
    }
}
