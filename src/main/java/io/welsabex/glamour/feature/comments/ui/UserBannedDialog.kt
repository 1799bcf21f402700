/*
 * Builds the banned-commenter dialog by inflating its layout through the shared IntroBinding and
 * filling the title, intro and button with fixed strings. Both the accept button and the close
 * button only dismiss the dialog.
 */
package io.welsabex.glamour.feature.comments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.IntroBinding
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment

/** Tells a user the server refused a comment because the account is banned from commenting. */
class UserBannedDialog : AppDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching it to the container, because the dialog
        // fragment adds the returned root itself. The layout must provide title, intro, accept and
        // close views for IntroBinding to fill.
        val binding = DataBindingUtil.inflate<IntroBinding>(inflater, R.layout.dialog_comments_banned, container, false)
        binding.title.setText(R.string.comments_banned_title)
        binding.intro.setText(R.string.comments_banned_intro)
        binding.accept.setText(R.string.all_ok)
        binding.accept.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }
}
