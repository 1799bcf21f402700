/*
 * Creates an EditProfileViewModel whose two service dependencies come from the Koin scope and
 * whose EditProfileDataProvider is supplied by the caller as the first definition parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileFactory : (Scope, DefinitionParameters) -> EditProfileViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditProfileViewModel =
        with(scope) {
            // Because the provider comes from parameters and not from get(), each lookup decides
            // which provider instance backs the view model.
            val dataProvider: EditProfileDataProvider =
                params.elementAt(0, EditProfileDataProvider::class)
            EditProfileViewModel(get(), get(), dataProvider)
        }
}
