/*
 * Dialog click listener that only dismisses the dialog, whichever button was pressed.
 */
package io.welsabex.glamour.extensions

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
