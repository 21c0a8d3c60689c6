package org.zenmetix.mobile.map

import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Logs in (notifications already allowed, so home asks nothing) and opens the map tab. */
fun ComposeContentTestRule.openMap(email: String, password: String): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    val activity = AppHost.startLoggedIn(this, email, password)
    tab("navigation_map_button")
    return activity
}

/** A tab of the bottom bar, by its tag. */
fun ComposeContentTestRule.tab(tag: String) {
    waitTag(tag)
    click(onNodeWithTag(tag))
    waitForIdle()
}

/** The system back button. */
fun ComposeContentTestRule.back(activity: MainActivity) {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

fun ComposeContentTestRule.waitTag(tag: String, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun ComposeContentTestRule.waitText(text: String, substring: Boolean = false, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun ComposeContentTestRule.waitGone(text: String, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

fun ComposeContentTestRule.shows(text: String, substring: Boolean = false) =
    onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** Clicks the [index]th node showing [text] (the last one with -1, e.g. a sheet's button over the screen's). */
fun ComposeContentTestRule.clickText(text: String, substring: Boolean = false, index: Int = 0) {
    waitText(text, substring)
    val nodes = onAllNodesWithText(text, substring, useUnmergedTree = true)
    click(nodes[if (index < 0) nodes.fetchSemanticsNodes().size + index else index])
    waitForIdle()
}

fun ComposeContentTestRule.scrollTo(text: String) {
    waitText(text)
    runOnUiThread { onNodeWithText(text, useUnmergedTree = true).performScrollTo() }
    waitForIdle()
}

/** The toolbar's filter icon: the clickable in the top bar with the count badge. */
fun ComposeContentTestRule.filterIcon() {
    val icon = hasClickAction() and inToolbar and hasAnyDescendant(SemanticsMatcher("a count") { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.all { it.isDigit() } } == true
    })
    waitUntil(10_000) { onAllNodes(icon, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    click(onNode(icon, useUnmergedTree = true))
    waitForIdle()
}

/** The count on the toolbar's filter icon. */
fun ComposeContentTestRule.filterCount(): String? = onAllNodes(inToolbar, useUnmergedTree = true).fetchSemanticsNodes()
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.firstOrNull { t -> t.isNotEmpty() && t.all { it.isDigit() } }

/** The toolbar's navigation icon at its start (back / cancel). */
fun ComposeContentTestRule.toolbarBack() {
    click(onAllNodes(hasClickAction() and inToolbar and SemanticsMatcher("at the start") { it.boundsInRoot.right <= 64f }, useUnmergedTree = true)[0])
    waitForIdle()
}

private val inToolbar = SemanticsMatcher("in the toolbar") { it.boundsInRoot.bottom <= 64f }

/** How many items the map shows: single markers plus the numbers on the clusters. */
fun ComposeContentTestRule.itemsOnMap(): Int =
    onAllNodesWithTag("mapMarker", useUnmergedTree = true).fetchSemanticsNodes().size +
        onAllNodesWithTag("mapCluster").fetchSemanticsNodes().sumOf { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.toIntOrNull() ?: 0
        }

fun ComposeContentTestRule.waitItems(count: Int, timeout: Long = 10_000) = waitUntil(timeout) { itemsOnMap() == count }

/** Picks [date] in the open date picker, moving on a month when needed, and confirms it. */
fun ComposeContentTestRule.pickDay(date: LocalDate) {
    val label = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))
    if (date.monthValue != LocalDate.now().monthValue) clickText("Change to next month")
    clickText(label)
    clickText("Choose")
}

/** Whether the date picker lets [date] be picked. */
fun ComposeContentTestRule.dayEnabled(date: LocalDate): Boolean {
    val label = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))
    waitText(label)
    return onAllNodesWithText(label, useUnmergedTree = true).fetchSemanticsNodes().first()
        .config.getOrNull(SemanticsProperties.Disabled) == null
}

/** Saves what the screen shows (each window's image and semantics tree) under /tmp, to look at while writing a test. */
fun ComposeContentTestRule.shot(name: String) {
    waitForIdle()
    val roots = onAllNodes(isRoot())
    for (i in 0 until roots.fetchSemanticsNodes().size) {
        val suffix = if (i == 0) "" else "-$i"
        val img = roots[i].captureToImage()
        File("/tmp/tmap-$name$suffix.png").writeBytes(Image.makeFromBitmap(img.asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        File("/tmp/tmap-$name$suffix.txt").writeText(onAllNodes(isRoot(), useUnmergedTree = true)[i].printToString(Int.MAX_VALUE))
    }
}
