package io.welsabex.glamour.feature.shared

/** Asks for the location permission and reads its result; Koin provides the LocationPermissionHelper. */
typealias LocationPermission = LocationPermissionHelper
