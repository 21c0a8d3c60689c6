package org.zenmetix.mobile.login

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.printToString
import androidx.compose.ui.graphics.asSkiaBitmap
import org.robolectric.RuntimeEnvironment
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click

/** What the login and first-login tests share: waiting for a text, tapping it, the device's session. */
fun ComposeContentTestRule.waitText(text: String, ms: Long = 10_000) {
    try { waitUntil(ms) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } } catch (e: Throwable) { dump("wait-" + text.take(20)); throw e }
    waitForIdle()
}

fun ComposeContentTestRule.dump(name: String) {
    val roots = onAllNodes(androidx.compose.ui.test.isRoot())
    val n = roots.fetchSemanticsNodes().size
    for (i in 0 until n) {
        runCatching {
            val img = roots[i].captureToImage()
            java.io.File("/tmp/tlogin-$name-$i.png").writeBytes(org.jetbrains.skia.Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(org.jetbrains.skia.EncodedImageFormat.PNG)!!.bytes)
        }
        java.io.File("/tmp/tlogin-$name-$i.txt").writeText(roots[i].printToString(Int.MAX_VALUE))
    }
}

fun ComposeContentTestRule.waitGone(text: String, ms: Long = 10_000) {
    waitUntil(ms) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    waitForIdle()
}

/** Brings the node into view where it sits in a scrolling column, then clicks it. */
fun ComposeContentTestRule.tap(node: SemanticsNodeInteraction) {
    runOnUiThread { runCatching { node.performScrollTo() } }
    click(node)
    waitForIdle()
}

fun ComposeContentTestRule.tap(text: String) = tap(onNodeWithText(text))

fun ComposeContentTestRule.loginScreenShown() = onAllNodesWithTag("emailTextField").fetchSemanticsNodes().isNotEmpty()

/** The file the app keeps its session (TOKEN, USER_ID, USER_ROLE) and settings in. */
fun session(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("school_in_cloud_shared_preferences", Context.MODE_PRIVATE)

/** Logs in and leaves home's first-day push-permission ask as a user would ("Not now", then on). */
fun ComposeContentTestRule.loginToHome(email: String, password: String) = AppHost.startLoggedIn(this, email, password).also {
    waitText("Not now")
    tap("Not now")
    leavePushAsk()
}

fun ComposeContentTestRule.leavePushAsk() {
    waitText("Go to settings")
    tap("Go to settings")
}
