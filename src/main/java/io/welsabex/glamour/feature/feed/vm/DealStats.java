/*
 * Immutable value that wraps one int bookmark icon and exposes it through a getter. Equality,
 * hashing and toString depend on that int alone.
 */
package io.welsabex.glamour.feature.feed.vm;

public final class DealStats {
    private final int bookmarkIcon;

    public final int getBookmarkIcon() {
        return this.bookmarkIcon;
    }

    public DealStats(int bookmarkIcon) {
        this.bookmarkIcon = bookmarkIcon;
    }

    @Override
    public boolean equals(Object other) {
        // The same object returns true at once. Otherwise the result is equal only for a DealStats
        // with the same icon, so two instances built with 5 compare equal.
        if (this != other) {
            if (other instanceof DealStats) {
                DealStats o = (DealStats) other;
                if ((bookmarkIcon == o.bookmarkIcon)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the icon keeps equal objects on equal hash codes.
        return bookmarkIcon;
    }

    @Override
    public String toString() {
        return "DealStatsViewModel(bookmarkIcon=" + bookmarkIcon + ")";
    }
}
