/*
 * Supplies the app Config wrapped in Result as LiveData, with a refresh trigger and a separate
 * stream of error statuses.
 */
package io.welsabex.glamour.feature.settings.dataprovider;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.repository.glamour.Config;

public interface SettingsDataProvider {
    LiveData<Result<Config>> getSettings();

    void refresh();

    LiveData<ResourceStatus> getErrorEvents();
}
