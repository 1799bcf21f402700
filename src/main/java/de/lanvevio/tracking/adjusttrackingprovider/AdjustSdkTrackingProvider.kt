package de.lanvevio.tracking.adjusttrackingprovider

/**
 * The Adjust SDK tracker under the name the DI module uses.
 */
typealias AdjustSdkTrackingProvider = AdjustTrackingProvider
