/*
 * Koin definition that builds a PdfPagesInteractor from settings and repository dependencies
 * resolved in the requesting scope; definition parameters are unused.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.PdfPagesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PdfPagesInteractorDefinition: (Scope, DefinitionParameters) -> PdfPagesInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.PdfPagesInteractor = PdfPagesInteractor(
      settingsInteractor = scope.get(), repository = scope.get()
    )
}
