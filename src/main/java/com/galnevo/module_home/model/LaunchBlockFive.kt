package com.galnevo.module_home.model

import kotlinx.coroutines.CoroutineScope

/**
 * 主体回调函数
 */
val LaunchBlockFive: suspend CoroutineScope.() -> Unit = {

}
