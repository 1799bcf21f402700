/*
 * Supplies the error screen's fixed image, text and button label, plus a callback that restarts
 * the main data provider.
 */
package io.welsabex.glamour.feature.error.vm

import androidx.lifecycle.ViewModel
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources

class ErrorViewModel(private val mainDataProvider: MainDataProvider): ViewModel() {

    // the second constructor argument keeps its default value
    val errorData: ErrorDisplayData = ErrorDisplayData(
            ImageResources.ErrorFragmentImageResources.ErrorImage,
            text = StringResources.ErrorFragmentStringResources.Text,
            buttonText = StringResources.ErrorFragmentStringResources.ButtonText,
            callback = object : GeneralErrorDisplay {
                // Whoever invokes showError on this callback triggers retry rather than displaying
                // anything.
                override fun showError() {
                    retry()
                }
            }
    )

    /**
     * Retrying calls onStart on the MainDataProvider again; the error data itself is built once
     * and never changes.
     */
    private fun retry() {
        mainDataProvider.onStart()
    }
}
