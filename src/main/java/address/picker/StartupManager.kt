package address.picker

import android.app.Application
import update.ResultCallback

/**
 * Runs the start-up steps that need the whole application in place and reports back when they
 * are done.
 */
object StartupManager {

    /**
     * There are no steps of its own, so the callback always gets true at once.
     */
    fun start(application: Application, callback: ResultCallback<Boolean?>) {
        callback.onCall(true)
    }
}
