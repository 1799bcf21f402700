/*
 * Shares one yyyy-MM-dd date formatter fixed to Locale.US, so output stays the same whatever the
 * device locale.
 */
package io.welsabex.glamour.interactor;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class IsoDateFormats {

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public final static SimpleDateFormat getDateFormat() {
        return IsoDateFormats.dateFormat;
    }

}
