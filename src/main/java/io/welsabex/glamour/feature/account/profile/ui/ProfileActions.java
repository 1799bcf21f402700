/*
 * Four no-argument click callbacks, none of them returning a value.
 */
package io.welsabex.glamour.feature.account.profile.ui;

public interface ProfileActions {

    void onLogoutClick();

    void onBackClick();

    void onPhotoClick();

    void onEditClick();
}
