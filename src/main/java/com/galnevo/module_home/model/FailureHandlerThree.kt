/*
 * A suspend function object taking a scope and a nullable exception; invoke ignores both.
 */
package com.galnevo.module_home.model

import kotlinx.coroutines.CoroutineScope

class FailureHandlerThree : suspend (CoroutineScope, Exception?) -> Unit {
    override suspend
    operator fun invoke(scope: CoroutineScope, exception: Exception?) {
    }
}
