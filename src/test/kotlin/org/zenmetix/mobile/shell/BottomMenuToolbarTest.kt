/*
 * Checks the bottom tab bar and the toolbar as the user moves around after logging in as Ola. The
 * selected tab is detected from pixels: tab() snapshots a tab's rendered image, and a later
 * snapshot that differs shows that its look changed. The toolbar test walks through home, the
 * menu, the notification centre, the map filters and an event's details. At each stop it checks
 * that the toolbar's contents or actions match the screen. Back presses go through the activity's
 * OnBackPressedDispatcher.
 */
package org.zenmetix.mobile.shell

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.home.*

@RunWith(RobolectricTestRunner::class)
class BottomMenuToolbarTest : AppTest() {
    // Renders the tagged node to a bitmap and flattens it column by column into a list of pixel
    // colours. Two snapshots are equal only when every pixel matches and the sizes are the same,
    // so any change in highlight makes them differ.
    private fun tab(tag: String) = rule.onNodeWithTag(tag).captureToImage().toPixelMap().let { m ->
        (0 until m.width).flatMap { x -> (0 until m.height).map { y -> m[x, y] } }
    }

    @Test
    fun tabsOpenTheirScreensAndMarkTheSelectedOne() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        // Both snapshots are taken while home is selected, giving the idle look of events and the
        // selected look of home.
        val eventsIdle = tab("navigation_events_button")
        val homeSelected = tab("navigation_start_button")

        rule.clickTag("navigation_events_button")
        rule.waitText("Events")
        // The events tab must look different once selected, and home must look different once it
        // loses the selection.
        assertFalse(tab("navigation_events_button") == eventsIdle)
        val homeIdle = tab("navigation_start_button")
        assertFalse(homeIdle == homeSelected)
        // Back on a tab is taken by MainView and does nothing.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertTrue(rule.has(hasText("Events")))

        rule.clickTag("navigation_map_button")
        rule.waitText("Map")
        rule.clickTag("navigation_profile_button")
        rule.waitText("Ola Kowalska")
        rule.clickTag("navigation_start_button")
        rule.waitTag("dashboard_notification_button")
        // Home's tab must leave its idle look again after coming back from the other tabs.
        assertFalse(tab("navigation_start_button") == homeIdle)
    }

    @Test
    fun toolbarFollowsTheRoute() {
        val activity = rule.home("ola.student@example.com", "Student1!")
        // Home: the logo, the inbox with the unread notifications count, and the menu icon.
        rule.waitTag("dashboard_logo")
        rule.waitText("6")
        rule.clickTag("dashboard_menu_button")
        rule.waitText("Menu")
        // Off the tabs, back pops to the dashboard.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitTag("dashboard_logo")

        // The inbox opens the notification centre, whose back arrow leads home again.
        rule.clickTag("dashboard_notification_button")
        rule.waitText("Notifications")
        rule.clickToolbar(left = true)
        rule.waitTag("dashboard_logo")

        // The map's filter icon shows the active filters count and opens the filters.
        rule.clickTag("navigation_map_button")
        // Waits for the filter icon, which shows a clickable "0", since no filters are active yet.
        rule.waitFor(hasText("0") and hasClickAction(), unmerged = false)
        rule.clickText("0")
        rule.waitText("Filters")

        // An event's details share the event's link.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.clickTag("navigation_start_button")
        rule.clickText("Klub szachowy", substring = true)
        rule.waitText("Event details")
        rule.clickToolbar(left = false)
        // Each poll idles the main looper so that posted work, including the start of the share
        // activity, runs before the next started activity is peeked.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val share = shadowOf(activity).nextStartedActivity
        // Sharing goes through a chooser intent, not straight to an app.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }
}
