/*
 * Checks the update prompts shown after login, driven by the Android versions in the fake server's
 * config: a newer version is offered once per run, while a required one stays on screen until the
 * store is opened.
 */
package org.zenmetix.mobile.home

import android.content.Intent
import androidx.compose.ui.test.hasText
import flags.ShownFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenmetix.mobile.AppHost
import org.zenmetix.mobile.AppTest

@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {
    /**
     * ShownFlags is object state kept for the whole test process, so without this reset a test
     * following aNewerVersionIsOfferedOnce would start with the offer already marked shown.
     */
    @Before fun fresh() {
        ShownFlags.normalUpdateShown = false // a new run of the app
    }

    @Test
    fun aNewerVersionIsOfferedOnce() {
        server.state.config.androidVersion = "2.9.0"
        grantPush()
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("A new version is available")
        rule.clickText("Not now")
        rule.waitTag("dashboard_all_news_button")
        // Home loads again: the offer is not repeated in this run.
        rule.clickTag("navigation_events_button")
        rule.clickTag("navigation_start_button")
        rule.waitTag("dashboard_all_news_button")
        rule.waitForIdle()
        assertTrue(!rule.has(hasText("A new version is available")))
    }

    @Test
    fun aRequiredVersionForcesTheUpdate() {
        server.state.config.androidVersion = "2.9.1"
        server.state.config.minAndroidVersion = "2.9.0"
        grantPush()
        val activity = AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Update required")
        // Back does not dismiss the required-update dialog.
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertTrue(rule.has(hasText("Update required")))
        rule.clickText("Update")
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun aRequiredVersionIsComparedPartByPart() {
        // Versions with two parts rather than three must still be found to require the update.
        server.state.config.androidVersion = "3.0"
        server.state.config.minAndroidVersion = "3.0"
        grantPush()
        AppHost.startLoggedIn(rule, "ola.student@example.com", "Student1!")
        rule.waitText("Update required")
    }
}
