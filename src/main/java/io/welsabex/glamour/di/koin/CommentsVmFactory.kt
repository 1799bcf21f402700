package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.comments.vm.CommentsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentsVmFactory : (Scope, DefinitionParameters) -> CommentsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommentsViewModel =
        with(scope) {
            // The fragment passes (articleSlug, commentId, isRealtime); the comment to scroll to
            // stays with the fragment.
            CommentsViewModel(get(), get(), get(), params.elementAt(0, String::class), params.elementAt(2, Boolean::class))
        }
}
