/*
 * Tests QrcodeScanActivity's three paths: a QR picture picked from the album, an unreadable
 * picture, and a code handed to the scanner callback. picture draws a real QR code with ZXing into
 * a PNG under native graphics, and pickFromAlbum returns that file as the gallery result. Outcomes
 * are read from the next started activity, the latest toast, or an event on LiveEventBus.
 */
package cn.ralberex.module_base.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import backend.waitUntil
import cn.ralberex.module_login.ui.RegisterActivity
import cn.ralberex.module_login.ui.lastToast
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrcodeScanActivityTest {

    private fun open() = Robolectric.buildActivity(QrcodeScanActivity::class.java).setup().get()

    /** A picture file holding [text] as a QR code, or a blank picture for null. */
    private fun picture(text: String?): File {
        val size = 200
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // A white background with black module pixels gives the decoder full contrast.
        bitmap.eraseColor(Color.WHITE)
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            // The BitMatrix is indexed [x, y] and copied pixel by pixel.
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // nanoTime keeps each picture's file name distinct.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "qr_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Taps the album button and picks [file] in the gallery. */
    private fun QrcodeScanActivity.pickFromAlbum(file: File) {
        // The album tap runs with this permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        binding.ivAlbum.performClick()
        // peek leaves the request in place; its intent is answered with the picked file's Uri as
        // data.
        val gallery = shadowOf(this).peekNextStartedActivityForResult()
        shadowOf(this).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun anInviteCodeFromTheAlbumOpensRegistration() {
        val activity = open()
        // The text after ? in the scanned link reaches RegisterActivity as EXTRA_DATA_ID.
        activity.pickFromAlbum(picture("https://app.example/invite?INV01"))
        // The result arrives asynchronously, so the test waits for the screen to finish.
        waitUntil { activity.isFinishing }
        val register = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        assertEquals("INV01", register.getStringExtra("EXTRA_DATA_ID"))
    }

    @Test
    fun anUnreadablePictureSaysSo() {
        val activity = open()
        activity.pickFromAlbum(picture(null))
        // A blank picture decodes to nothing and the screen stays open.
        waitUntil { lastToast() == "识别失败" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDeviceCodePostsItsEventAndTheFlashlightToggles() {
        var posted: String? = null
        // Observed before the screen opens so the posted scan result is caught.
        LiveEventBus.get<String>("OPERATION_SCAN_SUCCESS").observeForever { posted = it }
        val activity = open()
        activity.binding.ivFlash.performClick()
        assertTrue(activity.binding.qrCodeView.isFlashlightOn)
        // A second passes so the next tap is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.ivFlash.performClick()
        assertFalse(activity.binding.qrCodeView.isFlashlightOn)
        assertFalse(activity.binding.ivFlash.isSelected)

        // After the device& prefix, the rest is posted on OPERATION_SCAN_SUCCESS and the screen
        // finishes.
        activity.onScanQRCodeSuccess("device&SN-0001")
        // Idling delivers the bus event to the observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SN-0001", posted)
        assertTrue(activity.isFinishing)
    }
}
