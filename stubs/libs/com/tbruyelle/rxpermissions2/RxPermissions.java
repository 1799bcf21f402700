// Stands in for RxPermissions: answers each permission from Android's own permission state (no request dialog).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;

public class RxPermissions {
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) { this.fragment = fragment; }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(p -> new Permission(p,
            ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED,
            fragment.shouldShowRequestPermissionRationale(p)));
    }
}
