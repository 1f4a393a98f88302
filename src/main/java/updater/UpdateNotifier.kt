package updater

import com.xuexiang.xupdate.entity.UpdateError
import upgrade.UpdateConfig

/**
 * Hands update errors to the failure listener that UpdateConfig was given.
 */
object UpdateNotifier {

    @JvmStatic
    fun onUpdateError(code: Int, message: String) {
        // Does nothing when no failure listener was set.
        UpdateConfig.get().failureListener?.invoke(UpdateError(code, message))
    }
}
