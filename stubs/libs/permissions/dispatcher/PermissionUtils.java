// Stands in for PermissionsDispatcher's PermissionUtils: answers from Android's own permission state.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * An empty grant-result array counts as not granted, while an empty permission list counts as
 * held.
 */
public final class PermissionUtils {
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String p : permissions) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        for (String p : permissions) if (fragment.shouldShowRequestPermissionRationale(p)) return true;
        return false;
    }
}
