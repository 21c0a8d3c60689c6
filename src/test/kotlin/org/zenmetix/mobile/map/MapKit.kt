package org.zenmetix.mobile.map

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity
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

/** Taps the radio button on the row titled [text] (only the button of such a row takes taps). */
fun ComposeContentTestRule.clickRadio(text: String) {
    waitText(text)
    val row = onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
    val radios = onAllNodes(isSelectable())
    click(radios[radios.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top - 24f..row.bottom + 32f }])
    waitForIdle()
}

fun ComposeContentTestRule.scrollTo(text: String) {
    // A lazy list composes only what is in view (and pages in more as it scrolls): scroll it until the text is there.
    waitUntil(10_000) {
        shows(text) || runCatching { runOnUiThread { onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) } }.isSuccess
    }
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
    // Unplaced clickables elsewhere on the screen report empty bounds at the origin; skip them.
    click(onAllNodes(hasClickAction() and inToolbar and SemanticsMatcher("at the start") { !it.boundsInRoot.isEmpty && it.boundsInRoot.right <= 64f }, useUnmergedTree = true)[0])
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

/** The date picker's label of [date]. */
fun dayLabel(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))

/** Picks [date] in the open date picker, moving on a month when needed, and confirms it. */
fun ComposeContentTestRule.pickDay(date: LocalDate) {
    if (date.monthValue != LocalDate.now().monthValue) nextMonth()
    clickText(dayLabel(date))
    clickText("Choose")
}

/** The open date picker's next month. */
fun ComposeContentTestRule.nextMonth() {
    click(onNodeWithContentDescription("Change to next month"))
    waitForIdle()
}

/** Whether the date picker lets [date] be picked. */
fun ComposeContentTestRule.dayEnabled(date: LocalDate): Boolean {
    waitText(dayLabel(date))
    return onAllNodesWithText(dayLabel(date), useUnmergedTree = true).fetchSemanticsNodes().first()
        .config.getOrNull(SemanticsProperties.Disabled) == null
}
