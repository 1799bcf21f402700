/*
 * Keeps a LoginInteractor in a private field and exposes no members.
 */
package io.welsabex.glamour.feature.settings.vm

import io.welsabex.glamour.interactor.LoginInteractor

class DebugInfoHolder(
    private val getDebugInfoInteractor: LoginInteractor,
)
