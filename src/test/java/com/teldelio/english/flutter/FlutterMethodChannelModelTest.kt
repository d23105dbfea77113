/*
 * Tests the bridge against a recording fake messenger. Each call is logged into calls, and a
 * method gets its answer from replies or else notImplemented. Tests fill replies first, then check
 * what was returned and sent.
 */
package com.teldelio.english.flutter

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import unnamed.DarkModeSetting

class FlutterMethodChannelModelTest {
    private val model = FlutterMethodChannelModel
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val replies = mutableMapOf<String, Any?>()

    /**
     * JUnit makes a new instance for each test, so this points the shared FlutterModel at fresh
     * lists. It also undoes the erroring messenger from the last test.
     */
    init {
        FlutterModel.init { _, call, result ->
            calls += call.method to call.arguments
            if (call.method in replies) result?.success(replies[call.method]) else result?.notImplemented()
        }
    }

    /**
     * Throwable is needed because notImplemented resumes with NotImplementedError, which is an
     * Error, not an Exception.
     */
    private fun fails(block: suspend () -> Any?) = assertThrows(Throwable::class.java) { runBlocking { block() } }

    @Test
    fun sharedDataComesBackAsSent() = runBlocking {
        replies += mapOf("isVip" to true, "getThemeColor" to "c", "getConfigLatestVersionCode" to 9, "getUserId" to null)
        val back = listOf(model.isVip(), model.getThemeColor(), model.getConfigLatestVersionCode(), model.getUserId())
        assertEquals(listOf(true, "c", 9, null), back)
    }

    @Test
    fun darkModeCodeMapsToSetting() = runBlocking {
        replies["getDarkModeSetting"] = 1
        assertEquals(DarkModeSetting.LIGHT, model.getDarkModeSetting())
    }

    @Test
    fun eventsReachFlutter() {
        model.showToast("hi")
        model.setPushRid("rid")
        assertEquals(listOf("showToast" to mapOf("content" to "hi"), "setPushRid" to "rid"), calls)
    }

    @Test
    fun invitationSendsFolderKeys() {
        model.openFolderAcceptInvitationPage("m", "b", "B", "i", "I", "e", "d", "v")
        val sent = calls.single().second as Map<*, *>
        assertEquals(listOf("b", "B"), listOf(sent["folderId"], sent["folderTitle"]))
    }

    @Test
    fun dialogSendsNullTextsAndReturnsButton() = runBlocking {
        replies["showCommonDialog"] = 2
        assertEquals(2, model.showCommonDialog(titleText = "T"))
        // The check relies on insertion order and on unset texts being sent as null.
        assertEquals(listOf(true, "T", null, null, null), (calls.single().second as Map<*, *>).values.toList())
    }

    /**
     * The timeout stops a reply that never resumes from hanging runBlocking.
     */
    @Test(timeout = 5000)
    fun unfitOrFailedRepliesThrow() {
        replies += mapOf("getDarkModeSetting" to 3, "canEnterMainPage" to null)
        fails { model.getDarkModeSetting() }
        fails { model.canEnterMainPage() }
        fails { model.getUserId() }
        // Now every call gets error, so getUserId fails through that path instead.
        FlutterModel.init { _, _, result -> result?.error("E", "", null) }
        fails { model.getUserId() }
    }
}
