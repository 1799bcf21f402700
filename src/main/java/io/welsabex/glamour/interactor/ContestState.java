/*
 * The four contest states; plain constants with no data or behaviour.
 */
package io.welsabex.glamour.interactor;

public enum ContestState {
    SIGNUP, NONE, WON, LOOSE
}
