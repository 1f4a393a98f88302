package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Config

/**
 * The app's one event bus, over LiveEventBus.
 */
object EventBus {

    fun config(): Config {
        return LiveEventBus.config()
    }
}
