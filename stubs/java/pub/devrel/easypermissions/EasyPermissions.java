// Stand-in for EasyPermissions (the AndroidX-only 3.0.0 clashes with android.support): checks and requests
// runtime permissions through ContextCompat/ActivityCompat, shows the rationale first when the platform asks
// for one, and sorts the results into granted and denied for the PermissionCallbacks.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(PermissionRequest request) {
        final Activity activity = request.getActivity();
        final String[] perms = request.getPerms();
        final int requestCode = request.getRequestCode();
        if (hasPermissions(activity, perms)) {
            int[] results = new int[perms.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, results, activity);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        // Shows a plain AlertDialog rather than the library's rationale dialog fragment, so the
        // dialog is dropped, not restored, when the activity is recreated.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(request.getRationale())
                .setPositiveButton(request.getPositiveButtonText(), (d, w) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                .setNegativeButton(request.getNegativeButtonText(), (d, w) -> {
                    // Only a PermissionCallbacks activity hears of the refusal here. The library
                    // also tells a RationaleCallbacks receiver that the rationale was turned down.
                    if (activity instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else denied.add(permissions[i]);
        }
        // Unlike the library, no @AfterPermissionGranted method is run when every permission is
        // granted. The receivers' callbacks are all that is called.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }
}
