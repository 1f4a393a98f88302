package callback

import android.app.Activity
import android.app.FragmentManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window

/**
 * What a fragment hands on from the activity that hosts it, as an activity would give it.
 */
interface FragmentCallbacks {
    /**
     * The platform android.app manager; supportFragmentManager gives the AndroidX one. Either may
     * be null.
     */
    fun nativeFragmentManager(): FragmentManager?

    fun supportFragmentManager(): androidx.fragment.app.FragmentManager?

    fun getIntent(): Intent?

    fun getWindow(): Window?

    fun isDestroyed(): Boolean

    fun currentActivity(): Activity?

    fun getInflater(): LayoutInflater?
}
