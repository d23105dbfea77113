/*
 * Plays the Flutter side in one process: a lambda stands in as the messenger, printing each call
 * and answering from a fixed map. It then makes a series of bridge calls and prints any returned
 * value.
 */
import com.teldelio.english.flutter.FlutterMethodChannelModel
import com.teldelio.english.flutter.FlutterModel
import kotlinx.coroutines.runBlocking

/**
 * 示例：扮演flutter端，打印收到的调用并回复，再调用桥的每个方法
 */
fun main() = runBlocking {
    val replies = mapOf(
        "isStandalone" to false, "getUserId" to "u1", "isVip" to false, "getPrivacyPolicy" to "policy",
        "getUserServiceAgreement" to "terms", "getConfigLatestVersionCode" to 7, "getDarkModeSetting" to 2,
        "getThemeColor" to "#3F51B5", "canEnterMainPage" to true, "showCommonDialog" to 1
    )
    // This must run before any bridge call, because FlutterModel's channel is lateinit. The lambda
    // becomes the BinaryMessenger through SAM conversion, and its channel-name argument is
    // ignored.
    FlutterModel.init { _, call, result ->
        println("flutter got ${call.method} ${call.arguments}")
        // A null result means the caller does not wait, so nothing is answered. An unknown method
        // gets notImplemented, which invokeMethodSuspend turns into NotImplementedError.
        if (call.method in replies) result?.success(replies[call.method]) else result?.notImplemented()
    }
    val show = { value: Any? -> println("  back: $value") }
    FlutterMethodChannelModel.run {
        show(isStandalone())
        show(getUserId())
        show(isVip())
        show(getPrivacyPolicy())
        show(getUserServiceAgreement())
        show(getConfigLatestVersionCode())
        show(getDarkModeSetting())
        show(getThemeColor())
        show(canEnterMainPage())
        onNotificationMessageClicked("new words")
        openFolderAcceptInvitationPage("folder", "b1", "Words", "u2", "Ann", "2027-01-01", "7 days", "1234")
        showToast("saved")
        wechatReportAdmin("500", "login failed")
        wechatReportGeneral("200", "shared")
        setPushRid("rid-1")
        show(showCommonDialog(titleText = "Quit?", positiveButtonText = "OK"))
    }
}
