// Stand-in for the Flutter engine's channel classes, which no registry here serves: only what
// FlutterModel calls, with no engine, codec or threads.
package io.flutter.plugin.common

/** 一次方法调用 */
class MethodCall(val method: String, val arguments: Any?)

/** 把调用交给flutter端，result为null时不等回复 */
fun interface BinaryMessenger {
    /**
     * Flutter's BinaryMessenger instead sends an encoded ByteBuffer with a reply callback; here
     * the call object goes straight to the handler, unencoded and on the calling thread.
     */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result?)
}

/** 指定名称的方法通道 */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    /** 调用flutter方法，不等回复 */
    fun invokeMethod(method: String, arguments: Any?) = invokeMethod(method, arguments, null)

    /** 调用flutter方法，回复交给result */
    fun invokeMethod(method: String, arguments: Any?, result: Result?) =
        messenger.send(name, MethodCall(method, arguments), result)

    /** flutter端的回复 */
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }
}
