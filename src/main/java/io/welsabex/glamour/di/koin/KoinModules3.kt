package io.welsabex.glamour.di.koin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The feature definitions (AppKoinModule) and the view models (ViewModelModule) as one entry of the
 * start list.
 */
internal object KoinModules3 {
    val module: Module = module {
        AppKoinModule(this)
        ViewModelModule(this)
    }
}
