/*
 * Shows an article's comments in a full-screen dialog fragment that holds a bottom sheet, backed
 * by a CommentsViewModel built from the navigation arguments (slug, comment id, realtime flag).
 * onCreateView inflates the data-bound layout and attaches a throttled callback to the sheet, and
 * onViewCreated subscribes to the view model's streams for state, reports, errors, sign-in prompts
 * and reaction clicks. render drives the text input from each CommentState. Cancelling goes
 * through CommentsDialog, which lets the fragment submit an edit in progress instead of closing.
 * An adapter observer, active between onResume and onPause, scrolls the list to new or requested
 * comments.
 */
package io.welsabex.glamour.feature.comments.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.CommentsBinding
import io.welsabex.glamour.feature.comments.vm.CommentItem
import io.welsabex.glamour.feature.comments.vm.CommentState
import io.welsabex.glamour.feature.comments.vm.CommentStateType
import io.welsabex.glamour.feature.comments.vm.CommentsViewModel
import io.welsabex.glamour.feature.shared.InfoDialog
import io.welsabex.glamour.feature.shared.Result as Resource
import io.welsabex.glamour.feature.shared.bottomsheet.ThrottledAction
import io.welsabex.glamour.legacy.core.rx.subscribeWithLifecycle
import io.welsabex.glamour.repository.ApiException
import io.welsabex.glamour.repository.api.ApiErrorCode
import io.welsabex.glamour.util.hideKeyboard
import io.welsabex.glamour.util.showKeyboard
import io.welsabex.glamour.widgets.ReactionType
import io.welsabex.glamour.widgets.createReactionPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommentsFragment : AppCompatDialogFragment() {

    private val args: CommentsFragmentArgs by navArgs()

    /**
     * The Koin parameters are passed in this order: slug, comment id, realtime flag. The view
     * model is created on first access, so the fragment's arguments must already be set by then.
     */
    private val viewModel: CommentsViewModel by viewModel(
        parameters = { parametersOf(args.articleSlug, args.commentId, args.isRealtime) }
    )

    /**
     * ThrottledAction wraps toggleSheet. It is added as the sheet callback in onCreateView and
     * removed in onDestroyView.
     */
    private val bottomSheetCallback = ThrottledAction { toggleSheet() }
    /**
     * Both lateinit fields are set in onCreateView; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private lateinit var binding: CommentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_App_CommentsDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<CommentsBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.fragment_comments,
                null,
                false
        ).also {
            behavior = BottomSheetBehavior.from(it.bottomSheet)
                    .also { behavior -> behavior.addBottomSheetCallback(bottomSheetCallback) }

            it.viewModel = viewModel
            // Using viewLifecycleOwner ties the layout's data-binding observers to the view, not
            // to the fragment.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the typed text is copied into query. Because query
        // is assigned after reset, reset cannot overwrite it.
        viewModel.reset()
        viewModel.query = binding.editQuery.text.toString()
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): CommentsDialog {
        return CommentsDialog(requireContext(), theme, {
            // Returning true swallows the cancel and submits the pending edit. This happens only
            // while editing with the input visible; returning false lets the dialog cancel
            // normally.
            if (viewModel.isEditing && binding.editQuery.visibility == View.VISIBLE) {
                // Finish editing first!
                viewModel.query = binding.editQuery.text?.toString()
                viewModel.submitQuery()
                true
            } else {
                false
            }
        })
    }

    override fun onPause() {
        // Unregistering here pairs with registering in onResume, so scrolling reacts only while
        // the fragment is resumed. If the adapter is null, both calls do nothing.
        binding.rcv.adapter?.unregisterAdapterDataObserver(commentsObserver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.rcv.adapter?.registerAdapterDataObserver(commentsObserver)
    }

    /**
     * Closing takes two steps: a sheet that is still shown is hidden first, and a sheet that is
     * already hidden dismisses the fragment.
     */
    private fun toggleSheet() {
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
        } else {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private val commentsObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The bundle is re-read on every insertion. A null commentId means no specific comment
            // was requested.
            val fragmentArgs = CommentsFragmentArgs.fromBundle(requireArguments())
            val layoutManager = binding.rcv.layoutManager as LinearLayoutManager
            // Scroll to the requested comment, otherwise to the inserted items
            if (fragmentArgs.commentId != null) {
                // The loop checks every item, so each matching Comment expands the sheet and
                // smooth-scrolls to its index, for example index 7. This repeats on each later
                // insertion.
                viewModel.commentsSubject().value?.forEachIndexed { index, commentItem ->
                    if (commentItem is CommentItem.Comment && commentItem.commentId() == fragmentArgs.commentId) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        binding.rcv.smoothScrollToPosition(index)
                    }
                }
            } else if (layoutManager.findLastVisibleItemPosition() <= positionStart) {
                // This runs only when the insertion starts at or below the last visible row. With
                // last visible 9 and an insert at 10, row 10 moves to the top. With last visible
                // 15 and an insert at 10, the list stays put.
                layoutManager.scrollToPositionWithOffset(positionStart, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The empty onNext only keeps the comments stream subscribed for the view's lifetime.
        viewModel.comments.subscribeWithLifecycle(viewLifecycleOwner, onNext = { })

        viewModel.commentState.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer
            render(state)
        })

        viewModel.reportState.observe(viewLifecycleOwner, Observer {
            if (it?.isReported == true) {
                InfoDialog.newInstance(R.string.comments_comment_reported)
                        .show(childFragmentManager, "reported")
            }
        })

        // The checks run in order. A banned-user failure wins, then Loading hides the keyboard and
        // parks focus on focusHolder, and then a non-empty value dismisses the sheet unless an
        // edit is in progress.
        viewModel.errors().subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            val banned = it is Resource.Failure && (it.cause as? ApiException)?.errorCode() == ApiErrorCode.USER_BANNED

            if (banned) {
                UserBannedDialog().show(parentFragmentManager, "userbanned")
            } else if (it is Resource.Loading) {
                binding.apply {
                    editQuery.hideKeyboard()
                    focusHolder.requestFocus()
                }
            } else if (!it.value.isNullOrEmpty()) {
                if (!viewModel.isEditing) dismiss()
            }
        })

        viewModel.reactionNotAllowed().subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            SignInRequiredDialog.newInstance(R.string.sign_in_required_comment_intro)
                    .show(parentFragmentManager, "reactionsnotallowed")
        })

        // The triple's second element anchors the popup. The first and third elements are passed
        // back with the chosen offset. The negated dimensions shift the popup up and to the left,
        // and only DISLIKE is offered.
        viewModel.reactionClicks().subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            createReactionPopup(
                    requireContext(),
                    anchor = it.second,
                    yOffset = -requireContext().resources.getDimensionPixelSize(R.dimen.comment_reactions_vertical_offset),
                    xOffset = -requireContext().resources.getDimensionPixelSize(R.dimen.comment_reactions_horizontal_offset),
                    onReactionSelected = { offset ->
                        viewModel.applyReactionOffset(it.first, offset, it.third)
                    },
                    availableReactions = listOf(ReactionType.DISLIKE)
            ).show()
        })
    }

    private fun render(state: CommentState) {
        binding.editQuery.run {
            // The text is replaced on every state, even when the input stays hidden.
            setText(state.text)

            // The sign-in check comes before the permission check. Either dialog is shown under
            // the same tag. Only when neither applies does the elvis branch reveal the input.
            if (!state.query.isEmpty() || state.type == CommentStateType.NEW_COMMENT) {
                if (!state.isSignedIn) {
                    SignInRequiredDialog.newInstance(R.string.sign_in_required_comment_intro)
                } else if (!state.isAllowed) {
                    CommentNotAllowedDialog()
                } else {
                    null
                }?.let {
                    it.show(parentFragmentManager, "commentnotallowed")
                    // Any editing in progress?
                    if (!viewModel.isEditing) dismiss()
                } ?: run {
                    visibility = View.VISIBLE
                    requestFocus()
                    // The cursor goes after the last character; for example, a 5-character text
                    // puts it at 5.
                    setSelection(state.text.length)

                    showKeyboard()
                }
            }
        }
    }

    class CommentsDialog(context: Context, theme: Int,
                         private val cancelListener: () -> Boolean)
        : AppCompatDialog(context, theme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // The window fills the screen and draws the system bar backgrounds itself instead of
            // using a translucent status bar.
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }

        override fun cancel() {
            // super.cancel runs only when the listener returns false.
            if (!cancelListener.invoke()) {
                super.cancel()
            }
        }
    }
}
