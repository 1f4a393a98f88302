/*
 * Robolectric tests of the result codes PermissionHelper gives for requests from an activity and
 * from a fragment. A request that needs the system dialog shows up as an activity started for
 * result. refuse answers that request with a denial built from the request-permissions extras,
 * then drains the main looper so the callback fires. The codes list collects every code a callback
 * gives, and settingsOpened scans the started activities for the app-details settings screen. The
 * tests show code 1 for a permission already held, 2 for a refusal, and that a request from a
 * fragment reports only the never-ask-again case, which also opens settings.
 */
package app.misc

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val codes = mutableListOf<Int>()
    /**
     * Extra keys under which the platform's permission request carries the names asked for and
     * their results.
     */
    private val namesKey = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private val resultsKey = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

    /** The user refuses the camera in the system's dialog; [rationale]: Android would ask again. */
    private fun refuse(rationale: Boolean) {
        // Must be set before the result arrives, because this flag is what separates an ordinary
        // refusal from never ask again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, rationale)
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        // Confirms that exactly the camera permission was asked for.
        assertEquals(listOf(CAMERA), asked.getStringArrayExtra(namesKey)!!.toList())
        val answer = Intent().putExtra(namesKey, arrayOf(CAMERA)).putExtra(resultsKey, intArrayOf(PERMISSION_DENIED))
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer)
        // Runs everything posted to the main looper so the callbacks have fired before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes started activities until the queue is empty or a settings screen is found, so a later
     * call sees only activities started after this one.
     */
    private fun settingsOpened() =
        generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }

    @Test
    fun aHeldPermissionAnswersOneWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        PermissionHelper.requestPermissions(activity, arrayOf(CAMERA)) { codes += it }
        assertEquals(listOf(1), codes)
        // A held permission starts no dialog.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aRefusalAnswersTwoAndNeverAskAgainAlsoOpensSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA)
        PermissionHelper.requestPermissions(activity, arrayOf(CAMERA)) { codes += it }
        refuse(rationale = true)
        assertEquals(listOf(2), codes)
        // With the rationale flag set, Android would ask again, so no settings screen opens.
        assertEquals(false, settingsOpened())

        // The second refusal is final; the code is still 2, but settings now open as well.
        PermissionHelper.requestPermissions(activity, arrayOf(CAMERA)) { codes += it }
        refuse(rationale = false)
        assertEquals(listOf(2, 2), codes)
        assertEquals(true, settingsOpened())
    }

    @Test
    fun fromAFragmentOnlyNeverAskAgainIsReported() {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        PermissionHelper.requestFragmentPermissions(fragment, arrayOf(CAMERA)) { codes += it }
        refuse(rationale = true)
        // A plain refusal from a fragment produces no code at all.
        assertEquals(listOf<Int>(), codes)

        PermissionHelper.requestFragmentPermissions(fragment, arrayOf(CAMERA)) { codes += it }
        refuse(rationale = false)
        assertEquals(listOf(2), codes)
        assertEquals(true, settingsOpened())
    }
}
