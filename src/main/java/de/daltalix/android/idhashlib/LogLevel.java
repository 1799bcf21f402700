package de.daltalix.android.idhashlib;

/**
 * Enum for IDHashLogger log level.
 *
 * Logger will be set to LogLevel.OFF by default. Set {@link IdHashLogger#logLevel} to LogLevel.ON in order to log debug and error messages.
 */
public enum LogLevel {
    /**
     * ON enables both debug and error output; there is no finer level.
     */
    ON,
    OFF
}
