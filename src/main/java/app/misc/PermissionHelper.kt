/*
 * Requests runtime permissions through PermissionUtils and reports the outcome to a caller lambda
 * as a code: 1 when every permission is granted and 2 on denial. The Activity and Fragment paths
 * differ in when they report a denial and when they open the app settings screen.
 */
package app.misc

import android.app.Activity
import androidx.fragment.app.Fragment
import permission.PermissionCallback
import permission.PermissionUtils

object PermissionHelper {
    fun requestPermissions(
        context: Activity,
        per: Array<String>,
        isTask: Boolean = false,
        onSuccess: (Int) -> Unit
    ) {
        PermissionUtils.withActivity(context).permission(
            *per
        ).request(ActivityPermissionCallback(onSuccess, isTask, context))
    }

    fun requestFragmentPermissions(
        context: Fragment,
        per: Array<String>,
        onSuccess: (Int) -> Unit
    ) {
        PermissionUtils.withFragment(context).permission(
            *per
        ).request(FragmentPermissionCallback(onSuccess, context))
    }

    private class ActivityPermissionCallback(
        private val onSuccess: (Int) -> Unit,
        private val isTask: Boolean,
        private val activity: Activity
    ) : PermissionCallback {
        /**
         * Any denial reports 2. The settings screen opens only for a permanent denial, and only
         * when isTask is false.
         */
        override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
            onSuccess.invoke(2)
            if (doNotAskAgain && !isTask) {
                PermissionUtils.openSettingsForActivity(activity)
            }
        }

        override fun onGranted(grantedList: List<String>, isAll: Boolean) {
            // A partial grant calls nothing, so the caller hears 1 only when isAll is true.
            if (isAll) {
                onSuccess.invoke(1)
            }
        }

    }

    private class FragmentPermissionCallback(
        private val onSuccess: (Int) -> Unit,
        private val fragment: Fragment
    ) : PermissionCallback {
        override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
            // An ordinary denial calls nothing here; only a permanent one reports 2 and opens
            // settings.
            if (doNotAskAgain) {
                onSuccess.invoke(2)
                PermissionUtils.openSettingsForFragment(fragment)
            }
        }

        override fun onGranted(grantedList: List<String>, isAll: Boolean) {
            if (isAll) {
                onSuccess.invoke(1)
            }
        }
    }
}
