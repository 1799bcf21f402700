package io.welsabex.glamour.databinding

/** Binding of dialog_scratch_card, as the scratch-card dialog names it. */
typealias ScratchCardDialogBinding = DialogScratchCardBinding
