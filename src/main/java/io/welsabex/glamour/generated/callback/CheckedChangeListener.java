/*
 * Adapts Android's checked-change callback to one shared handler, tagging each call with the index
 * given at construction so a single handler can tell many bound buttons apart.
 */
package io.welsabex.glamour.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler listener;
    final int index;

    public CheckedChangeListener(CheckedChangeHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        this.listener.onCheckedChanged2(index, button, checked);
    }


    public interface CheckedChangeHandler {
        void onCheckedChanged2(int index, CompoundButton button, boolean checked);
    }
}
