/*
 * Tests the Settings screen: each option's sub-screen, logging out, and the information links,
 * which differ by role. Opened links are read from the shadow application's started activities
 * after the main looper is drained. Logging out is checked in shared preferences and in the intent
 * that restarts MainActivity.
 */
package org.zenmetix.mobile.menu

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click
import org.zenmetix.mobile.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private val steps = Steps(rule)

    private fun openedUrl(): String? {
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when nothing was started or when the started intent is not a view action.
        // Each call uses up the next started intent.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    @Test
    fun settingsOpensEachOption() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Settings")
        for ((option, screenText) in listOf(
            "Notification preferences" to "App notifications",
            "Share your idea" to "Do you have an idea for a new feature?",
            "Information" to "About the app",
        )) {
            steps.tap(option)
            steps.waitFor(screenText)
            steps.back()
            // Waiting for the version label means the loop moves on only after back has returned
            // to Settings.
            steps.waitFor("App version 2.8.0")
        }
    }

    @Test
    fun logOutClearsTheSessionAndRestartsAtLogin() {
        // Reading the token before and after logout lets the test see it appear and then be
        // cleared.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("school_in_cloud_shared_preferences", Context.MODE_PRIVATE)
        steps.home("ola.student@example.com", "Student1!")
        assertTrue(preferences.getString("TOKEN", null) != null)
        steps.menu("Settings")
        steps.tap("Log out")
        steps.waitFor("Do you want to log out?")
        // The dialog's confirm button also reads Log out; the last matching node is taken as the
        // dialog's.
        rule.click(rule.onAllNodes(hasText("Log out") and hasClickAction()).onLast())
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(preferences.getString("TOKEN", null))
        assertNull(preferences.getString("USER_ID", null))
        // Logging out finishes the activity and starts MainActivity again with both CLEAR_TOP and
        // NEW_TASK, each flag checked bit by bit.
        assertTrue(steps.activity.isFinishing)
        val restart = shadowOf(steps.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun informationLinksForAStudent() {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Settings")
        steps.tap("Information")
        steps.waitFor("School in Cloud brings students")
        steps.tap("Privacy policy")
        assertEquals("https://school.example/statute/privacy-policy/student", openedUrl())
        steps.tap("Visit our website")
        assertEquals("https://school.example/", openedUrl())
        steps.tap("Terms of use")
        // For a student, Terms of use opens a screen inside the app, so no view intent is started.
        rule.waitUntil(10_000) { !steps.shows("About the app") }
        assertTrue(steps.shows("Terms of use"))
        assertNull(openedUrl())
    }

    @Test
    fun informationLinksForOtherRolesLeaveTheApp() {
        steps.home("anna.parent@example.com", "Parent1!")
        steps.menu("Settings")
        steps.tap("Information")
        steps.tap("Privacy policy")
        // For other roles the policy link has no role suffix, and Terms of use opens in the
        // browser while the About screen stays shown.
        assertEquals("https://school.example/statute/privacy-policy", openedUrl())
        steps.tap("Terms of use")
        assertEquals("https://platform.school.example/statute/mobile-app-regulations", openedUrl())
        assertTrue(steps.shows("About the app"))
    }
}
