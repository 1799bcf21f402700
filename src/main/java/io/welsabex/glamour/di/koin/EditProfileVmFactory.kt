/*
 * Creates a DeepLinkViewModel from three Boolean definition parameters plus an app tracker
 * resolved from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.vm.DeepLinkViewModel
import org.koin.core.scope.Scope

internal object EditProfileVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> DeepLinkViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): DeepLinkViewModel {
        // The three deep link flags are passed as the first three definition parameters
        val deepLinkNickname = parameters.elementAt<Boolean>(0, Boolean::class)
        val deepLinkAddress = parameters.elementAt<Boolean>(1, Boolean::class)
        val deepLinkBirthday = parameters.elementAt<Boolean>(2, Boolean::class)
        // Only the tracker comes from the scope; the three flags are forwarded unchanged and
        // decide which profile fields the view model includes.
        return DeepLinkViewModel(
            appTracker = scope.get(),
            includeNickname = deepLinkNickname,
            includeAddress = deepLinkAddress,
            includeBirthday = deepLinkBirthday
        )
    }
}
