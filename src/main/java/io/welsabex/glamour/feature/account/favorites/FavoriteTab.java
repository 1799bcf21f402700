/*
 * Favorites tabs with fixed integer codes; DEALS has code 0 though it is declared last, so getCode
 * differs from ordinal.
 */
package io.welsabex.glamour.feature.account.favorites;

public enum FavoriteTab {
    ARTIKEL(1),
    PRODUKTE(2),
    DEALS(0);

    private FavoriteTab(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    private final int code;
}
