package com.galnevo.module_home.model

import kotlinx.coroutines.CoroutineScope

/**
 * 错误处理回调函数
 */
val ErrorHandlerTwo: suspend CoroutineScope.(Exception?) -> Unit =
    { throwable: Exception? -> }
