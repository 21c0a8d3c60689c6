/*
 * Tests the two notification-preference screens under Settings. In-app switches are read from and
 * saved to the fake user's prefs map, where each value is a pair of booleans. The push switch
 * mirrors the system setting held by Robolectric's NotificationManager shadow, and it opens the
 * system settings instead of saving anything.
 */
package org.zenmetix.mobile.menu

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppTest
import org.zenmetix.mobile.click

@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest : AppTest() {
    private val steps = Steps(rule)

    private fun openPreferences(kind: String) {
        steps.home("ola.student@example.com", "Student1!")
        steps.menu("Settings")
        steps.tap("Notification preferences")
        steps.tap(kind)
    }

    private fun switch(index: Int) = rule.onAllNodes(isToggleable())[index]

    @Test
    fun inAppTogglesAreReadAndSaved() {
        val ola = server.state.user(11)!!
        ola.prefs["event_new_interests_event_in_the_area"] = false to true
        openPreferences("App notifications")
        rule.waitUntil(10_000) { rule.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().size == 1 }
        switch(0).assertIsOn()
        // Turning one on is saved at once.
        rule.click(switch(1))
        // Turning a switch on stores true in both halves of the pair.
        rule.waitUntil(10_000) { ola.prefs["event_new_interests_event_in_the_area"] == (true to true) }
        rule.waitUntil(10_000) { rule.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 2 }
        // Turning one off asks first; keeping it changes nothing.
        rule.click(switch(0))
        steps.tap("Keep notifications on")
        rule.waitUntil(10_000) { !steps.shows("Turn off notifications?") }
        // Choosing to keep notifications writes nothing, so the key stays absent.
        assertEquals(null, ola.prefs["event_new_participant"])
        rule.click(switch(0))
        steps.tap("Turn off")
        // Confirming Turn off stores false in both halves.
        rule.waitUntil(10_000) { ola.prefs["event_new_participant"] == (false to false) }
        rule.waitUntil(10_000) { rule.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().size == 1 }
        switch(0).assertIsOff()
    }

    @Test
    fun pushSwitchShowsTheSystemSettingAndOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the screen opens, so the push switch starts off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        openPreferences("Push notifications")
        steps.waitFor("Get notifications on your phone")
        switch(0).assertIsOff()
        rule.click(switch(0))
        rule.waitForIdle()
        // The switch starts the app's notification settings for a result, passing the package
        // name. The switch stays off because the shadow setting is unchanged.
        val intent = shadowOf(steps.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        switch(0).assertIsOff()
        assertFalse(steps.shows("Turn off notifications?"))
    }
}
