/*
 * Forwards AppLocale changes from the shared ChangeListener interface to one handler, adding the
 * index fixed at construction so the handler can tell which bound control changed; the value is
 * passed through unchanged.
 */
package io.welsabex.glamour.generated.callback;

import io.welsabex.glamour.feature.shared.ui.ChangeListener;
import io.welsabex.glamour.repository.settings.AppLocale;

public final class SettingChangeListener implements ChangeListener {
    final SettingChangeHandler listener;
    final int index;

    public SettingChangeListener(SettingChangeHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onChange(AppLocale value) {
        this.listener.onSettingChanged(index, value);
    }


    public interface SettingChangeHandler {
        void onSettingChanged(int index, AppLocale value);
    }
}
