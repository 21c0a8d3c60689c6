package org.zenmetix.mobile.events

import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity

/** What the events tests share: logging in as a seeded user, the events tab, finding a card's buttons. */
fun str(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

/** Opens [link] as the system would deliver it to the running activity (a shared event link). */
fun ComposeContentTestRule.openLink(activity: MainActivity, link: String) {
    val onNewIntent = android.app.Activity::class.java.getDeclaredMethod("onNewIntent", android.content.Intent::class.java)
    onNewIntent.isAccessible = true
    runOnUiThread { onNewIntent.invoke(activity, android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))) }
}

/** Opens the details of the event titled [title] from the list's "All" chip. */
fun ComposeContentTestRule.openFromAll(title: String) {
    openEvents()
    clickText("All")
    scrollTo(title)
    clickText(title)
    waitText(str(org.zenmetix.mobile.R.string.label_organizer))
}

/**
 * Logs in (with notifications already allowed on the device, so home shows no permission gate).
 * Robolectric's clock starts near zero; the device has been up a while (debounced taps compare
 * SystemClock.uptimeMillis with the last tap at 0).
 */
fun ComposeContentTestRule.logIn(email: String, password: String): MainActivity {
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    return AppHost.startLoggedIn(this, email, password)
}

fun ComposeContentTestRule.waitText(text: String, timeout: Long = 10_000, substring: Boolean = false) {
    waitUntil(timeout) { onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}

fun ComposeContentTestRule.waitGone(text: String, timeout: Long = 10_000) {
    waitUntil(timeout) { onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
}

fun ComposeContentTestRule.has(text: String) = onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** Clicks the first [text] on screen, scrolled into view when it sits in a scrolling column. */
fun ComposeContentTestRule.clickText(text: String, substring: Boolean = false) {
    waitText(text, substring = substring)
    val node = onAllNodes(hasText(text, substring), useUnmergedTree = true)[0]
    runCatching { runOnUiThread { node.performScrollTo() } }
    click(node)
}

/** Opens the events tab from the bottom menu; the list opens on the for-you chip. */
fun ComposeContentTestRule.openEvents() {
    waitUntil(20_000) { onAllNodesWithTag("navigation_events_button").fetchSemanticsNodes().isNotEmpty() }
    click(onNodeWithTag("navigation_events_button"))
    waitText("For you")
}

/**
 * Scrolls the screen's last vertical scroller (the list) until [text] shows; the list asks the
 * server for its next page when its end shows, so a card of a later page comes into reach.
 */
fun ComposeContentTestRule.scrollTo(text: String) {
    repeat(10) {
        val list = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        val last = list[list.fetchSemanticsNodes().size - 1]
        if (runCatching { runOnUiThread { last.performScrollToNode(hasText(text)) } }.isSuccess) return waitForIdle()
        Thread.sleep(500)
        waitForIdle()
    }
    throw AssertionError("No \"$text\" in the list")
}

/** A button [label] inside the event card titled [title]. */
fun ComposeContentTestRule.cardButton(title: String, label: String): SemanticsNodeInteraction =
    onNode(cardMatcher(title, label), useUnmergedTree = true)

fun ComposeContentTestRule.cardMatcher(title: String, label: String) =
    hasText(label) and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(title)))

fun ComposeContentTestRule.shot(name: String) {
    waitForIdle()
    val roots = onAllNodes(isRoot())
    for (i in roots.fetchSemanticsNodes().indices) {
        val img = roots[i].captureToImage()
        File("/tmp/tevents-$name-$i.png").writeBytes(Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
    }
    File("/tmp/tevents-$name.txt").writeText(onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().joinToString("\n") { onNode(androidx.compose.ui.test.SemanticsMatcher("id") { n -> n.id == it.id }, true).printToString(Int.MAX_VALUE) })
}
