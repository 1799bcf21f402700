package io.welsabex.glamour.feature.account.profile.dataprovider;

import android.net.Uri;

import io.reactivex.r;

import java.io.File;

public interface ProfileImageDataProvider {

    /**
     * The avatar is emitted as a File; uploads take a Uri instead.
     */
    r<File> observeAvatar();

    void uploadAvatar(Uri image);

    void reset();
}
