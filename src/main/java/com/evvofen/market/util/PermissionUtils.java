/*
 * Thin wrappers over the Android runtime-permission calls, one permission at a time.
 * checkPermission answers at once. requestPermission only starts the system dialog, and its answer
 * arrives later in the activity's onRequestPermissionsResult under REQUEST_CODE.
 * toSettingPermission opens this app's system details page, where a permission can be granted by
 * hand.
 */
package com.evvofen.market.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * The request code MainActivity.onRequestPermissionsResult answers.
     */
    public static final int REQUEST_CODE = 200;

    public static boolean checkPermission(Activity activity, String permission) {
        // True only for an outright grant; a denied permission returns false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission) {
        // Returns immediately; the grant or denial comes back later under REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted.
     */
    public static void toSettingPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name selects its own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
