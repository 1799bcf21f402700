package io.welsabex.glamour.legacy.rating_dialog

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import io.welsabex.glamour.feature.shared.IntentHelper

/**
 * The "rate us" prompt: counts the app's starts and asks for a store rating once the config's
 * start count is reached. The prompt is asked at most once.
 */
class RatingDialog(context: Context) {

    private val prefs = prefs(context)

    /** Counts one more start; the config's start count is when the prompt is due. */
    fun updateStartCount(startCount: Long) {
        prefs.edit()
            .putLong(KEY_STARTS, prefs.getLong(KEY_STARTS, 0) + 1)
            .putLong(KEY_DUE, startCount)
            .apply()
    }

    fun shouldShow(): Boolean =
        !prefs.getBoolean(KEY_SHOWN, false) && prefs.getLong(KEY_STARTS, 0) >= prefs.getLong(KEY_DUE, Long.MAX_VALUE)

    class Builder internal constructor() {
        private var cancel: String? = null
        private var accept: String? = null
        private var banner: String? = null
        private var profile: String? = null
        private val texts = mutableListOf<String>()

        fun setCancel(cancel: String) = apply { this.cancel = cancel }
        fun setAccept(accept: String) = apply { this.accept = accept }
        fun setBanner(banner: String?) = apply { this.banner = banner }
        fun setProfile(profile: String?) = apply { this.profile = profile }
        fun addText(text: String) = apply { texts.add(text) }

        /** Shows the prompt; accepting opens the app's store page. Either answer ends the prompting. */
        fun show(activity: Activity): AlertDialog {
            prefs(activity).edit().putBoolean(KEY_SHOWN, true).apply()
            val images = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            listOfNotNull(banner, profile).forEach { url ->
                val image = ImageView(activity).apply { adjustViewBounds = true }
                images.addView(image)
                Glide.with(activity).load(url).into(image)
            }
            return AlertDialog.Builder(activity)
                .setView(images)
                .setMessage(texts.joinToString("\n\n"))
                .setPositiveButton(accept) { _, _ -> IntentHelper().openInStore(activity) }
                .setNegativeButton(cancel, null)
                .show()
        }
    }

    companion object {
        private const val KEY_STARTS = "starts"
        private const val KEY_DUE = "due_start_count"
        private const val KEY_SHOWN = "shown"

        private fun prefs(context: Context) = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE)

        @JvmStatic
        fun builder() = Builder()
    }
}
