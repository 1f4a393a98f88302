package com.syneren.exe

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.solnevik.switchenvirment.EnvType
import envswitch.EnvManager
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric as a home screen would: resolves the LAUNCHER activity from
 * the manifest, drives it to RESUMED, lets the main looper run for a second and prints the screen
 * (the window's view tree with its texts). The backend stand-in runs on a free loopback port and
 * the app's custom server address (EnvSwitchDialog's setting) points at it; the SMS codes it sends
 * are printed as they go out. Not matched by surefire's default includes:
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val backend = BackendServer()
        val url = backend.start()
        // Set before the launcher activity is built, so its first requests already go to the local
        // server.
        EnvManager.getInstance().switchCustomEnv(EnvType.Custom, url)
        println("backend stand-in: $url")
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        // asSubclass throws if the manifest's launcher names a class that is not an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Runs the posts due within one second, so the screen printed is the one shown after that
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("application: ${app.javaClass.name}")
        println("screen: ${activity.componentName.flattenToShortString()} state=RESUMED")
        dump(activity.window.decorView, "  ")
        backend.shutdown()
    }

    private fun dump(v: View, indent: String) {
        // Hidden views are skipped with all their children.
        if (v.visibility != View.VISIBLE) return
        // Ids that have no resource name print as "#?" instead of failing the dump.
        val id = if (v.id == View.NO_ID) "" else "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?")
        val text = if (v is TextView) " \"${v.text}\"" else ""
        println("$indent${v.javaClass.simpleName}$id$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Lets the launcher run without a test runner; the exit code is 1 when the test fails.
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
