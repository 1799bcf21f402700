/*
 * Avatar contract: uploadAvatar takes a Uri, observeAvatar streams File values, and reset takes no
 * arguments.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider;

import android.net.Uri;

import io.reactivex.Observable;

import java.io.File;

public interface ProfileImageDataProvider {

    Observable<File> observeAvatar();

    void uploadAvatar(Uri image);

    void reset();
}
