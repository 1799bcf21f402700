package de.lanvevio.tracking;

/**
 * This literal must match the app's compiled resource table, or the message lookup fails.
 */
public final class MessageResources {
    // String resource id of the analytics dialog message.
    public static final int messageResId = 2131952279;
}
