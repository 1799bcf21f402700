// Stands in for RxPermissions' Permission: a permission's state.
package com.tbruyelle.rxpermissions2;

/**
 * Immutable permission name with its two state flags.
 */
public class Permission {
    public final String name;
    public final boolean granted, shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
