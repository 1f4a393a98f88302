/*
 * A suspend function object taking a CoroutineScope; invoke does nothing.
 */
package com.galnevo.module_home.model

import kotlinx.coroutines.CoroutineScope

class EmptyCoroutineBlockTwo : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
    }
}
