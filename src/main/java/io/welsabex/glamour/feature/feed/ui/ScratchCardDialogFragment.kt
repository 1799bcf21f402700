/*
 * Shows a scratch-card dialog whose data provider is built from a navigation argument and handed
 * to a Koin view model. After the layout is inflated, onViewCreated binds the view model and
 * reacts to its LiveData. An error state shows a toast and dismisses, navigation and dismiss
 * events are forwarded, a resolved web step navigates and dismisses, and a visible code is copied
 * to the clipboard before dismissing.
 */
package io.welsabex.glamour.feature.feed.ui

import androidx.lifecycle.observe
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.NavigationActions
import io.welsabex.glamour.databinding.ScratchCardDialogBinding
import io.welsabex.glamour.feature.feed.dataprovider.ScratchCardDataProvider
import io.welsabex.glamour.feature.feed.vm.ScratchCardDialogViewModel
import io.welsabex.glamour.feature.shared.base.BaseFragment
import io.welsabex.glamour.legacy.core.rx.bindEvent
import io.welsabex.glamour.legacy.navigation.NavigationRequest
import io.welsabex.glamour.navigation.NavigationHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A dialog which displays a scratch card. Once the code is visible it is copied
 * to the clipboard and the dialog is dismissed.
 */
class ScratchCardDialogFragment : BaseFragment() {

    private val args: ScratchCardDialogFragmentArgs by navArgs()

    private var binding: ScratchCardDialogBinding? = null

    /**
     * Resolved lazily with args.dialogInfo, so the navigation arguments must exist when the view
     * model is first read.
     */
    private val dataProvider: ScratchCardDataProvider by inject {
        parametersOf(
            args.dialogInfo
        )
    }

    /**
     * The provider is a constructor parameter, so first access resolves args, then the provider,
     * then this view model.
     */
    private val viewModel: ScratchCardDialogViewModel by viewModel { parametersOf(dataProvider) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_scratch_card, container, false
        )
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.invalidateAll()
        binding?.also {
            // Giving the binding the view's lifecycle owner lets LiveData expressions in the
            // layout update while the view exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            // Only an error state acts here; other state changes leave the dialog open.
            if (it.hasError) {
                Toast.makeText(
                    requireContext(),
                    R.string.all_error_unknown,
                    Toast.LENGTH_LONG
                ).show()
                dismiss()
            }
        })

        // Forwards navigation events from the view model.
        viewModel.navigationEvents.bindEvent(viewLifecycleOwner) { NavigationHelper.handleEvent(this, it) }

        viewModel.dismissEvents.bindEvent(viewLifecycleOwner) { dismiss() }

        val webNeeded = viewModel.isWebNeeded

        // Emits null while no web step is needed, otherwise whether it was visited.
        val preferredWeb =
            webNeeded.switchMap {
                // Without a visited source, a LiveData emitting false stands in, so a needed web
                // step leads to the not-visited action.
                val webVisited = viewModel.isWebVisited ?: liveData { emit(false) }
                // For example, needed false gives null; needed true with visited null gives false;
                // needed true with visited true gives true.
                webVisited.map { visited ->
                    if (!it) null else visited ?: false
                }
            }.distinctUntilChanged()

        preferredWeb.observe(viewLifecycleOwner) {
            when (it) {
                true -> NavigationActions.actionWebVisited()
                false -> NavigationActions.actionWebNotVisited()
                // Null yields no action, so neither navigation nor dismissal happens.
                null -> null
            }?.also { action ->
                NavigationHelper.handleEvent(this, NavigationRequest(action))
                dismiss()
            }
        }

        viewModel.isCodeVisible.observe(viewLifecycleOwner) {
            if (it) {
                // A missing scratch card copies an empty string.
                copyCode(viewModel.scratchCard.value?.code ?: "")
                dismiss()
            }
        }
    }

    private fun copyCode(code: String) {
        // The as? cast gives null without a context or clipboard service, and then both the copy
        // and the toast are skipped.
        val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as? ClipboardManager
        clipboard?.apply {
            setPrimaryClip(
                ClipData.newPlainText(
                    getString(R.string.details_clipboard_code_label), code
                )
            )
            Toast.makeText(context, R.string.details_copied_to_clipboard, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
