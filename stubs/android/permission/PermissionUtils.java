// Stand-in for XXPermissions (com.hjq.permissions, not served), under the name of the project's
// wrapper permission.PermissionUtils: with(activity or fragment).permission(names).request(callback)
// over Android's own check (ContextCompat) and request (ActivityCompat, through the activity's
// ActivityResultRegistry, so the activity must be a ComponentActivity); "never ask again" is a
// refused permission for which shouldShowRequestPermissionRationale is false. Opening the app's
// settings page is an intent.
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionUtils {
    private static final AtomicInteger requests = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils withActivity(Activity activity) {
        return new PermissionUtils(activity);
    }

    public static PermissionUtils withFragment(Fragment fragment) {
        return new PermissionUtils(fragment.requireActivity());
    }

    public PermissionUtils permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Held permissions answer at once; the others are asked for and answered with the user's choice. */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission.PermissionUtils#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : permissions) {
                        if (!missing.contains(p) || Boolean.TRUE.equals(result.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    if (!denied.isEmpty()) callback.onDenied(denied, never);
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                });
        // Every missing name, special ones included, goes to the runtime permission dialog;
        // XXPermissions instead sends special permissions such as the overlay or all-files
        // permission to their own settings pages.
        launcher[0].launch(missing.toArray(new String[0]));
    }

    public static void openSettingsForActivity(Activity activity) {
        activity.startActivity(settingsIntent(activity.getPackageName()));
    }

    public static void openSettingsForFragment(Fragment fragment) {
        fragment.startActivity(settingsIntent(fragment.requireContext().getPackageName()));
    }

    private static Intent settingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
