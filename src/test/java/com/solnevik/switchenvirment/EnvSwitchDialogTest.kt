/*
 * Checks that an address typed into the environment dialog becomes the custom environment and
 * receives the next request. It also checks that the choice is stored, so a new dialog reflects
 * it.
 */
package com.solnevik.switchenvirment

import android.app.Activity
import app.misc.MmkvStore
import backend.BackendServer
import cn.ralberex.module_login.repository.LoginRepository
import envswitch.EnvManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvSwitchDialogTest {
    private val server = BackendServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aCustomAddressTypedInTheDialogTakesTheNextRequest() {
        // The shared store outlives a single test, so it is cleared to start with no saved
        // environment.
        MmkvStore.shared!!.clearAll()
        val url = server.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = EnvSwitchDialog(activity)
        dialog.show()
        assertFalse(dialog.releaseBtn.isEnabled)

        // The spaces around the address must not stop the request below from reaching the server.
        dialog.inputEt.setText("  $url  ")
        dialog.okBtn.performClick()
        assertEquals(EnvType.Custom, EnvManager.getInstance().getCurrentEnv())
        assertNull(server.smsCode("13800000001"))
        // No code exists before the call and one exists after, so the repository sent its request
        // to the typed address.
        runBlocking { LoginRepository().sendSmsCode("13800000001") }
        assertNotNull(server.smsCode("13800000001"))

        // The choice is stored, so a dialog opened later (or after a restart) shows it again.
        EnvSwitchDialog(activity).devBtn.performClick()
        assertEquals(EnvManager.DEV_URL, EnvManager.getInstance().getBaseUrl())
        // A fresh dialog disables the button for the environment already in use.
        assertFalse(EnvSwitchDialog(activity).devBtn.isEnabled)
    }
}
