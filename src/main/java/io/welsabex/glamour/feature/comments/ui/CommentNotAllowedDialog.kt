package io.welsabex.glamour.feature.comments.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import de.lanvevio.android.R
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.databinding.BottomSheetBinding
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.repository.user.UserRepository
import org.koin.android.ext.android.inject

/**
 * Shown to a signed-in user who has not accepted the comment rules; accepting stores the opt-in
 * on the user, after which the user may write.
 */
class CommentNotAllowedDialog : AppDialogFragment() {

    private val userRepository: UserRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BottomSheetBinding>(inflater, R.layout.dialog_comments_optin_required, container, false)
        // subtitleView is the layout's @id/title and titleView its @id/intro.
        binding.subtitleView.setText(R.string.about_comments_terms_title)
        binding.titleView.setText(R.string.comments_optin_intro)
        binding.favoriteButton.setText(R.string.sign_up_permissions_comments)
        binding.favoriteButton.setOnClickListener {
            userRepository.updateUser(GlamourPatchUser(comments_opt_in = true))
                .subscribeBy(onError = { Log.e("CommentNotAllowedDialog", it.message.orEmpty()) })
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
