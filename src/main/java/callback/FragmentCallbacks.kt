package callback

import android.app.Activity
import android.app.FragmentManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window

/**
 * What a screen hosted in a fragment answers about its host: the activity, its intent and window,
 * the fragment managers and the inflater.
 */
interface FragmentCallbacks {
    fun nativeFragmentManager(): FragmentManager?

    fun supportFragmentManager(): androidx.fragment.app.FragmentManager?

    fun getIntent(): Intent?

    fun getWindow(): Window?

    fun isDestroyed(): Boolean

    fun currentActivity(): Activity?

    fun getInflater(): LayoutInflater?
}
