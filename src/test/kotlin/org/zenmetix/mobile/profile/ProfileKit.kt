package org.zenmetix.mobile.profile

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.type
import org.zenmetix.mobile.ui.main.MainActivity

// What the profile tests do as a user: log in (push allowed, so no push ask), open the profile tab,
// wait for and click what a screen shows, and type.

fun ComposeContentTestRule.loginHome(email: String, password: String): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val activity = AppHost.startLoggedIn(this, email, password)
    waitTag("navigation_profile_button")
    return activity
}

/** Logs in and opens the own profile through the bottom menu's profile tab. */
fun ComposeContentTestRule.ownProfile(email: String, password: String): MainActivity =
    loginHome(email, password).also { clickTag("navigation_profile_button") }

fun ComposeContentTestRule.has(matcher: SemanticsMatcher, unmerged: Boolean = true) =
    onAllNodes(matcher, useUnmergedTree = unmerged).fetchSemanticsNodes().isNotEmpty()

fun ComposeContentTestRule.shows(text: String, substring: Boolean = false) = has(hasText(text, substring))

fun ComposeContentTestRule.waitFor(matcher: SemanticsMatcher, timeout: Long = 10_000, unmerged: Boolean = true) {
    try {
        waitUntil(timeout) { has(matcher, unmerged) }
    } catch (e: Throwable) {
        throw AssertionError("Not shown: ${matcher.description}", e)
    }
    waitForIdle()
}

fun ComposeContentTestRule.waitText(text: String, substring: Boolean = false) = waitFor(hasText(text, substring))

fun ComposeContentTestRule.waitTag(tag: String) = waitFor(hasTestTag(tag))

fun ComposeContentTestRule.waitGone(text: String, substring: Boolean = false) {
    waitUntil(10_000) { !shows(text, substring) }
    waitForIdle()
}

/** Clicks the last clickable node showing [text] (the one drawn on top), once it is shown. */
fun ComposeContentTestRule.clickText(text: String, substring: Boolean = false) {
    val matcher = hasText(text, substring) and hasClickAction()
    waitFor(matcher, unmerged = false)
    val node = onAllNodes(matcher).onLast()
    runCatching { runOnUiThread { node.performScrollTo() } }
    waitForIdle()
    click(node)
    waitForIdle()
}

fun ComposeContentTestRule.clickTag(tag: String) {
    waitTag(tag)
    click(onAllNodes(hasTestTag(tag), useUnmergedTree = true).onFirst())
    waitForIdle()
}

/** Clicks the clickable node beside the one showing [text]: at the end of its row, or ([above]) just above it. */
fun ComposeContentTestRule.clickBeside(text: String, above: Boolean = false) {
    waitText(text)
    runCatching { runOnUiThread { onAllNodes(hasText(text), true).onLast().performScrollTo() } }
    waitForIdle()
    val t = onAllNodes(hasText(text), true).fetchSemanticsNodes().last { it.boundsInRoot.width > 0 }.boundsInRoot
    val all = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val node = all.firstOrNull { n ->
        val b = n.boundsInRoot
        if (above) b.bottom <= t.top && b.bottom > t.top - 100 else b.top < t.bottom && b.bottom > t.top && b.left > t.right
    } ?: throw AssertionError("Nothing clickable beside $text at $t: ${all.map { it.boundsInRoot }}")
    runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
    waitForIdle()
}

fun ComposeContentTestRule.typeInto(matcher: SemanticsMatcher, text: String) {
    waitFor(matcher)
    type(onAllNodes(matcher, useUnmergedTree = true).onFirst(), text)
    waitForIdle()
}
