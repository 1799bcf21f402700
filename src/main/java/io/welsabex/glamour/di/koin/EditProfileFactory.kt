package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

internal object EditProfileFactory : (Scope, a) -> EditProfileViewModel {
    override fun invoke(scope: Scope, params: a): EditProfileViewModel =
        with(scope) {
            // The caller supplies the data provider on each call rather than it being resolved
            // from the scope.
            val dataProvider: EditProfileDataProvider =
                params.elementAt(0, EditProfileDataProvider::class)
            EditProfileViewModel(get(), get(), dataProvider)
        }
}
