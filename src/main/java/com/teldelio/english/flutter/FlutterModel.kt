/*
 * Holds the single channel that every bridge call goes through. init must run first, or any call
 * throws UninitializedPropertyAccessException. invokeMethodSuspend turns the reply callback into a
 * suspend result.
 */
package com.teldelio.english.flutter

import io.flutter.plugin.common.*
import kotlin.coroutines.*

/**
 * 持有应用的flutter方法通道
 */
object FlutterModel {

    private lateinit var channel: MethodChannel

    /**
     * 启动时连接flutter引擎
     */
    fun init(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "com.teldelio.english/flutter")
    }

    /**
     * 调用flutter方法，不等待回复
     */
    fun invokeMethod(method: String, arguments: Any?) = channel.invokeMethod(method, arguments)

    /**
     * 调用flutter方法，挂起直到flutter回复
     */
    suspend fun invokeMethodSuspend(method: String, arguments: Any? = null): Any? = suspendCoroutine {
        channel.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = it.resume(result)
            // Errors and notImplemented both resume with exceptions, so the caller throws instead
            // of getting null.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                it.resumeWithException(Exception("$method: $errorCode $errorMessage"))
            override fun notImplemented() = it.resumeWithException(NotImplementedError(method))
        })
    }
}
