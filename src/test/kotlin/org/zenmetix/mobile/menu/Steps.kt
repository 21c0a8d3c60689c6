package org.zenmetix.mobile.menu

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity

/** What this area's tests do as a user: log in, get past the push-permission ask, open the menu and its entries. */
internal class Steps(private val rule: ComposeContentTestRule) {
    lateinit var activity: MainActivity

    /** Logs in and answers the push-permission ask ("Not now", then the no-permission dialog's button) to reach home. */
    fun home(email: String, password: String): Steps {
        activity = AppHost.startLoggedIn(rule, email, password)
        tap("Not now")
        tap("Go to settings")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("dashboard_menu_button").fetchSemanticsNodes().isNotEmpty() }
        return this
    }

    fun menu(item: String) {
        rule.click(rule.onNodeWithTag("dashboard_menu_button"))
        tap(item)
    }

    /**
     * Waits for a node showing [text] and clicks the first one that takes clicks (or the first one),
     * no sooner than a user would: the menu rows ignore a click within 700 ms of the previous one.
     */
    fun tap(text: String) {
        waitFor(text)
        Thread.sleep(750)
        val clickable = rule.onAllNodes(hasText(text) and hasClickAction())
        rule.click(if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable.onFirst() else rule.onAllNodesWithText(text).onFirst())
        rule.waitForIdle()
    }

    fun waitFor(text: String) = rule.waitUntil(10_000) { shows(text) }

    fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    fun back() {
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }
}
