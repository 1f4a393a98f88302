package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Config
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's one event bus, over LiveEventBus.
 */
object EventBus {

    fun config(): Config {
        return LiveEventBus.config()
    }

    /** The channel of [key]: post to it, observe it. */
    fun <T> get(key: String): Observable<T> {
        // T is not checked. Everyone posting to or observing one key must agree on the type.
        return LiveEventBus.get(key)
    }
}
