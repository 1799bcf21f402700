/*
 * Immutable value holding one int bookmark icon, with equality, hashing and toString based only on
 * that int.
 */
package io.welsabex.glamour.feature.feed.vm;

public final class ArticleStats {
    private final int bookmarkIcon;

    public ArticleStats(int bookmarkIcon) {
        this.bookmarkIcon = bookmarkIcon;
    }

    @Override
    public boolean equals(Object other) {
        // The same object is equal at once; any other object is equal only if it is an
        // ArticleStats with the same icon.
        if (this != other) {
            if (other instanceof ArticleStats) {
                ArticleStats o = (ArticleStats) other;
                if ((bookmarkIcon == o.bookmarkIcon)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The icon itself serves as the hash, so equal objects always share a hash code.
        return bookmarkIcon;
    }

    @Override
    public String toString() {
        return "ArticleStatsViewModel(bookmarkIcon=" + bookmarkIcon + ")";
    }
}
