package de.lanvevio.tracking.infoonline;

/**
 * The INFOnline measurement an InfoOnline tracker reports to.
 */
public enum InfoOnlineMode {
    SZM
}
