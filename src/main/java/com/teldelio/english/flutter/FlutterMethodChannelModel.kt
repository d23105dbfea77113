/*
 * Singleton that bridges Android and Flutter through FlutterModel, naming each channel method by a
 * string. The suspend functions wait for Flutter's reply and cast it to the declared Kotlin type.
 * The plain functions send arguments without waiting for a result. A cast to a non-nullable type
 * throws if the reply is null or of another type. A nullable cast such as String? lets a null
 * reply pass through.
 */
package com.teldelio.english.flutter

import androidx.annotation.Keep
import unnamed.DarkModeSetting

/**
 * flutter与Android数据交互工具类
 *
 * 用于定义与传递共享数据
 */
@Keep
object FlutterMethodChannelModel {

    /**
     * 是否单机模式
     */
    suspend fun isStandalone(): Boolean {
        return FlutterModel.invokeMethodSuspend("isStandalone") as Boolean
    }

    /**
     * 获取用户id
     */
    suspend fun getUserId(): String? {
        // The nullable cast accepts a null reply, so callers must handle a missing user id.
        return FlutterModel.invokeMethodSuspend("getUserId") as String?
    }

    /**
     * 是否vip
     */
    suspend fun isVip(): Boolean {
        return FlutterModel.invokeMethodSuspend("isVip") as Boolean
    }

    /**
     * 获取隐私协议内容
     */
    suspend fun getPrivacyPolicy(): String? {
        return FlutterModel.invokeMethodSuspend("getPrivacyPolicy") as String?
    }

    /**
     * 获取用户服务协议内容
     */
    suspend fun getUserServiceAgreement(): String? {
        return FlutterModel.invokeMethodSuspend("getUserServiceAgreement") as String?
    }

    /**
     * 获取配置中心最新的版本号
     */
    suspend fun getConfigLatestVersionCode(): Int {
        return FlutterModel.invokeMethodSuspend("getConfigLatestVersionCode") as Int
    }

    /**
     * 获取当前设置的暗黑模式配置
     */
    suspend fun getDarkModeSetting(): DarkModeSetting {
        val intValue = FlutterModel.invokeMethodSuspend("getDarkModeSetting") as Int
        // The raw Int is matched against each DarkModeSetting's code(). If no constant's code()
        // equals it, firstOrNull yields null and !! throws NullPointerException instead of
        // returning a default.
        return DarkModeSetting.values().firstOrNull { it.code() == intValue }!!
    }

    /**
     * 获取主题色
     */
    suspend fun getThemeColor(): String {
        return FlutterModel.invokeMethodSuspend("getThemeColor") as String
    }

    /**
     * 是否可以进入主页面
     */
    suspend fun canEnterMainPage(): Boolean {
        return FlutterModel.invokeMethodSuspend("canEnterMainPage") as Boolean
    }

    // *************************** Android调用FlutterModel ********************************************

    /**
     * 点击通知消息
     */
    fun onNotificationMessageClicked(message: String) {
        val arguments = mapOf("message" to message)
        FlutterModel.invokeMethod("onNotificationMessageClicked", arguments)
    }

    /**
     * 打开文件夹接受邀请页面
     */
    fun openFolderAcceptInvitationPage(
        bizModule: String,
        bookId: String,
        bookName: String,
        inviterId: String,
        inviterName: String,
        expiration: String,
        expirationDesc: String,
        verifyCode: String
    ) {
        // Two keys are renamed on the way: bookId is sent as "folderId" and bookName as
        // "folderTitle". The Flutter handler must read those names, not the parameter names.
        val arguments = mapOf(
            "bizModule" to bizModule,
            "folderId" to bookId,
            "folderTitle" to bookName,
            "inviterId" to inviterId,
            "inviterName" to inviterName,
            "expiration" to expiration,
            "expirationDesc" to expirationDesc,
            "verifyCode" to verifyCode
        )
        // Not suspended, so nothing confirms that Flutter opened the page.
        FlutterModel.invokeMethod("openFolderAcceptInvitationPage", arguments)
    }

    /**
     * 吐司
     */
    fun showToast(content: String) {
        FlutterModel.invokeMethod("showToast", mapOf("content" to content))
    }

    /**
     * 上报code和message，用于通知给管理员
     */
    fun wechatReportAdmin(code: String, msg: String) {
        // Same payload shape as wechatReportGeneral; only the channel method name differs.
        FlutterModel.invokeMethod("wechatReportAdmin", mapOf("code" to code, "msg" to msg))
    }

    /**
     * 上报code和message
     */
    fun wechatReportGeneral(code: String, msg: String) {
        FlutterModel.invokeMethod("wechatReportGeneral", mapOf("code" to code, "msg" to msg))
    }

    /**
     * 设置到后台推送的rid
     */
    fun setPushRid(pushRid: String) {
        // Unlike the other senders, the rid is passed as a bare String rather than wrapped in a
        // map.
        FlutterModel.invokeMethod("setPushRid", pushRid)
    }

    /**
     * 显示通用dialog
     */
    suspend fun showCommonDialog(
        isCancelable: Boolean = true,
        titleText: String? = null,
        contentText: String? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null
    ): Int {
        // Null texts are still put into the map as null-valued entries rather than left out. The
        // reply must be an Int or the cast throws.
        return FlutterModel.invokeMethodSuspend(
            "showCommonDialog", mapOf(
                "isCancelable" to isCancelable,
                "titleText" to titleText,
                "contentText" to contentText,
                "positiveButtonText" to positiveButtonText,
                "negativeButtonText" to negativeButtonText
            )
        ) as Int
    }

}
