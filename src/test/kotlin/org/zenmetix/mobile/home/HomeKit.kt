package org.zenmetix.mobile.home

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.printToString
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity

// What the home and shell tests share: logging in to the dashboard, waiting for what a screen shows
// and clicking it, the app's preferences, and a capture of the screen for reading a failure.

val prefs: SharedPreferences
    get() = RuntimeEnvironment.getApplication().getSharedPreferences("school_in_cloud_shared_preferences", Context.MODE_PRIVATE)

fun grantPush() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

/** Logs in with push notifications allowed (no push gate) and waits for the dashboard's news. */
fun ComposeContentTestRule.home(email: String, password: String): MainActivity {
    grantPush()
    val activity = AppHost.startLoggedIn(this, email, password)
    waitTag("dashboard_all_news_button")
    return activity
}

fun ComposeContentTestRule.has(matcher: SemanticsMatcher, unmerged: Boolean = true) =
    onAllNodes(matcher, useUnmergedTree = unmerged).fetchSemanticsNodes().isNotEmpty()

fun ComposeContentTestRule.waitFor(matcher: SemanticsMatcher, timeout: Long = 10_000, unmerged: Boolean = true) {
    try {
        waitUntil(timeout) { has(matcher, unmerged) }
    } catch (e: Throwable) {
        shot("failed-" + System.currentTimeMillis())
        throw AssertionError("Not shown: ${matcher.description}", e)
    }
    waitForIdle()
}

/** Waits for [text] shown, or told by a node whose children clear their semantics (cards). */
fun ComposeContentTestRule.waitText(text: String, substring: Boolean = false) = waitFor(shows(text, substring))

fun shows(text: String, substring: Boolean = false) = hasText(text, substring) or hasContentDescription(text, substring)

fun ComposeContentTestRule.waitTag(tag: String) = waitFor(hasTestTag(tag))

fun ComposeContentTestRule.waitGone(matcher: SemanticsMatcher, timeout: Long = 10_000) {
    waitUntil(timeout) { !has(matcher) }
    waitForIdle()
}

/** Clicks the last placed clickable node showing [text] or describing itself with it (the one drawn on top), once it is shown. */
fun ComposeContentTestRule.clickText(text: String, substring: Boolean = false) {
    val matcher = shows(text, substring) and hasClickAction()
    waitFor(matcher, unmerged = false)
    // Nodes that are composed but not placed (0 x 0) are skipped.
    val index = onAllNodes(matcher).fetchSemanticsNodes().indexOfLast { it.size.width > 0 }
    clickNode(onAllNodes(matcher)[maxOf(index, 0)])
}

/** Clicks the node with [tag] (looked up in the unmerged tree), once it is shown. */
fun ComposeContentTestRule.clickTag(tag: String) {
    waitTag(tag)
    clickNode(onAllNodes(hasTestTag(tag), useUnmergedTree = true).onFirst())
}

/**
 * Scrolls [node] into view when it sits in a scrolling container, then clicks it. A row inside a
 * scrolled screen (the dashboard's carousels) is not reached by performScrollTo: the screen is then
 * scrolled until the node shows whole.
 */
fun ComposeContentTestRule.clickNode(node: SemanticsNodeInteraction) {
    runCatching { runOnUiThread { node.performScrollTo() } }
    waitForIdle()
    val screen = onAllNodes(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
    var shown = node.fetchSemanticsNode().boundsInRoot
    if (shown.height == 0f && screen.fetchSemanticsNodes().isNotEmpty()) {
        repeat(8) {
            val whole = node.fetchSemanticsNode().size.height.toFloat()
            if (shown.height >= whole - 1f) return@repeat
            runOnUiThread { screen.onLast().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 200f) } }
            waitForIdle()
            shown = node.fetchSemanticsNode().boundsInRoot
        }
    }
    click(node)
    waitForIdle()
}

/** Writes the top window's picture and semantics to /tmp/tshell-[name].png/.txt. */
fun ComposeContentTestRule.shot(name: String) {
    runCatching {
        val root = onAllNodes(isRoot()).onLast()
        val img = root.captureToImage()
        File("/tmp/tshell-$name.png").writeBytes(Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        File("/tmp/tshell-$name.txt").writeText(onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }
}

/** Clicks the toolbar's first clickable icon from the [left] or the right end. */
fun ComposeContentTestRule.clickToolbar(left: Boolean) {
    waitForIdle()
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val inBar = nodes.indices.filter { nodes[it].boundsInRoot.bottom <= 64f && nodes[it].boundsInRoot.width > 0f }
    val index = if (left) inBar.minByOrNull { nodes[it].boundsInRoot.left } else inBar.maxByOrNull { nodes[it].boundsInRoot.right }
    click(onAllNodes(hasClickAction())[checkNotNull(index) { "No toolbar action" }])
    waitForIdle()
}

/**
 * Calls one of the activity's own lifecycle callbacks on Compose's UI thread, as Android calls them on
 * its main thread: "onPause"/"onResume" (back from another app) or "onNewIntent" (an intent delivered
 * to the running activity).
 */
fun ComposeContentTestRule.activityCallback(activity: android.app.Activity, name: String, intent: android.content.Intent? = null) {
    runOnUiThread {
        val types = if (intent == null) emptyArray() else arrayOf(android.content.Intent::class.java)
        android.app.Activity::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
            .invoke(activity, *listOfNotNull(intent).toTypedArray())
    }
    waitForIdle()
}
