/*
 * Base dialog fragment that sets a title-less style with the app's fixed alert overlay theme in
 * onCreate, before the dialog is built.
 */
package io.welsabex.glamour.feature.shared.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import de.lanvevio.android.R

open class AppDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_App_Dialog_Alert_Fixed)
    }
}
