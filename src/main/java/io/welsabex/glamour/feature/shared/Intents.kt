package io.welsabex.glamour.feature.shared

/** The intents the screens open (store, mail, map, browser, app settings); Koin provides the IntentHelper. */
typealias Intents = IntentHelper
