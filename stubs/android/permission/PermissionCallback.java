// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served), under the name
// of the project's wrapper permission.PermissionCallback: the outcome of PermissionUtils' request.
package permission;

import java.util.List;

public interface PermissionCallback {
    /** Some permissions were refused; doNotAskAgain: at least one of them may not be asked again. */
    void onDenied(List<String> deniedList, boolean doNotAskAgain);

    /** Some permissions are held; isAll: all that were asked for. */
    void onGranted(List<String> grantedList, boolean isAll);
}
